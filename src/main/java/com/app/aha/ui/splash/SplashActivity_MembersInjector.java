/*
 * Dagger injector that gives SplashActivity its presenter by writing the field directly.
 */
package com.app.aha.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector. It sets mPresenter directly, so that field must stay visible to this
 * package.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Calls the provider once per injection; whether the presenter is new or shared depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the component can inject without building an injector. It overwrites any earlier
   * presenter.
   */
  public static void injectMPresenter(SplashActivity instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
