/*
 * ActivityWebViewPaymentGateway's WebChromeClient: the platform's default handling of the page's dialogs
 * and progress.
 */
package common;

import android.webkit.WebChromeClient;

import com.pritador.project.sm.ActivityWebViewPaymentGateway;

public class PaymentWebChromeClient extends WebChromeClient {
    public final ActivityWebViewPaymentGateway activity;

    public PaymentWebChromeClient(ActivityWebViewPaymentGateway activity) {
        this.activity = activity;
    }
}
