/*
 * Shows the wallet balance on the withdrawal screen. onCreate shows a loading dialog and sends the
 * encrypted employee id to the balance API through a WithdrawalWalletCallback. The static
 * updateWallet parses the reply, posts a device mismatch event when the reply's device id differs,
 * and fills the wallet text.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pritador.game.ten.R;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import androidx.appcompat.app.AppCompatActivity;

import common.WithdrawalWalletCallback;
import app.DeviceMismatchEvent;
import app.callbacks.LoadingDialog;
import common.Encoder;

import utils.AppUtils;
import app.api.ApiService;

public class ActivityWithdrawal extends AppCompatActivity {

    public ApiService api;
    public LoadingDialog progress;
    public TextView walletText;

    public static void updateWallet(ActivityWithdrawal activityWithdrawal, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "macid" gives "", which differs from any non-empty local id and posts
            // DeviceMismatchEvent. After a mismatch, a "Code" of "200" still updates the balance
            // text.
            if(!jsonObject.optString("macid").equalsIgnoreCase(AppUtils.getMacId(activityWithdrawal)))
                EventBus.getDefault().post(new DeviceMismatchEvent());

            if (jsonObject.optString("Code").equals("200")) {
                String data = jsonObject.optString("data");
                activityWithdrawal.walletText.setText(data);
            }
        } catch (Exception e) {
            // A reply that is not JSON shows a short toast instead of a balance.
            e.printStackTrace();
            Toast.makeText(activityWithdrawal, "Unable to load wallet balance", Toast.LENGTH_SHORT).show();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_layout);

        getSupportActionBar().hide();

        walletText = findViewById(R.id.tvWallet);
        progress = new LoadingDialog(this);
        api = network.ApiClient.getRetrofit().create(ApiService.class);

        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            // empId is null if it was never saved. The catch below dismisses the dialog without
            // any message.
            String empId = ((SharedPreferences) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
            // The callback receives the same encoder used for the request.
            this.api.getWalletBalance(Encoder.encode(encoder.encrypt(empId)).trim()).enqueue(new WithdrawalWalletCallback(this, encoder));
        } catch (Exception ex) {
            progress.dismiss();
        }
    }


    /**
     * Closes the screen, with the same View-parameter signature used for layout click handlers.
     */
    public void back(View view) {
        finish();
    }
}
