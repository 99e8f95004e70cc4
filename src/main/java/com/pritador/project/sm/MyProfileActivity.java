/*
 * Loads the user's profile when the screen opens and lets the user change the email address. The
 * employee id read from preferences is sent both in the viewProfile request and in
 * updateProfilePs. Each request shows the shared loader first and passes the reply to a callback
 * that receives this activity. An update is sent only when the email field is non-empty and
 * matches the email pattern.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.ProfileFetchCallback;
import app.callbacks.ProfileUpdateCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import network.ApiClient;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;





import helpers.Helpers;


import utils.AppUtils;


public class MyProfileActivity extends BaseActivity {

    public ApiService apiService;
    /**
     * onCreate overwrites this with the stored employee id, which is null if none has been saved.
     */
    public String userId = "";
    public TextInputEditText emailField, nameField, mobileField;
    public MaterialButton updateButton;
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loader = new LoadingDialog(MyProfileActivity.this);
        emailField = findViewById(R.id.txtEmail);
        nameField = findViewById(R.id.txtName);
        mobileField = findViewById(R.id.txtMobile);
        updateButton = findViewById(R.id.btnUpdate);
        userId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        HashMap adapters = new HashMap<>();
        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = Helpers.textOf(emailField);
                if (!email.isEmpty()) {
                    Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(email);
                    if (matcher.matches()) {
                        loader.dialog.show();
                        email = Helpers.textOf(emailField);
                        Log.d("MyProfileActivity", "user_id: " + userId);

                        apiService.updateProfilePs(userId, email).enqueue(new ProfileUpdateCallback(MyProfileActivity.this));


                    } else {
                        Toast.makeText(MyProfileActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyProfileActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The profile fetch starts last, after the click listener is set up. The loader shown here
        // is not dismissed anywhere in this class.
        loader.dialog.show();
        Log.d("MyProfileActivity", "user_id: " + userId);
        apiService.viewProfile(userId).enqueue(new ProfileFetchCallback(this));

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }


}
