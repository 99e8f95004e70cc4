/*
 * The WebView client of LotteryActivity: links open in the same view, and the loading dialog
 * closes when a page has finished loading.
 */
package common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.LotteryActivity;

public class LotteryWebViewClient extends WebViewClient {
    public final LotteryActivity activity;

    public LotteryWebViewClient(LotteryActivity activity) {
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
        activity.loader.dismiss();
    }
}
