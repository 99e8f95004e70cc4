/*
 * Collects a four-character OTP in four single-character fields and sends it, with the phone
 * number from the launching intent, for verification. It can also request a new code. Typing a
 * character into each of the first three fields moves focus to the next one. A 60-second
 * OtpCountDownTimer starts at creation with the resend label disabled, and it is cancelled in
 * onDestroy. If the intent carries sendOtp set to true, a code is requested at once. Verification
 * replies go to OtpVerifyCallback, while resend replies are handled inline.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.OtpCountDownTimer;
import app.callbacks.OtpVerifyCallback;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;



import java.util.ArrayList;
import java.util.HashMap;





import helpers.Helpers;

import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;

public class OtpVerfications extends BaseActivity {
    public EditText
            otpOneField,
            otpTwoField,
            otpThreeField,
            otpFourField;

    public LoadingDialog loader;
    public ApiService apiService;
    public int fromScreen = 0;
    public String phone;
    public TextView resendText, timerText;
    /**
     * Ticks once per second for 60 seconds and is given this activity. It is cancelled in
     * onDestroy, so it cannot fire after the screen is gone.
     */
    private OtpCountDownTimer countDownTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfications);
        getSupportActionBar().hide();
        resendText = findViewById(R.id.lblResend);
        timerText = findViewById(R.id.lblTimer);

        // The resend label starts disabled while the countdown runs.
        resendText.setEnabled(false);
        countDownTimer = new OtpCountDownTimer(OtpVerfications.this, 60000L, 1000L);
        countDownTimer.start();

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        // Set to 0 when the launching intent has no "from" extra. In this class it is only
        // printed.
        fromScreen = intent.getIntExtra("from", 0);
        String app = intent.getStringExtra("app");
        String id = intent.getStringExtra("id");

        // Defaults to false, so no code is requested unless the caller asks for one.
        boolean flag = intent.getBooleanExtra("sendOtp", false);

        loader = new LoadingDialog(OtpVerfications.this);
        System.out.println("from" + fromScreen);

         otpOneField = findViewById(R.id.otp_one);
         otpTwoField = findViewById(R.id.otp_two);
         otpThreeField = findViewById(R.id.otp_three);
         otpFourField = findViewById(R.id.otp_four);
         TextView phoneView = findViewById(R.id.text_phone);

        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);

        // This runs only after apiService has been created, because resendOtp uses it. Moved above
        // that line, it would call a method on a null service.
        if (flag) {
            resendOtp(phone);
        }

        otpOneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the length of the field's whole text, so focus moves only when the field
                // holds exactly one character. The fourth field has no watcher because it is the
                // last one.
                if (otpOneField.getText().toString().length() == 1){
                    otpTwoField.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otpTwoField.getText().toString().length() == 1) {
                    otpThreeField.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpThreeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (otpThreeField.getText().toString().length() == 1){
                    otpFourField.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Joins the values of the four fields in order; for example 1, 2, 3 and 4 give "1234". A
     * missing connection is checked first, then an empty code or phone, and each failure shows its
     * own Snackbar on the clicked view.
     */
    public void send(View view) {

        String otp = Helpers.inputOf(otpOneField)
                + Helpers.inputOf(otpTwoField)
                + Helpers.inputOf(otpThreeField)
                + Helpers.inputOf(otpFourField);

        if (AppUtils.isConnected(getApplicationContext())) {

            if (AppUtils.hasValues(otp, phone)) {

                try {

                    loader.dialog.show();
                    String phone_no = phone;

                    if (AppUtils.hasValues(otp, phone_no)) {
                        try {

                            // The loader shown just before this call is left open while the
                            // request is in flight. OtpVerifyCallback receives this activity.
                            apiService.verifyOtp(phone_no, otp, "sattamatkaapp").enqueue(new OtpVerifyCallback(OtpVerfications.this));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Snackbar.make(view, "Please enter otp", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(view, "Please Check internet connection!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when the phone is missing or there is no connection, and shows no message in
     * either case.
     */
    public void resend_coded(View view) {

        if (AppUtils.hasValues(phone)) {
            if (AppUtils.isConnected(getApplicationContext())) {

                try {
                    resendOtp(phone);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the loader and then asks the server to send a new code to this phone. onResponse and
     * onFailure both dismiss the loader before doing anything else.
     */
    public final void resendOtp(String phone) {

        loader.dialog.show();

        if (AppUtils.hasValues("sattamatkaapp", phone)) {

            try {
                apiService.resendOtp("sattamatkaapp", phone).enqueue(new Callback<ResendCode>() {
                    @Override
                    public void onResponse(Call<ResendCode> call, Response<ResendCode> response) {
                        loader.dismiss();
                        System.out.println("dgdg :" + response);
                        // isSuccessful covers HTTP 2xx responses only. The body's own Code must
                        // also equal "200" for the success branch to run; any other code returns
                        // after the first toast.
                        if (response.isSuccessful()) {
                            ResendCode resendCode = response.body();
                            System.out.println(resendCode.getCode());
                            Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();
                            if (resendCode.getCode().equals("200")) {
                                String otp = resendCode.getRedata().getOtp();
                                String dp_id = resendCode.getRedata().getDp_id();
                            } else {
                                return;
                            }
                            Toast.makeText(OtpVerfications.this, resendCode.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Connection Error!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResendCode> call, Throwable t) {
                        // Called for network or conversion failures, and ends in the same
                        // Connection Error toast as a non-2xx response.
                        t.printStackTrace();
                        loader.dismiss();
                        Toast.makeText(getApplicationContext(), "Connection Error!", Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
