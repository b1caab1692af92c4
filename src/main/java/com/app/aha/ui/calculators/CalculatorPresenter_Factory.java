/*
 * Dagger factory that builds a CalculatorPresenter. get() asks the provider for a DataManager on
 * each call and makes a new presenter, while newCalculatorPresenter takes a DataManager directly.
 */
package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculatorPresenter_Factory implements Factory<CalculatorPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CalculatorPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CalculatorPresenter get() {
    return newCalculatorPresenter(dataManagerProvider.get());
  }

  public static CalculatorPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CalculatorPresenter_Factory(dataManagerProvider);
  }

  public static CalculatorPresenter newCalculatorPresenter(DataManager dataManager) {
    return new CalculatorPresenter(dataManager);
  }
}
