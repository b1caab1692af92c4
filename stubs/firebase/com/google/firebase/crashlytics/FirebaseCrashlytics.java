// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics: its
// services need Google's servers and a project's keys, which this app does not have here): with
// collection enabled, uncaught crashes are logged before the platform's own handler runs.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled;
    private boolean handlerInstalled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        if (enabled && !handlerInstalled) {
            handlerInstalled = true;
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                if (collectionEnabled) {
                    Log.e("FirebaseCrashlytics", "Crash on thread " + thread.getName(), e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }
}
