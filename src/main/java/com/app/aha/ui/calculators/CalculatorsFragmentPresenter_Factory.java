package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the current DataManager provider.
 */
public final class CalculatorsFragmentPresenter_Factory implements Factory<CalculatorsFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public CalculatorsFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public CalculatorsFragmentPresenter get() {
    return new CalculatorsFragmentPresenter(dataMangerProvider.get());
  }

  public static CalculatorsFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new CalculatorsFragmentPresenter_Factory(dataMangerProvider);
  }

  /**
   * Static path that builds the presenter from a given DataManager without going through a
   * provider.
   */
  public static CalculatorsFragmentPresenter newCalculatorsFragmentPresenter(DataManager dataManger) {
    return new CalculatorsFragmentPresenter(dataManger);
  }
}
