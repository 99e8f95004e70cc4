/*
 * Starts password recovery. send() reads the entered phone, validates it, shows the loader and
 * requests an OTP. ForgetPasswordResponseCallback is given this activity, and parseOtpResponse
 * handles the reply. On Code "200", it opens OtpVerfications with the phone, the OTP, the app
 * name, the int 2 and dp_id, then finishes this screen.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;
import app.callbacks.ForgetPasswordResponseCallback;
import app.callbacks.LoadingDialog;
import java.util.ArrayList;
import java.util.HashMap;
import helpers.Helpers;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import app.api.ApiService;
import androidx.appcompat.app.AppCompatActivity;

public class ForgetPassword extends AppCompatActivity {

    public TextInputEditText emailField;
    public LoadingDialog loader;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        getSupportActionBar().hide();
        emailField = findViewById(R.id.email_forgot_et);
        loader = new LoadingDialog(this);


        // Builds the HTTP client with body logging, the Gson instance and the API service
        api = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);

    }

    public void send(View view) {
        String phone = Helpers.textOf(emailField);
        // Input that is non-empty but fails isValidInput sends nothing and shows no message.
        if (AppUtils.isNotEmpty(phone)) {
            if (AppUtils.isValidInput(phone)) {
                loader.dialog.show();
                try {
                    api.forgotPassword(phone, "sattamatkaapp")
                            .enqueue(new ForgetPasswordResponseCallback(ForgetPassword.this));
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


    /**
     * The OTP is read from the key "opt". When that key is missing, optString gives "" and
     * openOtpVerification rejects it. dp_id is read with getString, so its absence throws and
     * shows the generic failure toast.
     */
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
            Toast.makeText(password, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }

    }


    public final void openOtpVerification(String otp,String id) {
        if (AppUtils.isNotEmpty(otp)) {
            Intent intent = new Intent(this, OtpVerfications.class);
            // The phone is read again from the field and trimmed, not taken from the reply.
            intent.putExtra("phone", emailField.getText().toString().trim());
            intent.putExtra("otp", otp);
            intent.putExtra("app", "sattamatkaapp");
            intent.putExtra("from", 2);
            intent.putExtra("id", id);
            startActivity(intent);
            // finish removes this screen, so Back from the OTP screen does not return here.
            finish();
        } else Toast.makeText(this, "Some", Toast.LENGTH_SHORT).show();
    }
}
