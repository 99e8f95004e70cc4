package com.pritador.project.sm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.gms.location.LocationRequest;
import com.pritador.game.ten.R;

import d5.c_2;
import d5.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import k4.h_2;

import k5.i_2;

import org.json.JSONException;
import org.json.JSONObject;

import sa.n_2;

import common.GatewayConfigCallback;
import common.PermissionDeniedListener;
import common.PermissionRationaleListener;
import common.PaymentStatusListener;
import common.LoadingDialog;
import common.Encoder;
import common.BackClickListener;
import common.PaymentWebViewClient;
import common.PaymentWebChromeClient;
import common.WalletCallback;
import common.DepositGuideCallback;

import utils.AppUtils;
import api.ApiService;

/**
 * Deposit screen. It collects the device location, submits a payment request, and renders the
 * returned gateway page in a web view.
 */
public class ActivityWebViewPaymentGateway extends BaseActivity implements LocationListener {
    public final Handler handler = new Handler();
    public ImageView imgBack;
    public Location lastLocation;
    public double latitude;
    public LocationManager locationManager;
    public LocationRequest locationRequest;
    public double longitude;
    public LoadingDialog progress;
    public WebView webView;
    public TextView walletAmount;
    public LinearLayout upiLayout;

    public ApiService apiService;

    public String amount, empId;
    public boolean gpsEnabled = false;
    public String locality, adminArea, countryName, postalCode;
    public boolean networkEnabled = false;
    public String name, merchantCode, note, upiId;

    /**
     * Asks the system to enable location settings when neither GPS nor network location is on. The
     * request code 10001 is picked up in onActivityResult, which retries fetchLocation.
     */
    private void requestLocationSettings() {
        locationRequest = LocationRequest.j();
        locationRequest.B(100);
        locationRequest.A(5000);
        locationRequest.z(2000);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest currentRequest = this.locationRequest;
        if (currentRequest != null) {
            requests.add(currentRequest);
        }

        k4.a<k4.a.c_2.c_3> locationApi = d5.b.a;
        new g_2(this).c(new c_2(requests, true, false)).b(new k5.d_2<d5.d_2>() {
            public void a(i_2<d5.d_2> task) {
                try {
                    task.j(k4.b.class);
                } catch (k4.b exception) {
                    // Only this status code launches the resolution dialog. Any other failure is
                    // ignored silently.
                    if (exception.j.k == 6) {
                        try {
                            ((h_2) exception).a(ActivityWebViewPaymentGateway.this, 10001);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows the wallet amount and caches it under "sp_wallet", but only when "Code" is the string
     * "200".
     */
    public static void setWalletAmount(ActivityWebViewPaymentGateway activityDeposit, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.optString("Code").equals("200")) {
                String fetch = jsonObject.optString("data");
                activityDeposit.walletAmount.setText(fetch);
                ((q1.a) AppUtils.getPreferences(activityDeposit)).edit().putString("sp_wallet", fetch).apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the gateway fields used by pressOurUpi. On a non-200 code or a parse failure they stay
     * null, and the gateway counts as inactive.
     */
    public static void loadGatewayDetails(ActivityWebViewPaymentGateway activityDeposit, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getInt("Code") == 200) {
                JSONObject getData = jsonObject.getJSONObject("data");
                activityDeposit.name = getData.getString("name");
                activityDeposit.merchantCode = getData.getString("mcode");
                activityDeposit.note = getData.getString("note");
                activityDeposit.upiId = getData.getString("upi_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // deposit submission API
    public final void submitPayment() {

        try {
            progress.dialog.show();

            // A zero latitude or longitude is treated as "no fix". The position then falls back to
            // the last one saved in "sp_location", stored as "lat,lng" (for example
            // "19.07,72.87").
            if (latitude == 0 || longitude == 0) {
                String loc = ((q1.a) AppUtils.getPreferences(this)).getString("sp_location", "");
                String[] location = loc.split(",");

                // A missing or malformed saved value leaves both coordinates at 0. A non-numeric
                // part makes parseDouble throw, and the outer catch only dismisses the dialog.
                if (location.length >= 2) {
                    String lat = location[0].trim();
                    String longi = location[1].trim();
                    latitude = Double.parseDouble(lat);
                    longitude = Double.parseDouble(longi);
                }
            }

            Encoder encoder = new Encoder();
            // Each field is encrypted and then encoded separately. Null address fields reach
            // encrypt as null when geocoding found nothing.
            apiService.requestPayment(Encoder.encode(encoder.encrypt(empId)).trim(),
                            Encoder.encode(encoder.encrypt(amount)).trim(),
                            Encoder.encode(encoder.encrypt("sattamatkaapp")).trim(),
                            Encoder.encode(encoder.encrypt(String.valueOf(latitude))).trim(),
                            Encoder.encode(encoder.encrypt(String.valueOf(longitude))).trim(),
                            Encoder.encode(encoder.encrypt(locality)).trim(),
                            Encoder.encode(encoder.encrypt(adminArea)).trim(),
                            Encoder.encode(encoder.encrypt(countryName)).trim(),
                            Encoder.encode(encoder.encrypt(postalCode)).trim())
                    .D(new sa.d_2<String>() {
                        @Override
                        public void a(sa.b<String> call, Throwable t) {
                            progress.dismiss();
                            AppUtils.showFailureMessage(ActivityWebViewPaymentGateway.this);
                        }

                        @Override
                        public void b(sa.b<String> call, n_2<String> response) {
                            progress.dismiss();
                            // The body is handled only for a successful response that has a body.
                            // Otherwise the dialog closes and nothing else is shown.
                            if (response.a()) {
                                if (response.b != null) {
                                    try {
                                        String decValue = new String(encoder.decrypt(response.b)).trim();
                                        getValues(decValue);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });



        } catch (Exception ex) {
            progress.dismiss();
        }
    }

    // Loads the gateway page returned by the payment request into the web view.
    private void getValues(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            progress.dialog.show();
            webView.loadDataWithBaseURL(null, jsonObject.getString("data"), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4500 carries the payment result as "key=value&key=value". A pair without
        // "=" throws ArrayIndexOutOfBounds, and a missing "Status" key throws
        // NullPointerException.
        if (requestCode == 4500) {
            if (data != null) {
                String str = data.getStringExtra("response");
                if (str == null) {
                    Log.d(TAG, "Payment Response is null");
                } else {
                    String[] splitResponse = str.split("&");
                    HashMap<String, String> responseMap = new HashMap<>();
                    for (String key_value_str : splitResponse) {
                        responseMap.put(key_value_str.split("=")[0], key_value_str.split("=")[1]);
                    }
                    String Status = responseMap.get("Status");
                    String finalMessage = "Your transaction is failed";
                    // Any status other than "Success" (compared case-insensitively) is reported as
                    // a failed transaction.
                    if (Status.equalsIgnoreCase("Success")) {
                        finalMessage = "Your transaction is success";
                    }
                    z5.b builder = new z5.b(this);
                    builder.a_4.n = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                    AlertController.b params = builder.a_4;
                    params.d = drawable;
                    params.e = "Payment Status";
                    params.g = finalMessage;
                    PaymentStatusListener handler = new PaymentStatusListener(this);
                    params.h = "Ok";
                    params.i = handler;

                    builder.a().show();
                }
            } else {
                Log.e(TAG, "Intent Data is null. User cancelled");
            }
        } else if (requestCode == 10001 && resultCode == -1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fetchLocation();
                }
            }, 3 * 1000);
        }
    }

    /**
     * Starts the gateway config request and the location flow in parallel. fetchLocation ends by
     * submitting the payment, so submission can happen before the gateway config arrives.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_payment_gateway);

        x().g();

        webView = findViewById(R.id.webView);
        imgBack = findViewById(R.id.img_back);
        walletAmount = findViewById(R.id.txt_wallet_amount);
        upiLayout = findViewById(R.id.layoutOurUpi);

        imgBack.setOnClickListener(new BackClickListener(this));

        amount = getIntent().getStringExtra("AMOUNT");

        empId = ((q1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);

        progress = new LoadingDialog(this);
        apiService = l5.a.q0().b(ApiService.class);

        JsBridge jsBridge = new JsBridge(this);

        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsBridge to page scripts as "AndroidFunction". The payment page uses it to
        // finish, return to the dashboard, or hide the UPI layout.
        this.webView.addJavascriptInterface(jsBridge, "AndroidFunction");
        this.webView.setWebViewClient(new PaymentWebViewClient(this));
        this.webView.setWebChromeClient(new PaymentWebChromeClient(this));
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);
        progress.dialog.show();
        apiService.fetchGatewayConfig().D(new GatewayConfigCallback(this));

        // first check for permissions
        if (m0.a.a(ActivityWebViewPaymentGateway.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            l0.b.b(ActivityWebViewPaymentGateway.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
        }
    }

    public void onLocationChanged(Location location) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    /**
     * Handles the 1221 permission request. A grant fetches the location. A refusal shows the
     * rationale dialog when Android allows a rationale, and the denied dialog otherwise.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1221) {
            if (m0.a.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
                return;
            }
            int permissionCompat = l0.b.b;
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                z5.b rationaleBuilder = new z5.b(this);
                rationaleBuilder.a_4.n = false;
                Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                rationaleBuilder.a_4.d = drawable;
                rationaleBuilder.a_4.e = "Location Permission";
                rationaleBuilder.a_4.g = "Allow location permission";
                rationaleBuilder.a_4.h = "Ok";
                rationaleBuilder.a_4.i = new PermissionRationaleListener(this);
                rationaleBuilder.a().show();
                return;
            }
            z5.b deniedBuilder = new z5.b(this);
            deniedBuilder.a_4.n = false;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
            deniedBuilder.a_4.d = drawable;
            deniedBuilder.a_4.e = "Location Permission";
            deniedBuilder.a_4.g = "Allow location permission";
            deniedBuilder.a_4.h = "Ok";
            deniedBuilder.a_4.i = new PermissionDeniedListener(this);

            deniedBuilder.a().show();
        }
    }

    /**
     * Refreshes the wallet balance every time the screen resumes, including the first start.
     */
    public void onResume() {
        super.onResume();

        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            apiService.getWalletAmount(Encoder.encode(encoder.encrypt(empId)).trim())
                    .D(new WalletCallback(this, encoder));
        } catch (Exception ex) {
            progress.dismiss();
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Opens the in-app UPI screen only when the gateway details are considered active. Otherwise
     * it shows a toast.
     */
    public void pressOurUpi(View view) {
        boolean isActive = AppUtils.isGatewayActive(name, merchantCode, note, upiId);
        if (isActive) {
            Intent intent = new Intent(this, OurUpiActivity.class);
            intent.putExtra("AMOUNT", String.valueOf(amount));
            intent.putExtra("UPI_ID", upiId);
            intent.putExtra("MERCHANT_CODE", merchantCode);
            intent.putExtra("NAME", name);
            intent.putExtra("NOTE", note);
            startActivity(intent);
        } else {
            AppUtils.showToast(this, "Gateway not Active", 0);
        }
    }

    public void pressOurUpiHowToDeposit(View view) {
        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            apiService.getDepositGuide(Encoder.encode(encoder.encrypt("Automatic")).trim()).D(new DepositGuideCallback(this, encoder));
        } catch (Exception ex) {
            progress.dismiss();
        }
    }

    /**
     * Reads the last known position (network first, then GPS only if network gave none), saves it
     * to "sp_location", geocodes it, and then submits the payment.
     */
    public void fetchLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, no payment is submitted here. The retry happens through
            // onActivityResult after the settings dialog.
            if (!gpsEnabled && !networkEnabled) {
                requestLocationSettings();
            } else {

                if (networkEnabled) {
                    try {
                        // The registered updates are not used, because onLocationChanged is empty.
                        // Only getLastKnownLocation supplies the coordinates.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, (LocationListener) this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                String loc = latitude + "," + longitude;
                                ((q1.a) AppUtils.getPreferences(this)).edit().putString("sp_location", loc).apply();
                            }
                        }
                    } catch (SecurityException securityException) {
                        securityException.printStackTrace();


                    }
                }

                if (gpsEnabled) {
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, (LocationListener) this);
                            if (locationManager != null) {
                                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                    String loc = latitude + "," + longitude;
                                    ((q1.a) AppUtils.getPreferences(this)).edit().putString("sp_location", loc).apply();
                                }
                            }

                        } catch (SecurityException securityException) {
                            securityException.printStackTrace();
                        }

                    }
                }

                Geocoder geocoder = new Geocoder(ActivityWebViewPaymentGateway.this, Locale.US);
                // With no fix, latitude and longitude may still be 0 here, and the geocoder is
                // queried at 0,0.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                if (addresses != null && addresses.size() > 0) {
                    Address addressObj = addresses.get(0);
                    locality = addressObj.getLocality();
                    adminArea = addressObj.getAdminArea();
                    countryName = addressObj.getCountryName();
                    postalCode = addressObj.getPostalCode();

                    // countryName can be null, which throws here. The exception skips
                    // submitPayment through the outer catch.
                    if (!countryName.equalsIgnoreCase("India")) {
                        locality = "XyzAbc";
                        adminArea = "XyzAbc";
                    }

                }

                // deposit API
                submitPayment();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Methods called from page JavaScript run off the main thread. UI work is posted to the
     * handler for that reason.
     */
    public class JsBridge {

        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(ActivityWebViewPaymentGateway.this, ActivityDashboard.class);
                    intent.addFlags(67108864);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void finishClick() {
            // Calls finish directly, without posting to the handler like the other bridge methods.
            finish();
        }

        @JavascriptInterface
        public void hideOurApiClick() {
            handler.post(new Runnable() {
                public void run() {
                    upiLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
