package com.app.aha.ui.searchResults;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a fresh presenter with whatever DataManager the provider
 * returns at that moment. This class caches nothing.
 */
public final class SearchResultFragmentPresenter_Factory implements Factory<SearchResultFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public SearchResultFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public SearchResultFragmentPresenter get() {
    return new SearchResultFragmentPresenter(dataMangerProvider.get());
  }

  public static SearchResultFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new SearchResultFragmentPresenter_Factory(dataMangerProvider);
  }

  /** Proxies {@link SearchResultFragmentPresenter#SearchResultFragmentPresenter(DataManager)}. */
  public static SearchResultFragmentPresenter newSearchResultFragmentPresenter(DataManager dataManager) {
    return new SearchResultFragmentPresenter(dataManager);
  }
}
