/*
 * Supplies DetailFragmentPresenter instances for dependency injection from a DataManager provider.
 * Each get() call builds a new presenter with whatever DataManager the provider returns at that
 * moment. newDetailFragmentPresenter builds one directly from a given DataManager without using a
 * provider.
 */
package com.app.aha.ui.detail;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailFragmentPresenter_Factory implements Factory<DetailFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DetailFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailFragmentPresenter get() {
    return new DetailFragmentPresenter(dataManagerProvider.get());
  }

  public static DetailFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DetailFragmentPresenter_Factory(dataManagerProvider);
  }

  public static DetailFragmentPresenter newDetailFragmentPresenter(DataManager dataManager) {
    return new DetailFragmentPresenter(dataManager);
  }
}
