/*
 * Starts a net banking payment and offers a way back to the dashboard. onCreate reads the amount,
 * bank code and customer details passed by PaymeroBankSelectionActivity, builds the API client,
 * reads the stored employee id and queues createNetBankingPayment, whose reply goes to
 * NetBankingCallback along with this activity. NetBankingJsBridge exposes doneClick to JavaScript
 * in a WebView; it posts the dashboard start to handler so that it runs on the main thread.
 */
package com.pritador.project.sm.paymero;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import app.payment.callback.NetBankingCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityDashboard;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.SharedPreferences;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.callbacks.LoadingDialog;

import utils.AppUtils;

public class PaymeroNetBankingActivity extends AppCompatActivity {

    public String amount = "";
    public String bankCode = "";

    public WebView webView;

    public LoadingDialog loadingDialog;
    public ApiService api;

    public String empId = "";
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
        setContentView(R.layout.activity_paymero_net_banking);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView = (WebView) findViewById(R.id.webView);
        amount = getIntent().getStringExtra("AMOUNT");
        bankCode = getIntent().getStringExtra("BANK_CODE");
        firstName = getIntent().getStringExtra("firstname");
        lastName = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode  = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        Log.d("PaymeroNetBanking", "amount: " + amount);
        Log.d("PaymeroNetBanking", "bank_code: " + bankCode);

        // Initialize Loading Dialog
        loadingDialog = new LoadingDialog(PaymeroNetBankingActivity.this);

        // Init API
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // FLAG_DEBUGGABLE is set only in debuggable builds, so full request and response bodies
        // are logged there and nothing is logged in other builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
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

        // get emp id
        SharedPreferences preferenceStore = AppUtils.getPreferences(this);
        // Null when no employee id has been stored; it is sent as is.
        empId = preferenceStore.getString("sp_emp_id", null);

        loadingDialog.dialog.show();
        // All arguments are Strings passed by position, so their order must match the ApiService
        // method: employee id, amount, address, city, postcode, first name, last name, email,
        // mobile, bank code.
        api.createNetBankingPayment(
                empId,
                amount,
                address,
                city,
                postcode,
                firstName,
                lastName,
                email,
                mobile,
                bankCode
        ).enqueue(new NetBankingCallback(this));
    }

    /**
     * Created while the activity is built on the main thread, so it posts to the main looper.
     */
    public final Handler handler = new Handler();

    /**
     * An inner class, so its methods can reach handler and this activity; the Context argument is
     * not kept.
     */
    public class  NetBankingJsBridge {
        public NetBankingJsBridge(Context context) {
            super();
        }

        /**
         * JavaScript calls arrive on a WebView background thread, which is why the activity start
         * is posted to handler rather than made here.
         */
        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(PaymeroNetBankingActivity.this, ActivityDashboard.class);
                    // CLEAR_TOP finishes any activities above an existing dashboard in the task
                    // and brings the dashboard forward; this screen does not call finish itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
