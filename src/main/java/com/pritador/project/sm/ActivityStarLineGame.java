/*
 * Lets the user pick a bet type for one star line bazar. onCreate reads the bazar name, time, date
 * and status from the launching intent, shows them, and requests the wallet balance through
 * StarLineResponseCallback2. That reply reaches parseWalletResponse and then updateWallet, which
 * displays the balance and caches it. Each of the four game buttons starts a bid screen with the
 * same set of extras, only the target class and the "name" label differing. onResume re-requests
 * the balance each time the screen returns to the front.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.StarLineResponseCallback2;


import com.pritador.game.ten.R;

import helpers.Helpers;
import android.content.SharedPreferences;
import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStarLineGame extends BaseActivity {

  public ImageView backButton, loaderImage, singleDigitButton, singlePattiButton,
          doublePattiButton, triplePattiButton;
  public TextView walletAmount, gameNameText, dateText, timeText;

  /**
   * These start as "" but the bazar fields are replaced by intent extras in onCreate, where
   * getStringExtra gives null for a missing key; openValue and closeValue are passed on to the bid
   * screens as held here.
   */
  public String openValue = "", closeValue = "", bazarName = "", bazarTime = "", bazarDate = "",
          bazarStatus = "";

  public String empId;

  public ApiService apiService;


  /**
   * Code must equal the string "200" for success; otherwise the server's "message" is toasted, and
   * a missing message gives an empty toast. A JSON parse error is only logged, so the balance
   * shown does not change.
   */
  public static void parseWalletResponse(ActivityStarLineGame activityStarLineGame,
                                  String response) {

    try {
      JSONObject object = new JSONObject(response);

      if (object.optString("Code").equals("200")) {

        String qty = object.optString("data");
        System.out.println(qty);
        activityStarLineGame.updateWallet(qty);

      } else {

        Toast.makeText(activityStarLineGame,
                "" + object.optString("message"),
                Toast.LENGTH_SHORT).show();

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_star_line_game);
    getSupportActionBar().hide();
    new LoadingDialog(this);

    walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
    backButton = (ImageView) findViewById(R.id.img_back);
    loaderImage = (ImageView) findViewById(R.id.img_loader);
    triplePattiButton = (ImageView) findViewById(R.id.img_tripple_patti_game);
    singleDigitButton = (ImageView) findViewById(R.id.img_single_digit_game);
    doublePattiButton = (ImageView) findViewById(R.id.img_double_patti_game);
    singlePattiButton = (ImageView) findViewById(R.id.img_single_patti_game);
    dateText = (TextView) findViewById(R.id.txt_date);
    timeText = (TextView) findViewById(R.id.txt_time);
    gameNameText = (TextView) findViewById(R.id.game_name_tv);

    String bid = getIntent().getStringExtra("bazar_id");
    // The "bazar" extra is required: it is uppercased further down, so launching without it throws
    // a NullPointerException.
    bazarName = getIntent().getStringExtra("bazar");
    bazarTime = getIntent().getStringExtra("time");
    bazarDate = getIntent().getStringExtra("date");
    bazarStatus = getIntent().getStringExtra("status");
    dateText.setText(bazarDate);
    timeText.setText(bazarTime);

    SharedPreferences preferenceStore = AppUtils.getPreferences(this);
    empId = preferenceStore.getString("sp_emp_id", null);
    String empName = preferenceStore.getString("sp_emp_name", null);

    apiService = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

    // onResume runs right after onCreate, so the first display sends this request and one more
    // from onResume.
    fetchWallet(empId);

    gameNameText.setText(bazarName.toUpperCase());

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });


    loaderImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fetchWallet(empId);

      }
    });

    singleDigitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The "bid" extra carries the bazar name, not the "bazar_id" read above.
        Intent intent = new Intent(ActivityStarLineGame.this, ActivityStarLineGameSingleDigit.class);
        intent.putExtra("bid", bazarName);
        intent.putExtra("open", openValue);
        intent.putExtra("close", closeValue);
        intent.putExtra("name", "Single Digits");
        intent.putExtra("time", bazarTime);
        intent.putExtra("date", bazarDate);
        intent.putExtra("status", bazarStatus);
        startActivity(intent);

      }
    });

    singlePattiButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Intent intent =
                new Intent(ActivityStarLineGame.this, ActivityStarLineGameSinglePatti.class);
        // Same extras as the single-digit button apart from the "name" label and the target
        // screen.
        intent.putExtra("bid", bazarName);
        intent.putExtra("open", openValue);
        intent.putExtra("close", closeValue);
        intent.putExtra("name", "Single Patti");
        intent.putExtra("time", bazarTime);
        intent.putExtra("status", bazarStatus);
        intent.putExtra("date", bazarDate);
        startActivity(intent);

      }
    });

    doublePattiButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Double patti opens the same ActivityStarLineGameSinglePatti screen as single patti; only
        // the "name" extra tells the two apart.
        Intent intent =
                new Intent(ActivityStarLineGame.this, ActivityStarLineGameSinglePatti.class);
        intent.putExtra("bid", bazarName);
        intent.putExtra("open", openValue);
        intent.putExtra("close", closeValue);
        intent.putExtra("name", "Double Patti");
        intent.putExtra("time", bazarTime);
        intent.putExtra("status", bazarStatus);
        intent.putExtra("date", bazarDate);
        startActivity(intent);

      }
    });

    triplePattiButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Triple patti has its own screen but gets the same extras with "Triple Patti" as its
        // name.
        Intent intent =
                new Intent(ActivityStarLineGame.this, ActivityStarLineGameTriplePatti.class);
        intent.putExtra("bid", bazarName);
        intent.putExtra("open", openValue);
        intent.putExtra("status", bazarStatus);
        intent.putExtra("close", closeValue);
        intent.putExtra("name", "Triple Patti");
        intent.putExtra("time", bazarTime);
        intent.putExtra("date", bazarDate);
        startActivity(intent);

      }
    });


  }

  /**
   * The label is updated even for an empty value; only a non-empty balance is cached under
   * "sp_wallet", otherwise a toast is shown.
   */
  public final void updateWallet(String qty) {
    System.out.println(qty);
    walletAmount.setText(qty);

    if (AppUtils.isNotEmpty(qty)) {

      SharedPreferences preferenceStore = AppUtils.getPreferences(this);
      SharedPreferences.Editor
              prefsEditor = preferenceStore.edit();
      Helpers.putString(prefsEditor,
              "sp_wallet", qty);
    } else {
      Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }


  }

  /**
   * Unlike the other screens, no loading dialog is shown here. A null or empty id skips the
   * request, and an enqueue failure is only logged.
   */
  public final void fetchWallet(String ids) {

    if (AppUtils.isNotEmpty(ids)) {

      try {
        apiService.getWalletBalance(ids).enqueue(new StarLineResponseCallback2(this));

      } catch (Exception e) {
        try {
          e.printStackTrace();
        } catch (Exception e1) {
          e1.printStackTrace();
        }


      }
    }

  }


  @Override
  public void onResume() {
    // Re-requests the balance whenever the screen comes back, for example after a bid screen
    // finishes.
    super.onResume();
    fetchWallet(empId);
  }
}
