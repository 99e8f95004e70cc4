/*
 * Collects a payer's name, address, email and mobile, validates them, and asks the server to start
 * a UPI payment for the "AMOUNT" extra; UpiPaymentCallback receives that reply. As the
 * UpiActionListener, the activity also reports a finished payment's status, UTR and order id back
 * to the server in encrypted hex, and sends a notice when the user cancels. Each server call first
 * shows the shared loader and is given a callback object that receives this activity. empId, read
 * from preferences in onCreate, goes with the profile fetch, the payment request and the status
 * report.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import app.api.ApiService;
import common.Encoder;
import app.callbacks.LoadingDialog;
import app.callbacks.UpiCancelCallback;
import app.callbacks.UpiPaymentCallback;
import app.callbacks.UpiProfileResponseHandler;
import app.callbacks.UpiStatusCallback;
import utils.AppUtils;
import upi.UpiOkListener;
import androidx.appcompat.app.AppCompatActivity;
import upi.UpiActionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OurUpiActivity extends AppCompatActivity implements UpiActionListener {
    public TextInputEditText firstNameField,lastNameField;
    public TextInputEditText cityField,addressField,postcodeField,emailField,mobileField;
    public LinearLayout depositLayout;
    public String amount="", empId ="",reference="";
    /** The server's transaction id for the UPI payment in progress (set by UpiPaymentCallback). */
    public String transactionId = "";
    public LoadingDialog loader;

    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        amount =getIntent().getStringExtra("AMOUNT");

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        firstNameField =findViewById(R.id.firstname);
        lastNameField =findViewById(R.id.lastname);
        cityField =findViewById(R.id.city);
        addressField =findViewById(R.id.address);
        postcodeField =findViewById(R.id.postcode);
        emailField =findViewById(R.id.email);
        mobileField =findViewById(R.id.mobile);
        depositLayout=findViewById(R.id.deposit_money);


        loader = new LoadingDialog(this);





        // Created once per activity and reused by the profile fetch, the payment request and both
        // result reports.
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        SharedPreferences manager= (SharedPreferences) AppUtils.getPreferences(this);
        // Null when no employee id has been stored; it is passed to the server unchanged.
        empId=manager.getString("sp_emp_id",null);

        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name=firstNameField.getText().toString();
                String lname=lastNameField.getText().toString();
                String email=emailField.getText().toString();
                String mobile=mobileField.getText().toString();
                String city=cityField.getText().toString();
                String postcode=postcodeField.getText().toString();
                String address=addressField.getText().toString();
                // The address is read but not required, so an empty address still passes this
                // check.
                if(name.equals("")|| lname.equals("")|| email.equals("")||mobile.equals("")||city.equals("")||postcode.equals("")){
                    Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if(!valid){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires ten digits with the first in 6–9: "9876543210" passes, while
                // "5876543210" and "987654321" fail.
                if(!mobile.matches("[6-9][0-9]{9}")){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, so any six characters pass, for example "56001A".
                if(postcode.length()!=6){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();
                    return;
                }
                // user details



                loader.dialog.show();
                // The fields are read a second time; the values are the ones validated above,
                // because nothing else runs in between.
                String fname = firstNameField.getText().toString();
                String lastname = lastNameField.getText().toString();
                String emialid = emailField.getText().toString();
                String mobiles = mobileField.getText().toString();
                String citys = cityField.getText().toString();
                String postcoses = postcodeField.getText().toString();
                String addressval = addressField.getText().toString();
                apiService.ourUpiPayment(empId,amount,addressval,citys,postcoses,fname,lastname,
                        emialid,mobiles).enqueue(new UpiPaymentCallback(OurUpiActivity.this));
            }
        });

        // The loader is shown while the profile loads on opening, and UpiProfileResponseHandler
        // receives the reply.
        loader.dialog.show();


        apiService.viewProfile(empId).enqueue(new UpiProfileResponseHandler(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();

    }

    @Override
    public void onPaymentResult(UpiOkListener resp) {
        // Sends the enum constant's name as the status text, not a display label.
        String status = resp.status.name();
        String UTR = resp.utr;
        String OrderID = resp.orderId;



        try{

            loader.dialog.show();

            Encoder encryptor=new Encoder();

            // Status, UTR, order id and empId are each encrypted and hex-encoded, while the amount
            // and the fixed "INR" currency go as plain text. UpiStatusCallback also receives the
            // unencrypted status.
            apiService.ourUpiCallback(Encoder.toHex(encryptor.encrypt(status)),amount,
                    Encoder.toHex(encryptor.encrypt(UTR)), Encoder.toHex(encryptor.encrypt(OrderID)),"INR",
                    Encoder.toHex(encryptor.encrypt(empId))).enqueue(new UpiStatusCallback(this,status));
        }catch (Exception e){
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }

    @Override
    public void onCancel() {
        try{
            loader.dialog.show();

            new Encoder();

            // The cancel report carries only the fixed text "Ok", with no transaction or user
            // data.
            apiService.ourUpiCancelCallback("Ok").enqueue(new UpiCancelCallback(this));
        }catch (Exception e){
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }
}
