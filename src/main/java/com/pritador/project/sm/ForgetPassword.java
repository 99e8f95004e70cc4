package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import c8.o_2;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;
import app.callbacks.ForgetPasswordResponseCallback;
import app.callbacks.LoadingDialog;
import ia.k_2;
import java.util.ArrayList;
import java.util.HashMap;
import l9.e0_2;
import m2.Helpers;
import org.json.JSONException;
import org.json.JSONObject;
import r8.AppUtils;
import app.api.ApiService;
import u.f_2;

public class ForgetPassword extends f_2 {

    public TextInputEditText emailField;
    public LoadingDialog loader;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        y().f();
        emailField = findViewById(R.id.email_forgot_et);
        loader = new LoadingDialog(this);


        // Builds the HTTP client with body logging, the Gson instance and the API service
        z9.a loggingInterceptor = new z9.a();
        e0_2.a clientBuilder = Helpers.newClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        e0_2 httpClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.l;
        x_2 longSerialization = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false,
                longSerialization, factories);
        ga.o_2.b retrofitBuilder = Helpers.newRetrofitBuilder("https://game-server.example/");
        k_2 factory = new k_2();
        ha.a converterFactory = Helpers.createConverterFactory(retrofitBuilder.d, factory, gson);
        api = (ApiService) Helpers.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, httpClient,
                ApiService.class);

    }

    public void send(View view) {
        String phone = Helpers.textOf(emailField);
        if (AppUtils.isNotEmpty(phone)) {
            if (AppUtils.isValidInput(phone)) {
                loader.dialog.show();
                try {
                    api.forgotPassword(phone, "sattamatkaapp")
                            .D(new ForgetPasswordResponseCallback(ForgetPassword.this));
                } catch (java.lang.Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (java.lang.Exception ignored) {

                    }
                }

            }
        } else {
            Toast.makeText(this, "Fields Should Not be Empty!", Toast.LENGTH_SHORT).show();
        }

    }


    public static void parseOtpResponse(ForgetPassword password, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String otp = jsonObject.optString("opt");
                String id = jsonObject.getString("dp_id");
                System.out.println(otp);

                password.openOtpVerification(otp,id);
            } else {
                Toast.makeText(password, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public final void openOtpVerification(String otp,String id) {
        if (AppUtils.isNotEmpty(otp)) {
            Intent intent = new Intent(this, OtpVerfications.class);
            intent.putExtra("phone", emailField.getText().toString().trim());
            intent.putExtra("otp", otp);
            intent.putExtra("app", "sattamatkaapp");
            intent.putExtra("from", 2);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        } else Toast.makeText(this, "Some", Toast.LENGTH_SHORT).show();
    }
}
