/*
 * Opens a list screen and asks the server for the day's winners through a Retrofit service built
 * on a logging HTTP client. The loading dialog is shown first; the reply goes to
 * WinnerOfTheDayCallback, which is handed this activity and so can reach recyclerView, loader and
 * winnerList.
 */
package com.pritador.project.sm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import app.callbacks.LoadingDialog;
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

import network.ApiClient;

public class ActivityWinnerOfTheDay extends AppCompatActivity {
    public ApiService apiService;
    public RecyclerView recyclerView;
    public LoadingDialog loader;

    public List<Winner> winnerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_of_the_day);
        getSupportActionBar().hide();

        this.loader = new LoadingDialog(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.list_notice_board);

        // Retrofit Setup
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, not only headers.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read limits are each 100 seconds.
        clientBuilder.connectTimeout(100L, unit);
        clientBuilder.readTimeout(100L, unit);
        clientBuilder.addInterceptor(interceptor);
        OkHttpClient httpClient = clientBuilder.build();




        apiService = ApiClient.getRetrofit("https://games.example/", httpClient).create(ApiService.class);

        loader.dialog.show();

        // Sent once per onCreate with a fixed name argument.
        apiService.todaysPlayerRequestName("sattamatkaapp").enqueue(new WinnerOfTheDayCallback(this));
    }


}
