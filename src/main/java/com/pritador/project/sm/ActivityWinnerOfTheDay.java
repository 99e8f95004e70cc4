package com.pritador.project.sm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import ui.LoadingDialog;
import app.callbacks.WinnerOfTheDayCallback;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;

import model.Winner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import helper.Helpers;

public class ActivityWinnerOfTheDay extends AppCompatActivity {
    public ApiService apiService;
    public RecyclerView recyclerView;
    public LoadingDialog loader;

    public List<Winner> winners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_of_the_day);
        getSupportActionBar().f();

        this.loader = new LoadingDialog(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.list_notice_board);

        // Retrofit Setup
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.d(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.b(100L, unit);
        clientBuilder.c(100L, unit);
        clientBuilder.a(interceptor);
        OkHttpClient httpClient = new OkHttpClient(clientBuilder);

        Gson gson = new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, LongSerializationPolicy.DEFAULT, Helpers.combineLists(new ArrayList<>(), new ArrayList<>()));

        Retrofit.Builder builder = Helpers.retrofitBuilder("https://games.example/");

        GsonConverterFactory converterFactory = Helpers.gsonConverterFactory(builder.d, new ScalarsConverterFactory(), gson);

        apiService = (ApiService) Helpers.createService(builder.d, converterFactory, builder, httpClient, ApiService.class);

        loader.dialog.show();

        apiService.getTodaysPlayer("sattamatkaapp").D(new WinnerOfTheDayCallback(this));
    }


}
