/*
 * Runs a deposit flow in a web view. onCreate sets up a JavaScript bridge, requests the gateway
 * settings and, once location permission is held, calls fetchLocation. fetchLocation reads the
 * last known position, reverse-geocodes it and calls submitPayment, which sends an encrypted
 * payment request; the reply's HTML is loaded into the web view. Coordinates, address parts,
 * gateway details, the amount and the employee id are shared fields read by the callbacks and by
 * submitPayment. onResume refreshes the wallet balance. onActivityResult turns a returned payment
 * response into a status dialog, or retries location after the user turns location settings on.
 */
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.gms.location.LocationRequest;
import com.pritador.game.ten.R;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;

import common.GatewayConfigCallback;
import common.PermissionDeniedListener;
import common.PermissionRationaleListener;
import common.PaymentStatusListener;
import app.callbacks.LoadingDialog;
import common.Encoder;
import app.DepositBackClickListener;
import common.PaymentWebViewClient;
import common.PaymentWebChromeClient;
import common.WalletCallback;
import common.DepositGuideCallback;

import utils.AppUtils;
import app.api.ApiService;

public class ActivityWebViewPaymentGateway extends BaseActivity implements LocationListener {
    private static final String TAG = "WebViewPaymentGateway";
    /**
     * The handler is bound to the thread that builds the activity, which is the main thread.
     * JsBridge posts view work through it because JavaScript interface methods run on a separate
     * WebView thread.
     */
    public final Handler handler = new Handler();
    public ImageView imgBack;
    /**
     * Set by fetchLocation. A non-null value after the network lookup makes the GPS lookup skip.
     */
    public Location lastLocation;
    /**
     * The default 0 for latitude or longitude counts as unknown in submitPayment, which then falls
     * back to the saved "sp_location" value.
     */
    public double latitude;
    public LocationManager locationManager;
    public LocationRequest locationRequest;
    public double longitude;
    public LoadingDialog progress;
    public WebView webView;
    public TextView walletAmount;
    public LinearLayout upiLayout;

    public ApiService apiService;

    /**
     * amount comes from the "AMOUNT" intent extra and empId from preferences; either may be null.
     */
    public String amount, empId;
    public boolean gpsEnabled = false;
    /**
     * These stay null until a geocoding attempt succeeds, and they are sent in the payment request
     * as they stand.
     */
    public String locality, adminArea, countryName, postalCode;
    public boolean networkEnabled = false;
    /**
     * Filled by loadGatewayDetails. pressOurUpi checks them before opening the UPI screen.
     */
    public String name, merchantCode, note, upiId;

    /**
     * Builds a high-accuracy request (5000 ms interval, 2000 ms fastest) and asks the settings
     * client whether device settings meet it. A passing check does nothing here; a resolvable
     * failure asks the user to change the settings.
     */
    private void requestGatewayLocationSettings() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest currentRequest = this.locationRequest;
        if (currentRequest != null) {
            requests.add(currentRequest);
        }

        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows the task's ApiException, so a failed check reaches the
                    // catch block.
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    // Only this status code launches the resolution dialog. Any other failure
                    // shows the failure message.
                    if (exception.getStatusCode() == 6) {
                        try {
                            ((ResolvableApiException) exception).startResolutionForResult(ActivityWebViewPaymentGateway.this, 10001);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to start the resolution is only logged, with no retry and
                            // no message.
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showFailureMessage(ActivityWebViewPaymentGateway.this);
                    }
                }
            }
        });
    }


    /**
     * Only a "Code" of "200" updates the wallet text and caches the value under "sp_wallet".
     * optString gives "" for a missing key, so a reply without Code changes nothing. It also turns
     * a numeric 200 into "200". Malformed JSON is only logged.
     */
    public static void setWalletAmount(ActivityWebViewPaymentGateway activityDeposit, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.optString("Code").equals("200")) {
                String fetch = jsonObject.optString("data");
                activityDeposit.walletAmount.setText(fetch);
                AppUtils.getPreferences(activityDeposit).edit().putString("sp_wallet", fetch).apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields are assigned in order. If a later key such as "upi_id" is missing, getString
     * throws, the earlier fields stay updated and the rest keep their old values. Any failure is
     * only logged.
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

            // An exact 0 in either coordinate counts as missing, and then both are replaced.
            // Example: a saved "12.5, 77.1" splits into "12.5" and " 77.1", which are trimmed and
            // parsed. An empty or comma-less value leaves both at 0.
            if (latitude == 0 || longitude == 0) {
                String loc = AppUtils.getPreferences(this).getString("sp_location", "");
                String[] location = loc.split(",");

                if (location.length >= 2) {
                    String lat = location[0].trim();
                    String longi = location[1].trim();
                    latitude = Double.parseDouble(lat);
                    longitude = Double.parseDouble(longi);
                }
            }

            Encoder encoder = new Encoder();
            // A NumberFormatException from the parsing above, or any failure while building these
            // arguments, jumps to the outer catch. No request is sent.
            apiService.requestPayment(Encoder.encode(encoder.encrypt(empId)).trim(),
                            Encoder.encode(encoder.encrypt(amount)).trim(),
                            Encoder.encode(encoder.encrypt("sattamatkaapp")).trim(),
                            Encoder.encode(encoder.encrypt(String.valueOf(latitude))).trim(),
                            Encoder.encode(encoder.encrypt(String.valueOf(longitude))).trim(),
                            Encoder.encode(encoder.encrypt(locality)).trim(),
                            Encoder.encode(encoder.encrypt(adminArea)).trim(),
                            Encoder.encode(encoder.encrypt(countryName)).trim(),
                            Encoder.encode(encoder.encrypt(postalCode)).trim())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            progress.dismiss();
                            AppUtils.showFailureMessage(ActivityWebViewPaymentGateway.this);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            progress.dismiss();
                            // The body is handled only for a successful response that has a body.
                            // An error status or an unreadable body shows the failure message.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    try {
                                        // The decrypted bytes become a String using the platform
                                        // default charset before being parsed as JSON.
                                        String decValue = new String(encoder.decrypt(response.body())).trim();
                                        getValues(decValue);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppUtils.showFailureMessage(ActivityWebViewPaymentGateway.this);
                                    }
                                }
                            } else {
                                AppUtils.showFailureMessage(ActivityWebViewPaymentGateway.this);
                            }
                        }
                    });



        } catch (Exception ex) {
            // This path dismisses the dialog but shows no failure message.
            progress.dismiss();
        }
    }

    // Loads the gateway page returned by the payment request into the web view.
    private void getValues(String body) {
        // The reply's "data" string is loaded as HTML with no base URL. The dialog is shown again
        // here, and nothing in this method dismisses it when loading succeeds.
        try {
            JSONObject jsonObject = new JSONObject(body);
            progress.dialog.show();
            webView.loadDataWithBaseURL(null, jsonObject.getString("data"), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            AppUtils.showFailureMessage(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4500 carries the payment result as "key=value&key=value". A pair without
        // "=" gets an empty value, and a missing "Status" key throws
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
                        String[] keyValue = key_value_str.split("=", 2);
                        responseMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                    }
                    String Status = responseMap.get("Status");
                    String finalMessage = "Your transaction is failed";
                    if (Status.equalsIgnoreCase("Success")) {
                        finalMessage = "Your transaction is success";
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setCancelable(false);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                    builder.setIcon(drawable);
                    builder.setTitle("Payment Status");
                    builder.setMessage(finalMessage);
                    PaymentStatusListener handler = new PaymentStatusListener(this);
                    builder.setPositiveButton("Ok", handler);

                    builder.create().show();
                }
            } else {
                Log.e(TAG, "Intent Data is null. User cancelled");
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // A new Handler made on the main thread runs fetchLocation after 3 * 1000 = 3000 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fetchLocation();
                }
            }, 3 * 1000);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_payment_gateway);

        getSupportActionBar().hide();

        webView = findViewById(R.id.webView);
        imgBack = findViewById(R.id.img_back);
        walletAmount = findViewById(R.id.txt_wallet_amount);
        upiLayout = findViewById(R.id.layoutOurUpi);

        imgBack.setOnClickListener(new DepositBackClickListener(this));

        // The amount is null if the starting intent has no "AMOUNT" extra.
        amount = getIntent().getStringExtra("AMOUNT");

        empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        progress = new LoadingDialog(this);
        apiService = network.ApiClient.getRetrofit().create(ApiService.class);

        // The bridge is exposed to page script as "AndroidFunction", so any page loaded here can
        // call its annotated methods.
        JsBridge jsBridge = new JsBridge(this);

        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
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
        // The dialog is shown before the gateway settings request. onResume then starts the wallet
        // request as well, so both requests share this one dialog.
        progress.dialog.show();
        apiService.fetchGatewayConfig().enqueue(new GatewayConfigCallback(this));

        // first check for permissions
        if (ContextCompat.checkSelfPermission(ActivityWebViewPaymentGateway.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            // The code 1221 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(ActivityWebViewPaymentGateway.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
        }
    }

    /**
     * This and the other LocationListener methods do nothing, so position updates are ignored.
     * Only getLastKnownLocation values are used.
     */
    public void onLocationChanged(Location location) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    /**
     * The permission is checked again instead of reading grantResults. When granted, fetchLocation
     * runs. When a rationale should be shown, a dialog with PermissionRationaleListener appears.
     * Otherwise an identical dialog uses PermissionDeniedListener. Neither dialog can be
     * cancelled.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1221) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
                return;
            }
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                MaterialAlertDialogBuilder rationaleBuilder = new MaterialAlertDialogBuilder(this);
                rationaleBuilder.setCancelable(false);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                rationaleBuilder.setIcon(drawable);
                rationaleBuilder.setTitle("Location Permission");
                rationaleBuilder.setMessage("Allow location permission");
                rationaleBuilder.setPositiveButton("Ok", new PermissionRationaleListener(this));
                rationaleBuilder.create().show();
                return;
            }
            MaterialAlertDialogBuilder deniedBuilder = new MaterialAlertDialogBuilder(this);
            deniedBuilder.setCancelable(false);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
            deniedBuilder.setIcon(drawable);
            deniedBuilder.setTitle("Location Permission");
            deniedBuilder.setMessage("Allow location permission");
            deniedBuilder.setPositiveButton("Ok", new PermissionDeniedListener(this));

            deniedBuilder.create().show();
        }
    }

    /**
     * Runs on every resume, including right after onCreate. WalletCallback receives the same
     * encoder, so it can decrypt the reply with it.
     */
    public void onResume() {
        super.onResume();

        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            apiService.getWalletBalance(Encoder.encode(encoder.encrypt(empId)).trim())
                    .enqueue(new WalletCallback(this, encoder));
        } catch (Exception ex) {
            progress.dismiss();
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onDestroy() {
        // locationManager stays null if fetchLocation never ran, and then there is nothing to
        // unregister.
        if (locationManager != null) {
            locationManager.removeUpdates((LocationListener) this);
        }
        super.onDestroy();
    }

    public void pressOurUpi(View view) {
        // Depends on loadGatewayDetails having already filled the four fields. String.valueOf
        // turns a null amount into the text "null".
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
            // A fixed label is sent encrypted, and DepositGuideCallback receives the same encoder
            // for the reply.
            apiService.getDepositGuide(Encoder.encode(encoder.encrypt("Automatic")).trim()).enqueue(new DepositGuideCallback(this, encoder));
        } catch (Exception ex) {
            progress.dismiss();
        }
    }

    /**
     * If neither provider is enabled, it only starts the settings request, and submitPayment runs
     * later through the 10001 result. Otherwise it tries the network provider, then GPS, then
     * geocoding. submitPayment runs on every such call, even when no coordinates were found.
     */
    public void fetchLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                requestGatewayLocationSettings();
            } else {

                if (networkEnabled) {
                    try {
                        // Updates are registered every 60 000 ms or every 10 m, and onDestroy
                        // removes them.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, (LocationListener) this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                String loc = latitude + "," + longitude;
                                AppUtils.getPreferences(this).edit().putString("sp_location", loc).apply();
                            }
                        }
                    } catch (SecurityException securityException) {
                        securityException.printStackTrace();


                    }
                }

                if (gpsEnabled) {
                    // GPS is consulted only when the network provider gave no last known location.
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, (LocationListener) this);
                            if (locationManager != null) {
                                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                    String loc = latitude + "," + longitude;
                                    AppUtils.getPreferences(this).edit().putString("sp_location", loc).apply();
                                }
                            }

                        } catch (SecurityException securityException) {
                            securityException.printStackTrace();
                        }

                    }
                }

                // Locale.US makes the geocoder return English names, which the "India" comparison
                // below relies on.
                Geocoder geocoder = new Geocoder(ActivityWebViewPaymentGateway.this, Locale.US);
                List<Address> addresses = null;
                try {
                    // With no location found, this looks up (0, 0). An IOException leaves
                    // addresses null, and the address fields keep their earlier values.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }

                if (addresses != null && addresses.size() > 0) {
                    Address addressObj = addresses.get(0);
                    locality = addressObj.getLocality();
                    adminArea = addressObj.getAdminArea();
                    countryName = addressObj.getCountryName();
                    postalCode = addressObj.getPostalCode();

                    // A null countryName is treated as not India.
                    if (!"India".equalsIgnoreCase(countryName)) {
                        // Only these two fields are overwritten with the same fixed literal.
                        // countryName and postalCode keep the geocoded values.
                        locality = "XyzAbc";
                        adminArea = "XyzAbc";
                    }

                }

                // deposit API
                submitPayment();
            }

        } catch (Exception e) {
            // Any other failure, including one from getSystemService, is only logged, and no
            // payment is submitted.
            e.printStackTrace();
        }
    }


    public class JsBridge {

        /**
         * The context argument is ignored, and the bridge methods act on the enclosing activity.
         */
        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public void doneClick() {
            // Opens the dashboard with FLAG_ACTIVITY_CLEAR_TOP, posted to the main thread.
            handler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(ActivityWebViewPaymentGateway.this, ActivityDashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void finishClick() {
            finish();
        }

        @JavascriptInterface
        public void hideOurApiClick() {
            handler.post(new Runnable() {
                public void run() {
                    // Posted through the handler because views may only be changed on the main
                    // thread.
                    upiLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
