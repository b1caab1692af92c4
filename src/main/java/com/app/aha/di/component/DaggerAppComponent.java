/*
 * Builds the app-wide object graph from AppModule, once, at construction, as a chain of providers.
 * The context feeds the config, and the config feeds the OAuth interceptor and the API service.
 * The context also feeds the shared-preferences helper. The API service, the preferences helper
 * and the config together feed DataManager. Most providers are wrapped so that their object is
 * created on first request and then reused, which makes DataManager and AppConfig single instances
 * for every dependent component.
 */
package com.app.aha.di.component;

import android.content.Context;

import com.app.aha.App;
import com.app.aha.App_MembersInjector;
import com.app.aha.config.AppConfig;
import com.app.aha.config.AppConfig_Factory;
import com.app.aha.data.DataManager;
import com.app.aha.data.DataManager_Factory;
import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.local.SharedPreferencesHelper;
import com.app.aha.data.local.SharedPreferencesHelper_Factory;
import com.app.aha.data.remote.ApiAhaService;
import com.app.aha.data.remote.oauth.OAuthIntercepterAha;
import com.app.aha.data.remote.oauth.OAuthIntercepterAha_Factory;
import com.app.aha.di.module.AppModule;
import com.app.aha.di.module.AppModule_ApiAhaServiceFactory;
import com.app.aha.di.module.AppModule_ProvideContextFactory;
import com.app.aha.di.module.AppModule_ProvideGsonFactory;
import com.app.aha.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<OAuthIntercepterAha> oAuthIntercepterAhaProvider;

  private Provider<ApiAhaService> apiAhaServiceProvider;

  private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in this order, because each factory captures the providers it
   * depends on when it is created; creating one before its inputs would capture a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not wrapped, so each get() asks the module for the context again; the objects built from it
    // are cached.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // DoubleCheck.provider creates the value on the first get() and returns that same instance
    // afterwards, using locking so that concurrent first calls still yield one instance.
    this.appConfigProvider = DoubleCheck.provider(AppConfig_Factory.create(provideContextProvider));
    // Left uncached, so every get() builds a new interceptor. Its only consumer here is the API
    // service provider, which is cached, so within this component one interceptor ends up in use.
    this.oAuthIntercepterAhaProvider =
        OAuthIntercepterAha_Factory.create(appConfigProvider);
    this.apiAhaServiceProvider =
        DoubleCheck.provider(
            AppModule_ApiAhaServiceFactory.create(
                builder.appModule, appConfigProvider, oAuthIntercepterAhaProvider));
    this.sharedPreferencesHelperProvider =
        DoubleCheck.provider(SharedPreferencesHelper_Factory.create(provideContextProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, sharedPreferencesHelperProvider));
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                apiAhaServiceProvider, providePreferencesHelperProvider, appConfigProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public AppConfig getAppConfig() {
    return appConfigProvider.get();
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The fields are set after App exists, so App cannot use mPreferencesHelper or gson until
   * inject(App) has run.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    App_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was not supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }
  }
}
