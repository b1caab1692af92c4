package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads the provider on every get, so each presenter receives the DataManager supplied at that
 * call.
 */
public final class CalculatorPresenter_Factory implements Factory<CalculatorPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public CalculatorPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public CalculatorPresenter get() {
    return newCalculatorPresenter(dataMangerProvider.get());
  }

  public static CalculatorPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new CalculatorPresenter_Factory(dataMangerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, without going through the provider.
   */
  public static CalculatorPresenter newCalculatorPresenter(DataManager dataManger) {
    return new CalculatorPresenter(dataManger);
  }
}
