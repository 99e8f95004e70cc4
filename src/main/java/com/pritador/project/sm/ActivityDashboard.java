/*
 * Sets up the main screen: a bottom navigation bar tied to a NavController with four top-level
 * destinations, and a broadcast receiver for token and login actions. onCreate inflates the layout
 * and builds the top-level destination set. It then ties the action bar and the bottom bar to the
 * controller. The receiver shows a toast
 * for each known action, then reads the stored token and the instance ID token for every intent it
 * gets.
 */
package com.pritador.project.sm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pritador.game.ten.R;

import java.lang.ref.WeakReference;
import java.util.Objects;



import app.storage.TokenStore;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDashboard extends AppCompatActivity {
    /**
     * Used by both registerReceiver calls and assigned in onCreate. Its handler switches on the
     * intent action, then runs the token lookups whatever the action was.
     */
    public BroadcastReceiver broadcastReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();
        BottomNavigationView bottomNavigationView = findViewById(R.id.nav_view);
        // These four IDs are the top-level destinations.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_dashboard,
                R.id.navigation_cancel_withdraw, R.id.navigation_notifications);
        AppBarConfiguration mAppBarConfiguration = builder.build();

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);


         // Each action gets its own IntentFilter, and both registrations use the same receiver
         // field.
         broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An action with no matching case skips the switch without a toast, but the token
                // lookups below still run.
                switch (intent.getAction()){
                    case "YES_ACTION":
                        Toast.makeText(context, "Token13", Toast.LENGTH_SHORT).show();
                        break;
                    case "LOGIN_SUCCESS":
                        Toast.makeText(context, "sdfds4", Toast.LENGTH_SHORT).show();
                        System.out.println("sdfds4");
                        break;
                    case   "token_broadcast" :
                        Toast.makeText(context, "Token", Toast.LENGTH_SHORT).show();
                        break;

                }
                // The store is looked up with the application context rather than the activity,
                // and the token is printed with a prefix.
                String newToken=TokenStore.getInstance(getApplicationContext()).getToken();
                System.out.println("token13"+newToken);
                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("news");
                String token=TokenStore.getInstance(getApplicationContext()).getToken();
                // Get token
                String token1 = FirebaseInstanceId.getInstance().getToken();

                // A null instance ID token is logged as text here
                // instead of throwing.
                Log.d("TOKEN",String.valueOf(token1));

            }
        };
         registerReceiver(broadcastReceiver,new IntentFilter("token_broadcast"));
         registerReceiver(broadcastReceiver,new IntentFilter("YES_ACTION"));



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Returning true lets the inflated main2 menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    /**
     * Override of onSupportNavigateUp(). It looks up the controller for nav_host_fragment and
     * discards the result before throwing.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Navigation.findNavController(this, R.id.nav_host_fragment);
        // Always ends in a NullPointerException
        throw null;
    }

}
