package com.app.aha.ui.detail;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter from a DataManager provider.
 */
public final class DetailFragmentPresenter_Factory implements Factory<DetailFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public DetailFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public DetailFragmentPresenter get() {
    return new DetailFragmentPresenter(dataMangerProvider.get());
  }

  public static DetailFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new DetailFragmentPresenter_Factory(dataMangerProvider);
  }

  public static DetailFragmentPresenter newDetailFragmentPresenter(DataManager dataManger) {
    return new DetailFragmentPresenter(dataManger);
  }
}
