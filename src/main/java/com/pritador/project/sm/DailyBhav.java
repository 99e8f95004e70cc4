/*
 * Loads three rate lists in a chain. onCreate requests the daily list. parseBhavResponse turns the
 * JSON reply into BhavResponse items and hands them to showBhavList. showBhavList fills
 * recyclerInBhav and only then fires the starline and king bazar requests. The two later requests
 * therefore go out only after a reply with Code "200" that parses. An error code shows the server
 * message and ends the chain, and a JSONException only prints its trace.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BhavResponse;
import app.callbacks.BhavAdapter;
import app.callbacks.DailyBhavCallback;
import app.callbacks.DailyBhavListCallback;
import app.callbacks.DailyBhavCallback2;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import app.api.ApiService;
import androidx.appcompat.app.AppCompatActivity;

public class DailyBhav extends AppCompatActivity {

    public ApiService api;
    public RecyclerView recyclerStarline, recyclerKing, recyclerInBhav;
    public BhavAdapter adapter;
    public LinearLayoutManager layoutManager;
    public TextView emptyText;
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_bhav);
        getSupportActionBar().hide();

        recyclerStarline = findViewById(R.id.recyclerStarline);
        recyclerKing = findViewById(R.id.recyclerKing);
        recyclerInBhav = findViewById(R.id.recycler_in_bhav);
        emptyText = findViewById(R.id.live_orders_info_tv_bhav);

        // Builds the HTTP client with body logging, the Gson instance and the API service
        api = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        String appName = "sattamatkaapp";
        if (AppUtils.isNotEmpty(appName)) {
            if (AppUtils.isNotEmpty(appName)) {
                try {
                    // enqueue returns at once. The reply reaches DailyBhavCallback later, on its
                    // own call.
                    api.getDailyBhav(appName).enqueue(new DailyBhavCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Server Error!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "App Name Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void back(View view) {
        finish();
    }

    /**
     * Static so a callback holding the activity can call it. A reply such as
     * {"Code":"200","data":[{"bhav":"9","game":"A"}]} yields one item with bhav "9" and game "A".
     * A missing bhav or game key becomes an empty string through optString.
     */
    public static void parseBhavResponse(DailyBhav bhav, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            ArrayList<BhavResponse> arrayList = new ArrayList<>();
            // optString returns "" when Code is absent, so such a reply takes the error branch. A
            // numeric 200 is converted to "200" and still matches.
            if (jsonObject.optString("Code").equals("200")) {
                // getJSONArray throws when "data" is missing or not an array. The catch below then
                // prints the trace, and no list is shown.
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    BhavResponse von = new BhavResponse();
                    JSONObject object = array.getJSONObject(i);
                    von.setBhav(object.optString("bhav"));
                    von.setGame(object.optString("game"));
                    arrayList.add(von);
                    System.out.println(arrayList.size());
                }
                bhav.showBhavList(arrayList);

            } else {
                // When the reply has no message, optString gives "" and the toast is empty.
                Toast.makeText(bhav, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call builds a new layout manager and adapter that replace the previous ones. An empty
     * list only reveals emptyText and leaves any earlier adapter in place.
     */
    public final void showBhavList(ArrayList<BhavResponse> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerInBhav.setLayoutManager(layoutManager);
            adapter = new BhavAdapter(this, arrayList);
            adapter.notifyDataSetChanged();
            recyclerInBhav.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);

        } else {
            emptyText.setVisibility(View.VISIBLE);
        }


        // Both follow-up requests are sent whether or not the list was empty. They run in
        // parallel, and the order of their replies is not fixed.
        api.getStarlineBhav().enqueue(new DailyBhavCallback2(this));
        api.getKingBazarBhav().enqueue(new DailyBhavListCallback(this));
    }
}
