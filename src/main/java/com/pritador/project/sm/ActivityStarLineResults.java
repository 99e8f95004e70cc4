/*
 * Shows today's star line results for one bazar together with the wallet balance. onCreate reads
 * "bazar_id" and "bazar" from the intent and the employee id from preferences. It fetches the
 * balance behind the loading dialog (StarLineResultsCallback), then asks getStarlineResultList for
 * the bazar name and today's date as yyyy-MM-dd, with StarLineResultsCallback2 as the handler.
 * parseWalletResponse and updateWallet display the balance and cache it under "sp_wallet". The
 * loader icon re-fetches the balance and the back icon closes the screen.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.StarLineResultsCallback2;
import app.callbacks.StarLineResultsCallback;


import com.pritador.game.ten.R;

import app.model.StarLineGameItem;
import helpers.Helpers;
import android.content.SharedPreferences;
import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStarLineResults extends BaseActivity {

  public List<StarLineGameItem> resultItems = new ArrayList<StarLineGameItem>();
  public TextView emptyText, walletAmount, bazarNameText;
  public RecyclerView resultsList;

  public ImageView backButton, loaderImage;

  public String empId, bazarName = "", bazarId = "", currentDate = "";


  public ApiService apiService;

  public LoadingDialog loader;

  /**
   * Same "Code" == "200" check as the other screens, but here a JSON parse error also shows the
   * not-found toast, so malformed replies are visible to the user.
   */
  public static void parseWalletResponse(ActivityStarLineResults activityStarLineResults,
                                  String response) {

    try {
      JSONObject object = new JSONObject(response);

      if (object.optString("Code").equals("200")) {

        String qty = object.optString("data");
        System.out.println(qty);
        activityStarLineResults.updateWallet(qty);

      } else {

        Toast.makeText(activityStarLineResults,
                "" + object.optString("message"),
                Toast.LENGTH_SHORT).show();

      }
    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(activityStarLineResults, "Wallet Balance not Found!",
              Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_star_line_results);
    getSupportActionBar().hide();
    loader = new LoadingDialog(this);

    bazarId = getIntent().getStringExtra("bazar_id");
    // The "bazar" extra is required: it is uppercased just below, so a missing extra throws a
    // NullPointerException.
    bazarName = getIntent().getStringExtra("bazar");

    walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
    bazarNameText = (TextView) findViewById(R.id.txt_bazar_name);
    backButton = (ImageView) findViewById(R.id.img_back);
    loaderImage = (ImageView) findViewById(R.id.img_loader);

    bazarNameText.setText(bazarName.toUpperCase());
    emptyText = (TextView) findViewById(R.id.txt_empty);

    resultsList = (RecyclerView) findViewById(R.id.list_star_line_results);

    SharedPreferences preferenceStore = AppUtils.getPreferences(this);
    empId = preferenceStore.getString("sp_emp_id", null);
    String empName = preferenceStore.getString("sp_emp_name", null);

    apiService = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);


    fetchWallet(empId);

    // The calendar is changed in place: tomorrow is today plus one day, and the later add of two
    // builds on that, so updateDate is today plus three days. Only the formatted today is used by
    // the request.
    final Calendar calendar = Calendar.getInstance();
    Date today = calendar.getTime();
    calendar.add(Calendar.DAY_OF_YEAR, 1);
    Date tomorrow = calendar.getTime();


    // The pattern gives a zero-padded date such as a four-digit year, then month, then day, in the
    // device's default time zone.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    calendar.add(Calendar.DAY_OF_YEAR, 2);
    Date updateDate = calendar.getTime();
    currentDate = df.format(today);
    df.format(tomorrow);
    df.format(updateDate);

    try {

      // Results are requested by bazar name, not by the "bazar_id" read from the intent. If
      // enqueue throws, the loader is dismissed.
      apiService.getStarlineResultList(bazarName,
              currentDate).enqueue(new StarLineResultsCallback2(this));

    } catch (Exception e) {
      loader.dismiss();
      e.printStackTrace();
    }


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

  }

  /**
   * Clears the label when qty is empty; only a non-empty balance is written to "sp_wallet".
   */
  public final void updateWallet(String qty) {
    System.out.println(qty);
    walletAmount.setText(qty);

    if (AppUtils.isNotEmpty(qty)) {
      SharedPreferences preferenceStore = AppUtils.getPreferences(this);
      SharedPreferences.Editor prefsEditor =
              preferenceStore.edit();
      Helpers.putString(prefsEditor,
              "sp_wallet", qty);
    } else {
      Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }


  }


  /**
   * Skipped for a null or empty id. The dialog is shown before the request, the inner catch
   * dismisses it if enqueue throws, and the outer catch only logs a failure to show it.
   */
  public final void fetchWallet(String ids) {

    if (AppUtils.isNotEmpty(ids)) {

      try {
        loader.dialog.show();

        try {
          apiService.getWalletBalance(ids).enqueue(new StarLineResultsCallback(this));

        } catch (Exception e) {
          loader.dismiss();
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

}
