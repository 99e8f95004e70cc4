package com.pritador.project.sm;

import jsonconfig.ApiNamingStrategy;
import jsonconfig.ApiSerializationMode;
import jsonconfig.ClientConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.api.ApiService;
import app.callbacks.SignOutCallback;

import jsonconverter.ApiJsonConverter;

import apibuilder.ApiBuilder;

import converter.ApiOkHttpClient;

import interceptor.ApiHeaderInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import httpclient.ApiHttpClient;

import helpers.Helpers;

import preferences.PreferenceStore;

import utils.AppUtils;

import logging.BodyBuilder;

public class SessionService extends Service {
    public static final int FLAGS_NONE = 0;
    public Runnable sessionCheckTask;
    public ScheduledExecutorService scheduler;
    public ApiService apiService;

    public SessionService() {

        this.sessionCheckTask = new Runnable() {
            @Override
            public void run() {
                try {
                    PreferenceStore preferenceStore = (PreferenceStore) AppUtils.getPreferenceStore(SessionService.this);
                    String userPhone = preferenceStore.getString("sp_emp_id", null);
                    String deviceId = AppUtils.getDeviceId(SessionService.this);
                    if (AppUtils.isNotEmpty(userPhone, deviceId)) {
                        apiService.customerSignOut(userPhone, deviceId)
                                .enqueue(new SignOutCallback(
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
        BodyBuilder loggingInterceptor = new BodyBuilder();

        ApiHttpClient.ApiHttpClientBuilder clientBuilder = Helpers.createHttpClientBuilder(loggingInterceptor, BodyBuilder.LogLevel.BODY, loggingInterceptor);
        ApiHttpClient httpClient = new ApiHttpClient(clientBuilder);
        ClientConfig clientConfig = new ClientConfig(
                ApiJsonConverter.INSTANCE,
                ApiNamingStrategy.IDENTITY,
                new HashMap(), false, false, false, true, false, true, false, ApiSerializationMode.DEFAULT,
                Helpers.mergeLists(new ArrayList(), new ArrayList()));
        ApiBuilder.ApiRetrofitConfigBuilder apiRetrofitConfigBuilder = Helpers.createBuilder("https://backend.example/");
        ApiHeaderInterceptor apiHeaderInterceptor = new ApiHeaderInterceptor();
        ApiOkHttpClient apiOkHttpClient = Helpers.createOkHttpClient(apiRetrofitConfigBuilder.factories, apiHeaderInterceptor, clientConfig);
        this.apiService = (ApiService) Helpers.createService(
                apiRetrofitConfigBuilder.factories,
                apiOkHttpClient,
                apiRetrofitConfigBuilder,
                httpClient,
                ApiService.class);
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
