/*
 * Dagger uses this class to set the fragment's mPresenter field. injectMembers asks the Provider
 * for an instance on each call and passes it to the static helper, which assigns the field
 * directly.
 */
package com.app.aha.ui.calculators.timicalculator;

import com.app.aha.ui.calculators.CalculatorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimiCalculatorFragment_MembersInjector implements MembersInjector<TimiCalculatorFragment> {
  private final Provider<CalculatorPresenter> mPresenterProvider;

  public TimiCalculatorFragment_MembersInjector(
      Provider<CalculatorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimiCalculatorFragment> create(
      Provider<CalculatorPresenter> mPresenterProvider) {
    return new TimiCalculatorFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TimiCalculatorFragment instance) {
    // Whether get() returns a shared or a new presenter depends on the binding's scope, not on
    // this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay visible to this package.
   */
  public static void injectMPresenter(TimiCalculatorFragment instance,
      CalculatorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
