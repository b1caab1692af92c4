/*
 * Dagger Factory that builds a new SearchResultFragmentPresenter each time get is called, taking
 * the DataManager from the supplied Provider at that moment. create wraps a provider in a factory,
 * and newSearchResultFragmentPresenter builds a presenter directly from a DataManager.
 */
package com.app.aha.ui.searchResults;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultFragmentPresenter_Factory implements Factory<SearchResultFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchResultFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchResultFragmentPresenter get() {
    // The DataManager is fetched on every get, so whether instances are shared is decided by the
    // provider.
    return new SearchResultFragmentPresenter(dataManagerProvider.get());
  }

  public static SearchResultFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchResultFragmentPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link SearchResultFragmentPresenter#SearchResultFragmentPresenter(DataManager)}. */
  public static SearchResultFragmentPresenter newSearchResultFragmentPresenter(DataManager dataManager) {
    return new SearchResultFragmentPresenter(dataManager);
  }
}
