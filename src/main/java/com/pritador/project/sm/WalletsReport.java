/*
 * Shows the wallet screen: a ViewPager with two tabs (account statement and fund requests) and the
 * current wallet balance fetched from the backend. loadWalletBalance sends the request for the
 * stored user id, and the reply goes to WalletsReportCallback. onWalletResponse parses the JSON
 * and passes the data string to updateWallet, which caches it and displays it.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiService;
import app.callbacks.HistoryFragment;
import app.callbacks.LoadingDialog;
import app.callbacks.FragmentTabAdapter;
import app.callbacks.FundRequestFragment;
import app.callbacks.WalletsReportCallback;


import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import helpers.Helpers;



import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;




import com.pritador.project.sm.BaseActivity;

import utils.AppUtils;

public class WalletsReport extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentTabAdapter pagerAdapter;
    public TextView walletText;


    public ApiService apiService;
    public LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallets_history);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(WalletsReport.this);
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports_payrolls);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports_payrolls);
        // setupWithViewPager is called before any adapter is set. TabLayout listens for adapter
        // changes, so the two tabs appear once pagerAdapter is attached below.
        tabLayout.setupWithViewPager(viewPager);
        ImageView depositAmt = (ImageView) findViewById(R.id.deposit_amount);
        ImageView withdrawAmt = (ImageView) findViewById(R.id.withdraw_amount);
        walletText = (TextView) findViewById(R.id.wallet_text_v_payment_wallet);
        viewPager.setAdapter(null);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Fragments and titles are added in matching order, so index 0 is "Account Statement" and
        // index 1 is "Requests".
        pagerAdapter.fragments.add(new HistoryFragment());
        pagerAdapter.titles.add("Account Statement");
        pagerAdapter.fragments.add(new FundRequestFragment());
        pagerAdapter.titles.add("Requests");
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // Build the REST service client
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        loadWalletBalance();
    }


    public void back(View view) {
        finish();
    }

    /**
     * Click handler that reloads the balance on demand.
     */
    public void update(View view) {
        loadWalletBalance();
    }

    /**
     * Resets the shown balance to "0.0" first, so a stale figure never stays on screen. If no user
     * id is stored, no request is made and the zero remains. Otherwise the loading dialog is shown
     * and the balance request is queued.
     */
    public final void loadWalletBalance() {
        SharedPreferences sp = AppUtils.getPreferences(this);
                final String empId = sp.getString("sp_emp_id", null);
        final String empName = sp.getString("sp_emp_name", null);
        walletText.setText("0.0");
        if (AppUtils.hasValues(empId)) {
            loadingDialog.dialog.show();

            try {
                apiService.getWalletBalance(empId).enqueue(new WalletsReportCallback(WalletsReport.this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * An empty or missing result shows a toast and leaves the "0.0" set by loadWalletBalance. A
     * present result is saved under "sp_wallet" and shown.
     */
    public final void updateWallet(String res) {
        System.out.println(res);
        if (AppUtils.hasValues(res)) {
            Helpers.saveString((AppUtils.getPreferences(WalletsReport.this)).edit(), "sp_wallet", res);
            walletText.setText(res);
        } else {
            Toast.makeText(WalletsReport.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only Code "200" passes the data field on. Because optString gives "" for a missing data key,
     * that case reaches the not-found toast in updateWallet, and malformed JSON shows the same
     * toast here.
     */
    public static void onWalletResponse(WalletsReport report, String res) {
        try {
            JSONObject object = new JSONObject(res);
            if (object.optString("Code").equals("200")) {
                String resData = object.optString("data");
                System.out.println(resData);
                report.updateWallet(resData);
            } else {
                Toast.makeText(report, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(report, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

}
