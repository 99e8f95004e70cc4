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
import m0.i_2;
import y7.b;

public class FireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void e(b remoteMessage) {
        Log.d("FCM Example massege", "From: " + remoteMessage.j.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.c().size() > 0) {
            Log.d("FCM Example massege", "Message data payload: " + remoteMessage.c());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.d() != null) {
            Log.d("FCM Example massege", "Message Notification Body: " + remoteMessage.d().b);
        }

        int importance = android.app.NotificationManager.IMPORTANCE_HIGH;


        int icon = R.mipmap.ic_launcher;

        b.a notification = remoteMessage.d();
        Objects.requireNonNull(notification);
        String title = notification.a;
        String body = remoteMessage.d().b;
        String CHANNEL_ID = "YOUR_CHANNEL_ID";
        String CHANNEL_NAME = "YOUR_CHANNEL_NAME";
        String CHANNEL_DESCRIPTION = "YOUR_NOTIFICATION_CHANNEL_DISCRIPTION";
        Context ctx = getApplicationContext();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel nc = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            nc.setDescription(CHANNEL_DESCRIPTION);
            nm.createNotificationChannel(nc);
        }

        i_2 mBuilder = new i_2(ctx, CHANNEL_ID);
        mBuilder.o.icon = icon;
        mBuilder.e(title);
        mBuilder.d(body);
        mBuilder.c(true);

        Intent intent = new Intent();
        intent.setAction("YES_ACTION");

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                12345, // Initial request code
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        try {
            // Set the notification content intent and fire it right away
            mBuilder.f = pendingIntent;
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        nm.notify(0, mBuilder.a());


    }
}
