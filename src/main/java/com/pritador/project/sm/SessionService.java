/*
 * Background service that repeatedly reads the stored user id and the device id and, when both are
 * present, calls customerSignOut with them, handing the reply to SessionCheckCallback. The task is
 * built in the constructor. apiService is created in onCreate before the schedule starts.
 * onDestroy stops further runs. Binding is not supported.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.api.ApiService;
import app.callbacks.SessionCheckCallback;





import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;



import android.content.SharedPreferences;

import utils.AppUtils;


public class SessionService extends Service {
    public static final int FLAGS_NONE = 0;
    /**
     * Runs on the scheduler's thread, not the main thread. The catch matters because an uncaught
     * exception would suppress every later execution of a fixed-delay task.
     */
    public Runnable sessionCheckTask;
    public ScheduledExecutorService scheduler;
    public ApiService apiService;

    public SessionService() {

        this.sessionCheckTask = new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences preferenceStore = AppUtils.getPreferenceStore(SessionService.this);
                    // Reads the user id stored under "sp_emp_id". It is null when nothing is
                    // stored.
                    String userPhone = preferenceStore.getString("sp_emp_id", null);
                    String deviceId = AppUtils.getDeviceId(SessionService.this);
                    if (AppUtils.isNotEmpty(userPhone, deviceId)) {
                        apiService.customerSignOut(userPhone, deviceId)
                                .enqueue(new SessionCheckCallback(
                                        SessionService.this
                                ));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onCreate() {
        this.apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        // Initialize the scheduler
        scheduler = Executors.newScheduledThreadPool(1);

        // Schedule the task to execute initially after 1 second, and then every 5 seconds
        scheduler.scheduleWithFixedDelay(sessionCheckTask, 1, 5, TimeUnit.SECONDS);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Shutdown scheduler to stop the task
        scheduler.shutdown();
    }
}
