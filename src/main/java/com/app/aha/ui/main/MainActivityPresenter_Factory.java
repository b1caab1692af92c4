/*
 * Dagger factory for MainActivityPresenter. get builds a new presenter on each call, using a
 * DataManager taken from the stored provider at that moment. The static create wraps a provider in
 * a factory, and newMainActivityPresenter builds a presenter straight from a DataManager.
 */
package com.app.aha.ui.main;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainActivityPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return new MainActivityPresenter(dataManagerProvider.get());
  }

  public static MainActivityPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainActivityPresenter_Factory(dataManagerProvider);
  }

  public static MainActivityPresenter newMainActivityPresenter(DataManager dataManager) {
    return new MainActivityPresenter(dataManager);
  }
}
