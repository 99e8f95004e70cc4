/*
 * Collects a deposit amount and a UPI ID, reads the device location, and then starts one of three
 * deposit flows against the backend: a web deposit page, a payment in a chosen UPI app, or a
 * server-sent collect request. onCreateView wires the inputs and fires five independent startup
 * requests. Their callbacks fill shared fields that are read later when a deposit is submitted:
 * amount limits, profile details and payee details. A deposit click validates the input, passes
 * through the location permission and settings steps, and ends in fetchLocationAndPay, which
 * geocodes the position and dispatches on paymentMode. Request parameters are encoded with Encoder
 * and most responses are decoded with it. The in-app payment reports back through the
 * UpiPaymentListener callbacks registered in PaymentSession.
 */
package com.pritador.project.sm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import adapter.UpiIdAdapter;

import api.ApiService;

import apierror.ApiError;
import apierror.ResolvableApiError;

import client.ApiClient;

import common.DeviceMismatchEvent;
import common.Encoder;
import common.LoadingDialog;

import compat.PermissionCompat;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import dialog.AppDialogBuilder;

import events.EventHub;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import locationsettings.LocationSettingsClient;
import locationsettings.LocationSettingsQuery;
import locationsettings.LocationSettingsResult;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

import ui.InputUtils;

import upicallback.UpiPaymentListener;

import upimodel.UpiApp;
import upimodel.UpiTransaction;

import upistate.PaymentSession;

import util.AppUtils;

public class InstantDepositFragment extends Fragment implements LocationListener, UpiPaymentListener {

    /**
     * Tags the location permission request so that onRequestPermissionsResult acts only on the
     * result of this request.
     */
    private static final int ACCESS_FINE_LOCATION_REQUEST_CODE = 1221;
    /**
     * Tags the system location-settings dialog started in requestLocationSettings, so
     * onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CHECK_SETTINGS = 10001;
    public TextView upiIdLabel;
    public TextInputEditText amountInput;
    public TextView amount1000Text;
    public TextView amount25000Text;
    public TextView amount300Text;
    public TextView amount500Text;
    public TextView amount2000Text;
    public TextView amount5000Text;
    public TextView amount10000Text;
    public TextView amount20000Text;
    public TextView amount15000Text;
    public TextView minMaxAmountLabel;
    public AutoCompleteTextView upiInput;
    public MaterialButton depositButton;
    public Spinner upiTypeSpinner;
    public String selectedUpiType;
    public boolean videoShown;
    public TextView howToPlayText;
    public WebView videoView;
    public LoadingDialog progress;
    public LinearLayout howToPlayLayout;
    public ApiService depositApi;

    public LocationManager locationManager;
    public LocationRequest locationRequest;
    /**
     * Last known fix. It is null until fetchLocationAndPay obtains one, and the deposit click
     * checks it to decide whether to request permission before fetching.
     */
    public Location lastLocation;
    /**
     * These stay 0.0 until a fix is read and then keep the most recent values read. They are
     * geocoded and sent with every deposit request.
     */
    public double latitude, longitude;
    /**
     * Re-read from the LocationManager on every fetchLocationAndPay call; they are not kept in
     * sync with provider changes in between.
     */
    public boolean gpsEnabled = false, networkEnabled = false;

    /**
     * address, cityName and stateName come from the profile response or from stored preferences.
     * They are separate from city and state below, which come from the geocoder.
     */
    public String address, cityName, stateName;
    public String firstName, lastName, pincode, email, mobile;
    public String employeeId;
    public String upiAppName;
    /**
     * Filled from the first geocoder result in fetchLocationAndPay. They remain null when
     * geocoding returns no address.
     */
    public String city, state, country, postalCode;
    /**
     * Inclusive bounds for the deposit amount. With these defaults 500 and 50000 pass and 499 is
     * rejected. applyDepositLimits replaces both once the limits response arrives.
     */
    public int minAmount = 500, maxAmount = 50000;
    /**
     * Selects the flow at the end of fetchLocationAndPay: 3 opens the deposit page, 6 pays through
     * a UPI app, 7 sends a collect request. Any other value ends after the location step without
     * sending a deposit request.
     */
    public int paymentMode;
    /**
     * Passed unchanged as an intent extra to the web view started by openDepositPage.
     */
    public String gameUrlType;

    /**
     * Payee details set by applyUpiDetails and read only when building the app payment in
     * startUpiAppPayment. They stay null if that response did not carry Code 200.
     */
    public String payeeName, payeeVpa, merchantCode;

    public static final int zeroConstant = 0;

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_deposit_fragment, container, false);

        upiIdLabel = view.findViewById(R.id.tvUpiId);
        minMaxAmountLabel = view.findViewById(R.id.tvMinMaxAmount);
        amountInput = view.findViewById(R.id.etAmount);
        depositButton = view.findViewById(R.id.mbDeposit);
        howToPlayText = view.findViewById(R.id.tvHowToPlay);
        videoView = view.findViewById(R.id.wvVideoView);
        // Enabled before any HTML is loaded, so that scripts in the snippet returned by
        // getHowToPlayVideo can run.
        videoView.getSettings().setJavaScriptEnabled(true);

        amount300Text = view.findViewById(R.id.tvAmount300);
        amount500Text = view.findViewById(R.id.tvAmount500);
        amount1000Text = view.findViewById(R.id.tvAmount1000);
        amount2000Text = view.findViewById(R.id.tvAmount2000);
        amount5000Text = view.findViewById(R.id.tvAmount5000);
        amount10000Text = view.findViewById(R.id.tvAmount10000);
        amount15000Text = view.findViewById(R.id.tvAmount15000);
        amount20000Text = view.findViewById(R.id.tvAmount20000);
        amount25000Text = view.findViewById(R.id.tvAmount25000);
        upiInput = view.findViewById(R.id.txtUpi);
        howToPlayLayout = view.findViewById(R.id.llHowToPlay);
        upiTypeSpinner = view.findViewById(R.id.spinner_upi_type);

        upiTypeSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // The first entry is a prompt, not an app. While it is selected, upiAppName holds the
        // prompt text, startUpiAppPayment matches no app name, and the payment target stays
        // UpiApp.ALL.
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add("Select UPI Type");
        spinnerList.add("PhonePe");
        spinnerList.add("GooglePay");
        spinnerList.add("Paytm");
        spinnerList.add("AmazonPay");
        spinnerList.add("Bhim");

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(i(), R.layout.signup_state_simple_list_item_1, spinnerList);
        typeAdapter.setDropDownViewResource(R.layout.simple_list_item_1);
        upiTypeSpinner.setAdapter(typeAdapter);

        // All preset amount chips, the deposit button and the how-to-play row share onClicked,
        // which tells them apart by comparing view identity.
        amount300Text.setOnClickListener(this::onClicked);
        amount500Text.setOnClickListener(this::onClicked);
        amount1000Text.setOnClickListener(this::onClicked);
        amount2000Text.setOnClickListener(this::onClicked);
        amount5000Text.setOnClickListener(this::onClicked);
        amount10000Text.setOnClickListener(this::onClicked);
        amount15000Text.setOnClickListener(this::onClicked);
        amount20000Text.setOnClickListener(this::onClicked);
        amount25000Text.setOnClickListener(this::onClicked);
        depositButton.setOnClickListener(this::onClicked);
        howToPlayLayout.setOnClickListener(this::onClicked);


        upiTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text. startUpiAppPayment compares it case-insensitively
                // against the same five names and also sends it to the server lowercased.
                upiAppName = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // One service instance serves every request made by this fragment.
        depositApi = ApiClient.getInstance().create(ApiService.class);
        // A single loading dialog is shared by all requests. Each call shows it and each callback
        // dismisses it, so it closes as soon as any one pending request finishes.
        progress = new LoadingDialog(i());
        // The stored employee id keys the profile request, every deposit request and the payment
        // status update. It is null if the preference was never written.
        employeeId = AppUtils.getPreferences(i()).getString("sp_emp_id", null);

        try {
            progress.dialog.show();

            Encoder encoder = new Encoder();
            // Requests the limits for "Instant". The body is decoded and handed to
            // applyDepositLimits, which selects the entry for this screen. An exception while
            // building the call only dismisses the loader.
            depositApi.getDepositLimits(Encoder.toText(encoder.encode("Instant")).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body != null) {
                            applyDepositLimits(InstantDepositFragment.this, new String(encoder.decode(response.body)).trim());
                        }
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
        progress.dialog.show();
        // The instructions arrive as plain text and are shown without decoding, unlike the limits
        // and profile responses.
        depositApi.getHowToPlay().enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                progress.dismiss();
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    howToPlayText.setText(response.body);
                }
            }
        });

        progress.dialog.show();
        depositApi.getHowToPlayVideo().enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                progress.dismiss();
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    // The body is raw HTML, loaded with a null encoding argument.
                    videoView.loadData(response.body, "text/html", null);
                }
            }
        });

        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            // Looks up the profile by the encoded employee id. The decoded result fills the name,
            // address and contact fields through applyProfile.
            depositApi.getProfile(Encoder.toText(encoder.encode(employeeId)).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body != null) {
                            applyProfile(InstantDepositFragment.this, new String(encoder.decode(response.body)).trim());
                        }
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
        progress.dialog.show();
        // Payee details are not decoded; the raw body goes straight to applyUpiDetails.
        depositApi.getUpiDetails().enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                progress.dismiss();
                AppUtils.showNetworkError(i());
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    if (response.body != null) {
                        applyUpiDetails(InstantDepositFragment.this, response.body);
                    }
                }
            }
        });
        // Previously used UPI IDs are stored as one semicolon-joined string. For example "a@x;b@y"
        // becomes the two suggestions "a@x" and "b@y" in the autocomplete field.
        String upiList = AppUtils.getPreferences(i()).getString("sp_upi_id", null);
        if (AppUtils.isNotEmpty(upiList)) {
            List<String> upiLists = Arrays.asList(upiList.split(";"));
            if (!upiLists.isEmpty()) {
                UpiIdAdapter upiAdapter = new UpiIdAdapter(i(), upiLists);
                upiInput.setAdapter(upiAdapter);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // fetchLocationAndPay registers this fragment for location updates. Removing it here stops
        // the LocationManager from calling back into a destroyed fragment.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Each preset chip copies its own displayed text into the amount field, so the label is the
     * amount: the 500 chip sets "500".
     */
    private void onClicked(View view) {
        if (view == amount300Text) {
            amountInput.setText(amount300Text.getText().toString());
        } else if (view == amount500Text) {
            amountInput.setText(amount500Text.getText().toString());
        } else if (view == amount1000Text) {
            amountInput.setText(amount1000Text.getText().toString());
        } else if (view == amount2000Text) {
            amountInput.setText(amount2000Text.getText().toString());
        } else if (view == amount5000Text) {
            amountInput.setText(amount5000Text.getText().toString());
        } else if (view == amount10000Text) {
            amountInput.setText(amount10000Text.getText().toString());
        } else if (view == amount15000Text) {
            amountInput.setText(amount15000Text.getText().toString());
        } else if (view == amount20000Text) {
            amountInput.setText(amount20000Text.getText().toString());
        } else if (view == amount25000Text) {
            amountInput.setText(amount25000Text.getText().toString());
        } else if (view == depositButton) {
            // Checks run in order: amount present, UPI ID present, then amount within the
            // inclusive range. The first failing check shows its toast and the click stops there.
            if (AppUtils.isNotEmpty(getAmountText())) {
                if (AppUtils.isNotEmpty(getUpiId())) {
                    // With the default bounds, "300" gives 300 < 500 and shows "Please enter valid
                    // amount.", while "500" moves on to the location step.
                    int enteredAmount = Integer.parseInt(getAmountText());
                    if (enteredAmount >= minAmount && enteredAmount <= maxAmount) {
                        Activity activity = i();
                        // When the system asks for a rationale, an explanation dialog is shown
                        // first, and the permission is requested only after the user taps Ok.
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            AppDialogBuilder builder = new AppDialogBuilder(i());
                            builder.params.n = false;
                            AlertController.b params = builder.params;
                            params.g = "Location services to be enabled";
                            params.h = "Ok";
                            params.i = ((dialog, which) -> {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_REQUEST_CODE);
                            });
                            builder.create().show();
                        }
                         else {
                            // Without a cached fix the permission is requested, and
                            // onRequestPermissionsResult calls fetchLocationAndPay once it is
                            // granted. With a cached fix the location step runs directly.
                            if (lastLocation == null)
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_REQUEST_CODE);
                            else
                                fetchLocationAndPay();
                        }
                    }
                     else {
                        Toast.makeText(i(), "Please enter valid amount.", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(i(), "Please enter UPI ID", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(i(), "Please enter amount", Toast.LENGTH_SHORT).show();
            }
        } else if (view == howToPlayLayout) {
            // The video and the text are toggled together, keyed only off the video's current
            // visibility.
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.setVisibility(View.GONE);
                howToPlayText.setVisibility(View.GONE);
            }
             else {
                videoView.setVisibility(View.VISIBLE);
                howToPlayText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == ACCESS_FINE_LOCATION_REQUEST_CODE) {
            // Reads the permission state the system reports now instead of grantResults, so a
            // grant made by any path leads on to fetchLocationAndPay.
            if (PermissionCompat.checkPermission(i(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fetchLocationAndPay();
            }
             else {
                Activity activity = i();
                AppDialogBuilder builder;
                AlertController.b params;
                DialogInterface.OnClickListener listener;
                // After a denial, a false rationale flag usually means the prompt will not appear
                // again, so Ok opens this app's system settings page. Otherwise Ok asks for the
                // permission again.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    builder = new AppDialogBuilder(i());
                    builder.params.n = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                    params = builder.params;
                    params.d = drawable;
                    params.e = "Location Permission";
                    params.g = "Allow location permission";
                    listener = ((dialog11, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", i().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    });
                }
                 else {
                    builder = new AppDialogBuilder(i());
                    builder.params.n = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
                    params = builder.params;
                    params.d = drawable;
                    params.e = "Location Permission";
                    params.g = "Allow location permission";
                    listener = ((dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_REQUEST_CODE);
                    });
                }
                // Both branches share the same title, message and button label and differ only in
                // what Ok does.
                params.h = "Ok";
                params.i = listener;
                builder.create().show();
            }
        }
    }

    /**
     * Builds a single location request and asks the settings client whether the current device
     * settings satisfy it. Only when the check fails with a resolvable status is the system dialog
     * launched. Its result returns to onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    public final void requestLocationSettings() {
        locationRequest = LocationRequest.j();
        locationRequest.B(100);

        locationRequest.A(5000L);
        locationRequest.z(2000L);

        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        if (locationRequest != null) {
            locationRequestList.add(locationRequest);
        }
        LocationSettingsClient settingsClient = new LocationSettingsClient(i());

        LocationSettingsQuery locationSettingsRequest = new LocationSettingsQuery(locationRequestList, true, false);

        PendingTask<LocationSettingsResult> task = settingsClient.checkSettings(locationSettingsRequest);

        task.addCompleteListener(new TaskCompleteListener<LocationSettingsResult>() {
            @Override
            public void onComplete(PendingTask<LocationSettingsResult> task) {
                try {
                    // Success needs no action here. Only the thrown ApiError carries the status
                    // that is inspected below.
                    LocationSettingsResult settingsResult = task.getResultOrThrow(ApiError.class);
                } catch (ApiError e) {
                    // Status 6: the settings can be fixed through a system dialog
                    if (e.status.statusCode == 6) {
                        try {
                            // The cast depends on status 6 errors arriving as ResolvableApiError.
                            // Its resolution intent sender opens the settings dialog, and the
                            // result is delivered to this fragment.
                            ResolvableApiError apiException = (ResolvableApiError) e;
                            InstantDepositFragment.this.startIntentSenderForResult(apiException.status.resolution.getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            sendIntentException.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 equals Activity.RESULT_OK, so only an accepted settings change leads to a retry. The
        // location step then runs again 3000 ms later on the handler of the current thread.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == -1) {
            new Handler().postDelayed(this::fetchLocationAndPay, 3000);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Reads the provider states, takes the last known fix (network first, then GPS), stores it
     * under sp_location, reverse-geocodes it, and then dispatches on paymentMode. Any exception in
     * these steps ends in the toast, and no payment starts.
     */
    public void fetchLocationAndPay() {
        try {
            locationManager = (LocationManager) i().getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, only the settings check starts. The deposit continues
            // through onActivityResult if the user turns location on.
            if (!gpsEnabled && !networkEnabled) {
                requestLocationSettings();
            }
             else {
                // The network provider is tried first. The GPS block below runs only when this
                // left lastLocation null.
                if (networkEnabled) {
                    try {
                        // Registers for updates with a minimum of 60000 ms or 10 m between them.
                        // The fix used right away is the last known one, not a fresh update.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                // Stored as "lat,lng" text; for example, latitude 12.5 and
                                // longitude 77.25 give "12.5,77.25".
                                String locationInfo = String.valueOf(latitude) + "," + String.valueOf(longitude);
                                SharedPreferences.Editor editor = AppUtils.getPreferences(i()).edit();
                                editor.putString("sp_location", locationInfo);
                                editor.apply();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                if (gpsEnabled) {
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, this);
                            if (locationManager != null) {
                                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                    String locationInfo = String.valueOf(latitude) + "," + String.valueOf(longitude);
                                    SharedPreferences.Editor editor = AppUtils.getPreferences(i()).edit();
                                    editor.putString("sp_location", locationInfo);
                                    editor.apply();
                                }
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If neither provider returned a fix, the coordinates are whatever was last
                // stored, which is 0.0, 0.0 on a first run, and that point is geocoded.
                Geocoder geocoder = new Geocoder(i(), Locale.US);

                // Asks for at most one address. A geocoder IOException falls through to the outer
                // catch, which shows the toast.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);

                    city = address.getLocality();
                    state = address.getAdminArea();
                    country = address.getCountryName();
                    postalCode = address.getPostalCode();

                    // Outside India city and state are sent as placeholders
                    if (!country.equalsIgnoreCase("India")) {
                        city = "XyzAbc";
                        state = "XyzAbc";
                    }
                }
                // These checks are separate ifs, but a single paymentMode value can match at most
                // one of them.
                if (paymentMode == 3) {
                    openDepositPage();
                }
                if (paymentMode == 6)
                    startUpiAppPayment();

                if (paymentMode == 7)
                    submitUpiDeposit();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(i(), "Unable to fetch location. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the UPI ID to the saved list, then sends the collect request with the profile, location
     * and geocoded fields. On a successful response it stores the ID as sp_ins_upi, checks the
     * device id, and tells the user to approve the payment in their UPI app.
     */
    public final void submitUpiDeposit() {
        try {
            String upiId = getUpiId();
            SharedPreferences preferences = AppUtils.getPreferences(i());
            SharedPreferences.Editor editor = preferences.edit();
            String multipleUpi = preferences.getString("sp_upi_id", null);
            // Appends only new IDs. With "a@x;b@y" stored, entering "c@z" saves "a@x;b@y;c@z",
            // entering "b@y" leaves the list unchanged, and an empty store gets the ID alone.
            if (AppUtils.isNotEmpty(multipleUpi)) {
                List<String> multipleUpiList = Arrays.asList(multipleUpi.split(";"));
                if (!multipleUpiList.contains(upiId)) {
                    multipleUpi = multipleUpi + ";";
                    multipleUpi = multipleUpi + upiId;
                    editor.putString("sp_upi_id", multipleUpi);
                    editor.apply();
                }
            }
             else {
                editor.putString("sp_upi_id", upiId);
                editor.apply();
            }
            // Any exception while encoding the fields or building the call is caught below and
            // only closes the loader.
            progress.dialog.show();
            Encoder encoder = new Encoder();
            // Several fields may still be null here if the profile or geocoding steps did not fill
            // them. They are passed to encode as they are.
            depositApi.requestUpiCollect(Encoder.toText(encoder.encode(employeeId)).trim(), Encoder.toText(encoder.encode(getAmountText())).trim(), Encoder.toText(encoder.encode(address)).trim(), Encoder.toText(encoder.encode(firstName)).trim(), Encoder.toText(encoder.encode(lastName)).trim(), Encoder.toText(encoder.encode(email)).trim(), Encoder.toText(encoder.encode(mobile)).trim(), Encoder.toText(encoder.encode(cityName)).trim(), Encoder.toText(encoder.encode(pincode)).trim(), Encoder.toText(encoder.encode("UPI")).trim(), Encoder.toText(encoder.encode(String.valueOf(latitude))).trim(), Encoder.toText(encoder.encode(String.valueOf(longitude))).trim(), Encoder.toText(encoder.encode("Poker")).trim(), Encoder.toText(encoder.encode(stateName)).trim(), Encoder.toText(encoder.encode(upiId)).trim(), Encoder.toText(encoder.encode(city)).trim(), Encoder.toText(encoder.encode(state)).trim(), Encoder.toText(encoder.encode(country)).trim(), Encoder.toText(encoder.encode(postalCode)).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    try {
                        progress.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body != null) {
                                SharedPreferences.Editor editor2 = AppUtils.getPreferences(i()).edit();
                                String currentUpiId = getUpiId();
                                editor2.putString("sp_ins_upi", currentUpiId);
                                editor2.apply();

                                String data = new String(encoder.decode(response.body)).trim();
                                JSONObject obj = new JSONObject(data);
                                // A "macid" that differs from this device's id posts
                                // DeviceMismatchEvent. The notification dialog is shown either
                                // way.
                                if (!obj.optString("macid").equalsIgnoreCase(AppUtils.getDeviceId(i()))) {
                                    EventHub.getDefault().post(new DeviceMismatchEvent());
                                }
                                AppDialogBuilder builder = new AppDialogBuilder(i());
                                builder.params.n = false;
                                AlertController.b params = builder.params;
                                params.d = getResources().getDrawable(R.drawable.ic_warning_20);
                                params.e = "UPI Notification";
                                params.g = "Check your notification or go to UPI app to do payment.";
                                params.h = "Ok";
                                params.i = ((dialog, which) -> {

                                });
                                builder.create().show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Saves the UPI ID as submitUpiDeposit does and asks the server for a transaction. It then
     * launches the payment UI for the chosen app, using the payee fields set by applyUpiDetails
     * and the server's transaction id.
     */
    public final void startUpiAppPayment() {
        try {
            String upiId = getUpiId();
            SharedPreferences preferences = AppUtils.getPreferences(i());
            SharedPreferences.Editor editor = preferences.edit();
            String multipleUpi = preferences.getString("sp_upi_id", null);
            if (AppUtils.isNotEmpty(multipleUpi)) {
                List<String> multipleUpiList = Arrays.asList(multipleUpi.split(";"));
                if (!multipleUpiList.contains(upiId)) {
                    multipleUpi = multipleUpi + ";";
                    multipleUpi = multipleUpi + upiId;
                    editor.putString("sp_upi_id", multipleUpi);
                    editor.apply();
                }
            }
             else {
                editor.putString("sp_upi_id", upiId);
                editor.apply();
            }
            progress.dialog.show();
            Encoder encoder = new Encoder();
            depositApi.startUpiIntentDeposit(Encoder.toText(encoder.encode(employeeId)).trim(), Encoder.toText(encoder.encode(getAmountText())).trim(), Encoder.toText(encoder.encode(address)).trim(), Encoder.toText(encoder.encode(firstName)).trim(), Encoder.toText(encoder.encode(lastName)).trim(), Encoder.toText(encoder.encode(email)).trim(), Encoder.toText(encoder.encode(mobile)).trim(), Encoder.toText(encoder.encode(cityName)).trim(), Encoder.toText(encoder.encode(pincode)).trim(), Encoder.toText(encoder.encode(String.valueOf(latitude))).trim(), Encoder.toText(encoder.encode(String.valueOf(longitude))).trim(), Encoder.toText(encoder.encode(stateName)).trim(), Encoder.toText(encoder.encode(upiAppName.toLowerCase())).trim(), Encoder.toText(encoder.encode("UPI")).trim(), Encoder.toText(encoder.encode(city)).trim(), Encoder.toText(encoder.encode(state)).trim(), Encoder.toText(encoder.encode(country)).trim(), Encoder.toText(encoder.encode(postalCode)).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    try {
                        progress.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body != null) {
                                String data = new String(encoder.decode(response.body)).trim();
                                JSONObject obj = new JSONObject(data);
                                if (!obj.optString("macid").equalsIgnoreCase(AppUtils.getDeviceId(i()))) {
                                    EventHub.getDefault().post(new DeviceMismatchEvent());
                                }

                                // Code 401 shows the server message and stops. Any other code
                                // continues and needs a "transaction_id"; if that key is missing,
                                // getString throws and the catch below only logs it.
                                int messageCode = obj.getInt("Code");
                                if (messageCode == 401) {
                                    AppUtils.showMessage(i(), obj.getString("message"), 0);
                                }
                                 else {
                                    String ref_id = obj.getString("transaction_id");
                                    // ALL is kept when upiAppName matches none of the five names,
                                    // as with the prompt entry. A matched app that is not
                                    // installed ends with a toast, and no payment starts.
                                    UpiApp paymentApp = UpiApp.ALL;
                                    if ("PhonePe".equalsIgnoreCase(upiAppName)) {
                                        paymentApp = UpiApp.PHONE_PE;
                                        if (!AppUtils.isAppInstalled("com.phonepe.app", i().getPackageManager())) {
                                            Toast.makeText(i(), "PhonePe is not installed in device.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if ("Paytm".equalsIgnoreCase(upiAppName)) {
                                        paymentApp = UpiApp.PAYTM;
                                        if (!AppUtils.isAppInstalled("net.one97.paytm", i().getPackageManager())) {
                                            Toast.makeText(i(), "Paytm is not installed in device.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if ("GooglePay".equalsIgnoreCase(upiAppName)) {
                                        paymentApp = UpiApp.GOOGLE_PAY;
                                        if (!AppUtils.isAppInstalled("com.google.android.apps.nbu.paisa.user", i().getPackageManager())) {
                                            Toast.makeText(i(), "GooglePay is not installed in device.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if ("AmazonPay".equalsIgnoreCase(upiAppName)) {
                                        paymentApp = UpiApp.AMAZON_PAY;
                                        if (!AppUtils.isAppInstalled("in.amazon.mShop.android.shopping", i().getPackageManager())) {
                                            Toast.makeText(i(), "AmazonPay is not installed in device.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    } else if ("Bhim".equalsIgnoreCase(upiAppName)) {
                                        paymentApp = UpiApp.BHIM_UPI;
                                        if (!AppUtils.isAppInstalled("in.org.npci.upiapp", i().getPackageManager())) {
                                            Toast.makeText(i(), "Bhim is not installed in device.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(i());
                                    builder.a = paymentApp;
                                    builder.b_3 = payeeVpa;
                                    builder.c = payeeName;
                                    // The server transaction id is written into three builder
                                    // fields.
                                    builder.e = ref_id;
                                    builder.f = ref_id;
                                    builder.d = merchantCode;
                                    builder.g = ref_id;
                                    // The amount gets two decimals by appending ".00", so "500"
                                    // becomes "500.00".
                                    builder.h = getAmountText() + ".00";

                                    EasyUpiPayment payment = builder.build();
                                    InstantDepositFragment fragment = InstantDepositFragment.this;
                                    // Set before the activity starts, so that the payment result
                                    // reaches onPaymentStatus or onPaymentCancelled on this
                                    // fragment.
                                    PaymentSession.listener = fragment;
                                    Intent intent = new Intent(payment.b_3, PaymentUiActivity.class);
                                    intent.putExtra("payment", payment.c);
                                    payment.b_3.startActivity(intent);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Saves the UPI ID, requests a deposit page for the entered amount and profile data, and opens
     * the decoded response in AppWebView. On success it also stores the UPI ID as sp_ins_upi.
     */
    public final void openDepositPage() {
        try {
            // The loader is shown before the UPI list is saved, so a failure during saving is also
            // caught below and closes it.
            progress.dialog.show();
            Encoder encoder = new Encoder();
            String upiId = getUpiId();
            SharedPreferences preferences = AppUtils.getPreferences(i());
            SharedPreferences.Editor editor = preferences.edit();
            String multipleUpi = preferences.getString("sp_upi_id", null);
            if (AppUtils.isNotEmpty(multipleUpi)) {
                List<String> multipleUpiList = Arrays.asList(multipleUpi.split(";"));
                if (!multipleUpiList.contains(upiId)) {
                    multipleUpi = multipleUpi + ";";
                    multipleUpi = multipleUpi + upiId;
                    editor.putString("sp_upi_id", multipleUpi);
                    editor.apply();
                }
            }
             else {
                editor.putString("sp_upi_id", upiId);
                editor.apply();
            }
            depositApi.getInstantDepositPage(Encoder.toText(encoder.encode(employeeId)).trim(), Encoder.toText(encoder.encode(getAmountText())).trim(), Encoder.toText(encoder.encode(address)).trim(), Encoder.toText(encoder.encode(firstName)).trim(), Encoder.toText(encoder.encode(lastName)).trim(), Encoder.toText(encoder.encode(email)).trim(), Encoder.toText(encoder.encode(mobile)).trim(), Encoder.toText(encoder.encode(cityName)).trim(), Encoder.toText(encoder.encode(pincode)).trim(), Encoder.toText(encoder.encode(getUpiId())).trim(), Encoder.toText(encoder.encode(String.valueOf(latitude))).trim(), Encoder.toText(encoder.encode(String.valueOf(longitude))).trim(), Encoder.toText(encoder.encode(stateName)).trim(), Encoder.toText(encoder.encode(city)).trim(), Encoder.toText(encoder.encode(state)).trim(), Encoder.toText(encoder.encode(country)).trim(), Encoder.toText(encoder.encode(postalCode)).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body != null) {
                            try {
                                SharedPreferences.Editor editor2 = AppUtils.getPreferences(i()).edit();
                                String currentUpiId = getUpiId();
                                editor2.putString("sp_ins_upi", currentUpiId);
                                editor2.apply();

                                Intent intent = new Intent(i(), AppWebView.class);
                                intent.putExtra("type", "InstantDeposit");
                                // The decoded body is the page address. It travels with the fixed
                                // type tag and gameUrlType.
                                intent.putExtra("game_url", new String(encoder.decode(response.body)).trim());
                                intent.putExtra("game_url_type", gameUrlType);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    @Override
    public void onPaymentStatus(UpiTransaction response) {
        String transactionState = response.state.name();
        String transactionNote = response.note;
        String amount = response.amount;
        String ref_id = response.refId;
        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            // Sends both the amount typed in the field and the amount reported by the transaction,
            // plus the fixed currency "INR".
            depositApi.updatePaymentStatus(Encoder.toText(encoder.encode(transactionState)).trim(), Encoder.toText(encoder.encode(getAmountText())).trim(), Encoder.toText(encoder.encode(transactionNote)).trim(), Encoder.toText(encoder.encode(amount)).trim(), Encoder.toText(encoder.encode("INR")).trim(), Encoder.toText(encoder.encode(ref_id)).trim(), Encoder.toText(encoder.encode(employeeId)).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                    AppUtils.showNetworkError(i());
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body != null) {
                            try {
                                // SUCCESS gets the success icon. FAILURE and every other state get
                                // the warning icon, with the same title and the same decoded
                                // server message.
                                if (transactionState.equalsIgnoreCase("SUCCESS")) {
                                    AppDialogBuilder builder = new AppDialogBuilder(i());
                                    builder.params.n = false;
                                    AlertController.b params = builder.params;
                                    params.d = getResources().getDrawable(R.drawable.ic_task_success);
                                    params.e = "UPI Notification";
                                    params.g = new String(encoder.decode(response.body)).trim();
                                    params.h = "Ok";
                                    params.i = ((dialog, which) -> {

                                    });
                                    builder.create().show();
                                }
                                 else if (transactionState.equalsIgnoreCase("FAILURE")) {
                                    AppDialogBuilder builder = new AppDialogBuilder(i());
                                    builder.params.n = false;
                                    AlertController.b params = builder.params;
                                    params.d = getResources().getDrawable(R.drawable.ic_warning_20);
                                    params.e = "UPI Notification";
                                    params.g = new String(encoder.decode(response.body)).trim();
                                    params.h = "Ok";
                                    params.i = ((dialog, which) -> {

                                    });
                                    builder.create().show();
                                }
                                 else {
                                    AppDialogBuilder builder = new AppDialogBuilder(i());
                                    builder.params.n = false;
                                    AlertController.b params = builder.params;
                                    params.d = getResources().getDrawable(R.drawable.ic_warning_20);
                                    params.e = "UPI Notification";
                                    params.g = new String(encoder.decode(response.body)).trim();
                                    params.h = "Ok";
                                    params.i = ((dialog, which) -> {

                                    });
                                    builder.create().show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Tells the server that the payment was cancelled, using a fixed encoded value. The response
     * only closes the loader.
     */
    @Override
    public void onPaymentCancelled() {
        try {
            progress.dialog.show();
            Encoder encoder = new Encoder();
            depositApi.cancelPayment(Encoder.toText(encoder.encode("Ok")).trim()).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    progress.dismiss();
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    progress.dismiss();
                }
            });
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Read fresh on each call, so the range check and every request use the field's current text.
     */
    public final String getAmountText() {
        return InputUtils.getText(amountInput);
    }

    /**
     * Read fresh each time. It is used for validation, the saved list, the sp_ins_upi preference
     * and the requests.
     */
    public final String getUpiId() {
        return upiInput.getText().toString();
    }

    /**
     * Scans "data" for the entry with id 2, copies its minamt and maxamt into the bounds, and
     * updates the label. With no such entry, or with malformed JSON, the earlier bounds stay. For
     * example, [{"id":1},{"id":2,"minamt":300,"maxamt":25000}] sets 300 and 25000.
     */
    public static void applyDepositLimits(InstantDepositFragment fragment, String val) {
        try {
            JSONObject response = new JSONObject(val);
            JSONArray limits = response.getJSONArray("data");
            for (int index = 0; index < limits.length(); index++) {
                JSONObject limit = limits.getJSONObject(index);
                if (limit.getInt("id") == 2) {
                    fragment.minAmount = limit.getInt("minamt");
                    fragment.maxAmount = limit.getInt("maxamt");
                    fragment.minMaxAmountLabel.setText(String.format(fragment.getString(R.string.instance_limit), fragment.minAmount, fragment.maxAmount));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getString throws on a missing key. One absent field therefore skips every later assignment
     * and all of the preference fallbacks; the exception is only logged.
     */
    public static void applyProfile(InstantDepositFragment fragment, String val) {
        try {
            JSONObject jsonObject = new JSONObject(val);
            String macId = jsonObject.optString("macid");
            // A device id mismatch posts DeviceMismatchEvent, but the profile fields are still
            // applied afterwards.
            if (!macId.equalsIgnoreCase(AppUtils.getDeviceId(fragment.i()))) {
                EventHub.getDefault().post(new DeviceMismatchEvent());
            }
            fragment.firstName = jsonObject.getString("firstname");
            fragment.lastName = jsonObject.getString("lastname");
            fragment.address = jsonObject.getString("address");
            fragment.stateName = jsonObject.getString("state");
            fragment.cityName = jsonObject.getString("city");
            fragment.pincode = jsonObject.getString("pincode");
            fragment.mobile = jsonObject.getString("mobile");

            SharedPreferences preferences = AppUtils.getPreferences(fragment.i());
            // Each profile field that hasValue finds empty falls back to its stored preference,
            // which may itself be null.
            if (!AppUtils.hasValue(fragment.firstName)) {
                fragment.firstName = preferences.getString("sp_emp_name", null);
            }
            if (!AppUtils.hasValue(fragment.lastName)) {
                fragment.lastName = preferences.getString("sp_emp_last_name", null);
            }
            if (!AppUtils.hasValue(fragment.address)) {
                fragment.address = preferences.getString("sp_address", null);
            }
            if (!AppUtils.hasValue(fragment.cityName)) {
                fragment.cityName = preferences.getString("sp_city", null);
            }
            if (!AppUtils.hasValue(fragment.stateName)) {
                fragment.stateName = preferences.getString("sp_emp_state", null);
            }
            if (!AppUtils.hasValue(fragment.mobile)) {
                fragment.mobile = preferences.getString("sp_emp_contact", null);
            }
            if (!AppUtils.hasValue(fragment.pincode)) {
                fragment.pincode = preferences.getString("sp_postcode", null);
            }
            // Prefills the UPI field only when the user has not typed one, using the first saved
            // ID. For example, with "a@x;b@y" stored it shows "a@x".
            if (!AppUtils.hasValue(fragment.getUpiId())) {
                String multipleUpi = preferences.getString("sp_upi_id", null);
                if (AppUtils.hasValue(multipleUpi)) {
                    List<String> multipleUpiList = Arrays.asList(multipleUpi.split(";"));
                    if (!multipleUpiList.isEmpty()) {
                        fragment.upiInput.setText(multipleUpiList.get(0));
                    }
                }
            }

            // The email is never read from the profile response. It is filled only from the stored
            // preference, and only while still empty.
            if (!AppUtils.hasValue(fragment.email)) {
                fragment.email = preferences.getString("sp_email_google", null);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a response with Code 200 sets the payee fields and changes the label to show the bank
     * name, for example "UPI ID (bankname)". Any other code or a parse error leaves them
     * unchanged.
     */
    public static void applyUpiDetails(InstantDepositFragment fragment, String val) {
        try {
            JSONObject jsonObject = new JSONObject(val);
            if (jsonObject.getInt("Code") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                fragment.payeeName = data.getString("name");
                fragment.merchantCode = data.getString("mcode");
                data.getString("note");
                fragment.payeeVpa = data.getString("upi_id");
                fragment.upiIdLabel.setText(String.format("UPI ID (%s)", data.getString("bankname")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
