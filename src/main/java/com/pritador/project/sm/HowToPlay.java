package com.pritador.project.sm;

import a8.FieldNamingPolicy;
import a8.Gson;
import a8.LongSerializationPolicy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import c8.Excluder;

import com.pritador.game.ten.R;

import ga.Retrofit;

import app.callbacks.HowToPlayCallback;
import app.callbacks.LoadingDialog;

import ha.GsonConverterFactory;

import ia.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;

import l9.OkHttpClient;

import m2.Helpers;

import app.api.ApiService;

import u.AppCompatActivity;

import z9.HttpLoggingInterceptor;

public class HowToPlay extends AppCompatActivity {

    public TextView txt_youtube;
    public String videoId;
    public ApiService api;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(this);
        TextView hotp=findViewById(R.id.how_to_play);
        txt_youtube=findViewById(R.id.txt_youtube);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = Helpers.newLoggingClientBuilder(
                logging,
                HttpLoggingInterceptor.Level.BODY,
                logging
        );

        OkHttpClient client = new OkHttpClient(builder);
        String apiInstance= "https://backend.example/";
        Retrofit.Builder configBuilder = Helpers.newRetrofitBuilder(apiInstance);
        ScalarsConverterFactory scalarsFactory = new ScalarsConverterFactory();

        GsonConverterFactory gsonFactory = Helpers.newGsonFactory(
                configBuilder.converterFactories, scalarsFactory,

                new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY,
                        new HashMap<>(),
                        false, false, false, true, false, true, false, LongSerializationPolicy.DEFAULT,
                        Helpers.combineLists(
                                new ArrayList<>(),
                                new ArrayList<>()
                        ))
        );

        api = (ApiService) Helpers.createService(configBuilder.converterFactories, gsonFactory, configBuilder, client, ApiService.class);


        loadingDialog.dialog.show();


        api.getHowToPlay().enqueue(new HowToPlayCallback(this));

        txt_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("vnd.youtube:" + videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }
}
