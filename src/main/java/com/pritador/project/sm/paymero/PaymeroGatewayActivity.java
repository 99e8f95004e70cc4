/*
 * Lets the user choose how to pay a given amount: net banking, wallet or UPI. onCreate reads
 * AMOUNT and GATEWAY from the intent, hides the wallet option for the JT gateway, then shows the
 * loading dialog and requests the gateway list with GatewayVisibilityCallback, which receives this
 * activity. Each option's click method starts PaymeroUserDetailsActivity with the amount and a
 * GATEWAY label chosen from the incoming gateway, then finishes this screen.
 */
package com.pritador.project.sm.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import app.payment.callback.GatewayVisibilityCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.callbacks.LoadingDialog;

public class PaymeroGatewayActivity extends AppCompatActivity {

    public String amount = "";
    public String gateway = "";
    /**
     * The option rows are public fields, so code holding the activity can change their visibility.
     */
    public LinearLayout netBankingLayout;
    public LinearLayout walletLayout;
    public LinearLayout upiLayout;

    public LoadingDialog loadingDialog;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_gateway);

        // Initialize Loading Dialog
        loadingDialog = new LoadingDialog(PaymeroGatewayActivity.this);

        netBankingLayout = findViewById(R.id.llpaymeroNetBanking);
        walletLayout = findViewById(R.id.llpaymeroWallet);
        upiLayout = findViewById(R.id.llpaymeroUPI);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        amount = getIntent().getStringExtra("AMOUNT");
        gateway = getIntent().getStringExtra("GATEWAY");
        // GATEWAY must be present: a missing extra leaves gateway null and equals throws. With
        // "JT" the wallet row is hidden.
        if (gateway.equals("JT")) {
            walletLayout.setVisibility(View.GONE);
        }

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

        loadingDialog.dialog.show();
        api.getPaymentGateways().enqueue(new GatewayVisibilityCallback(this));
    }

    public void paymeroNetBanking(View view) {
        Intent intent = new Intent(PaymeroGatewayActivity.this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Maps the incoming gateway to the next label: "JT" gives "JTNetBanking", any other value
        // gives "PaymeroNetBanking".
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTNetBanking" : "PaymeroNetBanking");
        startActivity(intent);
        // finish removes this screen, so going back from the details screen skips it.
        finish();
    }

    public void paymeroWallet(View view) {
        Intent intent = new Intent(PaymeroGatewayActivity.this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // The wallet label is fixed with no JT branch, since onCreate hides the wallet row for JT.
        intent.putExtra("GATEWAY", "PaymeroWallet");
        startActivity(intent);
        finish();
    }

    public void paymeroUPI(View view) {
        Intent intent = new Intent(PaymeroGatewayActivity.this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Uses the same mapping as net banking: "JT" gives "JTUPI", any other value gives
        // "PaymeroUPI".
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTUPI" : "PaymeroUPI");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
