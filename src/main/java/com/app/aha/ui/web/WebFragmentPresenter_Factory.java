/*
 * Supplies WebFragmentPresenter instances for dependency injection. get builds a new presenter
 * from the provider's current DataManager on each call, and nothing is cached.
 * newWebFragmentPresenter does the same with a DataManager passed in directly.
 */
package com.app.aha.ui.web;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebFragmentPresenter_Factory implements Factory<WebFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WebFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WebFragmentPresenter get() {
    return new WebFragmentPresenter(dataManagerProvider.get());
  }

  public static WebFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new WebFragmentPresenter_Factory(dataManagerProvider);
  }

  public static WebFragmentPresenter newWebFragmentPresenter(DataManager dataManager) {
    return new WebFragmentPresenter(dataManager);
  }
}
