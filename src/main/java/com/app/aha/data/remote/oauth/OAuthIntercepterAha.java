package com.app.aha.data.remote.oauth;

import com.app.aha.config.AppConfig;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's access token to every request of the guideline API as a bearer token.
 */
public class OAuthIntercepterAha implements Interceptor {

    private final AppConfig mAppConfig;

    @Inject
    public OAuthIntercepterAha(AppConfig appConfig) {
        mAppConfig = appConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + mAppConfig.getAccessToken())
                .build();
        return chain.proceed(request);
    }
}
