/*
 * Dagger factory for SearchCategoryItemAdapter: get and the static newSearchCategoryItemAdapter
 * each return a fresh adapter with an empty item list, while create always returns the single
 * shared factory held in INSTANCE.
 */
package com.app.aha.ui.search;

import dagger.internal.Factory;

public final class SearchCategoryItemAdapter_Factory implements Factory<SearchCategoryItemAdapter> {
  private static final SearchCategoryItemAdapter_Factory INSTANCE = new SearchCategoryItemAdapter_Factory();

  @Override
  public SearchCategoryItemAdapter get() {
    return new SearchCategoryItemAdapter();
  }

  public static SearchCategoryItemAdapter_Factory create() {
    return INSTANCE;
  }

  public static SearchCategoryItemAdapter newSearchCategoryItemAdapter() {
    return new SearchCategoryItemAdapter();
  }
}
