package com.pritador.project.sm;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import a8.c_2;
import a8.e_2;
import a8.x_2;
import app.api.ApiService;
import c8.o_2;
import app.callbacks.AesEncryptor;
import callbacks.LoadingDialog;
import app.callbacks.UpiCancelCallback;
import callbacks.UpiPaymentCallback;
import app.callbacks.UpiProfileResponseHandler;
import app.callbacks.UpiStatusCallback;
import common.AppUtils;
import helpers.Helpers;
import ia.k_2;
import l9.e0_2;
import payment.UpiOkListener;
import u.f_2;
import upi.UpiActionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OurUpiActivity extends f_2 implements UpiActionListener {
    public TextInputEditText firstNameField,lastNameField;
    public TextInputEditText cityField,addressField,postcodeField,emailField,mobileField;
    public LinearLayout depositLayout;
    public String amount="", empId ="",reference="";
    public LoadingDialog loader;

    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        amount =getIntent().getStringExtra("AMOUNT");

        y().u("");
        y().n(true);
        y().o(true);

        firstNameField =findViewById(R.id.firstname);
        lastNameField =findViewById(R.id.lastname);
        cityField =findViewById(R.id.city);
        addressField =findViewById(R.id.address);
        postcodeField =findViewById(R.id.postcode);
        emailField =findViewById(R.id.email);
        mobileField =findViewById(R.id.mobile);
        depositLayout=findViewById(R.id.deposit_money);


        loader = new LoadingDialog(this);





        z9.a bodyLoggingSettings = new z9.a();

        e0_2.a builder = Helpers.newClientBuilder(bodyLoggingSettings, z9.a.a_2.NONE, bodyLoggingSettings);

        e0_2 client = new e0_2(builder);

        e_2 config = new e_2(o_2.l, c_2.IDENTITY, new HashMap<>(),false,false,false,true,false,
                true,false,x_2.DEFAULT,Helpers.mergeLists(new ArrayList<>(), new ArrayList<>()));

        ga.o_2.b apiConfig = Helpers.newRetrofitBuilder("https://api.example/");

        ha.a converterFactory =Helpers.newConverterFactory(apiConfig.d,new k_2(),config);

        apiService = (ApiService) Helpers.createService(apiConfig.d,converterFactory,apiConfig,client,ApiService.class);

        r1.a manager= (r1.a) AppUtils.getPreferences(this);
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
                if(name.equals("")|| lname.equals("")|| email.equals("")||mobile.equals("")||city.equals("")||postcode.equals("")){
                    Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if(!valid){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!mobile.matches("[6-9][0-9]{9}")){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(postcode.length()!=6){
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();
                    return;
                }
                // user details



                loader.dialog.show();
                String fname = firstNameField.getText().toString();
                String lastname = lastNameField.getText().toString();
                String emialid = emailField.getText().toString();
                String mobiles = mobileField.getText().toString();
                String citys = cityField.getText().toString();
                String postcoses = postcodeField.getText().toString();
                String addressval = addressField.getText().toString();
                apiService.ourUpiPayment(empId,amount,addressval,citys,postcoses,fname,lastname,
                        emialid,mobiles).D(new UpiPaymentCallback(OurUpiActivity.this));
            }
        });

        loader.dialog.show();


        apiService.getUserDetails(empId).D(new UpiProfileResponseHandler(this));
    }

    @Override
    public boolean C() {
        finish();
        return super.C();

    }

    @Override
    public void onPaymentResult(UpiOkListener resp) {
        String status = resp.status.name();
        String UTR = resp.utr;
        String OrderID = resp.orderId;



        try{

            loader.dialog.show();

            AesEncryptor encryptor=new AesEncryptor();

            apiService.ourUpiCallback(AesEncryptor.toHex(encryptor.encrypt(status)),amount,
                    AesEncryptor.toHex(encryptor.encrypt(UTR)), AesEncryptor.toHex(encryptor.encrypt(OrderID)),"INR",
                    AesEncryptor.toHex(encryptor.encrypt(empId))).D(new UpiStatusCallback(this,status));
        }catch (Exception e){
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }

    @Override
    public void onCancel() {
        try{
            loader.dialog.show();

            new AesEncryptor();

            apiService.ourUpiCancelCallback("Ok").D(new UpiCancelCallback(this));
        }catch (Exception e){
            Log.d("OurUpiActivity", "onFailure " + e.getMessage());
        }
    }
}
