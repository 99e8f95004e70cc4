/*
 * Handles incoming FCM messages. It logs the sender and both payloads, and drops data-only
 * messages after logging. For a message with a notification payload, it builds a notification on a
 * fixed channel, fires a YES_ACTION broadcast at once, and posts the notification. That broadcast
 * reaches DashBoard's receiver while that screen has it registered.
 */
package com.pritador.project.sm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.pritador.game.ten.R;
import java.util.Objects;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;

public class FireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCM Example massege", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCM Example massege", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FCM Example massege", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        int importance = android.app.NotificationManager.IMPORTANCE_HIGH;


        int icon = R.mipmap.ic_launcher;

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part. They end here, after the logging above.
        if (notification == null) {
            return;
        }
        String title = notification.getTitle();
        String body = remoteMessage.getNotification().getBody();
        String CHANNEL_ID = "YOUR_CHANNEL_ID";
        String CHANNEL_NAME = "YOUR_CHANNEL_NAME";
        String CHANNEL_DESCRIPTION = "YOUR_NOTIFICATION_CHANNEL_DISCRIPTION";
        Context ctx = getApplicationContext();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from API 26. Creating a channel whose ID already exists does
        // not add a second one, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel nc = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            nc.setDescription(CHANNEL_DESCRIPTION);
            nm.createNotificationChannel(nc);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, CHANNEL_ID);
        mBuilder.setSmallIcon(icon);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(body);
        mBuilder.setAutoCancel(true);

        // An implicit intent that carries only the action. Any receiver registered for YES_ACTION
        // can get it.
        Intent intent = new Intent();
        intent.setAction("YES_ACTION");

        // With FLAG_UPDATE_CURRENT, an equal intent under request code 12345 reuses the existing
        // PendingIntent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                12345, // Initial request code
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        try {
            // Set the notification content intent and fire it right away
            mBuilder.setContentIntent(pendingIntent);
            // send() delivers the broadcast immediately, before the notification is even posted.
            // Tapping the notification delivers it again. send() throws CanceledException if the
            // PendingIntent was cancelled.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        // The notification ID is always 0, so each new notification replaces the one still
        // showing.
        nm.notify(0, mBuilder.build());


    }
}
