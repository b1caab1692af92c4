/*
 * Dagger factory for OauthInterceptor, wired to a PreferencesHelper provider. Each get() call
 * pulls a PreferencesHelper from the provider and constructs a fresh interceptor, so no instance
 * is cached here. newOauthInterceptor skips the provider for callers that already hold the helper.
 */
package com.app.aha.data.remote.oauth;

import com.app.aha.data.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OauthInterceptor_Factory implements Factory<OauthInterceptor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public OauthInterceptor_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OauthInterceptor get() {
    return new OauthInterceptor(preferencesHelperProvider.get());
  }

  public static OauthInterceptor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new OauthInterceptor_Factory(preferencesHelperProvider);
  }

  public static OauthInterceptor newOauthInterceptor(PreferencesHelper preferencesHelper) {
    return new OauthInterceptor(preferencesHelper);
  }
}
