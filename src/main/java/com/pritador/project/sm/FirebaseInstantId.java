package com.pritador.project.sm;

import android.content.Intent;
import android.util.Log;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import k8.TokenStore;
import m2.Helpers;

public class FirebaseInstantId extends FirebaseMessagingService {
    @Override
    public void g(String refreshedToken) {


        String refreshedToken1 = FirebaseInstanceId.a().b();
        Log.d("Rese", "Refreshed token: " + refreshedToken1);
        Intent intent = new Intent("token_broadcast");
        getApplicationContext().sendBroadcast(intent);

        TokenStore.getInstance(getApplicationContext()).saveToken(refreshedToken1);
        y7.a.a().b("news");

        Helpers.printWithLabel("refreshedToken", refreshedToken1, System.out);
    }
}
