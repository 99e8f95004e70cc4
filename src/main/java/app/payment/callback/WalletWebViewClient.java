package app.payment.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.paymero.PaymeroWalletActivity;

public class WalletWebViewClient extends WebViewClient {
    public final PaymeroWalletActivity activity;
    public WalletWebViewClient(PaymeroWalletActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

    }
}
