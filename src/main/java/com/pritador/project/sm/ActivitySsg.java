/*
 * Shows a web-based game screen that starts on a loading layout, with the WebView hidden until
 * content or an error arrives. onCreate registers with EventBus, builds the Retrofit ApiService
 * and requests the user's profile, handing the result to RegistrationCallback. requestGame sends
 * rootData through getFancyGame and passes the reply to SsgWebCallback. UrlLoadClient decides
 * which link clicks stay inside the WebView. A SessionLogoutEvent, or the back key, tears down the
 * WebView and closes the activity; onDestroy unregisters from EventBus.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.api.ApiService;
import app.callbacks.LoadingDialog;
import app.callbacks.RegistrationCallback;
import callbacks.SessionLogoutEvent;
import app.callbacks.SsgWebCallback;



import com.pritador.game.ten.R;
import com.pritador.project.sm.DataModel.Request;
import com.pritador.project.sm.DataModel.Root;

import retrofit2.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.SharedPreferences;
import utils.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.pritador.project.sm.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySsg extends BaseActivity {
  public ApiService apiService;
  public WebView webView;
  public LinearLayout layoutView;

  public Request request;
  public Root rootData;

  public String host = "";

  /**
   * Static entry point that works on the given activity's fields, so apiService and rootData must
   * be set before it is called. If building or enqueuing the call throws, the catch swaps to the
   * WebView anyway so the screen does not stay on the loading layout.
   */
  public static void requestGame(ActivitySsg activitySsg) {

    try {

      Call<String> call = activitySsg.apiService.getFancyGame(activitySsg.rootData);
      System.out.println(call);

      Log.d("testing_request", call.toString());
      call.enqueue(new SsgWebCallback(activitySsg));

    } catch (Exception e) {

      activitySsg.layoutView.setVisibility(View.GONE);
      activitySsg.webView.setVisibility(View.VISIBLE);
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // The WebView is stopped and destroyed before finish so it stops loading once the screen
    // closes. The same path runs on a logout event.
    if (webView != null) {
      webView.stopLoading();
      webView.removeAllViews();
      webView.destroy();
    }
    finish();
  }

  @Override
  @TargetApi(21)
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_super_spade_game);
    // Registration here is paired with the unregister in onDestroy; without it the activity would
    // stay subscribed after it is gone.
    EventBus.getDefault().register(this);
    getSupportActionBar().hide();

    new LoadingDialog(this);

    SharedPreferences preferenceStore = AppUtils.getPreferences(this);
    String empId = preferenceStore.getString("sp_emp_id", null);
    String empName = preferenceStore.getString("sp_emp_name", null);

    apiService = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

    webView = findViewById(R.id.webview_content);
    layoutView = findViewById(R.id.layout_view);
    // The loading layout is visible first; UrlLoadClient or the requestGame failure path later
    // flips the two views.
    layoutView.setVisibility(View.VISIBLE);
    webView.setVisibility(View.GONE);

    SharedPreferences preferenceStore1 = AppUtils.getPreferences(this);
    String ids = preferenceStore1.getString("sp_emp_id", null);

    // The profile request uses the stored employee id, which is null when no id has been saved;
    // what follows is up to RegistrationCallback.
    apiService.viewProfile(ids).enqueue(new RegistrationCallback(this, ids));

  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  /**
   * Delivered on the main thread, so onBackPressed can touch the WebView and finish the activity
   * directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSessionLogoutEvent(SessionLogoutEvent sessionLogoutEvent) {
    onBackPressed();
  }


  public class UrlLoadClient extends WebViewClient {
    /**
     * The constructor ignores its RegistrationCallback argument and keeps no state.
     */
    public UrlLoadClient(RegistrationCallback
                          registrationCallback) {
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
      // Any navigation first hides the loading layout and shows the WebView, before the URL is
      // checked.
      layoutView.setVisibility(View.GONE);
      ActivitySsg.this.webView.setVisibility(View.VISIBLE);
      Uri uri = Uri.parse(str);
      String url = uri.getHost();
      if (url != null && url.equals(
              host)) {
        // Returning false lets the WebView load pages on the same host as the host field itself.
        return false;
      }
      if (str.startsWith("https://google.com")) {
        // A link with this prefix closes the screen instead of loading.
        finish();
        return true;
      }
      if (str.startsWith("https://www.facebook.com")) {
        PackageManager packageManager = ActivitySsg.this.getPackageManager();
        Uri uri2 = Uri.parse(str);
        try {
          // Open the page in the Facebook app when it is installed and enabled
          if (packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
            uri2 = Uri.parse("fb://facewebmodal/f?href=" + str);
          }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        ActivitySsg.this.startActivity(new Intent("android.intent.action.VIEW", uri2));
        return true;
      }
      // Any other URL also returns false, so the WebView loads it in place.
      return false;
    }
  }
}
