/*
 * Sets the presenter on SearchFragment for Dagger: injectMembers takes a presenter from the
 * provider and writes it straight into the field. This works because mPresenter is package-private
 * and this class sits in the same package; each call gets a new presenter from the provider.
 */
package com.app.aha.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchFragmentPresenter> mPresenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchFragmentPresenter> mPresenterProvider) {
    return new SearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchFragment instance, SearchFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
