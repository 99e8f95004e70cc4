/*
 * Lets the user choose an installed payment app for a UPI payment. onCreate shows a loading dialog
 * and requests the list of payment gateways, passing this activity to SUpiGatewayResponseHandler.
 * Each of the five click handlers checks that one fixed app package is installed. If it is, the
 * handler forwards the UPI_ID, MERCHANT_CODE, NAME, NOTE and AMOUNT extras it received, plus an
 * app label in UPI_NAME, to OurUpiActivity and then closes. If it is not, the handler logs and
 * shows a toast instead. The handlers differ only in the package checked and the label sent.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.SUpiGatewayResponseHandler;


import com.pritador.game.ten.R;




import java.util.ArrayList;
import java.util.HashMap;



import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;


public class SUpiGatewayActivity extends BaseActivity {

    public ApiService apiService;

    public LoadingDialog progressHelper;
    /**
     * Kept as public fields so code holding this activity can reach them. The row for the fifth
     * app is only a local variable in onCreate and is not kept.
     */
    public LinearLayout phonePeLayout,bhimLayout,amazonPayLayout,paytmLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supi_gateway);
        progressHelper = new LoadingDialog(this);

        LinearLayout gPayLayout = findViewById(R.id.llsUpiGooglePay);
        paytmLayout = findViewById(R.id.llsUpiPaytm);
        bhimLayout = findViewById(R.id.llsUpiBhim);
        amazonPayLayout = findViewById(R.id.llsUpiAmazonPay);
        phonePeLayout = findViewById(R.id.llsUpiPhonePe);


        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        // Shown before the gateway request. Nothing in this class dismisses it, so closing it is
        // left to the response handler.
        progressHelper.dialog.show();
        apiService.getPaymentGateways().enqueue(
                new SUpiGatewayResponseHandler(
                        SUpiGatewayActivity.this
                )
        );

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen when the action bar's up arrow is pressed, and passes on the result of
        // the super call.
        finish();

        return super.onSupportNavigateUp();
    }
    /**
     * Click handler. It checks the package through the PackageManager before building any intent,
     * so nothing is launched when the app is absent.
     */
    public void sUpiAmazonPay(View view) {
        String package_name = "in.amazon.mShop.android.shopping";
        if (AppUtils.isPackageInstalled(package_name, this.getPackageManager())) {
            Intent intent = getIntent();
            String UPI_NAME = "AmazonPay";
            // Each payment extra is copied unchanged. A missing extra comes back as null and is
            // forwarded as null.
            String UPI_ID = intent.getStringExtra("UPI_ID");
            String MERCHANT_CODE = intent.getStringExtra("MERCHANT_CODE");
            String NAME = intent.getStringExtra("NAME");
            String NOTE = intent.getStringExtra("NOTE");
            // A second getIntent() call returns the same launching intent as intent above.
            String AMOUNT = getIntent().getStringExtra("AMOUNT");
            Intent intent1 = new Intent(SUpiGatewayActivity.this, OurUpiActivity.class);
            intent1.putExtra("UPI_NAME",UPI_NAME);
            intent1.putExtra("AMOUNT",AMOUNT);
            intent1.putExtra("UPI_ID",UPI_ID);
            intent1.putExtra("MERCHANT_CODE",MERCHANT_CODE);
            intent1.putExtra("NAME",NAME);
            intent1.putExtra("NOTE",NOTE);
            startActivity(intent1);
            // Finishing removes this chooser, so Back from OurUpiActivity skips past it.
            finish();
        }else{
            // When the package is missing, the screen stays open so another app can be picked.
            Log.e("SUpiGateway", "UPI App with package '" + package_name + "' is not installed on this device.");
            Toast.makeText(this,"UPI App with package '" + package_name + "' is not installed on this device.",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as sUpiAmazonPay, with a different package and UPI_NAME label. The extra keys must
     * stay identical in all five handlers.
     */
    public void sUpiBhim(View view) {
        String package_name = "in.org.npci.upiapp";
        if (AppUtils.isPackageInstalled(package_name, this.getPackageManager())) {
            Intent intent = getIntent();
            // This label, and the package above, are the only values that differ from the other
            // handlers.
            String UPI_NAME = "Bhim";
            String UPI_ID = intent.getStringExtra("UPI_ID");
            String MERCHANT_CODE = intent.getStringExtra("MERCHANT_CODE");
            String NAME = intent.getStringExtra("NAME");
            String NOTE = intent.getStringExtra("NOTE");
            String AMOUNT = getIntent().getStringExtra("AMOUNT");
            Intent intent1 = new Intent(SUpiGatewayActivity.this, OurUpiActivity.class);
            intent1.putExtra("UPI_NAME",UPI_NAME);
            intent1.putExtra("AMOUNT",AMOUNT);
            intent1.putExtra("UPI_ID",UPI_ID);
            intent1.putExtra("MERCHANT_CODE",MERCHANT_CODE);
            intent1.putExtra("NAME",NAME);
            intent1.putExtra("NOTE",NOTE);
            startActivity(intent1);
            finish();
        }else{
            Log.e("SUpiGateway", "UPI App with package '" + package_name + "' is not installed on this device.");
            Toast.makeText(this,"UPI App with package '" + package_name + "' is not installed on this device.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check-and-forward flow. Only the package name and the label sent in UPI_NAME change.
     */
    public void sUpiGooglePay(View view) {
        String package_name = "com.google.android.apps.nbu.paisa.user";
        if (AppUtils.isPackageInstalled(package_name, this.getPackageManager())) {
            Intent intent = getIntent();
            String UPI_NAME = "GooglePay";
            String UPI_ID = intent.getStringExtra("UPI_ID");
            String MERCHANT_CODE = intent.getStringExtra("MERCHANT_CODE");
            String NAME = intent.getStringExtra("NAME");
            String NOTE = intent.getStringExtra("NOTE");
            String AMOUNT = getIntent().getStringExtra("AMOUNT");
            Intent intent1 = new Intent(SUpiGatewayActivity.this, OurUpiActivity.class);
            intent1.putExtra("UPI_NAME",UPI_NAME);
            intent1.putExtra("AMOUNT",AMOUNT);
            intent1.putExtra("UPI_ID",UPI_ID);
            intent1.putExtra("MERCHANT_CODE",MERCHANT_CODE);
            intent1.putExtra("NAME",NAME);
            intent1.putExtra("NOTE",NOTE);
            startActivity(intent1);
            // Closes the chooser after handing off, as every handler does.
            finish();
        }else{
            Log.e("SUpiGateway", "UPI App with package '" + package_name + "' is not installed on this device.");
            Toast.makeText(this,"UPI App with package '" + package_name + "' is not installed on this device.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check-and-forward flow. The extras come from the intent that launched this activity,
     * not from the gateway reply.
     */
    public void sUpiPaytm(View view) {
        String package_name = "net.one97.paytm";
        if (AppUtils.isPackageInstalled(package_name, this.getPackageManager())) {
            Intent intent = getIntent();
            String UPI_NAME = "Paytm";
            String UPI_ID = intent.getStringExtra("UPI_ID");
            String MERCHANT_CODE = intent.getStringExtra("MERCHANT_CODE");
            String NAME = intent.getStringExtra("NAME");
            String NOTE = intent.getStringExtra("NOTE");
            String AMOUNT = getIntent().getStringExtra("AMOUNT");
            Intent intent1 = new Intent(SUpiGatewayActivity.this, OurUpiActivity.class);
            intent1.putExtra("UPI_NAME",UPI_NAME);
            intent1.putExtra("AMOUNT",AMOUNT);
            intent1.putExtra("UPI_ID",UPI_ID);
            intent1.putExtra("MERCHANT_CODE",MERCHANT_CODE);
            intent1.putExtra("NAME",NAME);
            intent1.putExtra("NOTE",NOTE);
            startActivity(intent1);
            finish();
        }else{
            Log.e("SUpiGateway", "UPI App with package '" + package_name + "' is not installed on this device.");
            Toast.makeText(this,"UPI App with package '" + package_name + "' is not installed on this device.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check-and-forward flow. When the package is missing, it logs under the "SUpiGateway"
     * tag and shows the same toast as the other handlers.
     */
    public void sUpiPhonePe(View view) {
        String package_name = "com.phonepe.app";
        if (AppUtils.isPackageInstalled(package_name, this.getPackageManager())) {
            Intent intent = getIntent();
            String UPI_NAME = "PhonePe";
            String UPI_ID = intent.getStringExtra("UPI_ID");
            String MERCHANT_CODE = intent.getStringExtra("MERCHANT_CODE");
            String NAME = intent.getStringExtra("NAME");
            String NOTE = intent.getStringExtra("NOTE");
            String AMOUNT = getIntent().getStringExtra("AMOUNT");
            Intent intent1 = new Intent(SUpiGatewayActivity.this, OurUpiActivity.class);
            intent1.putExtra("UPI_NAME",UPI_NAME);
            intent1.putExtra("AMOUNT",AMOUNT);
            intent1.putExtra("UPI_ID",UPI_ID);
            intent1.putExtra("MERCHANT_CODE",MERCHANT_CODE);
            intent1.putExtra("NAME",NAME);
            intent1.putExtra("NOTE",NOTE);
            startActivity(intent1);
            finish();
        }else{
            Log.e("SUpiGateway", "UPI App with package '" + package_name + "' is not installed on this device.");
            Toast.makeText(this,"UPI App with package '" + package_name + "' is not installed on this device.",Toast.LENGTH_SHORT).show();
        }
    }
}
