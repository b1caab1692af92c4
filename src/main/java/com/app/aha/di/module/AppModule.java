package com.app.aha.di.module;

import android.content.Context;

import com.app.aha.App;
import com.app.aha.config.AppConfig;
import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.local.SharedPreferencesHelper;
import com.app.aha.data.remote.ApiAhaService;
import com.app.aha.data.remote.oauth.OAuthIntercepterAha;
import com.app.aha.di.qualifier.ApplicationContext;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * App-wide bindings. The hand-kept AppModule_* factories call these methods.
 */
@Module
public class AppModule {
    private final App mApplication;

    public AppModule(App application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return mApplication;
    }

    /**
     * Jackson reads and writes the bodies (the posts and responses carry Jackson annotations).
     * The RxJava 1 adapter runs each call on the thread that subscribes, so callers pick it with
     * subscribeOn.
     */
    @Provides
    @Singleton
    public ApiAhaService apiAhaService(AppConfig appConfig, OAuthIntercepterAha oauthInterceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(oauthInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(appConfig.getAhaApiUrl())
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiAhaService.class);
    }

    @Provides
    @Singleton
    public PreferencesHelper providePreferencesHelper(SharedPreferencesHelper sharedPreferencesHelper) {
        return sharedPreferencesHelper;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }
}
