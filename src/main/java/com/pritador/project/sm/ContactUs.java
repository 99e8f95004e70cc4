package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import c8.o_2;
import com.pritador.game.ten.R;
import app.callbacks.ContactUsCallback;
import ia.k_2;
import java.util.ArrayList;
import java.util.HashMap;
import l9.e0_2;
import m2.Helpers;
import app.api.ApiService;
import u.f_2;

public class ContactUs extends f_2 {


    public ApiService api;
    public TextView txtCall;
    public String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        y().f();
        txtCall = findViewById(R.id.txt_call);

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
        api.getContactNumber("sattamatkaapp").D(new ContactUsCallback(this));
    }

    public void back(View view) {
        finish();
    }

    public void call_us(View view) {
        String url = "https://api.whatsapp.com/send?phone=" + phone;
        try {
            PackageManager pm = this.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
