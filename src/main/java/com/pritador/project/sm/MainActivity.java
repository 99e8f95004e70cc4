/*
 * Shows the landing screen and asks the backend for the main-screen data while a loading dialog is
 * up, then lets the user go on to sign-in or sign-up. The reply goes to MainScreenLinkCallback,
 * which is given this activity. The loader is shown here, but nothing in this class dismisses it.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiService;
import app.callbacks.MainScreenLinkCallback;
import app.callbacks.LoadingDialog;

import com.pritador.game.ten.R;




import java.util.ArrayList;
import java.util.HashMap;






import com.pritador.project.sm.BaseActivity;

public class MainActivity extends BaseActivity {

    public ImageView backgroundImage;
    public LoadingDialog loader;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        loader=new LoadingDialog(MainActivity.this);
        backgroundImage = findViewById(R.id.ivMainBg);

        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);

        // The dialog is shown before the call is queued. enqueue runs the request off the main
        // thread and returns at once, and the result reaches the callback later.
        loader.dialog.show();
        apiService.getAppScreen("sattamatkaapp").enqueue(new MainScreenLinkCallback(MainActivity.this));
    }

    /**
     * Has the public void (View) signature that an XML onClick attribute needs. finish() removes
     * this screen, so pressing Back on the sign-in screen does not return here; SignUp behaves the
     * same.
     */
    public void SignIn(View view) {
        startActivity(new Intent(MainActivity.this, Sign_in.class));
        finish();
    }

    public void SignUp(View view) {
        startActivity(new Intent(MainActivity.this, Sign_Up.class));
        finish();
    }
}
