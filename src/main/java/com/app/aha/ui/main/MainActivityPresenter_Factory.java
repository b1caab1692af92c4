package com.app.aha.ui.main;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new MainActivityPresenter with the DataManager the provider
 * returns at that moment.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public MainActivityPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return new MainActivityPresenter(dataMangerProvider.get());
  }

  public static MainActivityPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new MainActivityPresenter_Factory(dataMangerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, without a provider.
   */
  public static MainActivityPresenter newMainActivityPresenter(DataManager dataManger) {
    return new MainActivityPresenter(dataManger);
  }
}
