/*
 * Builds ASVCDBaselineResultAdapter instances for Dagger. get() takes a Context from the provider
 * on every call and passes it to the adapter constructor. The static helpers build the same
 * adapter from a plain Context.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ASVCDBaselineResultAdapter_Factory implements Factory<ASVCDBaselineResultAdapter> {
  private final Provider<Context> contextProvider;

  public ASVCDBaselineResultAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ASVCDBaselineResultAdapter get() {
    // Each call returns a separate adapter with its own empty item list.
    return new ASVCDBaselineResultAdapter(contextProvider.get());
  }

  public static ASVCDBaselineResultAdapter_Factory create(Provider<Context> contextProvider) {
    return new ASVCDBaselineResultAdapter_Factory(contextProvider);
  }

  public static ASVCDBaselineResultAdapter newASVCDBaselineResultAdapter(Context context) {
    return new ASVCDBaselineResultAdapter(context);
  }
}
