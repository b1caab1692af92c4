/*
 * Handles Firebase Cloud Messaging events. A new registration token is only logged and then passed
 * to the superclass. An incoming message that carries a notification payload is turned into a
 * local notification. onMessageReceived returns early when that payload is absent; otherwise it
 * hands the body to sendNotification. sendNotification plays the default notification sound, makes
 * sure the channel exists on API 26 and later, and posts the notification.
 */
package com.app.aha.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.aha.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushNotificationMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Used both by the builder and by the channel created in sendNotification; the two must match,
     * or on API 26+ the notification has no channel.
     */
    private static final String CHANNEL_ID = "push_messages";




    //  New Token Issued
    @Override
    public void onNewToken(String token){

        Log.w("Current Token",token);
        super.onNewToken(token);
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        // Only the body is forwarded; the title shown is always the app name set in
        // sendNotification.
        sendNotification(remoteMessage.getNotification().getBody());


    }

    //  To Generate Notification
    private void sendNotification(String messageBody) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getResources().getString(R.string.app_name))
                                .setContentText(messageBody)
                                .setAutoCancel(true);

         r.play();
        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, a notification without a channel is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so this runs on every message
            // rather than once at startup.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Because the id is always 0, each new message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
