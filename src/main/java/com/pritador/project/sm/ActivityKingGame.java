/*
 * Shows one bazar's date, time and result, taken from the launching intent, along with the
 * employee's wallet balance, and routes to the bet screens for that bazar. onCreate reads the
 * extras and the stored sp_emp_id, builds apiService and requests the balance through
 * KingGameCallback3. onResume requests the balance again whenever the screen returns.
 * handleWalletResponse and showWallet parse the balance and persist it under "sp_wallet". The two
 * digit images, jodi and sangam each start another activity with the bazar name under "bid" plus
 * the open, close, time and status fields.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.KingGameCallback3;


import com.pritador.game.ten.R;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

public class ActivityKingGame extends AppCompatActivity {
    public TextView txtWalletAmount;
    public ImageView imgBack;
    public ImageView imgLoader;
    public ImageView imgFirstDigit;
    public ImageView imgSecondDigit;
    public TextView txtDate;
    public TextView txtTime;
    public TextView txtResult;
    public TextView txtGameName;
    /**
     * Filled from the launching intent in onCreate and forwarded to the bet screens; open and
     * close start as empty strings.
     */
    public String open = "", close = "", bazar = "", time = "", date = "", result = "", status = "";
    public ApiService apiService;
    public String empId;

    // Parses the wallet response; shows the balance on code 200, otherwise the server message.
    public static void handleWalletResponse(ActivityKingGame activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString returns numbers as text, so a numeric or string code of 200 both succeed;
            // any other or missing code shows the server message.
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
        // The label is updated before the check, so an invalid value still replaces the displayed
        // balance.
        txtWalletAmount.setText(amount);
        if (!AppUtils.isValid(amount)) {
            Toast.makeText(ActivityKingGame.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(ActivityKingGame.this);
            SharedPreferences.Editor preferencesEditor = (SharedPreferences.Editor) preferenceStore.edit();
            // Only valid amounts reach preferences; for example data "150" is shown and saved as
            // "150" under sp_wallet.
            Helpers.putString(preferencesEditor, "sp_wallet", amount);
        }
    }

    /**
     * Requests the wallet balance for empId, whatever its name suggests. An invalid id, such as
     * the null default when none is stored, skips the call, and no loading dialog is shown here.
     */
    public final void fetchResult(String empId) {
        if (!AppUtils.isValid(empId)) return;
        try {
            // Needs apiService, which onCreate creates before the first call; onResume relies on
            // the same field.
            apiService.getWalletBalance(empId).enqueue(new KingGameCallback3(this));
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
        getSupportActionBar().hide();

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
        // Only bazar, time, result, date and status are kept, and each is null when the sender
        // omits it.
        bazar = intent.getStringExtra("bazar");
        time = intent.getStringExtra("time");
        result = intent.getStringExtra("result");
        date = intent.getStringExtra("date");
        status = intent.getStringExtra("status");
        txtDate.setText(date);
        txtTime.setText(time);
        txtResult.setText(result);


        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(this);
        empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        fetchResult(empId);

        // The launching intent must carry a "bazar" extra, since toUpperCase on null would throw.
        txtGameName.setText(bazar.toUpperCase());

        imgBack.setOnClickListener((v) -> finish());
        // Refresh reuses the empId read in onCreate.
        imgLoader.setOnClickListener((v) -> fetchResult(empId));
        // The first and second digit screens receive the same extras and differ only in target
        // activity and the "name" label.
        imgFirstDigit.setOnClickListener((v) -> {
            Intent intent2 = new Intent(ActivityKingGame.this, ActivityKingGameFirstDigit.class);
            // The "bid" key carries the bazar name taken from the "bazar" extra.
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

    /**
     * Takes a View so it can serve as a click handler; unlike the digit screens it passes no date
     * or result.
     */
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
        // Also runs right after onCreate on first start, so the balance is requested from both,
        // and again each time the user returns from a bet screen.
        super.onResume();
        fetchResult(empId);
    }

    /**
     * Mirrors jodi, differing only in target activity and the "Sangam" name.
     */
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
