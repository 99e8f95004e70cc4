/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved through TokenStore.
 * Each incoming message is logged and, on API 24 and above, shown as a high-priority notification
 * that opens SplashScreen. The notification's text comes from the data payload.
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

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;

import app.storage.TokenStore;

public class AppFireBaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "AppFireBaseMessagingService";

    /**
     * Stores the given messaging token.
     */
    @Override
    public void onNewToken(String newToken) {
        TokenStore.getInstance(getApplicationContext()).saveToken(newToken);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 24 nothing is shown. Title and body come only from the data map, so a message
        // that carries only a notification payload produces a notification with null text.
        if (sdkInt >= 24) {
            String title = remoteMessage.getData().get("title");
            String msg = remoteMessage.getData().get("body");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on each message. Creating a channel again with the same
                // id does not change its importance.
                NotificationChannel mChannel = new NotificationChannel("YOUR_CHANNEL_ID",
                        "YOUR_CHANNEL_NAME",
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
                mChannel.setShowBadge(true);
                mChannel.canShowBadge();
                notificationManager.createNotificationChannel(mChannel);
            }


            Intent intent = new Intent(this, SplashScreen.class);
            // A fixed request code 1 with FLAG_UPDATE_CURRENT means every notification shares and
            // updates one PendingIntent.
            PendingIntent activity = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                    "YOUR_CHANNEL_ID");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(msg);
            builder.setAutoCancel(true);
            builder.setDefaults(2);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(activity);
            BigTextStyle style = new BigTextStyle();
            style.bigText(msg);
            builder.setStyle(style);
            // The same PendingIntent also serves as the full-screen intent.
            builder.setFullScreenIntent(activity, true);

            // Issue the notification.
            notificationManager.notify(0, builder.build());
        }
    }

}
