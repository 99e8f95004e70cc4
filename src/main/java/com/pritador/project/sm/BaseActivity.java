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
import androidx.appcompat.app.AlertController;

import com.google.android.gms.location.LocationRequest;
import com.pritador.game.ten.R;

import d5.c_2;
import d5.g_2;

import util.AppUtils;

import api.ApiService;

import network.ApiClient;

import q1.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import k4.h_2;

import k5.d_2;
import k5.i_2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pa.m_2;
import pa.o_2;
import pa.p_2;
import pa.q_2;

import sa.n_2;

import t.e_2;
import t.f_2;

import common.CheckSessionLogoutEvent;
import common.Encoder;
import common.VpnWarningClickListener;
import common.SessionExpiredEvent;
import common.MaintenanceDialogClickListener;
import common.NetworkReceiver;

public class BaseActivity extends f_2 implements NetworkReceiver.Listener, LocationListener {

    public static final int DEFAULT_FLAG = 0;
    public e_2 noInternetDialog;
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
                e_2.a builder = new e_2.a(activity, R.style.UnderMaintenanceTheme);

                MaintenanceDialogClickListener listener = new MaintenanceDialogClickListener(activity);
                AlertController.b params = builder.a_4;
                params.l = "Ok";
                params.m = listener;

                activity.noInternetDialog = builder.c();
                activity.noInternetDialog.setCancelable(false);
                activity.noInternetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onCheckSessionLogoutEvent(CheckSessionLogoutEvent event) {
        if (AppUtils.isVpnActive(this)) {
            z5.b alert = new z5.b(this);
            alert.a_4.n = false;
            Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
            AlertController.b params = alert.a_4;
            params.d = icon;
            params.e = "Vpn Enabled";
            params.g = "Vpn is enabled in your device. Please turn it off to using this app.";
            VpnWarningClickListener listener = new VpnWarningClickListener(this);
            params.h = "Ok";
            params.i = listener;
            alert.a().show();
        } else {
            pa.c_2.b().f(new SessionExpiredEvent());
            Toast.makeText(BaseActivity.this, "Your session is expired", Toast.LENGTH_LONG).show();
            logout(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ApiClient.getRetrofit().b(ApiService.class);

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
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    // Registers this activity's @Subscribe methods with the event bus, walking up the class hierarchy.
    @Override
    public void onStart() {
        super.onStart();
        pa.c_2 eventBus = pa.c_2.b();
        Class subscriberClass = getClass();
        p_2 methodFinder = eventBus.i;
        List<o_2> subscriberMethods = p_2.a_4.get(subscriberClass);
        if (subscriberMethods == null) {
            p_2.a findState = methodFinder.c();
            findState.e = subscriberClass;
            findState.f = false;
            findState.g = null;
            while (findState.e != null) {
                ra.a info = findState.g;
                ra.a superInfo;
                if (info != null && info.c() != null) {
                    superInfo = findState.g.c();
                    if (findState.e != superInfo.b()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                findState.g = superInfo;
                if (superInfo != null) {
                    for (o_2 method : superInfo.a()) {
                        if (findState.a(method.a, method.c)) {
                            findState.a.add(method);
                        }
                    }
                } else {
                    methodFinder.a(findState);
                }
                findState.c();
            }
            subscriberMethods = methodFinder.b(findState);
            if (subscriberMethods.isEmpty()) {
                throw new pa.e_2("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            p_2.a_4.put(subscriberClass, subscriberMethods);
        }
        synchronized (eventBus) {
            for (o_2 method : subscriberMethods) {
                eventBus.j(this, method);
            }
        }
    }

    // Removes every event bus subscription held by this activity.
    @Override
    public void onStop() {
        super.onStop();
        boolean appInForeground = MyApplication.getInstance().appInForeground;
        pa.c_2 eventBus = pa.c_2.b();
        synchronized (eventBus) {
            List eventTypes = eventBus.b.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = eventBus.a_4.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            q_2 subscription = (q_2) subscriptions.get(i);
                            if (subscription.a == this) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.b.remove(this);
            } else {
                eventBus.p.a(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @Override
    public void onNetworkAvailable() {
        Log.d("AppDebug", "Network Available");
        if (noInternetDialog != null) noInternetDialog.dismiss();
    }

    @Override
    public void onNetworkUnavailable() {
        Log.d("AppDebug", "Network Unavailable");
        e_2.a builder = new e_2.a(this, R.style.DialogThemeNoInternetTheme);
        noInternetDialog = builder.c();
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
        locationRequest = com.google.android.gms.location.LocationRequest.j();
        locationRequest.B(100);
        locationRequest.A(5000);
        locationRequest.z(2000);

        List<com.google.android.gms.location.LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        i_2<d5.d_2> result = new g_2(getApplicationContext()).c(new c_2(requests, true, false));
        result.b(new d_2<d5.d_2>() {
            @Override
            public void a(i_2<d5.d_2> task) {
                try {
                    d5.d_2 response = task.j(k4.b.class);
                } catch (k4.b exception) {
                    switch (exception.j.k) {
                        case 6:
                            try {
                                ((h_2) exception).a(BaseActivity.this, 10001);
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
                                a.a_2 editor = (a.a_2) ((a) AppUtils.getPreferences(this)).edit();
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
                                a.a_2 editor = (a.a_2) ((a) AppUtils.getPreferences(this)).edit();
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
                String loc = ((a) AppUtils.getPreferences(this)).getString("sp_location", "");
                String[] arr = loc.split(",");
                if (arr.length >= 2) {
                    String lat = arr[0].trim();
                    String lng = arr[1].trim();
                    latitude = Double.parseDouble(lat);
                    longitude = Double.parseDouble(lng);
                }
            }

            Encoder encoder = new Encoder();

            apiService.saveLocation(Encoder.encode(encoder.encrypt(String.valueOf(latitude))).trim(), Encoder.encode(encoder.encrypt(String.valueOf(longitude))).trim(), Encoder.encode(encoder.encrypt(city)).trim(), Encoder.encode(encoder.encrypt(state)).trim(), Encoder.encode(encoder.encrypt(country)).trim(), Encoder.encode(encoder.encrypt(postalCode)).trim()).D(new sa.d_2<String>() {
                @Override
                public void b(@NonNull sa.b<String> call, @NonNull n_2<String> response) {
                    if (response.a()) {
                        if (response.b != null) {
                            try {
                                String data = new String(encoder.decrypt(response.b)).trim();

                                checkMaintenanceMode(BaseActivity.this, data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                @Override
                public void a(@NonNull sa.b<String> call, @NonNull Throwable t) {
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
            String email = ((a) AppUtils.getPreferences(BaseActivity.this)).getString("sp_emp_id", null);

            apiService.logout(Encoder.encode(encoder.encrypt(email)).trim()).D(new sa.d_2<String>() {
                @Override
                public void b(@NonNull sa.b<String> call, @NonNull n_2<String> response) {
                    if (response.a()) {
                        if (response.b != null) {
                            try {
                                a.a_2 editor = (a.a_2) ((a) AppUtils.getPreferences(BaseActivity.this)).edit();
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
                public void a(@NonNull sa.b<String> call, @NonNull Throwable t) {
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
