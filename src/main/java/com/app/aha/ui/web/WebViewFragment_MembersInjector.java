/*
 * Injects the web presenter into WebViewFragment's package-visible field. injectMembers takes the
 * provider's current value on each call and hands it to injectMPresenter, which only assigns the
 * field.
 */
package com.app.aha.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<WebFragmentPresenter> mPresenterProvider;

  public WebViewFragment_MembersInjector(Provider<WebFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<WebFragmentPresenter> mPresenterProvider) {
    return new WebViewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WebViewFragment instance, WebFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
