/*
 * Dagger factory for DataManager that holds one provider for each of its three dependencies. Each
 * get() call pulls one instance from every provider, in the order API service, preferences helper,
 * config, and passes them to a new DataManager. Whether those instances are shared depends on how
 * the providers are scoped. newDataManager builds a DataManager from instances already in hand,
 * without any provider.
 */
package com.app.aha.data;

import com.app.aha.config.AppConfig;
import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.remote.ApiAhaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<ApiAhaService> apiAhaServiceProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<AppConfig> configHelperProvider;

    public DataManager_Factory(Provider<ApiAhaService> apiAhaServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<AppConfig> configHelperProvider) {
        this.apiAhaServiceProvider = apiAhaServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.configHelperProvider = configHelperProvider;
    }

    @Override
    public DataManager get() {
        // Argument order must match the DataManager constructor, which takes the service, then the
        // preferences helper, then the config.
        return new DataManager(apiAhaServiceProvider.get(), preferencesHelperProvider.get(), configHelperProvider.get());
    }

    public static DataManager_Factory create(Provider<ApiAhaService> apiAhaServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<AppConfig> configHelperProvider) {
        return new DataManager_Factory(apiAhaServiceProvider, preferencesHelperProvider, configHelperProvider);
    }

    public static DataManager newDataManager(ApiAhaService apiAhaService, PreferencesHelper preferencesHelper, AppConfig configHelper) {
        return new DataManager(apiAhaService, preferencesHelper, configHelper);
    }
}
