/*
 * Fills the fragment's presenter and adapter fields for Dagger. injectMembers pulls one instance
 * from each provider and writes it directly into the fragment, so those fields must be visible
 * within this package. The static inject methods let a caller set either field on its own.
 */
package com.app.aha.ui.calculators;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorsFragment_MembersInjector implements MembersInjector<CalculatorsFragment> {
  private final Provider<CalculatorsFragmentPresenter> mPresenterProvider;

  private final Provider<CalculatorAdapter> mAdapterProvider;

  public CalculatorsFragment_MembersInjector(
      Provider<CalculatorsFragmentPresenter> mPresenterProvider,
      Provider<CalculatorAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CalculatorsFragment> create(
      Provider<CalculatorsFragmentPresenter> mPresenterProvider,
      Provider<CalculatorAdapter> mAdapterProvider) {
    return new CalculatorsFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CalculatorsFragment instance) {
    // The presenter is set before the adapter, and each injectMembers call asks both providers
    // again, overwriting any earlier values in the fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(CalculatorsFragment instance,
      CalculatorsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(CalculatorsFragment instance, CalculatorAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
