// Stands in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging: its services
// need Google's servers and a project's keys, which this app does not have here): a message read
// from a Bundle (the extras of the intent that delivers it): EXTRA_FROM is the sender, EXTRA_BODY
// the notification body; without a body the message is data-only and getNotification() is null.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_BODY = "notification_body";

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString(EXTRA_FROM);
    }

    public Notification getNotification() {
        String body = bundle.getString(EXTRA_BODY);
        return body == null ? null : new Notification(body);
    }
}
