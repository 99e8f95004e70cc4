/*
 * Login screen that checks connectivity and input, then sends the entered mobile number and
 * password with device identifiers to the login API. LoginCallback handles the reply. forceLogin
 * starts as "No"; ForceLoginListener sets it to "Yes" before calling login again, and every later
 * request from this screen sends "Yes".
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;


import app.callbacks.LoadingDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;


import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

public class Sign_in extends AppCompatActivity {

    //Variable......
    public TextInputEditText emailEt,passwordEt;
    /**
     * Read when each login request is built, so a change made before calling login applies to that
     * request.
     */
    public String forceLogin = "No";

    public ApiService apiService;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sign_in);

        getSupportActionBar().hide();

        //Find Ids..
        emailEt = findViewById(R.id.sign_in_email_et);
        passwordEt = findViewById(R.id.sign_in_password_et);

        loadingDialog = new LoadingDialog(Sign_in.this);

        //Retrofit Conect..........................
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);


    }

//    Function for post login data ....................

    public void Login_sign_in(View view) {

        String email_mobile = Helpers.getText(emailEt);
        String password = Helpers.getText(passwordEt);



        String attention;


        try
        {
            // Checks run in order: connectivity, non-empty fields, then the first field must pass
            // the mobile check, despite its email_mobile name.
            if(!AppUtils.isOnline(getApplicationContext()))
            {
                attention="PLEASE CHECK INTERNET!";
            }
            else if (!AppUtils.checkFields(email_mobile, password)) {
                attention="FIELDS CAN'T BE EMPTY!!";
            }
            else if (AppUtils.isValidMobile(email_mobile) == false) {
                attention="PLEASE ENTER VALID MOBILE";
            }
            else {

                // Shown here; LoginCallback or the failure branch in login dismisses it.
                loadingDialog.dialog.show();
                login(email_mobile,password);
                return;
            }

            Snackbar.make(view, attention, Snackbar.LENGTH_LONG).show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Also called by ForceLoginListener for the retry, which skips the input checks in
     * Login_sign_in.
     */
    public final void login(String email_mobile, String password) {

        String androidName = AppUtils.getDeviceId(this);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        try
        {
            // The device id is checked along with the credentials. If checkFields rejects them,
            // the spinner is closed and a generic toast is shown.
            if (AppUtils.checkFields(email_mobile, password, androidName)) {

                apiService.login(email_mobile, password, "23.4", "sattamatkaapp", androidName,forceLogin,android_id).enqueue(new LoginCallback(this,email_mobile,password));
            }
            else
            {
                loadingDialog.dismiss();
                Toast.makeText(Sign_in.this, "Something Went Wrong!", Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



    }


//    Function for fresh page .............

    public void forget_password(View view) {
        Intent intent = new Intent(Sign_in.this, ForgetPassword.class);
        startActivity(intent);
    }

    public void sign_up(View view) {
        Intent intent = new Intent(Sign_in.this, Sign_Up.class);
        startActivity(intent);
        // Finishing this screen means sign-up's Log_in link opens a new sign-in screen rather than
        // returning to this one.
        finish();
    }




}
