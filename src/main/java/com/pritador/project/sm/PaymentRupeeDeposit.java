package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import a8.c_2;
import a8.e_2;
import a8.x_2;
import app.api.ApiService;
import c8.o_2;
import callbacks.BackClickListener;
import callbacks.DepositClickListener;
import callbacks.NetBankingDepositCallback;
import common.AppUtils;
import ga.n_2;
import helpers.Helpers;
import ia.k_2;
import l9.e0_2;
import u.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRupeeDeposit extends f_2 {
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



        z9.a bodyLoggingSettings = new z9.a();

        e0_2.a builder = Helpers.newClientBuilder(bodyLoggingSettings, z9.a.a_2.BODY, bodyLoggingSettings);

        e0_2 client = new e0_2(builder);

        e_2 config = new e_2(o_2.l, c_2.IDENTITY, new HashMap<>(),false,false,false,true,false,
                true,false,x_2.DEFAULT,Helpers.mergeLists(new ArrayList<>(), new ArrayList<>()));

        ga.o_2.b apiConfig = Helpers.newRetrofitBuilder("https://api.example/");

        ha.a converterFactory =Helpers.newConverterFactory(apiConfig.d,new k_2(),config);

        apiService = (ApiService) Helpers.createService(apiConfig.d,converterFactory,apiConfig,client,ApiService.class);

        Intent intent = getIntent();
        paymentAmount =intent.getStringExtra("payment_amount");
        requestFor=intent.getStringExtra("requestfor");
        paymentType=intent.getStringExtra("type");

        r1.a manager= (r1.a) AppUtils.getPreferences(this);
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



        y().f();

        if(paymentType.equals("deposit")){
            if(!requestFor.equals("cod")){

                headerText.setText("Deposit NetBanking");
                buttonText.setText("Deposit Money "+ paymentAmount +" INR");
                apiService.getUserDetails(empId).D(new NetBankingDepositCallback(this));

            }else {
                headerText.setText("Deposit Cod");
            }
        }else {
            headerText.setText("Withdrawal Cod");
            buttonText.setText("Withdrawal Money "+ paymentAmount +" INR");
        }

        backImage.setOnClickListener(new BackClickListener(this));
        depositLayout.setOnClickListener(new DepositClickListener(this));
    }

    public static void handleDepositResponse(PaymentRupeeDeposit response, n_2 paramApiResponse) {
        Objects.requireNonNull(response);
        try{
            JSONObject json=new JSONObject((String) paramApiResponse.b);

            int code=json.getInt("Code");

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
