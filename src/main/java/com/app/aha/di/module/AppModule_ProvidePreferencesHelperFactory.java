/*
 * Supplies the PreferencesHelper binding. get() takes a SharedPreferencesHelper from its provider
 * and passes it through the static proxy to AppModule.providePreferencesHelper, so the interface
 * is backed by whatever that module method returns. create() builds the factory from the module
 * and the provider.
 */
package com.app.aha.di.module;

import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.local.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // A fresh provider lookup and module call happen on every get(); this class adds no scoping of
    // its own.
    return proxyProvidePreferencesHelper(module, sharedPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, sharedPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, since
    // the method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(sharedPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
