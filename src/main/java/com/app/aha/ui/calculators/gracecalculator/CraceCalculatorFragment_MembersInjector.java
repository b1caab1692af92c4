/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which assigns the field directly, so
 * that field cannot be private. create and the constructor only store the provider.
 */
package com.app.aha.ui.calculators.gracecalculator;

import com.app.aha.ui.calculators.CalculatorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CraceCalculatorFragment_MembersInjector implements MembersInjector<CraceCalculatorFragment> {
  private final Provider<CalculatorPresenter> mPresenterProvider;

  public CraceCalculatorFragment_MembersInjector(Provider<CalculatorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CraceCalculatorFragment> create(
      Provider<CalculatorPresenter> mPresenterProvider) {
    return new CraceCalculatorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CraceCalculatorFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CraceCalculatorFragment instance, CalculatorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
