/*
 * AppWebView's WebViewClient: links open in the same view, and the loader closes when a page has loaded.
 */
package common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.AppWebView;

public class AppWebViewClient extends WebViewClient {
    public final AppWebView activity;

    public AppWebViewClient(AppWebView activity) {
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
