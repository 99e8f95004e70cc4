/*
 * Loads the user's profile and lets the user send a text note as feedback. onCreate builds an
 * ApiService, shows the loader and requests the profile for the employee ID read from preferences.
 * That ID is also handed to FeedbackCallback. The submit button refuses an empty note with a
 * toast. Otherwise it shows the loader and sends the ID, feedbackType, the app string and the
 * note, with FeedbackCallback2 handling the reply.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;


import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;


import com.pritador.game.ten.R;

import app.api.ApiService;

import app.callbacks.FeedbackCallback;
import app.callbacks.FeedbackCallback2;
import app.callbacks.LoadingDialog;


import java.util.ArrayList;
import java.util.HashMap;



import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFeedback extends AppCompatActivity {
    public Button submitButton;
    public ApiService feedbackService;
    public LoadingDialog loader;
    public EditText noteField;
    /**
     * Sent as the feedback type. It starts as an empty string and is passed as is to sendFeedback
     * unless something assigns it first.
     */
    public String feedbackType;

    public ActivityFeedback() {
        this.feedbackType = "";
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        this.getSupportActionBar().hide();
        this.loader = new LoadingDialog(this);
        final SharedPreferences preferenceStore = (SharedPreferences)AppUtils.getPreferences(this);
        preferenceStore.getString("sp_emp_id", (String)null);
        preferenceStore.getString("sp_emp_name", (String)null);
        // Same client setup as the other screens: body logging, JSON converter settings and the
        // base URL, then the ApiService instance.
        this.feedbackService = ApiClient.getRetrofit("https://app-server.example/").create(ApiService.class);
        // The loader goes up before the profile request starts.
        this.loader.dialog.show();
        // The ID is read again and given to FeedbackCallback as well, so the callback has it when
        // the reply arrives.
        final String phone = ((SharedPreferences) AppUtils.getPreferences(this)).getString("sp_emp_id", (String) null);
        this.feedbackService.viewProfile(phone).enqueue(new FeedbackCallback(this, phone));
        this.submitButton = (Button)this.findViewById(R.id.btn_feedback);
        this.noteField = (EditText)this.findViewById(R.id.edit_note_tv);
        this.submitButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                // Only a completely empty note is refused. A note of only spaces passes this
                // check.
                if (ActivityFeedback.this.noteField.getText().toString().equals((Object)"")) {
                    Toast.makeText(ActivityFeedback.this, (CharSequence)"Please Enter Note", Toast.LENGTH_SHORT).show();
                }
                else {
                    ActivityFeedback.this.loader.dialog.show();
                    // The ID is reread from preferences at click time rather than taken from the
                    // value read in onCreate.
                    final String string = ((SharedPreferences) AppUtils.getPreferences(ActivityFeedback.this)).getString("sp_emp_id", (String)null);
                    // Passes the same app string as the bid request on the Jodi screen.
                    ActivityFeedback.this.feedbackService.sendFeedback(string, ActivityFeedback.this.feedbackType, "sattamatkaapp", ActivityFeedback.this.noteField.getText().toString()).enqueue(new FeedbackCallback2(ActivityFeedback.this));
                }
            }
        });
    }
}
