/*
 * Shows the list of providers for one category. The provider_type extra sets the title and two
 * numeric codes, providerCode and subTypeFlag, which are sent as strings to getProviders. The
 * reply goes to ProviderResponseCallback together with the same provider_type. The wallet balance
 * is fetched for the stored employee id and refreshed on demand, and handleResponse parses that
 * JSON reply into showWallet, which displays and saves it.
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

import app.callbacks.LoadingDialog;
import app.callbacks.ProviderResponseCallback;
import app.callbacks.WacGameProviderCallback;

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

public class ActivityWacGameProviderList extends BaseActivity {

    public LoadingDialog progressDialog;
    public TextView walletText;
    public ImageView backButton, refreshButton;
    public RecyclerView gameList;
    public ApiService api;
    public List<GameItem> items = new ArrayList<>();
    public String currentDate = "", employeeId;
    /**
     * Set only by the branch in onCreate that matches provider_type. Both stay null when no branch
     * matches.
     */
    public Integer providerCode, subTypeFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The provider_type extra is required; a null value makes the first equals check throw.
        String type = intent.getStringExtra("provider_type");

        setContentView(R.layout.activity_wac_casino_list);
        TextView textV = findViewById(R.id.text_v);

        // Each category maps to a fixed pair. For example, "poker" gives providerCode 6 with
        // subTypeFlag 0, and "evo game" gives 11 with 1. The ifs are independent and match
        // exactly.
        if (type.equals("casino")) {
            textV.setText("Online Games");
            providerCode = 4;
            subTypeFlag = 1;
        }
        if (type.equals("virtuals")) {
            textV.setText("AE-Sexy");
            providerCode = 5;
            subTypeFlag = 0;
        }
        if (type.equals("poker")) {
            textV.setText("Poker");
            providerCode = 6;
            subTypeFlag = 0;
        }
        if (type.equals("live casino")) {
            textV.setText("Live Games - India");
            providerCode = 1;
            subTypeFlag = 0;
        }
        if (type.equals("cock fight")) {
            textV.setText("Cock Fight / Lottery / RNG");
            providerCode = 2;
            subTypeFlag = 0;
        }
        if (type.equals("live casino world")) {
            textV.setText("Live Games - World");
            providerCode = 7;
            subTypeFlag = 0;
        }
        if (type.equals("andhar bahar")) {
            textV.setText("Andar Bahar");
            providerCode = 8;
            subTypeFlag = 1;
        }
        if (type.equals("india teenpatti")) {
            textV.setText("India - Teenpatti");
            providerCode = 9;
            subTypeFlag = 1;
        }
        if (type.equals("bolly wood")) {
            textV.setText("BollyWood");
            providerCode = 10;
            subTypeFlag = 1;
        }
        if (type.equals("evo game")) {
            textV.setText("Evo");
            providerCode = 11;
            subTypeFlag = 1;
        }
        // This branch covers "instant worli", a category that appears in this screen's mapping
        // only.
        if (type.equals("instant worli")) {
            textV.setText("Worli");
            providerCode = 12;
            subTypeFlag = 1;
        }

        getSupportActionBar().hide();

        progressDialog = new LoadingDialog(this);
        walletText = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        refreshButton = findViewById(R.id.img_loader);
        gameList = findViewById(R.id.list_king_bazar);

        SharedPreferences pref = AppUtils.getPreferences(this);
        String session = pref.getString("sp_emp_id", null);
        pref.getString("sp_emp_name", null);
        this.employeeId = session;

        // Build the API service with request logging and a JSON converter
        api = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

        // This runs after api is assigned, because fetchWallet enqueues on api.
        fetchWallet(session);

        // Get Current date here
        Calendar mcurrentDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = format.format(mcurrentDate.getTime());

        try {
            Intent in = getIntent();
            // This rereads the extra already read into type, to pass to the callback.
            String provider_type = in.getStringExtra("provider_type");

            // "casino" sends the strings "4" and "1". For an unmatched type, providerCode is null,
            // so toString throws; the catch below handles it and no request is sent.
            api.getProviders(providerCode.toString(),subTypeFlag.toString()).enqueue(new ProviderResponseCallback(this, provider_type));
        } catch (Exception e) {
            // Dismissing here leaves the dialog closed when the provider request could not be
            // started.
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
                // The refresh uses the id captured in onCreate; a null id makes fetchWallet do
                // nothing.
                fetchWallet(ActivityWacGameProviderList.this.employeeId);
            }
        });
    }

    public final void fetchWallet(String employee_id) {
        if (AppUtils.isValid(employee_id)) {
            try {
                // The inner catch closes the dialog again if enqueueing fails, and the outer catch
                // handles a failure of show itself.
                progressDialog.dialog.show();
                try {
                    api.getWalletBalance(employee_id).enqueue(new WacGameProviderCallback(this));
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
     * The label is updated first, even with an invalid amount. Only a valid amount is persisted
     * under sp_wallet; otherwise a toast is shown.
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
     * The code is compared as text, so a numeric 200 and the string "200" both succeed. Any other
     * or missing code shows the message field, and a JSON parse failure is only printed.
     */
    public static void handleResponse(final ActivityWacGameProviderList activityKingBazar, String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);

            if (jsonObj.optString("Code").equals("200")) {
                String walletBallance = jsonObj.optString("data");
                System.out.println(walletBallance);
                activityKingBazar.showWallet(walletBallance);
            } else {
                Toast.makeText(activityKingBazar, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
