package com.app.aha.di.module;

import dagger.Module;

/**
 * Module of ActivityComponent. It binds nothing: the screens get everything through
 * AppComponent, which is why DaggerActivityComponent.Builder.activityModule is deprecated.
 */
@Module
public class ActivityModule {
}
