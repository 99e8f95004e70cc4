/*
 * Follows every activity through lifecycle callbacks. Each activity window is made secure when it
 * is created, the most recently started activity is remembered, and started-but-not-stopped
 * activities are counted. When that count goes from 0 to 1, SessionService is scheduled to start
 * one second later. When it drops back to 0, any pending start is cancelled and the service is
 * stopped, so it runs only while some activity is visible. getInstance works only after onCreate
 * has stored the context.
 */
package com.pritador.project.sm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the application context weakly. getInstance casts it back to MyApplication, which
     * works because the application context is this Application object.
     */
    public static WeakReference<Context> contextRef;
    public Activity currentActivity = null;
    /**
     * Counts activities that are started and not yet stopped. It changes only in lifecycle
     * callbacks, which run on the main thread.
     */
    public int activityCount;
    public final Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.contextRef = new WeakReference<>(getApplicationContext());
        this.registerActivityLifecycleCallbacks(this);
    }

    public static MyApplication getInstance() {
        return (MyApplication) MyApplication.contextRef.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // blocks screenshots and screen recording of every activity
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

        activityCount++;

        if (activityCount == 1 ) {
            Intent intent = new Intent(this, SessionService.class);
            // The SessionService class is passed as the token, so onActivityStopped can remove
            // exactly this pending start. If the app leaves the foreground within one second, the
            // service is never started.
            handler.postAtTime(() -> {
                startService(intent);
            }, SessionService.class, SystemClock.uptimeMillis() + 1000);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            handler.removeCallbacksAndMessages(SessionService.class);
            Intent intent = new Intent(this, SessionService.class);
            stopService(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
