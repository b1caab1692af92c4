package com.app.aha.ui.web;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a fresh WebFragmentPresenter from whatever DataManager the provider returns.
 */
public final class WebFragmentPresenter_Factory implements Factory<WebFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public WebFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public WebFragmentPresenter get() {
    return new WebFragmentPresenter(dataMangerProvider.get());
  }

  public static WebFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new WebFragmentPresenter_Factory(dataMangerProvider);
  }

  /**
   * Builds the presenter directly, skipping the provider.
   */
  public static WebFragmentPresenter newWebFragmentPresenter(DataManager dataManger) {
    return new WebFragmentPresenter(dataManger);
  }
}
