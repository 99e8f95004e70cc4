/*
 * Shows the how-to-play screen. It hides the action bar, shows a loading dialog and enqueues the
 * how-to-play request with a HowToPlayCallback that is handed this activity. Tapping the video
 * text opens videoId in the YouTube app, or on the web if no app accepts the intent.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.pritador.game.ten.R;


import app.callbacks.HowToPlayCallback;
import app.callbacks.LoadingDialog;



import java.util.ArrayList;
import java.util.HashMap;



import app.api.ApiService;

import androidx.appcompat.app.AppCompatActivity;


public class HowToPlay extends AppCompatActivity {

    public TextView txt_youtube;
    public String videoId;
    public ApiService api;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(this);
        TextView hotp=findViewById(R.id.how_to_play);
        txt_youtube=findViewById(R.id.txt_youtube);

        api = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);


        // The dialog is shown before the request is enqueued; nothing in this class dismisses it.
        loadingDialog.dialog.show();


        api.getHowToPlay().enqueue(new HowToPlayCallback(this));

        txt_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoId is read at tap time. ActivityNotFoundException means no app handles the
                // vnd.youtube scheme, so the same id goes to the browser intent instead.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("vnd.youtube:" + videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }
}
