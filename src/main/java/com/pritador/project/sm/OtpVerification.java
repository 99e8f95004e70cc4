/*
 * Shows a four-field OTP screen and reads the phone, expected code, app name and user name from
 * the launching Intent. When the phone passes AppUtils.isValidPhone, it schedules three callbacks
 * on the main thread at 2000, 3500 and 4500 ms, and the last of them is given the phone and app
 * values. navigateAfterVerify then routes by the "from" extra to the dashboard or to password
 * reset, and closes this screen only when that routing succeeds.
 */
package com.pritador.project.sm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.OtpDigitsUpdater;
import app.callbacks.OtpSuccessMessageRunnable;
import app.callbacks.OtpVerifyRunnable;

import com.pritador.game.ten.R;

import utils.AppUtils;
import helpers.Helpers;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class OtpVerification extends AppCompatActivity {

    public EditText otpOneField, otpTwoField, otpThreeField, otpFourField;
    public int otpCode;
    public String phone, userName, appName;
    public int fromSource;

    public ProgressDialog progressDialog;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_otp);

        getSupportActionBar().hide();
        fromSource = getIntent().getIntExtra("from",0);
        phone = getIntent().getStringExtra("phone");
        // The "otp" extra must be present and numeric: a missing value throws NullPointerException
        // here, and text such as "12a4" throws NumberFormatException, so the screen fails to open.
        otpCode = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("otp")));
        appName = getIntent().getStringExtra("app");
        userName = getIntent().getStringExtra("name");

        System.out.println("app" + appName);
        System.out.println("name" + userName);



        otpOneField = findViewById(R.id.otp_one);
        otpTwoField = findViewById(R.id.otp_two);
        otpThreeField = findViewById(R.id.otp_three);
        otpFourField = findViewById(R.id.otp_four);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending Otp request...");


        String mobile = phone;

        String appname = appName;

        // With an invalid phone nothing is scheduled, and the screen just shows its empty fields.
        if(AppUtils.isValidPhone(mobile)){

            // Each delay counts from this same point, not from the previous callback, so the three
            // fire in order at 2.0 s, 3.5 s and 4.5 s after onCreate.
            new Handler().postDelayed(new OtpDigitsUpdater(this), 2000);

            new Handler().postDelayed(new OtpSuccessMessageRunnable(this), 3500);

            new Handler().postDelayed(new OtpVerifyRunnable(this,mobile,appname),4500);

        }

    }

    public final void navigateAfterVerify(String mobile, String appname) {
        // "from" defaults to 0 when absent, which falls to the default branch: an error toast is
        // shown and finish() is skipped, so the user stays on this screen.
        switch (fromSource) {
            case 1:
                Intent k = new Intent(OtpVerification.this, ActivityDashboard.class);
                k.putExtra("app", appname);
                k.putExtra("email", (String) null);
                k.putExtra("name", userName);
                k.putExtra("phone", mobile);
                k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(k);
                break;

            case 2: String id = getIntent().getStringExtra("id");
                Helpers.printValue("id",id,System.out);
                // An invalid id returns early and skips finish(), leaving the OTP screen open
                // behind the toast.
                if(!AppUtils.isValidId(id)){ Toast.makeText(this, "SomeThing Went Wrong!", Toast.LENGTH_SHORT).show();return; }
                Intent i = new Intent(OtpVerification.this, ResetPassword.class);
                i.putExtra("id",id);
                startActivity(i);
                break;


            default: Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show(); return;


        }

        finish();
    }

}
