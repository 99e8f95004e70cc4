/*
 * Builds a deposit or withdrawal form whose header and button text depend on the "type" and
 * "requestfor" extras; for a non-COD deposit it also fetches the user's profile through
 * NetBankingDepositCallback. The back image and the deposit layout are wired to listener objects
 * that receive this activity. handleDepositResponse handles a deposit reply: it reads the JSON
 * "Code", then either opens the dashboard or shows a failure toast, and finishes this screen in
 * both cases.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import app.api.ApiService;
import callbacks.BackClickListener;
import app.callbacks.DepositClickListener;
import callbacks.NetBankingDepositCallback;
import utils.AppUtils;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRupeeDeposit extends AppCompatActivity {
    public TextInputEditText firstNameField,lastNameField;
    public TextInputEditText cityField,addressField,postcodeField,emailField,mobileField;
    public LinearLayout depositLayout;
    public String paymentAmount, empId,requestFor,paymentType;
    public ImageView backImage;
    public TextView headerText;
    public TextView buttonText;
    public ApiService apiService;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupeepay_cod);



        // Created before the branches below, because the net-banking branch needs it for the
        // profile fetch.
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        Intent intent = getIntent();
        paymentAmount =intent.getStringExtra("payment_amount");
        requestFor=intent.getStringExtra("requestfor");
        paymentType=intent.getStringExtra("type");

        SharedPreferences manager= (SharedPreferences) AppUtils.getPreferences(this);
        // Null when no id is stored; it is sent unchanged to viewProfile.
        empId=manager.getString("sp_emp_id",null);


        backImage=findViewById(R.id.img_back);
        headerText=findViewById(R.id.text_v);
        buttonText=findViewById(R.id.btn_txt);
        firstNameField =findViewById(R.id.firstname);
        lastNameField =findViewById(R.id.lastname);
        cityField =findViewById(R.id.city);
        addressField =findViewById(R.id.address);
        postcodeField =findViewById(R.id.postcode);
        emailField =findViewById(R.id.email);
        mobileField =findViewById(R.id.mobile);
        depositLayout=findViewById(R.id.deposit_money);



        getSupportActionBar().hide();

        // The "type" extra must be present, or this throws NullPointerException. Any value other
        // than "deposit" counts as a withdrawal, so "withdraw" shows "Withdrawal Cod". For a
        // deposit, "requestfor" must also be present.
        if(paymentType.equals("deposit")){
            if(!requestFor.equals("cod")){

                headerText.setText("Deposit NetBanking");
                buttonText.setText("Deposit Money "+ paymentAmount +" INR");
                apiService.viewProfile(empId).enqueue(new NetBankingDepositCallback(this));

            }else {
                // The COD deposit path keeps the layout's own button text and makes no server
                // call.
                headerText.setText("Deposit Cod");
            }
        }else {
            headerText.setText("Withdrawal Cod");
            buttonText.setText("Withdrawal Money "+ paymentAmount +" INR");
        }

        backImage.setOnClickListener(new BackClickListener(this));
        depositLayout.setOnClickListener(new DepositClickListener(this));
    }

    /**
     * Expects the response body to be a JSON string; a body of any other type throws
     * ClassCastException, which is not caught here.
     */
    public static void handleDepositResponse(PaymentRupeeDeposit response, Response paramApiResponse) {
        Objects.requireNonNull(response);
        try{
            JSONObject json=new JSONObject((String) paramApiResponse.body());

            int code=json.getInt("Code");

            // Only Code 200 counts as success: {"Code":200} opens the dashboard, while
            // {"Code":201} shows "error code 1".
            if(code == 200)
                response.startActivity(new Intent(response,ActivityDashboard.class));
            else
                Toast.makeText(response,"Deposit faild. error code 1",Toast.LENGTH_SHORT).show();

            response.finish();       }
        catch (JSONException e) {
            Toast.makeText(response,"Deposit faild. error code 2",Toast.LENGTH_SHORT).show();
            response.finish();
        }

    }
}
