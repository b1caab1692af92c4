/*
 * App-wide singleton component built from AppModule; exposes DataManager and AppConfig to
 * dependent components and injects App.
 */
package com.app.aha.di.component;

import com.app.aha.App;
import com.app.aha.config.AppConfig;
import com.app.aha.data.DataManager;
import com.app.aha.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    DataManager getDataManager();
    AppConfig getAppConfig();

    void inject(App app);

}
