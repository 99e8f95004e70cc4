/*
 * The WebChrome client of SportsBookActivity: the loading dialog closes once the page has fully
 * loaded.
 */
package helpers;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pritador.project.sm.SportsBookActivity;

public class SportsBookChromeClient extends WebChromeClient {
    public final SportsBookActivity activity;

    public SportsBookChromeClient(SportsBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.loadingHelper.dismiss();
        }
    }
}
