/*
 * Handles the reply to the request that starts the ActivitySsg web session. On a successful JSON
 * body it reads link, username, status and token from a nested response object, and when status is
 * "0" stores link in activity.host, loads the URL built from it and configures the WebView
 * settings and client. Error paths hide layoutView and show webView, and where the error body
 * carries a message field it is shown in a toast; network failures show a fixed message instead.
 */
package app.callbacks;

import network.ApiClient;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.pritador.project.sm.ActivitySsg;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SsgWebCallback implements retrofit2.Callback<String> {
    public SsgWebCallback(ActivitySsg ssg) {
        this.activity = ssg;
    }

    public final ActivitySsg activity;

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.layoutView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body carries a session token, so it is not logged.
                Log.i("onSuccess", "Response received");
                String jsonresponse = response.body();
                try {

                    JSONObject jsonObject = new JSONObject(jsonresponse);

                    // All four keys must sit inside the nested response object; a missing one
                    // throws into the catch below, which swaps layoutView for webView.
                    jsonObject = jsonObject.getJSONObject("response");
                    String link = jsonObject.getString("link");
                    String user_id = jsonObject.getString("username");
                    String status = jsonObject.getString("status");
                    String token = jsonObject.getString("token");


                    // Any status other than "0" returns without loading a page or changing
                    // visibility.
                    if (status.equals("0")) {
                        activity.host = link;
                        // activity.host keeps the raw link, while the WebView loads the URL that
                        // ApiClient.backend builds from it.
                        activity.webView.loadUrl(ApiClient.backend(link));
                        WebSettings webSettings = activity.webView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        activity.webView.getSettings().setAppCacheEnabled(true);
                        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSavePassword(false);
                        webSettings.setSaveFormData(true);
                        webSettings.setEnableSmoothTransition(true);
                        activity.webView.getSettings().setLoadsImagesAutomatically(true);

                        // UrlLoadClient is an inner class of ActivitySsg, so it is created through
                        // the activity instance.
                        activity.webView.setWebViewClient(activity.new UrlLoadClient(null));
                        // This replaces the LOAD_CACHE_ELSE_NETWORK mode set earlier in the block,
                        // so LOAD_DEFAULT is the mode that stays in effect.
                        webSettings.setCacheMode(
                                WebSettings.LOAD_DEFAULT);
                        activity.webView.getSettings().setDomStorageEnabled(true);
                        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webSettings.setMixedContentMode(
                                WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    }
                    // Returning here skips the empty-response log at the end, which therefore runs
                    // only on the null-body and unsuccessful paths.
                    return;
                } catch (Exception e) {
                    activity.layoutView.setVisibility(View.GONE);
                    activity.webView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    return;
                }
            } else {
                // A successful response with a null body is handled like an error: webView is
                // shown and a message from the error body is toasted if one parses.
                activity.layoutView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                System.out.println("dsegfff");
                JSONObject message = null;
                try {
                    if (response.errorBody() != null) {
                        message = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (message != null) {
                        Toast.makeText(activity, message.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.layoutView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            try {
                activity.layoutView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                // If the error body is absent, not JSON, or lacks a message key, the exception is
                // caught and printed and no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
