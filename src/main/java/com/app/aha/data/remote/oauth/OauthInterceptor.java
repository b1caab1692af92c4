package com.app.aha.data.remote.oauth;

import com.app.aha.data.local.PreferencesHelper;

import javax.inject.Inject;

/**
 * Built only through OauthInterceptor_Factory; the API client is wired with OAuthIntercepterAha
 * instead.
 */
public class OauthInterceptor {

    private final PreferencesHelper mPreferencesHelper;

    @Inject
    public OauthInterceptor(PreferencesHelper preferencesHelper) {
        mPreferencesHelper = preferencesHelper;
    }
}
