/*
 * Dagger factory for AppConfig: get() asks the context provider for a Context and builds a new
 * AppConfig on every call, while newAppConfig builds one directly from a Context the caller
 * already has.
 */
package com.app.aha.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfig_Factory implements Factory<AppConfig> {
    private final Provider<Context> contextProvider;

    public AppConfig_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppConfig get() {
        return new AppConfig(contextProvider.get());
    }

    public static AppConfig_Factory create(Provider<Context> contextProvider) {
        return new AppConfig_Factory(contextProvider);
    }

    public static AppConfig newAppConfig(Context context) {
        return new AppConfig(context);
    }
}
