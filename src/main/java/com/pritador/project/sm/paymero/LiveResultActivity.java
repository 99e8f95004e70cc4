/*
 * Shows a list of live results. onCreate binds a RecyclerView to an adapter over an initially
 * empty items list, builds a Retrofit ApiService, shows the loading dialog and queues one
 * result-sites request whose reply goes to LiveResultCallback, which is handed this activity. The
 * fields are public so code holding the activity can reach the list, adapter and dialog.
 */
package com.pritador.project.sm.paymero;

import app.adapter.LiveResultAdapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import app.payment.callback.LiveResultCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;

import java.util.ArrayList;

import app.live.LiveResultItem;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.callbacks.LoadingDialog;

public class LiveResultActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<LiveResultItem> items;
    public LiveResultAdapter adapter;

    public LoadingDialog loadingDialog;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_result);
        // Assumes the theme provides an action bar; getSupportActionBar returns null when it does
        // not.
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);
        items = new ArrayList<>();
        // The adapter keeps the same items list, so entries added to items show once the adapter
        // is notified.
        adapter =  new LiveResultAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // Initialize Loading Dialog
        loadingDialog = new LoadingDialog(LiveResultActivity.this);

        // Init API
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // Lenient Gson
        Gson gson = new GsonBuilder().setLenient().create();

        //API Service
        api = new Retrofit.Builder()
                .baseUrl(network.ApiClient.backend("https://payments.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        // Shown before the call is queued so it covers the wait; enqueue returns at once and the
        // reply arrives later on the callback.
        loadingDialog.dialog.show();
        api.getAppResultSites("sattamatkaapp").enqueue(new LiveResultCallback(this));
    }
}
