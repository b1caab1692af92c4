/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which assigns the field directly, so
 * that field cannot be private. create and the constructor only store the provider.
 */
package com.app.aha.ui.calculators.framinghamcalculator;

import com.app.aha.ui.calculators.CalculatorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FraminghamCalculatorFragment_MembersInjector implements MembersInjector<FraminghamCalculatorFragment> {
  private final Provider<CalculatorPresenter> mPresenterProvider;

  public FraminghamCalculatorFragment_MembersInjector(Provider<CalculatorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FraminghamCalculatorFragment> create(
      Provider<CalculatorPresenter> mPresenterProvider) {
    return new FraminghamCalculatorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FraminghamCalculatorFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FraminghamCalculatorFragment instance, CalculatorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
