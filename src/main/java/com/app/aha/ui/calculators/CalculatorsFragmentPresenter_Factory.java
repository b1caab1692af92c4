/*
 * Builds CalculatorsFragmentPresenter instances for Dagger. get() asks the DataManager provider
 * for its dependency on every call and passes it to the constructor. The static helpers build the
 * same object without holding a provider.
 */
package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculatorsFragmentPresenter_Factory implements Factory<CalculatorsFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CalculatorsFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CalculatorsFragmentPresenter get() {
    // Each call builds a new presenter, and whether they share a DataManager depends only on the
    // provider.
    return new CalculatorsFragmentPresenter(dataManagerProvider.get());
  }

  public static CalculatorsFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CalculatorsFragmentPresenter_Factory(dataManagerProvider);
  }

  public static CalculatorsFragmentPresenter newCalculatorsFragmentPresenter(DataManager dataManager) {
    return new CalculatorsFragmentPresenter(dataManager);
  }
}
