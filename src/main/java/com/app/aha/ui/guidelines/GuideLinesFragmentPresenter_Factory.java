package com.app.aha.ui.guidelines;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the provider's DataManager, so any
 * sharing is decided by the component.
 */
public final class GuideLinesFragmentPresenter_Factory implements Factory<GuideLinesFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public GuideLinesFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public GuideLinesFragmentPresenter get() {
    return new GuideLinesFragmentPresenter(dataMangerProvider.get());
  }

  public static GuideLinesFragmentPresenter_Factory create(
      Provider<DataManager> dataMangerProvider) {
    return new GuideLinesFragmentPresenter_Factory(dataMangerProvider);
  }

  public static GuideLinesFragmentPresenter newGuideLinesFragmentPresenter(DataManager dataManger) {
    return new GuideLinesFragmentPresenter(dataManger);
  }
}
