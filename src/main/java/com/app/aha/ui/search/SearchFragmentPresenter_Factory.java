package com.app.aha.ui.search;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new presenter from the DataManager the provider returns at
 * that moment.
 */
public final class SearchFragmentPresenter_Factory implements Factory<SearchFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public SearchFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public SearchFragmentPresenter get() {
    return newSearchFragmentPresenter(dataMangerProvider.get());
  }

  public static SearchFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new SearchFragmentPresenter_Factory(dataMangerProvider);
  }

  public static SearchFragmentPresenter newSearchFragmentPresenter(DataManager dataManger) {
    return new SearchFragmentPresenter(dataManger);
  }
}
