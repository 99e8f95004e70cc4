/*
 * Mirrors the page load progress in the activity. The value goes to C, and both C and the view
 * with ID loader are hidden at 100 and shown again for any lower value.
 */
package checkout.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.pritador.game.ten.R;

public class ProgressWebChromeClient extends WebChromeClient {
    public final CFPaymentActivity activity;

    public ProgressWebChromeClient(CFPaymentActivity cfPaymentActivity) {
        this.activity = cfPaymentActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.C.setProgress(newProgress);
        if (newProgress == 100) {
            activity.C.setVisibility(View.GONE);
            activity.findViewById(R.id.loader).setVisibility(View.GONE);
        } else {
            // C is made visible again only when it is GONE, and the loader only when it is not
            // VISIBLE. A value of 40 after a finished load therefore shows both.
            if (activity.C.getVisibility() == View.GONE)
                activity.C.setVisibility(View.VISIBLE);
            if (activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE)
                activity.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }
    }
}
