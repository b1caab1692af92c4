package com.app.aha.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends screen views to Firebase Analytics. App.onCreate calls prepareAnalytics before any screen
 * reports itself.
 */
public class AnalyticsHelper {

    private static FirebaseAnalytics sFirebaseAnalytics;

    public static void prepareAnalytics(Context context) {
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void sendScreenView(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        sFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
