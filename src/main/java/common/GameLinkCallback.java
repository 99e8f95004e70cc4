/*
 * AppWebView's game link reply (SSG): decrypted with the request's Encoder, its "url" is opened in the
 * screen's WebView. The loader is dismissed first.
 */
package common;

import com.pritador.project.sm.AppWebView;

import org.json.JSONObject;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class GameLinkCallback implements Callback<String> {
    public final AppWebView activity;
    public final Encoder encoder;

    public GameLinkCallback(AppWebView activity, Encoder encoder) {
        this.activity = activity;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject reply = new JSONObject(new String(encoder.decrypt(response.body())).trim());
                activity.webView.loadUrl(ApiClient.backend(reply.optString("url")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        AppUtils.showRequestError(activity);
    }
}
