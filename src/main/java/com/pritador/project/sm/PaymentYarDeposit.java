/*
 * Lets the user pick a bank from sixteen radio buttons, then passes the amount, the bank code and
 * the stored employee id to PaymentYarRedirectUrl. The back image and the cancel button both just
 * close the screen. The deposit button checks the radio buttons in a fixed order, maps the first
 * checked one to its code string, and stops with a toast when none is checked.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pritador.game.ten.R;

import utils.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.content.SharedPreferences;

public class PaymentYarDeposit extends AppCompatActivity {

    public Button cancelButton, depositButton;
    public ImageView backButton;
    public String amount,empId;
    public RadioButton axisBank,barodaBank,indiaBank,canaraBank, centralBank, hdfcBank, iciciBank, idbiBank, indianBank, karnatakaBank, kotakBank, punjabNationalBank, standardCharteredBank, stateBank, unionBank, yesBank;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("Payment yarpay deposit 111111111");
        // Read from the Intent before the layout is set; a missing extra leaves amount null, and
        // null is passed on.
        amount =getIntent().getStringExtra("payment_amount");

        setContentView(R.layout.activity_yarpay);
        getSupportActionBar().hide();

        SharedPreferences manager= AppUtils.getPreferences(this);
        manager.getString("sp_emp_contact",null);
        // Null when no id is stored; it is passed on as the "dp_id" extra.
        empId=manager.getString("sp_emp_id",null);


        backButton=findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        cancelButton=findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The radio buttons are looked up only after this listener is set. That works because a
        // click cannot run until onCreate has returned and every field is assigned.
        depositButton=findViewById(R.id.yar_deposit);
        depositButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String depositBank;
                // Checking stops at the first checked button, so if two were ever checked, the one
                // earlier in this chain would decide the code.
                if (axisBank.isChecked()) {
                    depositBank = "YP_AXIS";
                } else if (barodaBank.isChecked()) {
                    depositBank = "YP_BRDA";
                } else if (indiaBank.isChecked()) {
                    depositBank = "YP_BOIN";
                } else if (canaraBank.isChecked()) {
                    depositBank = "YP_CANBK";
                } else if (centralBank.isChecked()) {
                    depositBank = "YP_CBOI";
                } else if (hdfcBank.isChecked()) {
                    depositBank = "YP_HDFC";
                } else if (iciciBank.isChecked()) {
                    depositBank = "YP_ICICI";
                } else if (idbiBank.isChecked()) {
                    depositBank = "YP_IDBI";
                } else if (indianBank.isChecked()) {
                    depositBank = "YP_INDNB";
                } else if (karnatakaBank.isChecked()) {
                    depositBank = "YP_KARBK";
                } else if (kotakBank.isChecked()) {
                    depositBank = "YP_KOTBK";
                }else if (punjabNationalBank.isChecked()) {
                    depositBank = "YP_PNJB";
                } else if (standardCharteredBank.isChecked()) {
                    depositBank = "YP_SCTRD";
                } else if (stateBank.isChecked()) {
                    depositBank = "YP_SBIN";
                } else if (unionBank.isChecked()) {
                    depositBank = "YP_UNBOI";
                } else if (yesBank.isChecked()) {
                    depositBank = "YP_YESB";
                }else {
                    Toast.makeText(PaymentYarDeposit.this, "Please select bank type", Toast.LENGTH_LONG).show();
                    return;
                }
                startRedirect(depositBank);



            }
        });

        //radio group selection

        axisBank=findViewById(R.id.axis_bank);
        barodaBank=findViewById(R.id.baroda_bank);
        indiaBank=findViewById(R.id.india_bank);
        canaraBank=findViewById(R.id.canara_bank);
        centralBank=findViewById(R.id.central_bank);
        hdfcBank=findViewById(R.id.hdfc_bank);
        iciciBank=findViewById(R.id.icici_bank);
        idbiBank=findViewById(R.id.idbi_bank);
        indianBank=findViewById(R.id.indian_bank);
        karnatakaBank=findViewById(R.id.karanataka_bank);
        kotakBank=findViewById(R.id.kotak_mahindra_bank);
        punjabNationalBank=findViewById(R.id.punjab_national_bank);
        standardCharteredBank=findViewById(R.id.standard_chatered_bank);
        stateBank=findViewById(R.id.state_bank);
        unionBank=findViewById(R.id.union_bank);
        yesBank=findViewById(R.id.yes_bank);





    }

    /**
     * Sends three extras: "amount", "depositBankCode" and "dp_id". This screen is not finished, so
     * going back from the redirect returns here.
     */
    public final void startRedirect(String depositBank){

        Intent spToMain = new Intent(PaymentYarDeposit.this, PaymentYarRedirectUrl.class);
        spToMain.putExtra("amount", amount);
        spToMain.putExtra("depositBankCode", depositBank);
        spToMain.putExtra("dp_id",empId);
        startActivity(spToMain);



    }

    public void back(View view) {
        finish();
    }
}
