/*
 * Shows the user's wallet balance above a list of star line bazars. onCreate reads the stored
 * employee id, builds the ApiService, then starts two independent requests: the wallet balance
 * through fetchWallet (handled by StarLineBazarListCallback) and the bazar list (handled by
 * StarLineBazarCallback). Both are asynchronous, so either reply can arrive first.
 * parseWalletResponse turns a raw wallet JSON body into an updateWallet call, which shows the
 * balance and caches it in preferences under "sp_wallet". The back icon closes the screen and the
 * loader icon re-requests the balance.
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
import app.callbacks.StarLineBazarCallback;
import app.callbacks.StarLineBazarListCallback;


import com.pritador.game.ten.R;

import app.model.StarLineBazarItem;
import helpers.Helpers;
import android.content.SharedPreferences;
import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStarLineBazarList extends BaseActivity {

  public TextView walletAmount;
  public ImageView backButton, loaderImage;
  public RecyclerView recyclerView;

  public String empId;

  public List<StarLineBazarItem> bazarList = new ArrayList<StarLineBazarItem>();

  public ApiService apiService;

  public LoadingDialog loader;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_star_line_bazar_list);
    getSupportActionBar().hide();
    // Kept as a field so fetchWallet and the request error paths can show and dismiss the same
    // dialog.
    loader = new LoadingDialog(this);

    walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
    backButton = (ImageView) findViewById(R.id.img_back);
    loaderImage = (ImageView) findViewById(R.id.img_loader);

    recyclerView = (RecyclerView) findViewById(R.id.list_star_line_bazar);

    SharedPreferences preferenceStore = AppUtils.getPreferences(this);
    empId = preferenceStore.getString("sp_emp_id", null);
    String empName = preferenceStore.getString("sp_emp_name", null);

    apiService = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);


    fetchWallet(empId);

    try {

      apiService.getStarlineBazarList().enqueue(new StarLineBazarCallback(this));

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
        // Re-fetches with the id read in onCreate; preferences are not read again.
        fetchWallet(empId);

      }
    });


  }

  /**
   * Does nothing when AppUtils.isNotEmpty rejects the id, so with no stored id no dialog is shown.
   * Otherwise the dialog is shown before the request; the inner catch dismisses it if enqueue
   * throws, and the outer catch only logs a failure to show it.
   */
  public final void fetchWallet(String ids) {

    if (AppUtils.isNotEmpty(ids)) {
      try {
        loader.dialog.show();

        try {
          apiService.getWalletBalance(ids).enqueue(new StarLineBazarListCallback(this));
        } catch (Exception e) {
          loader.dismiss();
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The text is set even when qty is empty, clearing the displayed balance. Only a non-empty value
   * is written to "sp_wallet"; an empty one leaves the cached balance as it was and shows a toast.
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
   * Success needs the "Code" field to equal the string "200"; optString gives "" for a missing
   * field, so a reply without Code takes the else branch. Example: {"Code":"200","data":"150"}
   * shows 150 and caches it, while a 200 reply without "data" passes "" and ends in the not-found
   * toast. Malformed JSON is only logged.
   */
  public static void parseWalletResponse(ActivityStarLineBazarList activityStarLineBazarList, String
          response) {
    try {
      JSONObject object = new JSONObject(response);
      if (object.optString("Code").equals("200")) {

        String qty = object.optString("data");
        System.out.println(qty);
        activityStarLineBazarList.updateWallet(qty);

      } else {

        Toast.makeText(activityStarLineBazarList, "" + object.optString("message"),
                Toast.LENGTH_SHORT).show();

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
