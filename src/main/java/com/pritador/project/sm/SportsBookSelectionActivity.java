/*
 * Shows two image buttons that each open SportsBookActivity, one with EXCHANGE_TYPE false and one
 * with true. onCreate wires the clicks, shows the loading dialog and requests the tab list
 * asynchronously; applyTabVisibility then reads the JSON reply and shows or hides each image by
 * its status.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;

import app.callbacks.LoadingDialog;
import helpers.SelectionSubscriber;

import network.ApiClient;
import okhttp3.OkHttpClient;


import org.json.JSONArray;
import org.json.JSONObject;




public class SportsBookSelectionActivity extends BaseActivity {
    public LoadingDialog loadingHelper;
    public ApiService sportsBookApi;
    public ImageView jetfairImage, falconImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_selection_layout);

        getSupportActionBar().hide();

        loadingHelper = new LoadingDialog(this);

        // API client: HTTP client with interceptor, JSON converter and base URL
        HashMap creators = new HashMap<>();
        sportsBookApi = ApiClient.getRetrofit("https://api.example/", new OkHttpClient()).create(ApiService.class);

        falconImage = findViewById(R.id.ivFalcon);
        jetfairImage = findViewById(R.id.ivJetfair);

        // Listeners are set before the tab request, so both images can be tapped with their layout
        // visibility until a reply hides one.
        falconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportsBookSelectionActivity.this, SportsBookActivity.class);
                intent.putExtra("EXCHANGE_TYPE", false);
                startActivity(intent);
            }
        });

        jetfairImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportsBookSelectionActivity.this, SportsBookActivity.class);
                intent.putExtra("EXCHANGE_TYPE", true);
                startActivity(intent);
            }
        });

        loadingHelper.dialog.show();
        sportsBookApi.getSportsBookTabs().enqueue(new SelectionSubscriber(this));
    }

    /**
     * Expects {"data":[{"tabname":...,"status":...}]}. Only status 1 makes an image visible and
     * any other number hides it; for example [{"tabname":"Falcon","status":0}] hides falconImage
     * and leaves jetfairImage as it was. Names match case-sensitively, unknown names are ignored,
     * and a later entry for the same name overrides an earlier one. It changes views, so it must
     * run on the main thread.
     */
    public static void applyTabVisibility(SportsBookSelectionActivity act, String responseData) {
        try {
            JSONObject mOveral = new JSONObject(responseData);
            JSONArray m_grand = mOveral.getJSONArray("data");
            for (int i = 0; i < m_grand.length(); i++){
                JSONObject jsonObj = m_grand.getJSONObject(i);
                if (jsonObj.getString("tabname").equals("Jetfair")){
                    if (jsonObj.getInt("status") == 1){
                        act.jetfairImage.setVisibility(View.VISIBLE);
                    } else {
                        act.jetfairImage.setVisibility(View.GONE);
                    }
                }

                if (jsonObj.getString("tabname").equals("Falcon")){
                    if (jsonObj.getInt("status") == 1){
                        act.falconImage.setVisibility(View.VISIBLE);
                    } else {
                        act.falconImage.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
