/*
 * Loads a URL supplied by the server into the WebView of ActivityWacGameWebView. progressDialog is
 * dismissed on every server reply. On success the body is parsed as JSON, and its "url" value is
 * passed to ActivityWacGameWebView.configureWebView; optString yields an empty string when the key
 * is absent. A WebViewClient is then installed so that links followed inside the page stay in the
 * same view. Error replies have errorBody parsed, and its "message" is shown in a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacGameWebView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WacGameWebViewCallback implements Callback<String> {
    public final ActivityWacGameWebView activity;
    public WacGameWebViewCallback(ActivityWacGameWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // configureWebView receives the activity and the URL; everything it does with
                    // them is inside that method.
                    ActivityWacGameWebView.configureWebView(activity, jsonObject.optString("url"));
                    // setWebViewClient replaces any client already set on the view, so this one
                    // governs navigation from here on.
                    activity.webView.setWebViewClient(new WebViewClient() {
                        // Loading the requested URL into the same viewer and returning true tells
                        // WebView that the host handled the navigation. Every link the user
                        // follows therefore stays in this view.
                        public boolean shouldOverrideUrlLoading(WebView viewer, String url) {
                            viewer.loadUrl(url);
                            return true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }  else {
                activity.progressDialog.dismiss();
                // Parsing and reading the message are split into two try blocks, and each one
                // catches only the checked exceptions its own calls declare.
                JSONObject jsonObject = null;
                try {
                    if (response.errorBody() != null) {
                        jsonObject = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObject != null) {
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // In this branch one catch of Exception covers reading, parsing and the "message"
                // lookup together.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
