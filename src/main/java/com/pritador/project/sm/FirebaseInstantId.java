/*
 * On each token refresh, saves the new token in TokenStore and then broadcasts "token_broadcast",
 * the action DashBoard's receiver listens for. It also subscribes to the "news" topic and prints
 * the token.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.util.Log;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import app.storage.TokenStore;
import helpers.Helpers;

public class FirebaseInstantId extends FirebaseMessagingService {
    @Override
    public void onNewToken(String refreshedToken) {


        String refreshedToken1 = refreshedToken;
        Log.d("Rese", "Refreshed token: " + refreshedToken1);
        TokenStore.getInstance(getApplicationContext()).saveToken(refreshedToken1);

        // An implicit broadcast with only an action. It reaches receivers registered at runtime
        // for that action, such as DashBoard's while that screen is alive.
        Intent intent = new Intent("token_broadcast");
        getApplicationContext().sendBroadcast(intent);
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("news");

        Helpers.printWithLabel("refreshedToken", refreshedToken1, System.out);
    }
}
