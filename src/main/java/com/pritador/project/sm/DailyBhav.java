package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import c8.o_2;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BhavResponse;
import app.callbacks.BhavAdapter;
import app.callbacks.DailyBhavCallback;
import app.callbacks.KingBazarBhavCallback;
import app.callbacks.StarlineBhavCallback;
import ia.k_2;
import java.util.ArrayList;
import java.util.HashMap;
import l9.e0_2;
import m2.Helpers;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import r8.AppUtils;
import app.api.ApiService;
import u.f_2;

public class DailyBhav extends f_2 {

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
        y().f();

        recyclerStarline = findViewById(R.id.recyclerStarline);
        recyclerKing = findViewById(R.id.recyclerKing);
        recyclerInBhav = findViewById(R.id.recycler_in_bhav);
        emptyText = findViewById(R.id.live_orders_info_tv_bhav);

        // Builds the HTTP client with body logging, the Gson instance and the API service
        z9.a loggingInterceptor = new z9.a();
        e0_2.a clientBuilder = Helpers.newClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        e0_2 httpClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.l;
        x_2 longSerialization = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false,
                longSerialization, factories);
        ga.o_2.b retrofitBuilder = Helpers.newRetrofitBuilder("https://game-server.example/");
        k_2 factory = new k_2();
        ha.a converterFactory = Helpers.createConverterFactory(retrofitBuilder.d, factory, gson);
        api = (ApiService) Helpers.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, httpClient,
                ApiService.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(" ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        String appName = "sattamatkaapp";
        if (AppUtils.isNotEmpty(appName)) {
            if (AppUtils.isNotEmpty(appName)) {
                try {
                    api.getDailyBhav(appName).D(new DailyBhavCallback(this));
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

    public static void parseBhavResponse(DailyBhav bhav, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            ArrayList<BhavResponse> arrayList = new ArrayList<>();
            if (jsonObject.optString("Code").equals("200")) {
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
                Toast.makeText(bhav, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void showBhavList(ArrayList<BhavResponse> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
            layoutManager.A1(LinearLayoutManager.VERTICAL);
            recyclerInBhav.setLayoutManager(layoutManager);
            adapter = new BhavAdapter(this, arrayList);
            adapter.a_4.b();
            recyclerInBhav.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);

        } else {
            emptyText.setVisibility(View.VISIBLE);
        }


        api.getStarlineBhav().D(new StarlineBhavCallback(this));
        api.getKingBazarBhav().D(new KingBazarBhavCallback(this));
    }
}
