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

import i8.p0_2;

import l0.j_2;
import l0.k_2;

import storage.TokenManager;

/**
 * Receives messaging tokens and messages, and shows data messages as notifications.
 */
public class AppFireBaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "AppFireBaseMessagingService";

    /**
     * Stores the given messaging token.
     */
    @Override
    public void g(String newToken) {
        TokenManager.getInstance(getApplicationContext()).saveToken(newToken);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override public void e(p0_2 remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.j.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.j().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.j());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.z() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.z().a);
        }
        // Notifications are built only on API 24 and above. On older devices the message is logged
        // only.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            // Title and text come from the data payload, not the notification payload. Missing
            // keys give null text.
            String title = remoteMessage.j().get("title");
            String msg = remoteMessage.j().get("body");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O. The channel id must match the one
            // given to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("YOUR_CHANNEL_ID",
                        "YOUR_CHANNEL_NAME",
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
                mChannel.setShowBadge(true);
                mChannel.canShowBadge();
                notificationManager.createNotificationChannel(mChannel);
            }


            Intent intent = new Intent(this, SplashScreen.class);
            // Tapping the notification opens SplashScreen. Request code 1 with FLAG_UPDATE_CURRENT
            // reuses one PendingIntent and replaces its extras.
            PendingIntent activity = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            k_2 builder = new k_2(getApplicationContext(),
                    "YOUR_CHANNEL_ID");
            builder.s.icon = R.mipmap.ic_launcher;
            builder.d(title);
            builder.c(msg);
            builder.e(16, true);
            builder.s.defaults = 2;
            builder.j = 4;
            builder.f = activity;
            j_2 style = new j_2();
            style.b(msg);
            builder.g(style);
            builder.g = activity;
            builder.e(128, true);

            // Issue the notification.
            notificationManager.notify(0, builder.a());
        }
    }

}
