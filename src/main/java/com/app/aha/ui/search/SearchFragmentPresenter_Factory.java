/*
 * Supplies SearchFragmentPresenter to Dagger: each get() takes a DataManager from the provider and
 * builds a new presenter, so this factory shares no instance itself. create wraps a provider, and
 * newSearchFragmentPresenter runs the constructor directly.
 */
package com.app.aha.ui.search;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentPresenter_Factory implements Factory<SearchFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchFragmentPresenter get() {
    return newSearchFragmentPresenter(dataManagerProvider.get());
  }

  public static SearchFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchFragmentPresenter_Factory(dataManagerProvider);
  }

  public static SearchFragmentPresenter newSearchFragmentPresenter(DataManager dataManager) {
    return new SearchFragmentPresenter(dataManager);
  }
}
