package com.app.aha.pushNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.aha.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushNotificationMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";




    //  New Token Issued
    @Override
    public void onNewToken(String token){

        // The token is only logged here; nothing in this class forwards it.
        Log.w("Current Token",token);
        super.onNewToken(token);
    }
    /**
     * Only messages with a notification payload reach sendNotification; the body may be null.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        sendNotification(remoteMessage.getNotification().getBody());


    }

    //  To Generate Notification
    private void sendNotification(String messageBody) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);

        // The title is always the app name, and tapping dismisses the notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getResources().getString(R.string.app_name))
                                .setContentText(messageBody)
                                .setAutoCancel(true);

         // The default notification sound is played directly rather than attached to the builder.
         r.play();
        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0: each new message replaces the previous notification instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
