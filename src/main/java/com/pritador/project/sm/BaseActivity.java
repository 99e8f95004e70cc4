package com.pritador.project.sm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationRequest;
import com.pritador.game.ten.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import utils.AppUtils;

import app.api.ApiService;

import network.ApiClient;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;



import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import common.CheckSessionLogoutEvent;
import common.Encoder;
import common.VpnWarningClickListener;
import common.SessionExpiredEvent;
import common.MaintenanceDialogClickListener;
import common.NetworkReceiver;

public class BaseActivity extends AppCompatActivity implements NetworkReceiver.Listener, LocationListener {

    public static final int DEFAULT_FLAG = 0;
    public AlertDialog noInternetDialog;
    public NetworkReceiver networkReceiver;
    public String simpleName = getClass().getSimpleName();
    public ApiService apiService;
    public double latitude;
    public double longitude;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public LocationManager locationManager;
    public Location lastLocation;
    public com.google.android.gms.location.LocationRequest locationRequest;

    public static void retryLocation(BaseActivity activity) {
        activity.updateLocation();
    }

    public static void checkMaintenanceMode(BaseActivity activity, String data) {
        try {
            JSONObject result = new JSONObject(data);

            if (result.getInt("maintancemode") == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.UnderMaintenanceTheme);

                MaintenanceDialogClickListener listener = new MaintenanceDialogClickListener(activity);
                builder.setNeutralButton("Ok", listener);

                activity.noInternetDialog = builder.create();
                activity.noInternetDialog.setCancelable(false);
                activity.noInternetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSessionLogoutEvent(CheckSessionLogoutEvent event) {
        if (AppUtils.isVpnActive(this)) {
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);
            alert.setCancelable(false);
            Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
            alert.setIcon(icon);
            alert.setTitle("Vpn Enabled");
            alert.setMessage("Vpn is enabled in your device. Please turn it off to using this app.");
            VpnWarningClickListener listener = new VpnWarningClickListener(this);
            alert.setPositiveButton("Ok", listener);
            alert.create().show();
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SessionExpiredEvent());
            Toast.makeText(BaseActivity.this, "Your session is expired", Toast.LENGTH_LONG).show();
            logout(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ApiClient.getRetrofit().create(ApiService.class);

        networkReceiver = new NetworkReceiver();
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        updateLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        networkReceiver.listeners.remove(this);
        unregisterReceiver(networkReceiver);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    // Registers this activity's @Subscribe methods with the event bus.
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Removes every event bus subscription held by this activity.
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetworkAvailable() {
        Log.d("AppDebug", "Network Available");
        if (noInternetDialog != null) noInternetDialog.dismiss();
    }

    @Override
    public void onNetworkUnavailable() {
        Log.d("AppDebug", "Network Unavailable");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemeNoInternetTheme);
        noInternetDialog = builder.create();
        noInternetDialog.setCancelable(false);
        noInternetDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryLocation(BaseActivity.this);
                        }
                    }, 3000);
                }
                break;
        }
    }

    public final void requestLocationSettings() {
        locationRequest = com.google.android.gms.location.LocationRequest.create();
        locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        List<com.google.android.gms.location.LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(getApplicationContext())
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case 6:
                            try {
                                ((ResolvableApiException) exception).startResolutionForResult(BaseActivity.this, 10001);
                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                            break;
                    }
                }
            }
        });
    }

    private void updateLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                requestLocationSettings();
            } else {
                if (networkEnabled) {
                    try {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();

                                String loc = latitude + "," + longitude;
                                SharedPreferences.Editor editor = AppUtils.getPreferences(this).edit();
                                editor.putString("sp_location", loc);
                                editor.apply();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                if (gpsEnabled && lastLocation == null) {
                    try {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();

                                String loc = latitude + "," + longitude;
                                SharedPreferences.Editor editor = AppUtils.getPreferences(this).edit();
                                editor.putString("sp_location", loc);
                                editor.apply();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                Geocoder geocoder = new Geocoder(this, Locale.US);

                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    Address obj = addresses.get(0);
                    city = obj.getLocality();
                    state = obj.getAdminArea();
                    country = obj.getCountryName();
                    postalCode = obj.getPostalCode();
                    if (!country.equalsIgnoreCase("India")) {
                        city = "XyzAbc";
                        state = "XyzAbc";
                    }
                }

                sendLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendLocation() {
        try {
            if (latitude == 0.0 || longitude == 0.0) {
                String loc = AppUtils.getPreferences(this).getString("sp_location", "");
                String[] arr = loc.split(",");
                if (arr.length >= 2) {
                    String lat = arr[0].trim();
                    String lng = arr[1].trim();
                    latitude = Double.parseDouble(lat);
                    longitude = Double.parseDouble(lng);
                }
            }

            Encoder encoder = new Encoder();

            apiService.saveLocation(Encoder.encode(encoder.encrypt(String.valueOf(latitude))).trim(), Encoder.encode(encoder.encrypt(String.valueOf(longitude))).trim(), Encoder.encode(encoder.encrypt(city)).trim(), Encoder.encode(encoder.encrypt(state)).trim(), Encoder.encode(encoder.encrypt(country)).trim(), Encoder.encode(encoder.encrypt(postalCode)).trim()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            try {
                                String data = new String(encoder.decrypt(response.body())).trim();

                                checkMaintenanceMode(BaseActivity.this, data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
                    AppUtils.handleRequestFailure(BaseActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void logout(boolean status) {
        try {
            Encoder encoder = new Encoder();
            String email = AppUtils.getPreferences(BaseActivity.this).getString("sp_emp_id", null);

            apiService.logout(Encoder.encode(encoder.encrypt(email)).trim()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            try {
                                SharedPreferences.Editor editor = AppUtils.getPreferences(BaseActivity.this).edit();
                                editor.remove("sp_emp_id");
                                editor.apply();

                                if (status) {
                                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                                    startActivity(homeIntent);
                                    finishAffinity();
                                    System.exit(0);
                                } else {
                                    Intent intent = new Intent(BaseActivity.this, Sign_in.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
                    AppUtils.handleRequestFailure(BaseActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }
}
