/*
 * Dagger factory for CalculatorAdapter. The adapter has no dependencies, so one shared factory
 * instance serves all requests, and each get() builds a new adapter.
 */
package com.app.aha.ui.calculators;

import dagger.internal.Factory;

public final class CalculatorAdapter_Factory implements Factory<CalculatorAdapter> {
  private static final CalculatorAdapter_Factory INSTANCE = new CalculatorAdapter_Factory();

  @Override
  public CalculatorAdapter get() {
    return new CalculatorAdapter();
  }

  public static CalculatorAdapter_Factory create() {
    return INSTANCE;
  }

  public static CalculatorAdapter newCalculatorAdapter() {
    return new CalculatorAdapter();
  }
}
