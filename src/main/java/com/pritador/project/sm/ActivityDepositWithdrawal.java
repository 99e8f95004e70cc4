/*
 * Shows the wallet balance above Deposit and Withdrawal tabs, and skips building the tabs while a
 * VPN is active. onResume calls fetchWalletBalance each time the screen returns to the front. Its
 * callback decrypts the reply with the same Encoder and passes the text to handleBalanceResponse.
 * That method reports device-id mismatches on the event bus and hands the balance to
 * updateWalletBalance for display and caching. The Withdrawal tab can be hidden by the
 * "hide_withdraw" extra at launch or later by a WithdrawCloseEvent.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.DepositBackClickListener;
import common.VpnWarningClickListener;
import app.DeviceMismatchEvent;
import common.Encoder;
import app.callbacks.LoadingDialog;
import app.ReportPagerAdapter2;
import app.WithdrawCloseEvent;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class ActivityDepositWithdrawal extends BaseActivity {

    public TextView tv_walletAmount;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ReportPagerAdapter2 pagerAdapter;
    public ApiService service;
    public LoadingDialog dialog;
    public String employeeId;
    public ImageView img_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_withdrawal_layout);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        tv_walletAmount = findViewById(R.id.txt_wallet_amount);
        mTabLayout = findViewById(R.id.tablayout_reports);
        mViewPager = findViewById(R.id.viewpager_reports);

        // Read once here and reused by every onResume fetch; null when nothing was stored.
        employeeId =  AppUtils.getPreferences( ActivityDepositWithdrawal.this).getString("sp_emp_id", null);

        dialog = new LoadingDialog( ActivityDepositWithdrawal.this);
        service = ApiClient.getClient().create(ApiService.class);

        img_back.setOnClickListener(new DepositBackClickListener(ActivityDepositWithdrawal.this));

        // With a VPN active, only the non-cancelable warning is shown and pagerAdapter stays null.
        if (AppUtils.isVpnActive(this)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setCancelable(false);
            Drawable drawable_close = getResources().getDrawable(R.drawable.ic_warning_20);
            builder.setIcon(drawable_close);
            builder.setTitle("Vpn Enabled");
            builder.setMessage("Vpn is enabled in your device. Please turn it off to using this app.");
            builder.setPositiveButton("Ok", new VpnWarningClickListener(ActivityDepositWithdrawal.this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Titles are added before the adapter is attached, so the tab layout reads both names
            // on setup.
            pagerAdapter = new ReportPagerAdapter2(getSupportFragmentManager());
            pagerAdapter.titles.add("Deposit");
            pagerAdapter.titles.add("Withdrawal");
            pagerAdapter.notifyDataSetChanged();

            // With two pages, a limit of 2 keeps both fragments alive while switching.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);

            boolean hide_withdraw = getIntent().getBooleanExtra("hide_withdraw",false);

            // The adapter is notified after hideWithdraw changes so the pager re-reads it.
            if (hide_withdraw == true){
                pagerAdapter.hideWithdraw = 1;
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the loading dialog, then requests the balance for the encrypted id. Both callback
     * paths dismiss the dialog. A failure shows the request error, while an unsuccessful response
     * or a null body is dropped with no message.
     */
    public final void fetchWalletBalance(String employeeId) {
        try {
            dialog.dialog.show();
            Encoder encoder = new Encoder();
            service.getWalletBalance(Encoder.encode(encoder.encrypt(employeeId)).trim())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dialog.dismiss();
                            AppUtils.showRequestError(ActivityDepositWithdrawal.this);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dialog.dismiss();
                            if (response.isSuccessful()) {
                                String receivedData = response.body();
                                if (receivedData != null) {
                                    try {
                                        // The captured encoder decrypts the body. Exceptions from
                                        // decryption, or runtime ones from handleBalanceResponse
                                        // (which itself catches only JSONException), are caught
                                        // here.
                                        handleBalanceResponse(ActivityDepositWithdrawal.this, new String(encoder.decrypt(receivedData)).trim());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    /**
     * Code is compared as text; optString turns a numeric 200 into "200", so both forms match. A
     * device-id mismatch is posted but does not stop the balance update.
     */
    public static void handleBalanceResponse(ActivityDepositWithdrawal activity, String receivedData) {
        try {
            JSONObject jsonObject = new JSONObject(receivedData);
            String macid = jsonObject.optString("macid");
            // a response for another device id is reported on the event bus
            if (!macid.equalsIgnoreCase(AppUtils.getMacId(activity))){
                EventBus.getDefault().post(new DeviceMismatchEvent());
            }
            if (jsonObject.optString("Code").equals("200")) {
                String balance = jsonObject.optString("data");
                activity.updateWalletBalance(balance);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text view always receives the value, even an empty one. Only a non-empty balance is
     * cached under "sp_wallet", written asynchronously by apply; an empty one shows a short toast
     * instead.
     */
    public final void updateWalletBalance(String balance) {
        tv_walletAmount.setText(balance);
        if (AppUtils.hasText(balance)) {
            SharedPreferences.Editor editor = AppUtils.getPreferences(ActivityDepositWithdrawal.this).edit();
            editor.putString("sp_wallet", balance);
            editor.apply();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread because it changes the pager adapter. It hides Withdrawal the
     * same way the launch extra does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawCloseEvent(WithdrawCloseEvent event) {
        pagerAdapter.hideWithdraw = 1;
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when no employee id was stored, so no request is sent. Otherwise each return to
        // the screen refreshes the balance.
        if (AppUtils.hasText(employeeId)) {
            try {
                fetchWalletBalance(employeeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
