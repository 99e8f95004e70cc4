package app.payment.callback;

import android.util.Log;

import com.pritador.project.sm.paymero.PaymeroUPIActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class PaymeroUpiCallback implements Callback<String> {

    public final PaymeroUPIActivity upiActivity;

    public PaymeroUpiCallback(PaymeroUPIActivity upiActivity) {
        this.upiActivity = upiActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        upiActivity.loadingDialog.dismiss();
        String paymentUrl = response.body();
        Log.d("PaymeroUPI", "PaymeroUPI Response: " + paymentUrl);
        invokePaymentPage(paymentUrl);
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUPI");
    }

    private void invokePaymentPage(String data) {
        upiActivity.loadingDialog.dialog.show();
        PaymeroUPIActivity.UpiJsBridge upiJsBridge = upiActivity.new UpiJsBridge(upiActivity);
        upiActivity.webView.getSettings().setLightTouchEnabled(true);
        upiActivity.webView.getSettings().setJavaScriptEnabled(true);
        upiActivity.webView.addJavascriptInterface(upiJsBridge, "AndroidFunction");
        upiActivity.webView.setWebViewClient(new PaymeroUpiWebViewClient(upiActivity));
        upiActivity.webView.loadData(data, "text/html; charset=utf-8", "UTF-8");
    }
}
