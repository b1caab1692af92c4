/*
 * Dagger members injector for App. It holds providers for the preferences helper and Gson, and
 * injectMembers asks each provider for a value and writes it straight into App's fields. The
 * static inject methods let a caller set one field on its own.
 */
package com.app.aha;

import com.app.aha.data.local.PreferencesHelper;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  public App_MembersInjector(
      Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<Gson> gsonProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<App> create(
      Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<Gson> gsonProvider) {
    return new App_MembersInjector(mPreferencesHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so App's field must stay non-private.
   */
  public static void injectMPreferencesHelper(
      App instance, PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectGson(App instance, Gson gson) {
    instance.gson = gson;
  }
}
