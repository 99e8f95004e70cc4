/*
 * Shows the live chat layout and does nothing else: it keeps no state and makes no network calls.
 */
package com.pritador.project.sm;

import android.os.Bundle;

import com.pritador.game.ten.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLiveChat extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
    }
}
