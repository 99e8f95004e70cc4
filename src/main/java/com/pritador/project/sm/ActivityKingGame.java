package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;
import callbacks.LoadingDialog;
import callbacks.ResultCallback;

import c8.o_2;

import com.pritador.game.ten.R;

import helpers.Helpers;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import org.json.JSONException;
import org.json.JSONObject;

import u.f_2;

import utils.AppUtils;

public class ActivityKingGame extends f_2 {
    public TextView txtWalletAmount;
    public ImageView imgBack;
    public ImageView imgLoader;
    public ImageView imgFirstDigit;
    public ImageView imgSecondDigit;
    public TextView txtDate;
    public TextView txtTime;
    public TextView txtResult;
    public TextView txtGameName;
    public String open = "", close = "", bazar = "", time = "", date = "", result = "", status = "";
    public ApiService apiService;
    public String empId;

    // Parses the wallet response; shows the balance on code 200, otherwise the server message.
    public static void handleWalletResponse(ActivityKingGame activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                activity.showWallet(data);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showWallet(String amount) {
        System.out.println(amount);
        txtWalletAmount.setText(amount);
        if (!AppUtils.isValid(amount)) {
            Toast.makeText(ActivityKingGame.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        } else {
            r1.a preferenceStore = (r1.a) AppUtils.getPreferences(ActivityKingGame.this);
            r1.a.a_2 preferencesEditor = (r1.a.a_2) preferenceStore.edit();
            Helpers.putString(preferencesEditor, "sp_wallet", amount);
        }
    }

    public final void fetchResult(String empId) {
        if (!AppUtils.isValid(empId)) return;
        try {
            apiService.getWalletBalance(empId).D(new ResultCallback(this));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_game);
        y().f();

        new LoadingDialog(this);

        txtWalletAmount = findViewById(R.id.txt_wallet_amount);
        imgBack = findViewById(R.id.img_back);
        imgLoader = findViewById(R.id.img_loader);
        imgFirstDigit = findViewById(R.id.img_first_digit_game);
        imgSecondDigit = findViewById(R.id.img_second_digit_game);
        txtDate = findViewById(R.id.txt_date);
        txtTime = findViewById(R.id.txt_time);
        txtResult = findViewById(R.id.result_tv_play);
        txtGameName = findViewById(R.id.game_name_tv);


        Intent intent = getIntent();
        intent.getStringExtra("bazar_id");
        bazar = intent.getStringExtra("bazar");
        time = intent.getStringExtra("time");
        result = intent.getStringExtra("result");
        date = intent.getStringExtra("date");
        status = intent.getStringExtra("status");
        txtDate.setText(date);
        txtTime.setText(time);
        txtResult.setText(result);


        r1.a preferenceStore = (r1.a) AppUtils.getPreferences(this);
        empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        z9.a bodyBuilder = new z9.a();
        e0_2.a httpClientBuilder = Helpers.newLoggingClientBuilder(bodyBuilder, z9.a.a_2.BODY, bodyBuilder);
        e0_2 httpClient = new e0_2(httpClientBuilder);

        e_2 clientConfig = new e_2(
                o_2.l,
                c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                Helpers.mergeLists(new ArrayList<>(),
                        new ArrayList<>()));

        ga.o_2.b builder = Helpers.newRetrofitBuilder("https://api.example/");
        k_2 headerInterceptor = new k_2();
        ha.a okHttpClient = Helpers.createConverterFactory(builder.d, headerInterceptor, clientConfig);
        apiService = (ApiService) Helpers.createService(builder.d, okHttpClient, builder, httpClient, ApiService.class);

        fetchResult(empId);

        txtGameName.setText(bazar.toUpperCase());

        imgBack.setOnClickListener((v) -> finish());
        imgLoader.setOnClickListener((v) -> fetchResult(empId));
        imgFirstDigit.setOnClickListener((v) -> {
            Intent intent2 = new Intent(ActivityKingGame.this, ActivityKingGameFirstDigit.class);
            intent2.putExtra("bid", bazar);
            intent2.putExtra("open", open);
            intent2.putExtra("close", close);
            intent2.putExtra("name", "First Digit");
            intent2.putExtra("time", time);
            intent2.putExtra("date", date);
            intent2.putExtra("result", result);
            intent2.putExtra("status", status);
            ActivityKingGame.this.startActivity(intent2);
        });
        imgSecondDigit.setOnClickListener((v) -> {
            Intent intent2 = new Intent(ActivityKingGame.this, ActivityKingGameSecondDigit.class);
            intent2.putExtra("bid", bazar);
            intent2.putExtra("open", open);
            intent2.putExtra("close", close);
            intent2.putExtra("name", "Second Digit");
            intent2.putExtra("time", time);
            intent2.putExtra("date", date);
            intent2.putExtra("result", result);
            intent2.putExtra("status", status);
            ActivityKingGame.this.startActivity(intent2);
        });
    }

    public void jodi(View v) {
        Intent intent = new Intent(this, ActivityKingGameJodi.class);
        intent.putExtra("bid", bazar);
        intent.putExtra("open", open);
        intent.putExtra("close", close);
        intent.putExtra("time", time);
        intent.putExtra("name", "Jodi");
        intent.putExtra("status", status);

        this.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchResult(empId);
    }

    public void sangam(View v) {
        Intent intent = new Intent(this, ActivityKingGameSangam.class);
        intent.putExtra("bid", bazar);
        intent.putExtra("open", open);
        intent.putExtra("close", close);
        intent.putExtra("time", time);
        intent.putExtra("name", "Sangam");
        intent.putExtra("status", status);

        ActivityKingGame.this.startActivity(intent);
    }


}
