/*
 * Lets the user pick a bank for a net banking payment. onCreate copies the amount and customer
 * details from the incoming intent, builds the API client, shows the loading dialog and requests
 * the bank list with NetBankingBankListCallback, which receives this activity. Checking a radio
 * button stores that button's tag as the bank code. BankSelectNext refuses to go on while the code
 * is empty; otherwise it hands every value to PaymeroNetBankingActivity and closes this screen.
 */
package com.pritador.project.sm.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import app.payment.callback.NetBankingBankListCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.callbacks.LoadingDialog;

public class PaymeroBankSelectionActivity extends AppCompatActivity {

    public RadioGroup bankRadioGroup;

    public String amount = "";
    /**
     * Stays empty until a radio button is checked; BankSelectNext uses that emptiness to block
     * moving on.
     */
    public String bankCode = "";
    public LoadingDialog loadingDialog;
    public ApiService api;

    public String city = "";
    public String postcode = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String mobile = "";
    public String address = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_bank_selection);

        getSupportActionBar().setTitle("Select Bank");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getStringExtra returns null for an absent key, replacing the empty-string defaults; the
        // values are passed on unchanged.
        amount = getIntent().getStringExtra("AMOUNT");
        firstName = getIntent().getStringExtra("firstname");
        lastName = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode  = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");


        // Initialize Loading Dialog
        loadingDialog = new LoadingDialog(PaymeroBankSelectionActivity.this);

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

        bankRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        bankRadioGroup.setOrientation(RadioGroup.VERTICAL);
        bankRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Looks the button up by position using checkedId, so this finds the checked
                // button only when each button's id equals its index in the group (0 for the
                // first, 1 for the second).
                RadioButton chk = (RadioButton )group.getChildAt(checkedId);
                // String.valueOf turns a missing tag into the text "null", which is not empty and
                // so passes the check in BankSelectNext.
                bankCode = String.valueOf(chk.getTag());
                Toast.makeText(PaymeroBankSelectionActivity.this,
                        "bank code: " + bankCode, Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog is shown before the bank list request is queued, so it covers the wait for
        // the reply.
        loadingDialog.dialog.show();
        api.getBankList().enqueue(new NetBankingBankListCallback(this));
    }

    public void BankSelectNext(View view) {
        if (!bankCode.isEmpty()) {
            Intent intent = new Intent(PaymeroBankSelectionActivity.this, PaymeroNetBankingActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("BANK_CODE", bankCode);
            intent.putExtra("firstname", firstName);
            intent.putExtra("lastname", lastName);
            intent.putExtra("email", email);
            intent.putExtra("mobile", mobile);
            intent.putExtra("city", city);
            intent.putExtra("postcode", postcode);
            intent.putExtra("address", address);

            // Calling finish after starting the next screen keeps this one off the back stack, so
            // going back from net banking does not return here.
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(PaymeroBankSelectionActivity.this, "Please select your bank", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Closes the screen without forwarding anything.
     */
    public void cancel(View view) {
        finish();
    }
}
