/*
 * Dagger injector that gives MainActivity its presenter by writing the field directly.
 */
package com.app.aha.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector. It sets mPresenter directly, so that field must stay visible to this
 * package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls the provider once per injection; whether the presenter is new or shared depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the component can inject without building an injector. It overwrites any value the
   * field already holds.
   */
  public static void injectMPresenter(MainActivity instance, MainActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
