// Stands in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging: its
// services need Google's servers and a project's keys, which this app does not have here):
// getToken() completes with a token made once per install and kept in the app's SharedPreferences.
// A new token is handed to the app's FirebaseMessagingService (onNewToken) through an intent with
// the MESSAGING_EVENT action. The context is the application context kept by
// FirebaseAnalytics.getInstance(context), which the app calls at start (App, MainActivity.onCreate)
// before it asks for the token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

public class FirebaseMessaging {
    static final String PREFS = "firebase_messaging";
    static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseAnalytics.appContext();
        if (context == null) {
            throw new IllegalStateException("FirebaseAnalytics.getInstance(context) has not run yet");
        }
        if (instance == null || instance.context != context) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    public Task<String> getToken() {
        String token;
        boolean made = false;
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_TOKEN, token).commit();
                made = true;
            }
        }
        if (made) {
            context.startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .setPackage(context.getPackageName())
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
        return Tasks.forResult(token);
    }
}
