/*
 * Shows the current wallet balance on an instant-deposit screen. onCreate requests the balance for
 * the stored employee id through InstantDepositWalletCallback, which receives the activity and the
 * Encoder that encrypted the id. handleDepositResponse writes the server's "data" value into
 * tvWallet. When a VPN is active, a warning dialog is shown afterwards.
 */
package com.pritador.project.sm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pritador.game.ten.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.api.ApiService;
import app.DeviceMismatchEvent;
import common.Encoder;
import common.VpnWarningClickListener;
import app.InstantDepositWalletCallback;
import app.callbacks.LoadingDialog;
import network.ApiClient;
import utils.AppUtils;

public class ActivityInstantDeposit extends BaseActivity {

    public TextView tvWallet;
    public LoadingDialog dialog;
    public ApiService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instant_deposit_layout);

        getSupportActionBar().hide();

        tvWallet = findViewById(R.id.tvWallet);

        dialog = new LoadingDialog( ActivityInstantDeposit.this);
        service = ApiClient.getClient().create(ApiService.class);

        // If reading, encrypting or enqueueing throws, nothing was sent and the dialog is
        // dismissed.
        try {
            dialog.dialog.show();
            Encoder encoder = new Encoder();
            String employeeId =  AppUtils.getPreferences( ActivityInstantDeposit.this).getString("sp_emp_id", null);
            service.getWalletBalance(Encoder.encode(encoder.encrypt(employeeId)).trim())
                    .enqueue(new InstantDepositWalletCallback(ActivityInstantDeposit.this, encoder));
        } catch (Exception e) {
            dialog.dismiss();
        }

        // This check follows the enqueue, so the balance request is already in flight when the
        // warning appears.
        if (AppUtils.isVpnActive(this)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setCancelable(false);
            Drawable drawable_close = getResources().getDrawable(R.drawable.ic_warning_20);
            builder.setIcon(drawable_close);
            builder.setTitle("Vpn Enabled");
            builder.setMessage("Vpn is enabled in your device. Please turn it off to using this app.");
            builder.setPositiveButton("Ok", new VpnWarningClickListener(ActivityInstantDeposit.this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * A device-id mismatch is posted but does not stop the update. Code is compared as text, so a
     * numeric 200 and "200" both match; any other code leaves the wallet text unchanged.
     */
    public static void handleDepositResponse(ActivityInstantDeposit context, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String macid = jsonObject.optString("macid");
            // a response for another device id is reported on the event bus
            if (!macid.equalsIgnoreCase(AppUtils.getMacId(context))){
                EventBus.getDefault().post(new DeviceMismatchEvent());
            }
            if (jsonObject.optString("Code").equals("200")) {
                // optString yields empty text rather than an exception when "data" is missing.
                String data = jsonObject.optString("data");
                context.tvWallet.setText(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back(View v){
        finish();
    }
}
