/*
 * Wallet screen. On creation it reads the employee id saved in preferences, resets the balance
 * text to 0.0 and requests the balance through ApiService, handing the reply to
 * PayrollFragmentCallback. parseWalletResponse accepts a JSON body whose Code is "200" and passes
 * its data value to updateWalletBalance, which saves it under sp_wallet and shows it. The refresh
 * image repeats the request with an id read fresh from preferences. The other buttons open the
 * deposit options, withdrawal and profile screens.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.PayrollFragmentCallback;

import helpers.Helpers;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class PayrollFragment extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ImageView refreshImage;
    public LoadingDialog loadingDialog;
    public ImageView depositImage;
    public ImageView withdrawImage;
    public TextView walletText;
    public ApiService apiService;
    public Button updateBankButton;

    /**
     * Takes the activity as a parameter, so it can be called with only the response text. Code is
     * compared as a string: {"Code":"200","data":"150.50"} shows 150.50, while
     * {"Code":"401","message":"x"} only toasts x. A missing Code gives "" from optString and also
     * takes the toast path.
     */
    public static void parseWalletResponse(PayrollFragment payrollFragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String wallet = jsonObject.optString("data");
                System.out.println(wallet);
                payrollFragment.updateWalletBalance(wallet);
                return;
            }
            // When message is absent, optString yields "", so the toast appears empty.
            Toast.makeText(payrollFragment, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not valid JSON ends here. The balance text keeps the 0.0 set by
            // fetchWalletBalance.
            Toast.makeText(payrollFragment, "Unable to read wallet balance", Toast.LENGTH_SHORT).show();
        }
    }

    public final void fetchWalletBalance(String employeeId) {
        // Cleared before any request, so an old value is not left on screen while loading or when
        // the id is empty.
        walletText.setText("0.0");
        // An empty id sends no request and shows no dialog, so the text stays 0.0. This method
        // never dismisses the dialog it shows.
        if (AppUtils.isNotEmpty(employeeId)) {
            loadingDialog.dialog.show();
            try {
                // enqueue is asynchronous, so the callback runs after this method has returned.
                apiService.getWalletBalance(employeeId).enqueue(new PayrollFragmentCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll);
        getSupportActionBar().hide();
        this.depositImage = (ImageView) findViewById(R.id.deposit_amount);
        updateBankButton = (Button) findViewById(R.id.update_button_bank);
        this.withdrawImage = (ImageView) findViewById(R.id.withdraw_amount);
        this.walletText = (TextView) findViewById(R.id.wallet_text_v_payment);
        this.refreshImage = (ImageView) findViewById(R.id.dash_board_logout_payroll);
        this.loadingDialog = new LoadingDialog(this);
        // Retrofit client with body logging, a scalar converter and a lenient Gson converter
        apiService = ApiClient.getRetrofit("https://app-server.example/").create(ApiService.class);
        // The employee id is null when sp_emp_id was never saved. fetchWalletBalance then skips
        // the request.
        SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
        String spEmpId = sp.getString("sp_emp_id", null);
        // The value is read and discarded.
        sp.getString("sp_emp_name", null);
        fetchWalletBalance(spEmpId);


        depositImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(PayrollFragment.this, PaymentDepositOptions.class));
            }

        });

        withdrawImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PayrollFragment.this, WithdrawMoney.class);
                startActivity(intent);
            }
        });

        updateBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PayrollFragment.this, MyProfile.class);

                // The FragmentThree extra is sent as 0 for MyProfile to read.
                intent.putExtra("FragmentThree",0);
                startActivity(intent);


            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Preferences are read again on each tap, so an id saved after onCreate is picked
                // up.
                SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(PayrollFragment.this);
                String spEmployeeId = sp.getString("sp_emp_id", null);
                fetchWalletBalance(spEmployeeId);

            }
        });



    }

    /**
     * If AppUtils.isNotEmpty rejects the value, only a toast appears and the text keeps its
     * previous value, normally the 0.0 set before the request. An accepted value is saved under
     * sp_wallet before it is shown, so any screen reading that key sees the same balance.
     */
    public final void updateWalletBalance(String wallet) {
        System.out.println(wallet);

        if (AppUtils.isNotEmpty(wallet)) {

            SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
            Helpers.putStringAndApply((SharedPreferences.Editor) sp.edit(), "sp_wallet", wallet);
            walletText.setText(wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void back(View view) {
        finish();
    }
}
