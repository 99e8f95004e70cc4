/*
 * Runs a deposit screen: it shows the wallet balance, takes an amount, and sends the user on to
 * one of several payment routes. The routes are a manual deposit request, UPI app intents, an
 * order-creation call, and handoffs to other activities. onCreate binds views and calls
 * setupScreen, which creates APIService and starts the balance, contact-number and UPI-detail
 * requests; onResume then uses that service for profile and deposit-detail requests, so onCreate
 * must run first. UPI results come back through the PaymentListener methods or onActivityResult,
 * and gateway results through onActivityResult. Either way, recordUpiPayment or
 * recordGatewayPayment then posts the outcome to the backend. The payee fields, amount,
 * paymentMode and termsAccepted are shared by the press handlers.
 */
package com.pritador.project.sm;

import network.ApiClient;

import app.api.ApiService;
import com.pritador.project.sm.BaseActivity;
import app.callbacks.DepositCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.PaymentCallback;
import app.callbacks.PaymentDepositCallback;
import app.callbacks.PaymentDepositCallback2;
import app.callbacks.PaymentOptionsCallback;
import upi.PaymentRequest;
import app.callbacks.PaymentTermsCallback;
import app.callbacks.WalletBalanceCallback;
import helpers.Helpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import upi.PaymentListener;
import android.content.SharedPreferences;
import app.storage.IdHelpers;
import upi.TransactionResult;
import upi.UpiApp;
import upi.UpiAppList;
import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pritador.game.ten.R;
import com.pritador.project.sm.paymero.PaymeroGatewayActivity;
import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentListener so the UPI payment request built in the pressRechargeUPI methods can
 * call back into this activity with the outcome; every public field here is reachable by the
 * callback classes that receive this activity.
 */
public class PaymentDepositOptions extends BaseActivity implements PaymentListener {
    public AppCompatSpinner companySpinner;
    public String tag = "PaymentDepositOptions";
    public EditText edt_amount;
    public TextView wall_text;
    /**
     * Lower bound for deposit, pressCashfree, pressRupepayCod and the four pressRechargeUPI
     * methods; the other press handlers hard-code their own bounds (300 or 500 up to 50000 or
     * 100000), so changing this value does not move those.
     */
    public int min_deposit = 300;
    public ArrayAdapter<String> dataAdapter;

    public EditText noteEdit;
    public LoadingDialog progressHelper;

    public LinearLayout upiLayout;
    /**
     * Read only through the static isTermsEnabled accessor; nothing in this class changes it from
     * true.
     */
    public boolean termsEnabled = true;

    public void back(View view) {
        finish();
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Reruns the whole setupScreen sequence, which rebinds views, recreates APIService and
     * requests the balance, contact number and UPI details again.
     */
    public void update(View view) {
        setupScreen();
    }

    public ApiService APIService;

    /**
     * Each call builds a fresh service from the fixed base URL and replaces APIService, so any
     * method that enqueues a request depends on this having run at least once, which setupScreen
     * does during onCreate.
     */
    public final void initApiService() {
        APIService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
    }

    /**
     * Must run after setContentView, because it looks up the views it writes to; it also assigns
     * companySpinner, which onCreate needs right after this returns to attach the selection
     * listener.
     */
    public final void setupScreen() {
        SharedPreferences pref = AppUtils.getPreferences(this);
        String userId = pref.getString("sp_emp_id", null);
        String empName = pref.getString("sp_emp_name", null);
        edt_amount = findViewById(R.id.edit_amount_edt_deposit);
        wall_text = findViewById(R.id.wallet_text_v_deposit);
        companySpinner = findViewById(R.id.sp_companies);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.co_ordinator_lau);

        noteEdit = findViewById(R.id.edit_note_tv);

        // initialise APIService
        initApiService();
        // fetchWalletBalance writes wall_text immediately, so wall_text must already be found
        // above; a null userId from preferences skips the network request and leaves the zero
        // placeholder text.
        fetchWalletBalance(userId);
        // The spinner's entries come from the shared IdHelpers.companyNames list at the time the
        // adapter is built.
        dataAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, IdHelpers.companyNames);
        companySpinner.setAdapter(dataAdapter);
        // The reply is handled by PaymentOptionsCallback, which receives this activity and so can
        // set its public fields.
        APIService.getContactNumber("sattamatkaapp").enqueue(new PaymentOptionsCallback(this));
        initApiService();

        // update Wallet balance
        fetchWalletBalance(userId);

        dataAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, IdHelpers.companyNames);
        companySpinner.setAdapter(dataAdapter);
        // Fills payeeUpiId, payeeName, payeeNote and merchantCode asynchronously; until that reply
        // arrives those stay empty and the pressRechargeUPI handlers only retry the load.
        loadUpiDetails();
    }

    /**
     * Posts the outcome of a UPI payment: the upiid argument goes out as the last parameter, next
     * to a freshly generated local transaction id, the amount currently in the edit box and the
     * fixed label "Pay Via UPI".
     */
    public final void recordUpiPayment(String upiid, final String status) {
        SharedPreferences pref = AppUtils.getPreferences(this);
        String emp_id = pref.getString("sp_emp_id", null);
        String emp_contact = pref.getString("sp_emp_contact", null);
        String dep_amount = Helpers.getText(edt_amount);
        // A new id is generated on every call, so the same payment recorded twice gets two
        // different local ids.
        String transid = IdHelpers.generateTransactionId();

        APIService.addUpiDeposit(emp_id, transid, dep_amount, "Pay Via UPI", status, upiid).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // With no body the reply is dropped silently: no toast, no navigation.
                    if (response.body() == null) return;
                    JSONObject jsonResponse = new JSONObject(response.body().toString());
                    Log.d("RESPONSE", "onResponse: " + jsonResponse);
                    // getInt accepts either a number or a numeric string for Code; a missing or
                    // non-numeric Code throws JSONException, which is only logged below.
                    if (jsonResponse.getInt("Code") == 200) {
                        // Only an exact "Success" status opens WalletsReport and closes this
                        // screen; "Failed", "Cancelled", the pending text and the lower-case
                        // statuses from handleUpiResponse are recorded and the user stays here.
                        if (status.equals("Success")) {
                            Intent intent = new Intent(PaymentDepositOptions.this, WalletsReport.class);
                            startActivity(intent);
                            finish();
                        }


                    } else {
                        Toast.makeText(PaymentDepositOptions.this, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(PaymentDepositOptions.this, "onFailure : " +
                        t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Same flow as recordUpiPayment but for results read from gateway intent extras in
     * onActivityResult; transactionid is the gateway's referenceId, which may be empty when the
     * extras lacked it.
     */
    public final void recordGatewayPayment(String transactionid, final String status) {
        SharedPreferences pref = AppUtils.getPreferences(this);
        String emp_id = pref.getString("sp_emp_id", null);
        String emp_contact = pref.getString("sp_emp_contact", null);
        String dep_amount = Helpers.getText(edt_amount);
        String transid = IdHelpers.generateTransactionId();

        // Differs from the UPI call in the endpoint and in sending an empty label where the UPI
        // call sends "Pay Via UPI".
        APIService.addGatewayDeposit(emp_id, transid, dep_amount, "", status, transactionid).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() == null) return;
                    JSONObject jsonResponse = new JSONObject(response.body().toString());
                    Log.d("RESPONSE", "onResponse: " + jsonResponse);
                    if (jsonResponse.getInt("Code") == 200) {
                        if (status.equals("Success")) {
                            Intent intent = new Intent(PaymentDepositOptions.this, WalletsReport.class);
                            startActivity(intent);
                            finish();
                        }


                    } else {
                        Toast.makeText(PaymentDepositOptions.this, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(PaymentDepositOptions.this, "onFailure : " +
                        t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * upiTransactionId is whatever onTransactionDetails last stored; if success is reported before
     * any details arrive, null is sent as the id.
     */
    @Override
    public void onPaymentSuccess() {

        Toast.makeText(this, "Transaction Successfully  ", Toast.LENGTH_SHORT).show();
        recordUpiPayment(upiTransactionId, "Success");
    }

    /**
     * Filled from the last entry of the getUpiDetails reply; empty strings mean the details have
     * not loaded yet, which the pressRechargeUPI handlers test for before paying.
     */
    public String payeeName = "";
    public String payeeNote = "";
    public String payeeUpiId = "";

    /**
     * Sends the current paymentMode, such as "PHONE_PE", in the id slot, because no transaction id
     * is read on this path.
     */
    @Override
    public void onPaymentFailed() {
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        recordUpiPayment(paymentMode, "Failed");
    }

    @Override
    public void onPaymentCancelled() {
        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
        recordUpiPayment(paymentMode, "Cancelled");
    }

    /**
     * The same text is sent as both id and status, so the backend receives "Pending | Submitted"
     * twice.
     */
    @Override
    public void onPaymentPending() {
        Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT).show();
        recordUpiPayment("Pending | Submitted", "Pending | Submitted");
    }

    /**
     * Only stores the id for a later onPaymentSuccess; the other outcome callbacks do not read it.
     */
    @Override
    public void onTransactionDetails(TransactionResult transactionDetails) {
        Log.d("TransactionDetails", transactionDetails.toString());
        upiTransactionId = transactionDetails.transactionId;
    }

    @Override
    public void onAppNotFound() {
        Toast.makeText(this, "App Not Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirrors the terms checkbox; it starts false, so every gateway handler that checks it refuses
     * until the user ticks the box.
     */
    public boolean termsAccepted;

    public TextView termsLabel;
    public MaterialCheckBox termsCheckBox;




    /**
     * Requests the payee UPI id, merchant code, name and note; the reply updates the payee fields
     * and merchantCode and nothing else, so callers must wait for it rather than read the fields
     * right after calling.
     */
    public final void loadUpiDetails() {

        try {

            APIService.getUpiDetails().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String body = response.body();
                        if (body != null) {
                            Log.i("onSuccess", body);
                            String responseJSON = response.body();

                            try {

                                JSONObject jsonObject = new JSONObject(responseJSON);

                                String responseCode = jsonObject.optString("Code");

                                // Code is compared as a string, so both 200 and "200" in the JSON
                                // pass; any other code leaves the fields unchanged.
                                if (responseCode.equals("200")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // Every entry overwrites the same four fields, so with several
                                    // entries the last one wins; a missing key becomes an empty
                                    // string via optString.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataObj = jsonArray.getJSONObject(i);
                                        payeeUpiId = dataObj.optString("upi_id");
                                        merchantCode = dataObj.optString("mcode");
                                        payeeName = dataObj.optString("name");
                                        payeeNote = dataObj.optString("note");
                                    }


                                }
                                // Both the parsed path and the parse-failure path return here, so
                                // the empty-response log below runs only for error replies.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // Reached only for a successful status with a null body; an error body is
                        // then parsed for its message.
                        if (response.errorBody() == null) return;
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            Toast.makeText(PaymentDepositOptions.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-2xx replies show the server's message from the error body; any parse
                        // or IO failure is only logged.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(PaymentDepositOptions.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Logged after either error branch, including the one that showed a server
                    // message.
                    Log.i("onEmptyResponse", "Returned empty response");
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Caches the balance under sp_wallet and shows it; an empty value leaves both the cache and
     * the placeholder text as they were and only shows a toast.
     */
    public final void saveWalletBalance(String walletAmount) {
        if (AppUtils.isNotEmpty(walletAmount)) {
            Helpers.putString(AppUtils.getPreferences(this)
                    .edit(), "sp_wallet", walletAmount);
            wall_text.setText("Available Balance is " +
                    walletAmount);
        }
        else
        {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Last amount parsed by a press handler; each handler writes it before its range check, so it
     * can hold an out-of-range value after a refused press.
     */
    public int amount;

    /**
     * Resets the label to zero before the request, so a failed or absent reply leaves zero on
     * screen instead of a stale balance.
     */
    public final void fetchWalletBalance(String userId) {
        wall_text.setText("Available Balance is 0.0");

        if (AppUtils.isNotEmpty(userId)) {
            try {
                APIService.getWalletBalance(userId).enqueue(new WalletBalanceCallback(this));
            } catch (Exception e2) {
                try {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }


    }


    /**
     * Sends a manual deposit request with the note, the stored user id and contact, a new
     * transaction id and the typed amount; the reply is handled by DepositCallback.
     */
    public void deposit(View v) {
        SharedPreferences pref = AppUtils.getPreferences(this);
        String emp_id = pref.getString("sp_emp_id", null);
        String emp_contact = pref.getString("sp_emp_contact", null);
        String dep_amount = Helpers.getText(edt_amount);
        String note = Helpers.getText(noteEdit);

        String transid = IdHelpers.generateTransactionId();


        // Integer.parseInt below throws NumberFormatException for text like "300.5" or "", so
        // isValidInput has to reject such input before the parse runs.
        if (AppUtils.isValidInput("Deposit", dep_amount)) {
            // For example, 299 is refused with the minimum message and 300 is sent.
            if (Integer.parseInt(dep_amount) >= min_deposit) {

                try {
                    APIService.manualDeposit(note, "Manual Deposit Request", "Deposit", emp_id, emp_contact, transid, dep_amount).enqueue(new DepositCallback(this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order matters: layout first, then view lookups, then setupScreen (which creates
     * APIService and companySpinner), then listeners that use those objects.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet);

        // Relies on the theme providing an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);

        setTitle("");


        // Shared by the terms-label click and onResume, both of which show its dialog before a
        // request.
        progressHelper = new LoadingDialog(PaymentDepositOptions.this);

        // Binds every gateway container, icon and label; this class only stores them, and they
        // stay public so other code holding the activity can show or hide them.
        upiLayout = findViewById(R.id.layoutUpi);
        gatewayContainer = findViewById(R.id.llPaymentGatewayContainer);
        paymeroLayout = findViewById(R.id.layoutPaymero);
        rupeepayLayout = findViewById(R.id.layoutRupeepay);
        subpaisaLayout = findViewById(R.id.layoutSubpaisa);
        payGLayout = findViewById(R.id.layoutPayG);
        apcopayLayout = findViewById(R.id.layoutApcopay);
        rushpayLayout = findViewById(R.id.layoutRushpay);
        ourUpiLayout = findViewById(R.id.layoutOurUpi);
        cashfreeLayout = findViewById(R.id.layoutCashfree);
        instamojoLayout = findViewById(R.id.layoutInstamojo);
        sUpiLayout = findViewById(R.id.layoutSUpi);
        pay5Layout = findViewById(R.id.layoutPay5);
        grezpayLayout = findViewById(R.id.layoutGrezpay);
        zaakpayLayout = findViewById(R.id.layoutZaakpay);
        atompayLayout = findViewById(R.id.layoutAtompay);
        zenpayLayout = findViewById(R.id.layoutZenpay);
        paymeroNetBankingLayout = findViewById(R.id.llPaymeroNetBanking);
        paymeroWalletLayout = findViewById(R.id.llPaymeroWallet);
        paymeroUpiLayout = findViewById(R.id.llPaymeroUpi);
        paymeroBestChoiceText = findViewById(R.id.tvPaymeroBestChoice);
        rupeepayNetBankingIcon = findViewById(R.id.ivRupeepayNetBanking);
        rupeepayWalletIcon = findViewById(R.id.ivRupeepayWallet);
        rupeepayUpiIcon = findViewById(R.id.ivRupeepayUpi);
        rupeepayCardIcon = findViewById(R.id.ivRupeepayCard);
        rupeepayBestChoiceText = findViewById(R.id.tvRupeepayBestChoice);
        subpaisaNetBankingIcon = findViewById(R.id.ivSubpaisaNetBanking);
        subpaisaWalletIcon = findViewById(R.id.ivSubpaisaWallet);
        subpaisaUpiIcon = findViewById(R.id.ivSubpaisaUpi);
        subpaisaCardIcon = findViewById(R.id.ivSubpaisaCard);
        subpaisaBestChoiceText = findViewById(R.id.tvSubpaisaBestChoice);
        payGNetBankingIcon = findViewById(R.id.ivPayGNetBanking);
        payGWalletIcon = findViewById(R.id.ivPayGWallet);
        payGUpiIcon = findViewById(R.id.ivPayGUpi);
        payGCardIcon = findViewById(R.id.ivPayGCard);
        payGBestChoiceText = findViewById(R.id.tvPayGBestChoice);
        apcopayNetBankingIcon = findViewById(R.id.ivApcopayNetBanking);
        apcopayWalletIcon = findViewById(R.id.ivApcopayWallet);
        apcopayUpiIcon = findViewById(R.id.ivApcopayUpi);
        apcopayCardIcon = findViewById(R.id.ivApcopayCard);
        apcopayBestChoiceText = findViewById(R.id.tvApcopayBestChoice);
        rushpayNetBankingIcon = findViewById(R.id.ivRushpayNetBanking);
        rushpayWalletIcon = findViewById(R.id.ivRushpayWallet);
        rushpayUpiIcon = findViewById(R.id.ivRushpayUpi);
        rushpayCardIcon = findViewById(R.id.ivRushpayCard);
        rushpayBestChoiceText = findViewById(R.id.tvRushpayBestChoice);
        ourUpiBestChoiceText = findViewById(R.id.tvOurUpiBestChoice);
        cashfreeNetBankingIcon = findViewById(R.id.ivCashfreeNetBanking);
        cashfreeWalletIcon = findViewById(R.id.ivCashfreeWallet);
        cashfreeUpiIcon = findViewById(R.id.ivCashfreeUpi);
        cashfreeCardIcon = findViewById(R.id.ivCashfreeCard);
        cashfreeBestChoiceText = findViewById(R.id.tvCashfreeBestChoice);
        instamojoNetBankingIcon = findViewById(R.id.ivInstamojoNetBanking);
        instamojoWalletIcon = findViewById(R.id.ivInstamojoWallet);
        instamojoUpiIcon = findViewById(R.id.ivInstamojoUpi);
        instamojoCardIcon = findViewById(R.id.ivInstamojoCard);
        instamojoBestChoiceText = findViewById(R.id.tvInstamojoBestChoice);
        sUpiBestChoiceText = findViewById(R.id.tvSUpiBestChoice);
        pay5NetBankingIcon = findViewById(R.id.ivPay5NetBanking);
        pay5WalletIcon = findViewById(R.id.ivPay5Wallet);
        pay5UpiIcon = findViewById(R.id.ivPay5Upi);
        pay5CardIcon = findViewById(R.id.ivPay5Card);
        pay5BestChoiceText = findViewById(R.id.tvPay5BestChoice);
        grezpayNetBankingIcon = findViewById(R.id.ivGrezpayNetBanking);
        grezpayWalletIcon = findViewById(R.id.ivGrezpayWallet);
        grezpayUpiIcon = findViewById(R.id.ivGrezpayUpi);
        grezpayCardIcon = findViewById(R.id.ivGrezpayCard);
        grezpayBestChoiceText = findViewById(R.id.tvGrezpayBestChoice);
        zaakpayNetBankingIcon = findViewById(R.id.ivZaakpayNetBanking);
        zaakpayWalletIcon = findViewById(R.id.ivZaakpayWallet);
        zaakpayUpiIcon = findViewById(R.id.ivZaakpayUpi);
        zaakpayCardIcon = findViewById(R.id.ivZaakpayCard);
        zaakpayBestChoiceText = findViewById(R.id.tvZaakpayBestChoice);
        atompayNetBankingIcon = findViewById(R.id.ivAtompayNetBanking);
        atompayWalletIcon = findViewById(R.id.ivAtompayWallet);
        atompayUpiIcon = findViewById(R.id.ivAtompayUpi);
        atompayCardIcon = findViewById(R.id.ivAtompayCard);
        atompayBestChoiceText = findViewById(R.id.tvAtompayBestChoice);
        zenpayNetBankingIcon = findViewById(R.id.ivZenpayNetBanking);
        zenpayWalletIcon = findViewById(R.id.ivZenpayWallet);
        zenpayUpiIcon = findViewById(R.id.ivZenpayUpi);
        zenpayCardIcon = findViewById(R.id.ivZenpayCard);
        zenpayBestChoiceText = findViewById(R.id.tvZenpayBestChoice);



        // Stored before onResume, which sends it to viewProfile; onResume always follows onCreate,
        // so the field is set by then.
        userId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
        edt_amount = findViewById(R.id.edit_amount_edt_deposit);

        whatsappLayout = findViewById(R.id.linear_layout);

        setupScreen();

        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String itemContent = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });





        // Opens a chat with supportPhone through an ACTION_VIEW intent, but only if the WhatsApp
        // package is installed; getPackageInfo throws NameNotFoundException otherwise, which turns
        // into a toast.
        whatsappLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://api.whatsapp.com/send?phone=+" + supportPhone;
                try {
                    PackageManager pm = PaymentDepositOptions.this.getPackageManager();
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    PaymentDepositOptions.this.startActivity(i);

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(PaymentDepositOptions.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        upiLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Looked up after setupScreen, so nothing in setupScreen may touch termsCheckBox or
        // termsLabel.
        termsCheckBox = findViewById(R.id.checkBox);
        termsLabel = findViewById(R.id.lblTerms);

        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is never reset elsewhere in this class, so it follows the box for the
                // life of the activity.
                termsAccepted = isChecked;
            }
        });

        termsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading dialog first; dismissing it is left to the
                // PaymentTermsCallback reply handling.
                progressHelper.dialog.show();
                APIService.getTermsCondition().enqueue(new PaymentTermsCallback(PaymentDepositOptions.this));
            }
        });



        // ORs in the underline flag, keeping any paint flags the layout already set.
        termsLabel.setPaintFlags(termsLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }




    /**
     * Used in the chat link; it stays empty unless code outside this class assigns it, in which
     * case the link carries no number.
     */
    public String supportPhone = "";

    /**
     * Static accessor over the instance flag, so code holding only a reference to the activity can
     * read it.
     */
    public static boolean isTermsEnabled(PaymentDepositOptions options) {
        return options.termsEnabled;
    }

    /**
     * Static so a response callback can pass the activity in; a "200" Code sends the data string
     * to saveWalletBalance, any other code shows the server message, and malformed JSON is only
     * logged.
     */
    public static void handleWalletResponse(PaymentDepositOptions d, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            Log.d(d.tag, "walletResponse: " + jsonObject);

            String responseCode = jsonObject.optString("Code");

            if (responseCode.equals("200")) {

                String walletAmount = jsonObject.optString("data");
                jsonObject.optString("razorpay_app_key");

                d.saveWalletBalance(walletAmount);

            } else {

                Toast.makeText(d, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Runs on every return to the screen, so the profile and deposit details are refetched each
     * time; the loading dialog is shown before each request.
     */
    @Override
    public void onResume() {
        super.onResume();

        progressHelper.dialog.show();
        Log.d(tag, "user_id: " + userId);
        APIService.viewProfile(userId).enqueue(new PaymentDepositCallback2(this));

        progressHelper.dialog.show();
        String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
        APIService.getDepositDetails(empId).enqueue(new PaymentDepositCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds an order id, sends it with the amount and currency to createOrder, and hands the id
     * to PaymentCallback so the reply can be matched to it.
     */
    public void pressCashfree(View view) {
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= min_deposit) {
                // The id is "ORD_" plus 14 digits: six for hours, minutes and seconds, then eight
                // for year, month and day; two presses in the same second produce the same id.
                String orderId = "ORD_" + (new SimpleDateFormat("HHmmssyyyyMMdd", Locale.getDefault()).format(new Date()));
                String payAmount = String.valueOf(amount);
                String currency = "INR";

                Log.d(tag, "order_id: " + orderId);
                Log.d(tag, "pay_amount: " + payAmount);
                Log.d(tag, "currency: " + currency);

                // Cached for the PaymentCallback reply, which can read it from the public field.
                contactNumber = AppUtils.getPreferences(this).getString("sp_emp_contact", null);
                APIService.createOrder(orderId, payAmount, currency).enqueue(new PaymentCallback(this, orderId));

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + " !", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Starts a UPI payment in the BHIM app; the outcome returns through the PaymentListener
     * methods, which record it via recordUpiPayment.
     */
    public void pressRechargeUPIBHIMPay(View view) {
        // If any payee field is still empty, it only reloads the details and returns; the user has
        // to press again once the reply has filled them.
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            loadUpiDetails();
        } else {
            if (!Helpers.isEmpty(edt_amount)) {
                amount = Helpers.getInt(edt_amount);
                // paymentMode is set before the range check, so a refused amount still changes
                // what onPaymentFailed and onPaymentCancelled would send.
                paymentMode = "BHIM_UPI";
                if (amount >= min_deposit) {
                    PaymentRequest.Builder paymentRequestBuilder = new PaymentRequest.Builder();
                    paymentRequestBuilder.activity = PaymentDepositOptions.this;
                    paymentRequestBuilder.appList = new UpiAppList();
                    paymentRequestBuilder.setPayeeUpiId(payeeUpiId);
                    paymentRequestBuilder.setPayeeName(payeeName);
                    // Both ids come from the current time in milliseconds, so two builds in the
                    // same millisecond would share them.
                    paymentRequestBuilder.setTransactionId("" + System.currentTimeMillis()); // Provide unique transaction id
                    paymentRequestBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1"); // Provide unique transaction ref id
                    paymentRequestBuilder.setDescription(payeeNote);
                    // The amount is sent with two decimals, so 500 becomes "500.00".
                    paymentRequestBuilder.setAmount(amount + ".00");
                    paymentRequest = paymentRequestBuilder.build();
                    paymentRequest.setPaymentApp(UpiApp.BHIM_UPI);
                    paymentRequest.setPaymentListener(PaymentDepositOptions.this);
                    paymentRequest.startPayment(); // the result is delivered to the PaymentListener methods
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same flow as the BHIM handler, but with paymentMode "GOOGLE_PAY" and the Google Pay app
     * selected.
     */
    public void pressRechargeUPIGooglePay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            loadUpiDetails();
        } else {
            if (!Helpers.isEmpty(edt_amount)) {
                amount = Helpers.getInt(edt_amount);
                paymentMode = "GOOGLE_PAY";
                if (amount >= min_deposit) {
                    PaymentRequest.Builder paymentRequestBuilder = new PaymentRequest.Builder();
                    paymentRequestBuilder.activity = PaymentDepositOptions.this;
                    paymentRequestBuilder.appList = new UpiAppList();
                    paymentRequestBuilder.setPayeeUpiId(payeeUpiId);
                    paymentRequestBuilder.setPayeeName(payeeName);
                    paymentRequestBuilder.setTransactionId("" + System.currentTimeMillis()); // Provide unique transaction id
                    paymentRequestBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1"); // Provide unique transaction ref id
                    paymentRequestBuilder.setDescription(payeeNote);
                    paymentRequestBuilder.setAmount(amount + ".00");
                    paymentRequest = paymentRequestBuilder.build();
                    paymentRequest.setPaymentApp(UpiApp.GOOGLE_PAY);
                    paymentRequest.setPaymentListener(PaymentDepositOptions.this);
                    paymentRequest.startPayment(); // the result is delivered to the PaymentListener methods
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same flow as the BHIM handler, but with paymentMode "PAYTM" and the Paytm app selected.
     */
    public void pressRechargeUPIPAYTMPay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            loadUpiDetails();
        } else {
            if (!Helpers.isEmpty(edt_amount)) {
                amount = Helpers.getInt(edt_amount);
                paymentMode = "PAYTM";
                if (amount >= min_deposit) {
                    PaymentRequest.Builder paymentRequestBuilder = new PaymentRequest.Builder();
                    paymentRequestBuilder.activity = PaymentDepositOptions.this;
                    paymentRequestBuilder.appList = new UpiAppList();
                    paymentRequestBuilder.setPayeeUpiId(payeeUpiId);
                    paymentRequestBuilder.setPayeeName(payeeName);
                    paymentRequestBuilder.setTransactionId("" + System.currentTimeMillis()); // Provide unique transaction id
                    paymentRequestBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1"); // Provide unique transaction ref id
                    paymentRequestBuilder.setDescription(payeeNote);
                    paymentRequestBuilder.setAmount(amount + ".00");
                    paymentRequest = paymentRequestBuilder.build();
                    paymentRequest.setPaymentApp(UpiApp.PAYTM);
                    paymentRequest.setPaymentListener(PaymentDepositOptions.this);
                    paymentRequest.startPayment(); // the result is delivered to the PaymentListener methods
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Same flow as the BHIM handler, but with paymentMode "PHONE_PE" and the PhonePe app selected.
     */
    public void pressRechargeUPIPhonePay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            loadUpiDetails();
        } else {
            if (!Helpers.isEmpty(edt_amount)) {
                amount = Helpers.getInt(edt_amount);
                paymentMode = "PHONE_PE";
                if (amount >= min_deposit) {
                    PaymentRequest.Builder paymentRequestBuilder = new PaymentRequest.Builder();
                    paymentRequestBuilder.activity = PaymentDepositOptions.this;
                    paymentRequestBuilder.appList = new UpiAppList();
                    paymentRequestBuilder.setPayeeUpiId(payeeUpiId);
                    paymentRequestBuilder.setPayeeName(payeeName);
                    paymentRequestBuilder.setTransactionId("" + System.currentTimeMillis()); // Provide unique transaction id
                    paymentRequestBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1"); // Provide unique transaction ref id
                    paymentRequestBuilder.setDescription(payeeNote);
                    paymentRequestBuilder.setAmount(amount + ".00");
                    paymentRequest = paymentRequestBuilder.build();
                    paymentRequest.setPaymentApp(UpiApp.PHONE_PE);
                    paymentRequest.setPaymentListener(PaymentDepositOptions.this);
                    paymentRequest.startPayment(); // the result is delivered to the PaymentListener methods
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Starts as "UPI" and is overwritten by each pressRechargeUPI handler; onPaymentFailed and
     * onPaymentCancelled send it in place of a transaction id.
     */
    public String paymentMode = "UPI";
    /**
     * Set by onTransactionDetails and read by onPaymentSuccess.
     */
    public String upiTransactionId;

    /**
     * Request code 0 is treated as a UPI app result and any other code carrying data as a gateway
     * result; both checks run, so a result is handled by at most one of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("test_main ", "response " + resultCode);

        //when app returned back after completion of transaction with status( success/failure/submitted)
        if (requestCode == 0) {
            ArrayList<String> dataList = new ArrayList<>();
            // -1 is Activity.RESULT_OK; any other code except 11 is passed on as "nothing", which
            // handleUpiResponse records as cancelled because it holds no "=".
            if (resultCode != -1 && resultCode != 11) {
                Log.e("UPI", "onActivityResult: Return data is null");
                dataList.add("nothing");
                handleUpiResponse(dataList);
            } else if (data != null) {
                /*
                 the UPI app returns a string like
                 Status=&txnId=&responseCode=&Status=&txnRef=
                  */
                String trxt = data.getStringExtra("response");
                // The UPI app's reply text is taken from the "response" extra and may be null,
                // which handleUpiResponse replaces.
                Log.e("UPI", "onActivityResult: " + trxt);

                Log.d("test_UPI", "onActivityResult: " + trxt);

                dataList.add(trxt);

                handleUpiResponse(dataList);

            } else {
                Log.e("UPI", "onActivityResult: Return data is null");
                dataList.add("nothing");
                handleUpiResponse(dataList);
            }
        }

        Log.d(tag, "ReqCode : 9919");
        Log.d(tag, "API Response : ");

        // gateway result delivered as intent extras
        if (requestCode != 0 && data != null) {
            // Scans every string extra: txStatus "SUCCESS" gives "Success", any other txStatus
            // gives "Failed", and referenceId gives the id to record.
            Bundle bundle = data.getExtras();
            String transId = "";
            String status = "";
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        Log.d(tag, key + " : " + bundle.getString(key));
                        if (key.equals("txStatus")) {
                            if (bundle.getString(key).equals("SUCCESS")) {
                                status = "Success";
                            } else {
                                status = "Failed";
                            }
                        }
                        if (key.equals("referenceId")) {
                            transId = bundle.getString(key);
                        }
                    }
                }
            }
            Log.d(tag, "cf_status: " + status);
            Log.d(tag, "cf_id: " + transId);

            // When no txStatus extra is present, status stays empty, the failure message is shown,
            // and an empty status is recorded.
            String msg = status.equals("Success") ? "Online Transaction Successful" : "Online Transaction Failed";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

            recordGatewayPayment(transId, status);
        }
    }



    /**
     * Parses the UPI app response and records the payment
     */

    public final void handleUpiResponse(ArrayList<String> dataList) {
        // Checks connectivity first; with no usable network it shows a toast and records nothing,
        // so that result is lost.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        // Each of the four conditions is enough to refuse, so the network must be present,
        // connected, connecting-or-connected and available.
        if (((activeNetworkInfo == null) || (!activeNetworkInfo.isConnected()) || (!activeNetworkInfo.isConnectedOrConnecting()) || (!activeNetworkInfo.isAvailable()))) {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        } else {
            String str = dataList.get(0);

            Log.e("UPIPAY", "upiPaymentDataOperation: " + str);
            String status = "";
            String transaction_id = "";
            String paymentCancel = "";

            if (str == null)
                str = "discard";

            // For example "Status=SUCCESS&txnRef=T1" splits into two pairs, giving status
            // "success" and transaction_id "T1", and is recorded as "Success".
            String[] response = str.split("&");

            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");

                // A segment without "=" sets the cancel marker; a null reply becomes "discard", a
                // single segment with no "=", so it counts as cancelled.
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if ((equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase())) || (equalStr[0].toLowerCase().equals("txnRef".toLowerCase()))) {
                        // ApprovalRefNo and txnRef both feed the id, so whichever appears later in
                        // the reply wins.
                        transaction_id = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // Success takes priority: if status is "success", a segment without "=" elsewhere in
            // the reply does not turn it into a cancel.
            if (status.equals("success")) {
                Toast.makeText(this, "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("testing_id", transaction_id);
                recordUpiPayment(transaction_id, "Success");

                Log.e("UPI", "payment successfull: " + transaction_id);


            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "Cancelled by user: " + transaction_id);
                recordUpiPayment(transaction_id, "Cancelled by user");

            } else {
                Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "failed payment: " + transaction_id);
                // Any status other than success, such as "failure" or "submitted", lands here
                // unless a segment lacked "=".
                recordUpiPayment(transaction_id, "failed payment");
            }
        }
    }


    /**
     * Filled by pressCashfree from the stored contact just before createOrder.
     */
    public String contactNumber = "";
    /**
     * Read from preferences in onCreate and sent with viewProfile in onResume.
     */
    public String userId = "";
    public LinearLayout whatsappLayout;
    public LinearLayout instamojoLayout;
    public LinearLayout sUpiLayout;
    /**
     * Holds the last UPI request built by a pressRechargeUPI handler.
     */
    public PaymentRequest paymentRequest;
    public LinearLayout ourUpiLayout;
    public LinearLayout gatewayContainer;
    public LinearLayout paymeroLayout;
    public LinearLayout paymeroNetBankingLayout;
    public LinearLayout paymeroWalletLayout;
    public LinearLayout paymeroUpiLayout;
    public LinearLayout cashfreeLayout;
    public LinearLayout rushpayLayout;
    public LinearLayout apcopayLayout;
    /**
     * Filled by loadUpiDetails and forwarded by pressSUpiWallet and pressOurUpi.
     */
    public String merchantCode = "";
    public LinearLayout grezpayLayout;
    public LinearLayout zaakpayLayout;
    public LinearLayout atompayLayout;
    public LinearLayout zenpayLayout;
    public LinearLayout pay5Layout;
    public LinearLayout subpaisaLayout;
    public LinearLayout payGLayout;
    public LinearLayout rupeepayLayout;
    public TextView paymeroBestChoiceText;

    /**
     * Icon and label views for each gateway row, bound in onCreate; this class never changes them.
     */
    public ImageView rupeepayNetBankingIcon;

    public ImageView rupeepayWalletIcon;

    public ImageView rupeepayUpiIcon;

    public ImageView rupeepayCardIcon;

    public TextView rupeepayBestChoiceText;

    public ImageView subpaisaNetBankingIcon;

    public ImageView subpaisaWalletIcon;

    public ImageView subpaisaUpiIcon;

    public ImageView subpaisaCardIcon;

    public TextView subpaisaBestChoiceText;

    public ImageView payGNetBankingIcon;

    public ImageView payGWalletIcon;

    public ImageView payGUpiIcon;

    public ImageView payGCardIcon;

    public TextView payGBestChoiceText;

    public ImageView apcopayNetBankingIcon;

    public ImageView apcopayWalletIcon;

    public ImageView apcopayUpiIcon;

    public ImageView apcopayCardIcon;

    public TextView apcopayBestChoiceText;

    public ImageView rushpayNetBankingIcon;

    public ImageView rushpayWalletIcon;

    public ImageView rushpayUpiIcon;

    public ImageView rushpayCardIcon;

    public TextView rushpayBestChoiceText;

    public ImageView cashfreeNetBankingIcon;

    public ImageView cashfreeWalletIcon;

    public ImageView cashfreeUpiIcon;

    public ImageView cashfreeCardIcon;

    public TextView cashfreeBestChoiceText;

    public TextView ourUpiBestChoiceText;

    public ImageView instamojoNetBankingIcon;

    public ImageView instamojoWalletIcon;

    public ImageView instamojoUpiIcon;

    public ImageView instamojoCardIcon;

    public TextView instamojoBestChoiceText;

    public TextView sUpiBestChoiceText;

    public ImageView pay5NetBankingIcon;

    public ImageView pay5WalletIcon;

    public ImageView pay5UpiIcon;

    public ImageView pay5CardIcon;

    public TextView pay5BestChoiceText;

    public ImageView grezpayNetBankingIcon;

    public ImageView grezpayWalletIcon;

    public ImageView grezpayUpiIcon;

    public ImageView grezpayCardIcon;

    public TextView grezpayBestChoiceText;

    public ImageView zaakpayNetBankingIcon;

    public ImageView zaakpayWalletIcon;

    public ImageView zaakpayUpiIcon;

    public ImageView zaakpayCardIcon;

    public TextView zaakpayBestChoiceText;

    public ImageView atompayNetBankingIcon;

    public ImageView atompayWalletIcon;

    public ImageView atompayUpiIcon;

    public ImageView atompayCardIcon;

    public TextView atompayBestChoiceText;

    public ImageView zenpayNetBankingIcon;

    public ImageView zenpayWalletIcon;

    public ImageView zenpayUpiIcon;

    public ImageView zenpayCardIcon;

    public TextView zenpayBestChoiceText;

    /**
     * Accepts 300 to 50000 inclusive and requires accepted terms, then opens the user-details
     * screen with the amount and a fixed GATEWAY label and closes this screen.
     */
    public void pressYarPay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Sabpaisa");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    /**
     * The only gateway handler that skips the terms check; it checks just the min_deposit floor
     * with no upper bound, then opens PaymentRupeeDeposit with requestfor "cod".
     */
    public void pressRupepayCod(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= min_deposit) {
                Intent intent = new Intent(this, PaymentRupeeDeposit.class);
                intent.putExtra("payment_amount", String.valueOf(amount));
                intent.putExtra("requestfor", "cod");
                intent.putExtra("type", "deposit");
                startActivity(intent);
                finish();
                return;
            }
            toast = Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + "!", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this, "Deposited Amount should be greater than or equal to " + min_deposit + " !", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Accepts 500 to 50000, a higher floor than the other handlers, so 400 is refused here but
     * accepted by pressPayG.
     */
    public void pressRupepayNetBanking(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 500 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymentRupeeDeposit.class);
                    intent.putExtra("payment_amount", String.valueOf(amount));
                    intent.putExtra("requestfor", "netbanking");
                    intent.putExtra("type", "deposit");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Goes straight to PaymeroGatewayActivity instead of the user-details screen, with 300 to
     * 50000 and accepted terms required.
     */
    public void pressPayG(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);

            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(PaymentDepositOptions.this, PaymeroGatewayActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "JT");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();


    }

    /**
     * Uses an inverted test that accepts the same range as the others: 299 or 50001 is refused,
     * while 300 and 50000 pass on to the terms check.
     */
    public void pressAtompay(View view) {

        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            int enteredAmount = Helpers.getInt(edt_amount);
            amount = enteredAmount;
            if (enteredAmount < 300 || amount > 50000) {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            } else if (termsAccepted) {
                Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                intent.putExtra("AMOUNT", String.valueOf(amount));
                intent.putExtra("GATEWAY", "Atompay");
                startActivity(intent);
                finish();
                return;
            } else {
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Forwards the payee UPI id, merchant code, name and note as extras; if loadUpiDetails has not
     * replied yet these are empty strings, because no load check is made here.
     */
    public void pressSUpiWallet(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, SUpiGatewayActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("UPI_ID", payeeUpiId);
                    intent.putExtra("MERCHANT_CODE", merchantCode);
                    intent.putExtra("NAME", payeeName);
                    intent.putExtra("NOTE", payeeNote);
                    startActivity(intent);


                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);

            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);

        }
        toast.show();
    }

    /**
     * Same checks and extras as pressSUpiWallet, but opens OurUpiActivity.
     */
    public void pressOurUpi(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, OurUpiActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("UPI_ID", payeeUpiId);
                    intent.putExtra("MERCHANT_CODE", merchantCode);
                    intent.putExtra("NAME", payeeName);
                    intent.putExtra("NOTE", payeeNote);
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same 300 to 50000 and terms checks, then opens the user-details screen with the GATEWAY
     * label for this route.
     */
    public void pressPay5(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Pay5");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    public void pressRechargeWallet(View view) {

    }

    /**
     * Same checks as pressPay5, with its own GATEWAY label.
     */
    public void pressInstamojo(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Instamojo");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    /**
     * Same checks as pressPay5, with its own GATEWAY label.
     */
    public void pressApcopay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Apcopay");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * The only handler with a 100000 ceiling; it opens PaymeroGatewayActivity directly.
     */
    public void pressPaymero(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 100000) {
                if (termsAccepted) {
                    Intent intent = new Intent(PaymentDepositOptions.this, PaymeroGatewayActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Paymero");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same inverted range test as pressAtompay, so it accepts 300 to 50000 inclusive.
     */
    public void pressRushpay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            int enteredAmount = Helpers.getInt(edt_amount);
            amount = enteredAmount;
            if (enteredAmount < 300 || amount > 50000) {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            } else if (termsAccepted) {
                Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                intent.putExtra("AMOUNT", String.valueOf(amount));
                intent.putExtra("GATEWAY", "Rushpay");
                startActivity(intent);
                finish();
                return;
            } else {
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same checks as pressPay5, with its own GATEWAY label.
     */
    public void pressZaakpay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Zaakpay");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same checks as pressPay5, with its own GATEWAY label.
     */
    public void pressGrezpay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Grezpay");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Same checks as pressPay5, with its own GATEWAY label.
     */
    public void pressZenpay(View view) {
        Toast toast;
        if (!Helpers.isEmpty(edt_amount)) {
            amount = Helpers.getInt(edt_amount);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("GATEWAY", "Zenpay");
                    startActivity(intent);
                    finish();
                    return;
                }
                toast = Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Returns true for every item, so menu items other than home are consumed without doing
     * anything; only home closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }
}
