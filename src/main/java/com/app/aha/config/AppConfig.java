/*
 * Application-wide singleton that supplies the API access token and the server base URL from
 * string resources through the injected application context, plus fixed constants for pacing the
 * profile prompt.
 */
package com.app.aha.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.aha.R;
import com.app.aha.di.qualifier.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppConfig {
    private static final String KEY_API_URL = "api_url";
    private final SharedPreferences mSharedPreferences;

    public static final long WAIT_SECOND_BEFORE_LAUNCH_PROFILE_DIALOG = 2L;
    public static final int ASK_PROFILE_FREQUENCY_DAILY = 1;
    public static final int ASK_PROFILE_FREQUENCY_COUNT = 5;
    public static final int ASK_MAX_PROFILE_QUESTION = 5;
    private Context mContext;

    @Inject
    public AppConfig(@ApplicationContext Context context) {
        this.mContext = context;
        mSharedPreferences = context.getSharedPreferences("app_cfg", Context.MODE_PRIVATE);
    }

    /**
     * Read from resources on each call, so the value follows the app's resource configuration and
     * cannot be changed at runtime through this class.
     */
    public String getAccessToken() {
        return mContext.getString(R.string.aha_access_token);
    }

    public String getAhaApiUrl() {
        return mContext.getString(R.string.aha_server_base_url);
    }
}
