/*
 * Gives an ASVCDCalculatorFragment its presenter for Dagger: injectMembers takes an instance from
 * the provider on each call and stores it in the fragment's mPresenter field.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ASVCDCalculatorFragment_MembersInjector implements MembersInjector<ASVCDCalculatorFragment> {
  /**
   * The presenter's get() is called once per injection.
   */
  private final Provider<ASVCDCalculatorPresenter> mPresenterProvider;

  public ASVCDCalculatorFragment_MembersInjector(
      Provider<ASVCDCalculatorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ASVCDCalculatorFragment> create(
      Provider<ASVCDCalculatorPresenter> mPresenterProvider) {
    return new ASVCDCalculatorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ASVCDCalculatorFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ASVCDCalculatorFragment instance,
      ASVCDCalculatorPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
