/*
 * AppWebView's WebChromeClient: the platform's default handling of the page's dialogs and progress.
 */
package common;

import android.webkit.WebChromeClient;

import com.pritador.project.sm.AppWebView;

public class AppWebChromeClient extends WebChromeClient {
    public final AppWebView activity;

    public AppWebChromeClient(AppWebView activity) {
        this.activity = activity;
    }
}
