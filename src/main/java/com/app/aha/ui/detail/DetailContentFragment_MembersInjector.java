/*
 * Sets DetailContentFragment's presenter through Dagger. injectMembers takes one presenter from
 * the provider on each call and hands it to the static injectMPresenter, which writes the
 * package-visible mPresenter field directly.
 */
package com.app.aha.ui.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailContentFragment_MembersInjector implements MembersInjector<DetailContentFragment> {
  private final Provider<DetailFragmentPresenter> mPresenterProvider;

  public DetailContentFragment_MembersInjector(
      Provider<DetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailContentFragment> create(
      Provider<DetailFragmentPresenter> mPresenterProvider) {
    return new DetailContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailContentFragment instance) {
    // Whether each get returns a shared or a new presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DetailContentFragment instance,
      DetailFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
