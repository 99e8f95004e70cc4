/*
 * Collects a payer's name, contact and address details, checks them, and starts a deposit through
 * whichever gateway the launching intent named. On creation it builds a Retrofit client and fires
 * two lookups whose callbacks receive this activity. On submit, the three Paymero gateways pass
 * the form on to another activity. The others post to the backend, and each uses its own callback
 * class, which in turn calls loadHtml or loadPageUrl to show the result in the WebView. The two JT
 * gateways first need the fine-location permission and a coordinate pair, and
 * onRequestPermissionsResult resumes them when access is granted. Results that come back from
 * launched activities are read in onActivityResult and shown as a dialog.
 */
package com.pritador.project.sm.paymero;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityDashboard;

import app.callbacks.LoadingDialog;

import app.api.ApiService;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.payment.callback.PayGLinkCallback;
import app.payment.callback.PaymentRedirectCallback;
import app.payment.callback.PaymentResultCallback;
import app.payment.callback.ReturnToDashboardListener;
import app.payment.callback.RetryPaymentResultCallback;
import app.payment.callback.LocationPermissionRequestListener;
import app.payment.callback.HomeDashboardListener;
import app.payment.callback.ExitToDashboardListener;
import app.payment.callback.UrlLoadCallback;
import app.payment.callback.PaymentRedirectCallback2;
import app.payment.callback.SabpaisaWebViewClient;
import app.payment.callback.LoggingWebViewClient;
import app.payment.callback.StateFetchCallback;
import app.payment.callback.UserDetailsFillCallback;
import app.payment.callback.PaymentStatusCallback;
import app.payment.callback.PaymentStatusFallbackCallback;
import app.payment.callback.UpiIntentLaunchCallback;
import app.payment.callback.PaymentJsonRedirectCallback;
import app.payment.callback.HtmlDataCallback;
import app.payment.callback.OpenDashboardListener;
import app.payment.callback.LocationSettingsListener;

import com.pritador.project.sm.BaseActivity;

import utils.AppUtils;

/**
 * Implements LocationListener only so that it can be passed to requestLocationUpdates in
 * startJtPayment. All four callbacks are empty, so only the last known location read right after
 * the request is used. Fields are public because separate callback classes take this activity and
 * read or update its state.
 */
public class PaymeroUserDetailsActivity extends BaseActivity implements LocationListener {
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText cityInput;
    public TextInputEditText addressInput;
    public TextInputEditText postcodeInput;
    public TextInputEditText emailInput;
    public TextInputEditText mobileInput;
    public TextInputEditText upiInput;
    public TextInputLayout upiInputLayout;
    public LinearLayout depositMoneyLayout;
    public LinearLayout rushpayLayout;
    public LinearLayout apcopayLayout;
    public WebView webView;
    public ScrollView scrollView;
    /**
     * amount and gateway come from the AMOUNT and GATEWAY intent extras. The launcher must supply
     * GATEWAY, because gateway.equals is called on it with no null check.
     */
    public String amount = "";
    public String gateway = "";
    public ApiService paymentApi;
    /**
     * The backend user id from the sp_emp_id preference. It may be null, and it is passed
     * unchanged as the first argument of every payment request.
     */
    public String userId = "";
    public LoadingDialog progressDialog;
    /** The same dialog as progressDialog, under the name the response callbacks use. */
    public LoadingDialog loadingDialog;
    /**
     * Views the response callbacks switch between: the form (formLayout and detailsLayout), the
     * WebView that shows a gateway's page (resultLayout), and the two "finish the payment in the
     * browser, then tap OK" panels (redirectLayout for Apcopay, jsonRedirectLayout for Sabpaisa).
     */
    public View formLayout;
    public View detailsLayout;
    public View resultLayout;
    public View redirectLayout;
    public View jsonRedirectLayout;
    /**
     * Created while the activity is being constructed, so it posts to the main thread.
     * PaymentDoneBridge uses it to move JavaScript calls onto the UI thread.
     */
    public final Handler handler = new Handler();
    public LocationManager locationManager;
    public Location lastLocation;
    /**
     * Stays 0.0 until startJtPayment fills it from a location fix or from the preset arrays. It is
     * sent as text with the JT requests.
     */
    public double latitude;
    public double longitude;
    /**
     * Sent as the last argument of the Grezpay request. It stays null unless something sets this
     * public field first.
     */
    public String referenceId;

    /**
     * Must equal the length of both arrays below, because it is the exclusive bound of the random
     * index. Both arrays hold 12 entries.
     */
    public int sampleCount = 12;
    /**
     * Parallel to sampleLongitudes: entry i here pairs with entry i there, so the two arrays must
     * be edited together and keep the same length.
     */
    public double[] sampleLatitudes = new double[]{25.416676, 21.779188, 21.164993, 23.125587,
            22.511976, 12.695032, 23.302189, 9.515625, 20.484348, 24.953514, 21.092159, 25.563322};
    public double[] sampleLongitudes = new double[]{86.129379, 87.744629, 81.775307, 88.546867,
            88.250992, 78.621887, 81.356804, 78.100014, 86.119194, 84.011787, 71.770462,         84.869804};
    /**
     * Refreshed on every startJtPayment call from the provider state at that moment.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        amount = getIntent().getStringExtra("AMOUNT");
        gateway = getIntent().getStringExtra("GATEWAY");

        // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise.
        // The up arrow ends the screen through onSupportNavigateUp.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        LinearLayout mContainer = findViewById(R.id.mContainer);
        firstNameInput = findViewById(R.id.firstname);
        lastNameInput = findViewById(R.id.lastname);
        cityInput = findViewById(R.id.city);
        addressInput = findViewById(R.id.address);
        postcodeInput = findViewById(R.id.postcode);
        emailInput = findViewById(R.id.email);
        mobileInput = findViewById(R.id.mobile);
        depositMoneyLayout = findViewById(R.id.deposit_money);
        rushpayLayout = findViewById(R.id.llRushpay);
        apcopayLayout = findViewById(R.id.llApcopay);
        upiInput = findViewById(R.id.txtUpi);
        upiInputLayout = findViewById(R.id.layoutUpi);

        webView = findViewById(R.id.webView);
        scrollView = findViewById(R.id.scrollView);
        progressDialog = new LoadingDialog(this);
        loadingDialog = progressDialog;
        formLayout = scrollView;
        detailsLayout = scrollView;
        resultLayout = webView;
        redirectLayout = apcopayLayout;
        jsonRedirectLayout = rushpayLayout;

        // Retrofit client with a lenient Gson and a scalars converter
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing. Raising it would log request and response
        // bodies, which carry the form's personal details.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order added. The scalars converter comes
        // first, so String-typed responses are taken as raw text, and only other types reach Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(network.ApiClient.backend("https://payments.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        paymentApi = retrofit.create(ApiService.class);
        userId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        // The UPI id field is shown only for PaymeroUPI, the only branch that reads or checks it.
        if (gateway.equals("PaymeroUPI"))
            upiInputLayout.setVisibility(View.VISIBLE);

        // Validation comes first and is shared by every gateway. After it, the gateway string
        // picks exactly one branch. A gateway that matches no branch passes validation and then
        // does nothing.
        depositMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firstName = firstNameInput.getText().toString();
                String lastName = lastNameInput.getText().toString();
                String email = emailInput.getText().toString();
                String mobile = mobileInput.getText().toString();
                String city = cityInput.getText().toString();
                String postcode = postcodeInput.getText().toString();
                String address = addressInput.getText().toString();
                String upiId = upiInput.getText().toString();
                // Address is not required here. It may be empty and is still forwarded to every
                // gateway.
                if (firstName.equals("") || lastName.equals("") || email.equals("") || mobile.equals("") || city.equals("") || postcode.equals("")) {
                    Toast.makeText(PaymeroUserDetailsActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                    return;
                }
                // matches() needs the whole string to be ten digits starting with 6–9.
                // "9876543210" passes, while "5876543210" and "+919876543210" are rejected.
                if (!mobile.matches("[6-9][0-9]{9}")) {
                    Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, so "12ab56" passes and "56001" (five characters)
                // fails.
                if (postcode.length() != 6) {
                    Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (gateway.equals("PaymeroUPI")) {
                    // Both sides of the @ need at least two characters, and the right side may
                    // hold letters only. "john.doe@okbank" matches, but "a@bank" and "name@ok1" do
                    // not. matches() already anchors both ends, so the ^ changes nothing.
                    Pattern upi = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
                    Matcher m = upi.matcher(upiId);
                    // The empty check runs before the pattern so that a blank field gets its own
                    // message.
                    if (upiId.equals("")) {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter UPI id", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!m.matches()) {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid UPI id", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The Paymero branches only pass the checked fields on and finish. The next
                    // activity makes the request, so this screen is not left on the back stack.
                    Intent in = new Intent(PaymeroUserDetailsActivity.this, PaymeroUPIActivity.class);
                    in.putExtra("AMOUNT", amount);
                    in.putExtra("firstname", firstName);
                    in.putExtra("lastname", lastName);
                    in.putExtra("email", email);
                    in.putExtra("mobile", mobile);
                    in.putExtra("city", city);
                    in.putExtra("address", address);
                    in.putExtra("postcode", postcode);
                    in.putExtra("UPI", upiId);
                    PaymeroUserDetailsActivity.this.startActivity(in);
                    PaymeroUserDetailsActivity.this.finish();
                } else if (gateway.equals("PaymeroWallet")) {
                    // Same hand-off as the UPI branch but without a UPI id, since this gateway
                    // never shows or checks that field.
                    Intent in = new Intent(PaymeroUserDetailsActivity.this, PaymeroWalletSelectionActivity.class);
                    in.putExtra("AMOUNT", amount);
                    in.putExtra("firstname", firstName);
                    in.putExtra("lastname", lastName);
                    in.putExtra("email", email);
                    in.putExtra("mobile", mobile);
                    in.putExtra("city", city);
                    in.putExtra("address", address);
                    in.putExtra("postcode", postcode);
                    PaymeroUserDetailsActivity.this.startActivity(in);
                    PaymeroUserDetailsActivity.this.finish();
                } else if (gateway.equals("PaymeroNetBanking")) {
                    Intent in = new Intent(PaymeroUserDetailsActivity.this, PaymeroBankSelectionActivity.class);
                    in.putExtra("AMOUNT", amount);
                    in.putExtra("firstname", firstName);
                    in.putExtra("lastname", lastName);
                    in.putExtra("email", email);
                    in.putExtra("mobile", mobile);
                    in.putExtra("city", city);
                    in.putExtra("address", address);
                    in.putExtra("postcode", postcode);
                    PaymeroUserDetailsActivity.this.startActivity(in);
                    PaymeroUserDetailsActivity.this.finish();
                } else if (gateway.equals("Sabpaisa")) {
                    // The fields are read again here, so the request sends what is on screen at
                    // this moment. This gateway's request carries no postcode.
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String address1 = addressInput.getText().toString();
                    paymentApi.sabpaisaPayment(userId, amount, city1, address1, firstName1, lastName1, email1, mobile1).enqueue(new PaymentJsonRedirectCallback(PaymeroUserDetailsActivity.this));

                } else if (gateway.equals("JTUPI")) {
                    // The JT gateways need fine location. On the first run this branch only asks
                    // for the permission and returns. Request code 1221 must match
                    // onRequestPermissionsResult, which calls startJtPayment once access is
                    // granted.
                    if (ContextCompat.checkSelfPermission(PaymeroUserDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PaymeroUserDetailsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
                        return;
                    }
                    startJtPayment();
                } else if (gateway.equals("JTNetBanking")) {
                    if (ContextCompat.checkSelfPermission(PaymeroUserDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PaymeroUserDetailsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
                        return;
                    }
                    startJtPayment();
                } else if (gateway.equals("Apcopay")) {
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();
                    // The last argument is the fixed string "jnet"; no form field feeds it.
                    paymentApi.apcoPayDeposit(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1, "jnet").enqueue(new PaymentRedirectCallback(PaymeroUserDetailsActivity.this));

                } else if (gateway.equals("Rushpay")) {
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();
                    // Unlike the other backend gateways, this request has no postcode argument.
                    paymentApi.rushPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1).enqueue(new PaymentRedirectCallback2(PaymeroUserDetailsActivity.this));
                } else if (gateway.equals("Instamojo")) {
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();
                    paymentApi.instamojoPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1).enqueue(new PaymentResultCallback(PaymeroUserDetailsActivity.this));
                } else if (gateway.equals("Pay5")) {
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();

                    paymentApi.payfivePayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1).enqueue(new RetryPaymentResultCallback(PaymeroUserDetailsActivity.this));
                } else if(gateway.equals("Grezpay")){
                    progressDialog.dialog.show();
                    // Writes the user id to logcat before the request.
                    Log.d("PaymeroUserDetail", "user_id: " + userId);
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();

                    // Differs from its neighbours only in the extra referenceId argument and in
                    // the callback that handles the reply.
                    paymentApi.grezPay(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1, referenceId).enqueue(new PayGLinkCallback(PaymeroUserDetailsActivity.this));
                } else if(gateway.equals("Zaakpay")){
                    progressDialog.dialog.show();
                    String firstName1 = firstNameInput.getText().toString();
                    String lastName1 = lastNameInput.getText().toString();
                    String email1 = emailInput.getText().toString();
                    String mobile1 = mobileInput.getText().toString();
                    String city1 = cityInput.getText().toString();
                    String postcode1 = postcodeInput.getText().toString();
                    String address1 = addressInput.getText().toString();

                    paymentApi.zaakPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1).enqueue(new HtmlDataCallback(PaymeroUserDetailsActivity.this));
                } else if(gateway.equals("Atompay")){
                    // Atompay and Zenpay run through helper methods that catch and log exceptions
                    // raised while building or enqueuing the request.
                    doAtomPayment();
                } else if(gateway.equals("Zenpay")) {
                    doZenPayPayment();
                }
            }
        });


        // Both lookups start at creation and run at the same time. Their callbacks get this
        // activity and may finish in either order. The same loading dialog is shown once for each
        // request.
        progressDialog.dialog.show();
        paymentApi.viewProfile(userId).enqueue(new UserDetailsFillCallback(this));
        progressDialog.dialog.show();
        // Reads the same preference key as userId, so both requests use the same id.
        String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
        paymentApi.checkState(empId).enqueue(new StateFetchCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4400) {
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
                showPaymentInProcessDialog();
            } else {
                // A response extra that is present but null counts the same as no data at all.
                String response = data.getStringExtra("response");
                if (response == null) {
                    Log.d("PaymeroUserDetail", "Payment Response is null");
                    showPaymentInProcessDialog();
                } else {
                    // The response is read as a query string and must contain a Status key:
                    // without one, get returns null and equalsIgnoreCase throws. For
                    // "Status=Success&id=7" the message is success. Any other value, such as
                    // "Pending", is shown as failed.
                    Map<String, String> resList = parseQueryString(response);
                    String accResponse = resList.get("Status");
                    // The comparison ignores case, so "SUCCESS" and "success" both count as
                    // success.
                    String msg = accResponse.equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    AlertDialog dialog;
                    // A non-cancellable dialog can only be closed with its OK button, so the
                    // listener always runs.
                    builder2.setCancelable(false);
                    builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    builder2.setTitle("Payment Status");
                    builder2.setMessage(msg);
                    builder2.setPositiveButton("Ok", new HomeDashboardListener(this));
                    dialog = builder2.create();
                    dialog.show();
                }
            }
        } else if(requestCode == 4500){
            // Unlike 4400, a missing result here is only logged, and the screen stays as it is.
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
            } else {
                String response = data.getStringExtra("response");
                if (response == null) {
                    Log.d("PaymeroUserDetail", "Payment Response is null");
                } else {
                    Map<String, String> resList = parseQueryString(response);
                    String accResponse = resList.get("Status");
                    String msg = accResponse.equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    AlertDialog dialog;
                    builder2.setCancelable(false);
                    builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    builder2.setTitle("Payment Status");
                    builder2.setMessage(msg);
                    builder2.setPositiveButton("Ok", new OpenDashboardListener(this));
                    dialog = builder2.create();
                    dialog.show();
                }

            }
        } else if (requestCode == 4600) {
            // Same handling as 4500, but OK goes through ReturnToDashboardListener.
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
            } else {
                String response = data.getStringExtra("response");
                if (response == null) {
                    Log.d("PaymeroUserDetail", "Payment Response is null");
                } else {
                    Map<String, String> resList = parseQueryString(response);
                    String accResponse = resList.get("Status");
                    String msg = accResponse.equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    AlertDialog dialog;
                    builder2.setCancelable(false);
                    builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    builder2.setTitle("Payment Status");
                    builder2.setMessage(msg);
                    builder2.setPositiveButton("Ok", new ReturnToDashboardListener(this));
                    dialog = builder2.create();
                    dialog.show();
                }
            }
        }
    }

    /**
     * Exposed to page JavaScript under the name AndroidFunction by loadHtml and loadPageUrl. The
     * constructor ignores its context; it is an inner class so that it can reach the activity's
     * handler.
     */
    public class PaymentDoneBridge {
        public PaymentDoneBridge(Context context) {
        }

        /**
         * Runs on a WebView background thread when page script calls AndroidFunction.doneClick().
         * For that reason it posts the navigation to the main-thread handler instead of starting
         * the activity directly.
         */
        @JavascriptInterface
        public void doneClick() {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PaymeroUserDetailsActivity.this, ActivityDashboard.class);
                    // CLEAR_TOP removes the activities above an existing dashboard in this task,
                    // and this screen is one of them. This screen does not call finish itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PaymeroUserDetailsActivity.this.startActivity(intent);

                }
            });
        }
    }

    /**
     * Static and given the activity, so that the response callbacks can call it. It shows the
     * loading dialog, enables JavaScript and DOM storage, and exposes the done bridge. It then
     * renders the HTML string in this screen's WebView, and LoggingWebViewClient watches the page
     * loads.
     */
    public static void loadHtml(PaymeroUserDetailsActivity activity, String html) {
        activity.progressDialog.dialog.show();
        final PaymentDoneBridge appBridge = activity.new PaymentDoneBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(appBridge, "AndroidFunction");
        activity.webView.setWebViewClient(new LoggingWebViewClient(activity));
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setDomStorageEnabled(true);

        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The zoom settings below fit the page to the view width and turn off user zoom, so a
        // gateway page fills the screen.
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        // loadDataWithBaseURL with a null base URL passes the HTML as is. Relative links in
        // the markup have no origin to resolve against.
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Same WebView setup as loadHtml. The differences are that SabpaisaWebViewClient watches
     * navigation and the page is fetched from the URL rather than passed in as markup.
     */
    public static void loadPageUrl(PaymeroUserDetailsActivity activity, String url) {
        activity.progressDialog.dialog.show();
        final PaymentDoneBridge appBridge = activity.new PaymentDoneBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(appBridge, "AndroidFunction");
        activity.webView.setWebViewClient(new SabpaisaWebViewClient(activity));
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setDomStorageEnabled(true);

        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadUrl(url);
    }

    /** Opens a gateway's payment page, given by its address, in this screen's WebView. */
    public static void openPaymentLink(PaymeroUserDetailsActivity activity, String url) {
        loadPageUrl(activity, url);
    }

    /**
     * Shows a gateway's reply in the WebView: a reply that is an address is opened as a page, any
     * other reply is rendered as the page's HTML.
     */
    public static void handlePaymentResponse(PaymeroUserDetailsActivity activity, String reply) {
        String page = reply == null ? "" : reply.trim();
        if (page.startsWith("http://") || page.startsWith("https://")) {
            loadPageUrl(activity, page);
        } else {
            loadHtml(activity, page);
        }
    }

    public static void handlePaymentStatus(PaymeroUserDetailsActivity activity, String reply) {
        handlePaymentResponse(activity, reply);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1221) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startJtPayment();
            } else {
                // The rationale flag tells the two denial cases apart. When it is true the user
                // can still be asked, so OK goes to LocationPermissionRequestListener. When it is
                // false the system will not ask again, so OK goes to LocationSettingsListener.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    AlertDialog dialog;
                    builder2.setCancelable(false);
                    builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    builder2.setTitle("Location Permission");
                    builder2.setMessage("Location permission is required for payment");
                    builder2.setPositiveButton("Ok", new LocationPermissionRequestListener(PaymeroUserDetailsActivity.this));
                    dialog = builder2.create();
                    dialog.show();
                } else {
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    AlertDialog dialog;
                    builder2.setCancelable(false);
                    builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                    builder2.setTitle("Location Permission");
                    builder2.setMessage("Location permission is required for payment. Go to settings and enable it");
                    builder2.setPositiveButton("Ok", new LocationSettingsListener(PaymeroUserDetailsActivity.this));
                    dialog = builder2.create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Splits on "&" and then on the first "=" only. "a=1&b=x=y&c" gives a→"1", b→"x=y" and c→"".
     * Values are not URL-decoded. For a repeated key the later value wins. An empty input gives a
     * single entry mapping "" to "".
     */
    public final Map<String, String> parseQueryString(String queryString) {
        String[] params = queryString.split("&");
        Map<String, String> map = new HashMap<String, String>();

        for (String param : params) {
            // a key without a value maps to an empty string
            String[] pair = param.split("=", 2);
            map.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return map;
    }

    /**
     * Left empty: a new fix arriving after the request does not update latitude or longitude.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Takes a View so that it fits a click-handler signature. It opens the dashboard with
     * CLEAR_TOP and NEW_TASK and does not finish this activity.
     */
    public void onRushApcopayOk(View view){
        Intent intent = new Intent(PaymeroUserDetailsActivity.this, ActivityDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PaymeroUserDetailsActivity.this.startActivity(intent);
    }

    /**
     * Finds coordinates and then sends the JT request. It tries the network provider first and the
     * GPS provider only if that gave no fix. It falls back to a preset pair so that the request
     * always carries numbers. Callers must already hold fine-location permission, and the
     * SecurityException catches cover the case where they do not.
     */
    public void startJtPayment(){
        try {
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {

                if (networkEnabled) {
                    try {
                        // Registers this activity for updates at most every 60000 ms and 10 m. The
                        // updates themselves are ignored; only the cached fix read just after is
                        // used.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                // Because lastLocation is a field, this check sees the fix from just above. A
                // network fix therefore skips the GPS lookup.
                if ((gpsEnabled) && (lastLocation == null)) {
                    try {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // no known location: use one of the preset coordinates
        if(lastLocation == null){
            Random random = new Random();
            // nextInt(sampleCount) returns 0 to 11. For index 3, latitude and longitude both take
            // element 3 of their arrays, so a pair is never mixed.
            int index = random.nextInt(sampleCount);
            latitude = sampleLatitudes[index];
            longitude = sampleLongitudes[index];
        }

        // The two JT gateways send the same request and differ only in the mode argument
        // ("UPIINTENT" or empty) and the callback that handles the reply. Any other gateway value
        // sends nothing.
        if (gateway.equals("JTUPI")) {
            progressDialog.dialog.show();
            String firstName1 = firstNameInput.getText().toString();
            String lastName1 = lastNameInput.getText().toString();
            String email1 = emailInput.getText().toString();
            String mobile1 = mobileInput.getText().toString();
            String city1 = cityInput.getText().toString();
            String postcode1 = postcodeInput.getText().toString();
            String address1 = addressInput.getText().toString();
            // Coordinates are sent as text through String.valueOf, so 25.416676 becomes
            // "25.416676". The last argument is the fixed string "Poker".
            paymentApi.paygPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1, "UPIINTENT", String.valueOf(latitude), String.valueOf(longitude), "Poker").enqueue(new UpiIntentLaunchCallback(this));
        } else if (gateway.equals("JTNetBanking")) {
            progressDialog.dialog.show();
            String firstName1 = firstNameInput.getText().toString();
            String lastName1 = lastNameInput.getText().toString();
            String email1 = emailInput.getText().toString();
            String mobile1 = mobileInput.getText().toString();
            String city1 = cityInput.getText().toString();
            String postcode1 = postcodeInput.getText().toString();
            String address1 = addressInput.getText().toString();
            paymentApi.paygPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1, "", String.valueOf(latitude), String.valueOf(longitude), "Poker").enqueue(new PaymentStatusFallbackCallback(this));
        }

    }

    /**
     * Reads the current field values and enqueues the Atompay request. UrlLoadCallback handles the
     * reply. Exceptions are only logged with their message.
     */
    private void doAtomPayment() {
        try {
            progressDialog.dialog.show();
            String firstName1 = firstNameInput.getText().toString();
            String lastName1 = lastNameInput.getText().toString();
            String email1 = emailInput.getText().toString();
            String mobile1 = mobileInput.getText().toString();
            String city1 = cityInput.getText().toString();
            String postcode1 = postcodeInput.getText().toString();
            String address1 = addressInput.getText().toString();
            paymentApi.atomPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1).enqueue(new UrlLoadCallback(this));
        } catch (Exception e){
            Log.i("PaymeroUserDetail", "Exception: " + e.getMessage());
        }
    }

    /**
     * Same pattern as doAtomPayment, for the Zenpay request and PaymentStatusCallback.
     */
    private void doZenPayPayment() {
        try {
            progressDialog.dialog.show();
            String firstName1 = firstNameInput.getText().toString();
            String lastName1 = lastNameInput.getText().toString();
            String email1 = emailInput.getText().toString();
            String mobile1 = mobileInput.getText().toString();
            String city1 = cityInput.getText().toString();
            String postcode1 = postcodeInput.getText().toString();
            String address1 = addressInput.getText().toString();
            paymentApi.zenPayPayment(userId, amount, address1, firstName1, lastName1, email1, mobile1, city1, postcode1).enqueue(new PaymentStatusCallback(this));
        } catch (Exception e){
            Log.i("PaymeroUserDetail", "Exception: " + e.getMessage());
        }
    }

    /**
     * Shown when result code 4400 returns with no data or no response. It cannot be cancelled, so
     * ExitToDashboardListener on OK is the only way out.
     */
    public final void showPaymentInProcessDialog(){
        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
        AlertDialog dialog;
        builder2.setCancelable(false);
        builder2.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
        builder2.setTitle("Payment Status");
        builder2.setMessage("Your payment is in process");
        builder2.setPositiveButton("Ok", new ExitToDashboardListener(this));
        dialog = builder2.create();
        dialog.show();
    }

}
