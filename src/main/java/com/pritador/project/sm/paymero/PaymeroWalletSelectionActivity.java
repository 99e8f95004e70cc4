/*
 * Paymero wallet deposit, step two: lists the wallets Paymero offers (paymero-walletbanks, filled
 * into radioGroup by WalletBankListCallback) and passes the chosen wallet's code, the amount and
 * the payer's details on to PaymeroWalletActivity, which makes the payment request.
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
import app.callbacks.LoadingDialog;
import app.payment.callback.WalletBankListCallback;

import com.pritador.game.ten.R;

import network.ApiClient;

public class PaymeroWalletSelectionActivity extends AppCompatActivity {

    public RadioGroup radioGroup;
    public LoadingDialog loadingDialog;
    public ApiService api;

    public String amount = "";
    public String walletCode = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String mobile = "";
    public String city = "";
    public String postcode = "";
    public String address = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_wallet_selection);

        getSupportActionBar().setTitle("Select Wallet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        amount = intent.getStringExtra("AMOUNT");
        firstName = intent.getStringExtra("firstname");
        lastName = intent.getStringExtra("lastname");
        email = intent.getStringExtra("email");
        mobile = intent.getStringExtra("mobile");
        city = intent.getStringExtra("city");
        postcode = intent.getStringExtra("postcode");
        address = intent.getStringExtra("address");

        loadingDialog = new LoadingDialog(this);
        api = ApiClient.getRetrofit("https://payments.example/").create(ApiService.class);

        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checked = group.findViewById(checkedId);
                if (checked != null) {
                    walletCode = String.valueOf(checked.getTag());
                }
            }
        });

        loadingDialog.dialog.show();
        api.paymeroWalletBankApi().enqueue(new WalletBankListCallback(this));
    }

    public void WalletSelectNext(View view) {
        if (walletCode.isEmpty()) {
            Toast.makeText(this, "Please select your wallet", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, PaymeroWalletActivity.class);
        intent.putExtra("AMOUNT", amount);
        intent.putExtra("WALLET_CODE", walletCode);
        intent.putExtra("firstname", firstName);
        intent.putExtra("lastname", lastName);
        intent.putExtra("email", email);
        intent.putExtra("mobile", mobile);
        intent.putExtra("city", city);
        intent.putExtra("postcode", postcode);
        intent.putExtra("address", address);
        startActivity(intent);
        finish();
    }

    public void cancel(View view) {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
