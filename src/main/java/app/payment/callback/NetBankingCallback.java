package app.payment.callback;

import android.util.Log;

import com.pritador.project.sm.paymero.PaymeroNetBankingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class NetBankingCallback implements Callback<String> {
    public final PaymeroNetBankingActivity activity;

    public NetBankingCallback(PaymeroNetBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();
        Log.d("PaymeroNetBanking", "PaymeroNetBanking Response body: " + apiResponse.body());
        String html = apiResponse.body();
        activity.loadingDialog.dialog.show();
        PaymeroNetBankingActivity.NetBankingJsBridge bridge = activity.new NetBankingJsBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(bridge, "AndroidFunction");
        activity.webView.setWebViewClient(new NetBankingWebViewClient(activity));
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroNetBanking");
    }
}
