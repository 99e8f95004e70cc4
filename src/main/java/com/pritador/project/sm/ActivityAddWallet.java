/*
 * Lets a signed-in user add money to a wallet balance and reports payment outcomes to a backend
 * service. onCreate binds views and calls setupViews, which builds the HTTP service, fetches the
 * balance, fills the company spinner and calls loadCompanies to store the payee in merchantName,
 * merchantNote and merchantUpiId. The user can file a manual deposit request, start an online
 * order through pressCashfree, or pay through a chosen UPI app with one of the pressRecharge
 * methods. Results come back through onActivityResult or the PaymentListener callbacks. Outcomes
 * are then posted by sendOnlinePaymentStatus or sendUpiPaymentStatus, which open WalletsReport
 * once the server accepts a "Success" status.
 */
package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.ApiService;

import c8.o_2;

import app.callbacks.AddWalletCallback;
import app.callbacks.AddWalletPaymentCallback;
import callbacks.DepositCallback;
import app.callbacks.PaymentRequest;
import app.callbacks.WalletContactCallback;

import com.pritador.game.ten.R;

import common.Helpers;

import ga.d_2;
import ga.n_2;

import ia.k_2;

import ids.IdHelpers;

import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import l9.e0_2;

import listener.PaymentListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u.f_2;

import upi.TransactionResult;
import upi.UpiApp;
import upi.UpiAppList;

import util.AppUtils;

/**
 * Acts as its own PaymentListener, so each UPI request built here reports back to the callbacks at
 * the end of the class.
 */
public class ActivityAddWallet extends f_2 implements PaymentListener {

    /**
     * Whole-rupee amount last read from amountInput by pressCashfree or a pressRecharge method. It
     * is overwritten on every such tap, even when the amount is then rejected.
     */
    public int amount;
    public EditText amountInput;
    public TextView balanceText;

    public AppCompatSpinner companySpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public LinearLayout whatsappLayout;

    /**
     * Payee details for UPI requests, empty until loadCompanies parses the companies reply. The
     * pressRecharge methods will not start a payment while any of the three is empty.
     */
    public String merchantName = "";
    public String merchantNote = "";
    public String merchantUpiId = "";

    /**
     * Holds the request built by the most recent pressRecharge tap; each tap replaces it.
     */
    public PaymentRequest paymentHandler;

    /**
     * Appended to the chat link opened from whatsappLayout; while it is empty the link carries no
     * number.
     */
    public String whatsappNumber = "";

    public String logTag = "main";
    /**
     * Label of the last UPI app chosen, set by each pressRecharge method and passed as the first
     * argument of sendUpiPaymentStatus by the listener callbacks.
     */
    public String paymentMode = "UPI";
    public String employeeContact = "";
    /**
     * Lowest accepted amount in rupees. Every entry point compares with >=, so 300 passes and 299
     * shows the minimum-amount toast.
     */
    public int minDeposit = 300;

    public EditText noteInput;

    public ApiService apiService;

    /**
     * Parses a balance reply and, when "Code" reads as "200", shows the "data" value through
     * updateWalletBalance; any other code shows the reply's "message". optString renders a numeric
     * 200 as "200", so both forms match, and turns a missing "Code" into "", which lands in the
     * message branch. Text that is not JSON is only logged.
     */
    public static void handleBalanceResponse(ActivityAddWallet wallet, String response) {
        try {
            JSONObject mJsonObject = new JSONObject(response);
            if (mJsonObject.optString("Code").equals("200")) {
                String balance = mJsonObject.optString("data");
                mJsonObject.optString("razorpay_app_key");
                System.out.println(balance);
                wallet.updateWalletBalance(balance);
            } else {
                Toast.makeText(wallet, "" + mJsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the balance, spinner and note views, then sets up the service and requests data.
     * balanceText must be bound and initApiService must have run before loadWalletBalance, because
     * that method writes to balanceText and calls apiService. The employee id comes from
     * preferences, and without it no balance request is sent.
     */
    public final void setupViews() {

        r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
        String emp_id = sharedPref.getString("sp_emp_id", null);
        String emp_name = sharedPref.getString("sp_emp_name", null);

        amountInput = (EditText) findViewById(R.id.edit_amount_edt_deposit);
        balanceText = (TextView) findViewById(R.id.wallet_text_v_deposit);

        companySpinner = (AppCompatSpinner) findViewById(R.id.sp_companies);
        CoordinatorLayout root = (CoordinatorLayout) findViewById(R.id.co_ordinator_lau);

        noteInput = (EditText) findViewById(R.id.edit_note_tv);

        initApiService();

        loadWalletBalance(emp_id);

        // The spinner lists the fixed IdHelpers.COMPANIES entries, but the payee used for payments
        // comes from loadCompanies, not from the spinner selection.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, IdHelpers.COMPANIES);

        companySpinner.setAdapter(spinnerAdapter);

        String packageName = "sattamatkaapp";
        // Asks the server for contact details under a fixed key and hands the reply to a
        // WalletContactCallback bound to this activity.
        apiService.getContactDetails(packageName).D(new WalletContactCallback(ActivityAddWallet.this));

        initApiService();

        loadWalletBalance(emp_id);

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, IdHelpers.COMPANIES);

        companySpinner.setAdapter(spinnerAdapter);

        // Fills the merchant fields that the pressRecharge methods need. Until that reply is
        // parsed, those methods only call loadCompanies again.
        loadCompanies();
    }

    /**
     * Builds a new HTTP client, converter configuration and ApiService on each call and stores the
     * service in apiService, replacing any earlier one. The base address is fixed in the
     * newApiBuilder call. The same retrofitBuilder is passed to newConverterFactory and to
     * createService.
     */
    public final void initApiService() {
        z9.a logger = new z9.a();

        e0_2.a httpClientBuilder = Helpers.newClientBuilder(logger, z9.a.a_2.BODY, logger);

        e0_2 okClient = new e0_2(httpClientBuilder);

        o_2 converter = o_2.l;

        x_2 serializationMode = x_2.DEFAULT;

        c_2 namingStrategy = c_2.IDENTITY;

        HashMap customHeaders = new HashMap<>();

        ArrayList interceptors = Helpers.concat(new ArrayList<>(), new ArrayList<>());

        // The boolean flags are positional, so their order must match the e_2 constructor.
        e_2 clientConfig = new e_2(converter, namingStrategy, customHeaders,
                false, false, false, true,
                false, true, false, serializationMode, interceptors);

        ga.o_2.b retrofitBuilder = Helpers.newApiBuilder("https://api.example/");

        ha.a converterFactory = Helpers.newConverterFactory(retrofitBuilder.d, new k_2(), clientConfig);

        apiService = (ApiService) Helpers.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, okClient, ApiService.class);
    }

    /**
     * Handles two kinds of result. Request code 0 is the UPI path: the outcome is wrapped in a
     * one-element list for handleUpiPaymentData. The literal "nothing" is passed instead when
     * there is no data, or when the result code is neither RESULT_OK nor 11. Any other request
     * code that comes with data is read from its extras as an online payment result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("test_main ", "response " + resultCode);

        // UPI apps may return no data, e.g. when the user goes back without paying
        if (requestCode == 0) {
            if (RESULT_OK == resultCode || resultCode == 11) {
                if (data != null) {
                    String response = data.getStringExtra("response");
                    Log.e("UPI", "onActivityResult: " + response);
                    Log.d("test_UPI", "onActivityResult: " + response);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(response);
                    handleUpiPaymentData(dataList);
                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    // "nothing" contains no "=", so handleUpiPaymentData reports it as a
                    // cancellation.
                    dataList.add("nothing");
                    handleUpiPaymentData(dataList);
                }
            } else {
                Log.e("UPI", "onActivityResult: " + "Return data is null");
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                handleUpiPaymentData(dataList);
            }
        }


        Log.d(logTag, "ReqCode : " + "9919");
        Log.d(logTag, "API Response : ");

        String cf_id = "";
        String cf_status = "";
        // Skipped for request code 0, so this method never reports a UPI result as an online
        // payment too. It scans every string extra: "txStatus" equal to "SUCCESS" gives "Success",
        // any other value gives "Failed", and "referenceId" supplies the id. If "txStatus" is
        // absent, cf_status stays "", the failure toast is shown and "" is sent as the status.
        if (requestCode != 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        Log.d(logTag, key + " : " + bundle.getString(key));
                        if (key.equals("txStatus")) {
                            cf_status = bundle.getString(key).equals("SUCCESS") ? "Success" : "Failed";
                        }
                        if (key.equals("referenceId")) {
                            cf_id = bundle.getString(key);
                        }
                    }
                }
            }
            Log.d(logTag, "cf_status: " + cf_status);
            Log.d(logTag, "cf_id: " + cf_id);
            Toast.makeText(this, cf_status.equals("Success") ? "Online Transaction Successful" : "Online Transaction Failed" , Toast.LENGTH_SHORT).show();
            sendOnlinePaymentStatus(cf_id, cf_status);
        }
    }

    /**
     * Reports a UPI reply string, but only after checking that a network is connected; with no
     * connection it shows a toast and sends nothing. The first list element is split on "&" into
     * key=value parts, and keys are compared case-insensitively. "Status" sets the status in lower
     * case, while "ApprovalRefNo" or "txnRef" sets the reference, with the later one winning. For
     * "txnId=9&Status=SUCCESS&ApprovalRefNo=42" this sends ("42", "Success").
     */
    public final void handleUpiPaymentData(ArrayList<String> dataList) {
        boolean isConnectionAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
                isConnectionAvailable = true;
            }
        }
        if (isConnectionAvailable) {
            String str = dataList.get(0);
            Log.e("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";
            String status = "";
            String approvalRefNo = "";
            // A null reply becomes "discard", which has no "=", so it is reported as a
            // cancellation.
            if (str == null) str = "discard";
            String[] response = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String[] equalStr = response[i].split("=");
                // A part without "=" marks a cancellation. String.split drops trailing empty
                // strings, so "Status=" also yields one element and counts as a cancellation.
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // Success is checked first, so "Status=SUCCESS" is reported as successful even if
            // another part lacked "=". Any other status, such as "failure", goes to the failed
            // branch unless a cancellation part was seen.
            if (status.equals("success")) {
                Toast.makeText(ActivityAddWallet.this, "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("testing_id", approvalRefNo);
                sendUpiPaymentStatus(approvalRefNo, "Success");
                Log.e("UPI", "payment successfull: " + approvalRefNo);
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(ActivityAddWallet.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "Cancelled by user: " + approvalRefNo);
                sendUpiPaymentStatus(approvalRefNo, "Cancelled by user");
            } else {
                Toast.makeText(ActivityAddWallet.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "failed payment: " + approvalRefNo);
                sendUpiPaymentStatus(approvalRefNo, "failed payment");
            }
        } else {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(ActivityAddWallet.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both back and cancel close the screen without reporting any status.
     */
    public void back(View view) {
        finish();
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Files a manual deposit request with the typed amount and note, the employee id and contact
     * from preferences, and a new id from IdHelpers.newTransactionId. DepositCallback receives the
     * reply.
     */
    public void deposit(final View view) {

        r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
        String emp_id = sharedPref.getString("sp_emp_id", null);
        String emp_cont = sharedPref.getString("sp_emp_contact", null);

        String amount = Helpers.textOf(amountInput);
        String note = Helpers.textOf(noteInput);
        String transactionId = IdHelpers.newTransactionId();

        String title = "Deposit";

        if (AppUtils.hasText(title, amount)) {
            // BigInteger needs whole-number text, so "300" passes and "299" gets the toast. Text
            // such as "300.50" does not parse and throws NumberFormatException before any request
            // is built.
            if (new BigInteger(amount).compareTo(BigInteger.valueOf(minDeposit)) >= 0){

                // Exceptions raised while building or handing over the request are only printed,
                // and the user sees no message.
                try {
                    apiService.sendDepositRequest(note, "Manual Deposit Request", title, emp_id, emp_cont, transactionId, amount).D(new DepositCallback(this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the label to a zero balance before asking for the real one, so a skipped or failed
     * request shows zero rather than an earlier figure. Without an employee id no request is made.
     * Otherwise AddWalletCallback receives the reply together with this activity.
     */
    public final void loadWalletBalance(String emp_id) {

        balanceText.setText("Available Balance is \u20B9 0.0");

        if (AppUtils.hasText(emp_id))
            try {
                apiService.getWalletBalance(emp_id).D(new AddWalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

    }

    /**
     * Caches a non-empty balance in preferences under "sp_wallet" and shows it after the rupee
     * sign, for example "Available Balance is ₹ 1250". An empty value leaves the label as it was
     * and shows a toast instead.
     */
    public final void updateWalletBalance(String balance) {
        System.out.println(balance);
        if (AppUtils.hasText(balance)) {

            r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
            r1.a.a_2 editor = (r1.a.a_2) sharedPref.edit();
            Helpers.saveString(editor, "sp_wallet", balance);
            balanceText.setText("Available Balance is \u20B9 " + balance);
        } else
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts an online order when the amount is at least minDeposit. It builds an order id from
     * "ORD_" and a timestamp and stores the employee contact from preferences in employeeContact.
     * It then sends the id, the amount and the currency "INR" to the server, and
     * AddWalletPaymentCallback receives the reply together with the order id. Empty input and
     * amounts that are too small both get the minimum-amount toast.
     */
    public void pressCashfree(View view){
        if (!Helpers.isEmpty(amountInput)) {
            amount = Helpers.intOf(amountInput);
            if (amount >= minDeposit) {
                // The pattern gives 14 digits: hour, minute and second, then year, month and day.
                // A tap at 14:05:09 gives a timestamp starting "140509", and two taps within the
                // same second produce the same timestamp.
                String DATE_FORMAT_1 = "HHmmssyyyyMMdd";
                SimpleDateFormat currentDate1 = new SimpleDateFormat(DATE_FORMAT_1, Locale.getDefault());
                String Currentdate = currentDate1.format(new Date());

                String order_id = Helpers.join("ORD_", Currentdate);
                String pay_amount = String.valueOf(amount);
                String currency = "INR";

                Log.d(logTag, "order_id: " + order_id);
                Log.d(logTag, "pay_amount: " + pay_amount);
                Log.d(logTag, "currency: " + currency);

                r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
                employeeContact = sharedPref.getString("sp_emp_contact", null);

                apiService.createOrder(order_id, pay_amount, currency).D(new AddWalletPaymentCallback(this, order_id));

                // Returning here skips the toast below, which is reached only for amounts under
                // minDeposit.
                return;
            }

            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + " !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pays through one UPI app. If loadCompanies has not yet filled all three merchant fields, the
     * tap only calls loadCompanies again and no payment starts, so the user must tap once more.
     * Otherwise the amount is checked against minDeposit and a PaymentRequest is built and started
     * with this activity as its PaymentListener.
     */
    public void pressRechargeUPIPhonePay(View view) {
        if (!merchantNote.equals("") && !merchantUpiId.equals("") && !merchantName.equals("")) {

            if (!Helpers.isEmpty(amountInput)) {
                amount = Helpers.intOf(amountInput);
                // paymentMode is set before the amount check, so a rejected amount still changes
                // the app label that later callbacks report.
                paymentMode = "PHONE_PE";
                if (amount >= minDeposit) {
                    PaymentRequest.Builder builder = new PaymentRequest.Builder();
                    builder.activity = this;
                    builder.appList = new UpiAppList();
                    builder.setPayeeVpa(merchantUpiId);
                    builder.setPayeeName(merchantName);
                    // Both ids come from the current time in milliseconds; the reference id adds a
                    // fixed prefix and a trailing "1". The amount is sent with two decimals, so
                    // 500 becomes "500.00".
                    builder.setTransactionId(System.currentTimeMillis() + "");
                    builder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    builder.setDescription(merchantNote);
                    builder.setAmount(amount + ".00");

                    paymentHandler = builder.build();

                    paymentHandler.setPaymentApp(UpiApp.PHONE_PE);
                    paymentHandler.setPaymentListener(this);
                    paymentHandler.startPayment();
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            loadCompanies();
        }
    }

    /**
     * Same steps as pressRechargeUPIPhonePay, differing only in the paymentMode label and the
     * UpiApp value. The four pressRecharge methods share this code, so a change to one usually
     * belongs in all four.
     */
    public void pressRechargeUPIBHIMPay(View view) {

        if (!merchantNote.equals("") && !merchantUpiId.equals("") && !merchantName.equals("")) {

            if (!Helpers.isEmpty(amountInput)) {
                amount = Helpers.intOf(amountInput);
                paymentMode = "BHIM_UPI";
                if (amount >= minDeposit) {
                    PaymentRequest.Builder builder = new PaymentRequest.Builder();
                    builder.activity = this;
                    builder.appList = new UpiAppList();
                    builder.setPayeeVpa(merchantUpiId);
                    builder.setPayeeName(merchantName);
                    builder.setTransactionId(System.currentTimeMillis() + "");
                    builder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    builder.setDescription(merchantNote);
                    builder.setAmount(amount + ".00");

                    paymentHandler = builder.build();

                    paymentHandler.setPaymentApp(UpiApp.BHIM_UPI);
                    paymentHandler.setPaymentListener(this);
                    paymentHandler.startPayment();
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            loadCompanies();
        }
    }

    /**
     * Same steps as the other pressRecharge methods, with its own label and UpiApp value.
     */
    public void pressRechargeUPIGooglePay(View view) {
        if (!merchantNote.equals("") && !merchantUpiId.equals("") && !merchantName.equals("")) {

            if (!Helpers.isEmpty(amountInput)) {
                amount = Helpers.intOf(amountInput);
                paymentMode = "GOOGLE_PAY";
                if (amount >= minDeposit) {
                    PaymentRequest.Builder builder = new PaymentRequest.Builder();
                    builder.activity = this;
                    builder.appList = new UpiAppList();
                    builder.setPayeeVpa(merchantUpiId);
                    builder.setPayeeName(merchantName);
                    builder.setTransactionId(System.currentTimeMillis() + "");
                    builder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    builder.setDescription(merchantNote);
                    builder.setAmount(amount + ".00");

                    paymentHandler = builder.build();

                    paymentHandler.setPaymentApp(UpiApp.GOOGLE_PAY);
                    paymentHandler.setPaymentListener(this);
                    paymentHandler.startPayment();
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            loadCompanies();
        }
    }

    /**
     * Same steps as the other pressRecharge methods, with its own label and UpiApp value.
     */
    public void pressRechargeUPIPAYTMPay(View view) {

        if (!merchantNote.equals("") && !merchantUpiId.equals("") && !merchantName.equals("")) {

            if (!Helpers.isEmpty(amountInput)) {
                amount = Helpers.intOf(amountInput);
                paymentMode = "PAYTM";
                if (amount >= minDeposit) {
                    PaymentRequest.Builder builder = new PaymentRequest.Builder();
                    builder.activity = this;
                    builder.appList = new UpiAppList();
                    builder.setPayeeVpa(merchantUpiId);
                    builder.setPayeeName(merchantName);
                    builder.setTransactionId(System.currentTimeMillis() + "");
                    builder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    builder.setDescription(merchantNote);
                    builder.setAmount(amount + ".00");

                    paymentHandler = builder.build();

                    paymentHandler.setPaymentApp(UpiApp.PAYTM);
                    paymentHandler.setPaymentListener(this);
                    paymentHandler.startPayment();
                } else {
                    Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minDeposit + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            loadCompanies();
        }
    }

    public void pressRechargeWallet(View view) {
    }

    /**
     * Posts an online payment outcome with the employee id, a fresh transaction id, the amount as
     * currently typed, an empty fourth field, the status and the reference id. The amount is read
     * at this point, so an edit made after the payment started is what gets sent. Code 200 with
     * status "Success" opens WalletsReport and closes this screen, Code 200 with any other status
     * keeps it open, and any other code shows the server's "message".
     */
    public final void sendOnlinePaymentStatus(String cf_id, String cf_status ) {
        r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
        String emp_id = sharedPref.getString("sp_emp_id", null);
        String emp_cont = sharedPref.getString("sp_emp_contact", null);
        String pay_amount = Helpers.textOf(amountInput);
        String transaction_id = IdHelpers.newTransactionId();
        String payment_status = cf_status;
        String reference_id = cf_id;

        apiService.sendOnlinePayment(emp_id, transaction_id, pay_amount, "", payment_status, reference_id).D(new d_2() {
            @Override
            public void b(ga.b call, n_2 response) {
                try {
                    // String.valueOf turns a null response.b into the text "null", which fails to
                    // parse and is only logged.
                    JSONObject mJsonObject = new JSONObject(String.valueOf(response.b));

                    Log.d("RESPONSE", "onResponse: " + mJsonObject);

                    // getInt accepts 200 or "200"; a missing or non-numeric "Code" throws
                    // JSONException, which is only logged.
                    if (mJsonObject.getInt("Code") == 200) {
                        if ( payment_status.equals("Success")) {
                            Intent intent = new Intent(ActivityAddWallet.this, WalletsReport.class);
                            startActivity(intent);
                            ActivityAddWallet.this.finish();
                        }
                    } else {
                        Toast.makeText(ActivityAddWallet.this, mJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The throwable's message is shown in a toast, and the status is not sent again.
            @Override
            public void a(ga.b call, Throwable t) {
                Toast.makeText(ActivityAddWallet.this, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a UPI outcome in the same way as sendOnlinePaymentStatus, with "Pay Via UPI" as the
     * fourth field and cf_id as the reference. Only the exact status "Success" opens
     * WalletsReport, so "Pending | Submitted", "Cancelled" and failure statuses leave the user on
     * this screen.
     */
    public final void sendUpiPaymentStatus(String cf_id, String cf_status ) {
        r1.a sharedPref = (r1.a) AppUtils.getPreferences(ActivityAddWallet.this);
        String emp_id = sharedPref.getString("sp_emp_id", null);
        String emp_cont = sharedPref.getString("sp_emp_contact", null);
        String pay_amount = Helpers.textOf(amountInput);
        String transaction_id = IdHelpers.newTransactionId();

        apiService.sendUpiPayment(emp_id, transaction_id, pay_amount, "Pay Via UPI", cf_status, cf_id).D(new d_2() {
            @Override
            public void b(ga.b call, n_2 response) {
                try {
                    JSONObject mJsonObject = new JSONObject(String.valueOf(response.b));
                    Log.d("RESPONSE", "onResponse: " + mJsonObject);

                    if (mJsonObject.getInt("Code") == 200) {
                        if ( cf_status.equals("Success")) {
                            Intent intent = new Intent(ActivityAddWallet.this, WalletsReport.class);
                            startActivity(intent);
                            ActivityAddWallet.this.finish();
                        }
                    } else {
                        Toast.makeText(ActivityAddWallet.this, mJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(ga.b call, Throwable t) {
                Toast.makeText(ActivityAddWallet.this, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the payee list and copies each entry's "name", "note" and "upi_id" into the merchant
     * fields. Each entry overwrites the one before, so the last entry in "data" is the one used
     * for payments. An empty array or a code other than "200" leaves the fields unchanged, and
     * missing keys become "" through optString, which keeps the pressRecharge methods blocked.
     */
    public final void loadCompanies() {
        try {

            /** loading company details for payments */
            apiService.getCompanies().D(new d_2<String>() {
                @Override
                public void b(ga.b<String> call, n_2<String> response) {
                    System.out.println(response);
                    // When response.b() is true and response.b is non-null, that text is parsed.
                    // When response.b is null, the text from response.c.z() is parsed for a
                    // "message" to show.
                    if (response.b()) {
                        if (response.b != null){
                            Log.i("onSuccess", response.b);
                            String jsonResponse = response.b;
                            try {
                                JSONObject mJsonObject = new JSONObject(jsonResponse);
                                if (mJsonObject.optString("Code").equals("200")) {
                                    JSONArray mJsonArray = mJsonObject.getJSONArray("data");
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject mObject = mJsonArray.getJSONObject(i);
                                        merchantName = mObject.optString("name");
                                        merchantNote = mObject.optString("note");
                                        merchantUpiId = mObject.optString("upi_id");
                                    }
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                        } else if (response.c != null) {
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                jObjError = new JSONObject(response.c.z());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityAddWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.c.z());
                            Toast.makeText(ActivityAddWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only when response.b was null or response.b() was false, since the
                    // parsing branch returns in every case.
                    Log.i("onEmptyResponse", "Returned empty response");
                }

                @Override
                public void a(ga.b<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs setupViews, which rebuilds the service and spinner adapter, reloads the balance and
     * fetches the contact and company details again.
     */
    public void update(View view) {
        setupViews();
    }

    /**
     * amountInput is bound before setupViews, which binds it again along with the other views.
     * companySpinner is assigned inside setupViews, so its listener can only be attached
     * afterwards. A selection is just printed and does not change the payee.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet);

        y().n(true);
        y().q(0.0F);

        setTitle("");

        amountInput = (EditText) findViewById(R.id.edit_amount_edt_deposit);
        whatsappLayout = (LinearLayout) findViewById(R.id.linear_layout);

        setupViews();

        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                       long arg3) {
                String selState = parent.getItemAtPosition(position).toString();
                System.out.println(selState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        whatsappLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat link opens only after getPackageInfo finds the messaging app's
                    // package; a missing package raises NameNotFoundException and the user gets a
                    // toast instead.
                    String shareUrl = "https://api.whatsapp.com/send?phone=" + whatsappNumber;
                    try {
                        PackageManager packageManager = getPackageManager();

                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(shareUrl));
                        startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(ActivityAddWallet.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true for every item without calling the superclass; only the home button closes the
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
            finish();
        return true;
    }

    /**
     * Only logs the details; no field is read from them.
     */
    @Override
    public void onTransactionDetails(TransactionResult transactionDetails) {
        Log.d("TransactionDetails",transactionDetails.toString());
    }

    /**
     * The first argument sent is paymentMode, so the reference field carries the app label from
     * the last pressRecharge tap, for example "UPI" if none set it.
     */
    @Override
    public void onPaymentSuccess() {
        Toast.makeText(this, "Transaction Successfully  ", Toast.LENGTH_SHORT).show();
        sendUpiPaymentStatus(paymentMode, "Success");
    }

    /**
     * Sends "Failed" with the app label as reference; the screen stays open because only "Success"
     * leads to WalletsReport.
     */
    @Override
    public void onPaymentFailed() {
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        sendUpiPaymentStatus(paymentMode, "Failed");
    }

    /**
     * No status is posted in this case, only a toast.
     */
    @Override
    public void onAppNotFound() {
        Toast.makeText(this, "App Not Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends "Cancelled" with the app label as reference, so the screen stays open after the server
     * replies.
     */
    @Override
    public void onPaymentCancelled() {
        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
        sendUpiPaymentStatus(paymentMode, "Cancelled");
    }

    /**
     * The same text is sent as both reference and status; it is not "Success", so the screen stays
     * open.
     */
    @Override
    public void onPaymentPending() {
        Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT).show();
        sendUpiPaymentStatus("Pending | Submitted", "Pending | Submitted");
    }
}
