/*
 * Shows the game list for one provider. The title comes from the game_type extra, and the provider
 * id and name extras drive a game-list request through ApiService. The stored employee id drives a
 * wallet-balance request, and the refresh button repeats that request. Both requests run
 * asynchronously and hand this activity to callback objects. handleResponse parses a wallet-shaped
 * JSON reply and passes the balance to showWallet, which displays it and saves it in preferences.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import com.pritador.project.sm.BaseActivity;

import app.callbacks.WacGameListCallback2;
import app.callbacks.LoadingDialog;
import app.callbacks.WacGameListCallback;

import com.pritador.game.ten.R;


import helpers.Helpers;



import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;




import model.GameItem;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;


import utils.AppUtils;

public class ActivityWacGameList extends BaseActivity {

    public LoadingDialog progressDialog;
    public TextView walletText;
    public ImageView backButton, refreshButton;
    public RecyclerView gameList;
    public ApiService api;
    public List<GameItem> items = new ArrayList<>();
    public String currentDate = "", employeeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The caller must supply game_type: if the extra is absent, type is null and the first
        // equals check below throws a NullPointerException.
        String type = intent.getStringExtra("game_type");

        System.out.println(type);

        setContentView(R.layout.activity_wac_casino_list);
        TextView textV = findViewById(R.id.text_v);

        // The checks are independent ifs, not else-if, and match exactly and case-sensitively, so
        // a value such as "Casino" leaves the title from the layout unchanged.
        if (type.equals("casino")) {
            textV.setText("Online Games");
        }
        if (type.equals("virtuals")) {
            textV.setText("AE-Sexy");
        }
        if (type.equals("poker")) {
            textV.setText("Poker");
        }
        if (type.equals("live casino")) {
            textV.setText("Live Games - India");
        }
        if (type.equals("cock fight")) {
            textV.setText("Cock Fight / Lottery / RNG");
        }
        if (type.equals("live casino world")) {
            textV.setText("Live Games - World");
        }
        if (type.equals("andhar bahar")) {
            textV.setText("Andar Bahar");
        }
        if (type.equals("india teenpatti")) {
            textV.setText("India - Teenpatti");
        }
        if (type.equals("bolly wood")) {
            textV.setText("BollyWood");
        }
        if (type.equals("evo game")) {
            textV.setText("Evo");
        }

        getSupportActionBar().hide();

        progressDialog = new LoadingDialog(this);
        walletText = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        refreshButton = findViewById(R.id.img_loader);
        gameList = findViewById(R.id.list_king_bazar);

        SharedPreferences pref = AppUtils.getPreferences(this);
        // Null when no employee id has been stored; fetchWallet then skips the request because
        // AppUtils.isValid is checked first.
        String session = pref.getString("sp_emp_id", null);
        pref.getString("sp_emp_name", null);
        this.employeeId = session;

        // Build the API service with request logging and a JSON converter
        api = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

        // This must run after api is built above, because fetchWallet enqueues on api.
        fetchWallet(session);

        // Get Current date here
        Calendar mcurrentDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formats today in the default time zone as a four-digit year, month and day joined by
        // hyphens.
        currentDate = format.format(mcurrentDate.getTime());

        try {
            Intent in = getIntent();
            in.getStringExtra("provider_type");
            // Both values are forwarded unchanged to getGameList, including null when an extra is
            // missing.
            String provider_id = in.getStringExtra("provider_id");
            String provider_name = in.getStringExtra("provider_name");

            System.out.println(provider_id + " " + provider_name);
            // The request runs asynchronously, and WacGameListCallback2 receives this activity to
            // act on the reply.
            api.getGameList(provider_id,provider_name).enqueue(new WacGameListCallback2(this));
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh uses the employeeId field captured in onCreate, not a fresh read of
                // preferences.
                fetchWallet(ActivityWacGameList.this.employeeId);
            }
        });
    }

    public final void fetchWallet(String employee_id) {
        // Any id that AppUtils.isValid rejects, such as the null from preferences, sends no
        // request and shows no dialog.
        if (AppUtils.isValid(employee_id)) {
            try {
                // The dialog is shown before enqueueing. The inner catch dismisses it if enqueue
                // throws, and the outer catch covers a failure of show itself.
                progressDialog.dialog.show();
                try {
                    api.getWalletBalance(employee_id).enqueue(new WacGameListCallback(this));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The text is set even for an invalid amount, so the label shows whatever was received. Only a
     * valid amount is saved under sp_wallet; otherwise a toast reports that it is missing.
     */
    public final void showWallet(String walletAmount) {
        System.out.println(walletAmount);
        walletText.setText(walletAmount);
        if (AppUtils.isValid(walletAmount)) {
            SharedPreferences pref = AppUtils.getPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            Helpers.putStringAndApply(editor, "sp_wallet", walletAmount);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * optString turns a numeric Code into text, so {"Code":200,"data":"150"} matches "200" and
     * shows 150. A missing Code yields "" and takes the else branch, and malformed JSON is only
     * printed.
     */
    public static void handleResponse(final ActivityWacGameList activityKingBazar, String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);

            if (jsonObj.optString("Code").equals("200")) {
                String walletBallance = jsonObj.optString("data");
                System.out.println(walletBallance);
                activityKingBazar.showWallet(walletBallance);
            } else {
                // When message is absent, optString returns "", so the toast is empty.
                Toast.makeText(activityKingBazar, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
