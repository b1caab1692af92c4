/*
 * Dagger MembersInjector that fills the @Inject presenter field of a SearchResultFragment.
 * injectMembers takes a fresh value from the presenter provider and writes it through
 * injectMPresenter. That assignment works because the field is not private and both classes share
 * a package.
 */
package com.app.aha.ui.searchResults;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultFragmentPresenter> mPresenterProvider;

  public SearchResultFragment_MembersInjector(Provider<SearchResultFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(Provider<SearchResultFragmentPresenter> mPresenterProvider) {
    return new SearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchResultFragment instance, SearchResultFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
