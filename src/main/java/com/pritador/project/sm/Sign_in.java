package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;

import c8.o_2;

import callbacks.LoadingDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import helpers.Helpers;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import u.f_2;

import util.AppUtils;

public class Sign_in extends f_2 {

    //Variable......
    public TextInputEditText emailEt,passwordEt;
    public String forceLogin = "No";

    public ApiService apiService;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sign_in);

        y().f();

        //Find Ids..
        emailEt = findViewById(R.id.sign_in_email_et);
        passwordEt = findViewById(R.id.sign_in_password_et);

        loadingDialog = new LoadingDialog(Sign_in.this);

        //Retrofit Conect..........................
        z9.a logging = new z9.a();
        e0_2.a client = Helpers.createHttpClientBuilder(logging, z9.a.a_2.NONE, logging);
        e0_2 apiHttpClient = new e0_2(client);

        // Default
        o_2 apiJsonConverter = o_2.l;
        x_2 serializationMode = x_2.DEFAULT;
        c_2 namingStrategy = c_2.IDENTITY;
        HashMap pathNamingStrategies = new HashMap<>();
        ArrayList interceptors = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());

        e_2 clientConfig = new e_2(apiJsonConverter, namingStrategy, pathNamingStrategies, false, false, false, true, false, true, false, serializationMode ,interceptors);
        ga.o_2.b apiRetrofitConfig = Helpers.createRetrofitConfig("https://api.example/");
        k_2 api = new k_2();
        ha.a ok = Helpers.createOkHttpClient(apiRetrofitConfig.d, api, clientConfig);
        apiService =   (ApiService) Helpers.createApiService(apiRetrofitConfig.d, ok, apiRetrofitConfig, apiHttpClient, ApiService.class);


    }

//    Function for post login data ....................

    public void Login_sign_in(View view) {

        String email_mobile = Helpers.getText(emailEt);
        String password = Helpers.getText(passwordEt);



        String attention;


        try
        {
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

                loadingDialog.dialog.show();
                login(email_mobile,password);
                return;
            }

            Snackbar.make(view, attention, Snackbar.LENGTH_LONG).l();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void login(String email_mobile, String password) {

        String androidName = AppUtils.getDeviceId(this);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        try
        {
            if (AppUtils.checkFields(email_mobile, password, androidName)) {

                apiService.login(email_mobile, password, "23.4", "sattamatkaapp", androidName,forceLogin,android_id).D(new LoginCallback(this,email_mobile,password));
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
        finish();
    }




}
