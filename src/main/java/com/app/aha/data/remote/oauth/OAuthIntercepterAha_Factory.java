/*
 * Dagger factory that builds OAuthIntercepterAha from an AppConfig provider. get() asks the
 * provider again on every call and returns a new interceptor each time, while the static helper
 * builds one directly from an AppConfig the caller already has.
 */
package com.app.aha.data.remote.oauth;

import com.app.aha.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthIntercepterAha_Factory implements Factory<OAuthIntercepterAha> {
  private final Provider<AppConfig> appConfigProvider;

  public OAuthIntercepterAha_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public OAuthIntercepterAha get() {
    return new OAuthIntercepterAha(appConfigProvider.get());
  }

  public static OAuthIntercepterAha_Factory create(Provider<AppConfig> appConfigProvider) {
    return new OAuthIntercepterAha_Factory(appConfigProvider);
  }

  public static OAuthIntercepterAha newOAuthIntercepterAha(AppConfig appConfig) {
    return new OAuthIntercepterAha(appConfig);
  }
}
