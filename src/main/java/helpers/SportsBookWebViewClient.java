/*
 * The WebView client of SportsBookActivity: links open in the same view, and the loading dialog
 * closes when a page has finished loading.
 */
package helpers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sm.SportsBookActivity;

public class SportsBookWebViewClient extends WebViewClient {
    public final SportsBookActivity activity;

    public SportsBookWebViewClient(SportsBookActivity activity) {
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
        activity.loadingHelper.dismiss();
    }
}
