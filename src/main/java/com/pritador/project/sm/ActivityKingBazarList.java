/*
 * Shows a wallet balance and starts loading a bazar list for the employee id stored in
 * preferences. onCreate wires the views and builds apiService. It then issues two Retrofit calls,
 * the wallet balance with a KingBazarCallback and the bazar list with a KingBazarResponseCallback,
 * and both callbacks hold this activity. handleWalletResponse takes a raw response and, on
 * success, passes the balance to showWallet, which displays it and saves it under "sp_wallet". The
 * loader image repeats the wallet request.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;


import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.callbacks.KingBazarResponseCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.KingBazarCallback;


import com.pritador.game.ten.R;

import helpers.Helpers;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;


import model.GameItem;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

/**
 * Activity to display the list of King Bazar games.
 */
public class ActivityKingBazarList extends AppCompatActivity {

    public ImageView imgBack;
    public ImageView imgLoader;
    public TextView txtWalletAmount;
    public RecyclerView listKingBazar;
    public LoadingDialog loadingDialog;
    public List<GameItem> bazarList = new ArrayList<>();
    public ApiService apiService;
    public String empId;
    public String currentDate = "";

    // Parses the wallet response; shows the balance on code 200, otherwise the server message.
    public static void handleWalletResponse(ActivityKingBazarList activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // org.json's optString returns the value as text, so both "Code":"200" and "Code":200
            // take the success branch, while a missing key gives "" and falls to the else branch.
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                activity.showWallet(data);
            } else {
                // A missing message key yields an empty toast rather than an exception.
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showWallet(String amount) {
        System.out.println(amount);
        // The text is set before validation, so an invalid amount still replaces the previous
        // display.
        txtWalletAmount.setText(amount);
        if (!AppUtils.isValid(amount)) {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        } else {
            // Only a valid amount is persisted; for example data "150" is shown as 150 and stored
            // as "150" under sp_wallet.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferences(this)).edit();
            Helpers.putString(editor, "sp_wallet", amount);
        }
    }

    public final void fetchWallet(String empId) {
        // Skips the request when empId is invalid, for example when no sp_emp_id was saved and the
        // null default was read.
        if (!AppUtils.isValid(empId)) return;
        try {
            // Requires loadingDialog and apiService to exist, which onCreate ensures by creating
            // both before its first call here; if enqueue throws, the dialog is dismissed at once.
            loadingDialog.dialog.show();
            try {
                apiService.getWalletBalance(empId).enqueue(new KingBazarCallback(this));
            } catch (Exception e) {
                loadingDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_bazar_list);

        getSupportActionBar().hide();

        loadingDialog = new LoadingDialog(this);

        txtWalletAmount = findViewById(R.id.txt_wallet_amount);
        imgBack = findViewById(R.id.img_back);
        imgLoader = findViewById(R.id.img_loader);
        listKingBazar = findViewById(R.id.list_king_bazar);

        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(this);
        empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        // Must come before fetchWallet and the list request below, both of which use apiService.
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        fetchWallet(empId);

        Date currentDateTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Holds today in yyyy-MM-dd form, using the device's default time zone and locale.
        currentDate = dateFormat.format(currentDateTime);

        try {
            apiService.getKingBazarList().enqueue(new KingBazarResponseCallback(this));
        } catch (Exception e) {
            // Dismisses the dialog that fetchWallet may have shown, so a failed list request does
            // not leave it on screen.
            loadingDialog.dismiss();
            e.printStackTrace();
        }

        imgBack.setOnClickListener((v) -> finish());
        // Refresh reuses the empId read in onCreate rather than reading preferences again.
        imgLoader.setOnClickListener((v) -> fetchWallet(empId));
    }
}
