/*
 * The WebChrome client of LotteryActivity: the loading dialog closes once the page has fully
 * loaded.
 */
package common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pritador.project.sm.LotteryActivity;

public class LotteryWebChromeClient extends WebChromeClient {
    public final LotteryActivity activity;

    public LotteryWebChromeClient(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.loader.dismiss();
        }
    }
}
