/*
 * Lets a user set a new password for the account id passed in the launching intent. conform checks
 * the network state, the two password fields and the id. resetPasswordApi then sends the id and
 * new password through the Retrofit service with a ResetPasswordCallback. onPasswordResetResponse
 * turns a raw reply into either a move to Sign_in or a message. onCreate must run before any
 * click, because it fills userId, both fields and apiService, which the later methods read.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.ResetPasswordCallback;


import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;




import java.util.ArrayList;
import java.util.HashMap;


import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;


public class ResetPassword extends BaseActivity {
    /**
     * Account id from the "id" intent extra. It is null when the extra is absent, and conform then
     * reports a generic failure instead of sending a request.
     */
    public String userId;
    public TextInputEditText createPasswordField;
    public TextInputEditText confirmPasswordField;

    public ProgressDialog progressDialog;
    public ApiService apiService;



    /**
     * Static handler that takes the raw reply body. A Code of exactly "200" counts as success. Any
     * other code shows the server's "message" text, and a body that is not JSON shows a generic
     * error toast.
     */
    public static void onPasswordResetResponse(ResetPassword resetPassword,String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optString("Code").equals("200")) {
                Toast.makeText(resetPassword, "Your password has successfully changed", Toast.LENGTH_SHORT).show();
                resetPassword.startActivity(new Intent(resetPassword, Sign_in.class));
                // Finishing here removes the reset screen, so Back from Sign_in does not return to
                // it.
                resetPassword.finish();
                return;
            }
            Toast.makeText(resetPassword, "" + jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(resetPassword, "Something went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click handler. The checks run in a fixed order: network, then matching passwords, then a
     * non-empty userId. The first one that fails picks the Snackbar text. For example, when
     * offline with mismatched passwords, the network message is shown. Two empty but equal fields
     * pass the match check.
     */
    public void conform(View view) {
        String string = Helpers.getText(this.createPasswordField);
        String string2 = Helpers.getText(this.confirmPasswordField);
        try {
            String string3 = "Please Check Network!";
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                if (string.equals(string2)) {
                    if (AppUtils.isNotEmpty(this.userId)) {
                        resetPasswordApi(string);
                        return;
                    }
                    string3 = "Something went Wrong!";
                } else {
                    string3 = "MisMatch Password!";
                }
            }
            Snackbar.make(view, string3, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle viewImplActivity) {
        super.onCreate(viewImplActivity);
        setContentView(R.layout.reset_password);
        getSupportActionBar().hide();
        userId=getIntent().getStringExtra("id");
        this.createPasswordField = this.findViewById(R.id.create_password_et_reset);
        this.confirmPasswordField = this.findViewById(R.id.conform_password_et_reset);

        // Built once per activity instance and reused for every reset request made from this
        // screen.
        this.apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reset Password!.......");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Repeats the network and userId checks, since this public method can be called apart from
     * conform. If either check fails, no request is sent and nothing is shown to the user.
     */
    public void resetPasswordApi(String consfirmPassword) {
        String str = this.userId;
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext()) && AppUtils.isNotEmpty(str)) {
                apiService.resetPassword(str, consfirmPassword).enqueue(new ResetPasswordCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
