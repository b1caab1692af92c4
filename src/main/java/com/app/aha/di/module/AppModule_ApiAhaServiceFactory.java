/*
 * Supplies ApiAhaService instances to Dagger. Each get() pulls an AppConfig and an
 * OAuthIntercepterAha from their providers and hands them, with the module, to the static proxy.
 * The proxy calls AppModule.apiAhaService and refuses a null result. create() is the static way to
 * build the factory from the module and the two providers.
 */
package com.app.aha.di.module;

import com.app.aha.config.AppConfig;
import com.app.aha.data.remote.ApiAhaService;
import com.app.aha.data.remote.oauth.OAuthIntercepterAha;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApiAhaServiceFactory implements Factory<ApiAhaService> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OAuthIntercepterAha> oauthInterceptorProvider;

  public AppModule_ApiAhaServiceFactory(
      AppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<OAuthIntercepterAha> oauthInterceptorProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
  }

  @Override
  public ApiAhaService get() {
    // Nothing is cached here: every call asks both providers again and runs the module method
    // again, so any single-instance behaviour must come from whatever wraps this factory.
    return proxyApiAhaService(module, appConfigProvider.get(), oauthInterceptorProvider.get());
  }

  public static AppModule_ApiAhaServiceFactory create(
      AppModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<OAuthIntercepterAha> oauthInterceptorProvider) {
    return new AppModule_ApiAhaServiceFactory(module, appConfigProvider, oauthInterceptorProvider);
  }

  public static ApiAhaService proxyApiAhaService(AppModule instance, AppConfig appConfig,
      OAuthIntercepterAha oauthInterceptor) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.apiAhaService(appConfig, oauthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
