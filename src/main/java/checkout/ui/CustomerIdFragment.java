/*
 * Shows the customer-ID screen inside the checkout. The "Remember" checkbox sets a flag, and the
 * continue button acts on it. When a customer ID is present, continue either saves the ID under
 * the login page's base URL or removes that entry, logs which of the two happened, and then calls
 * the page's loginTriggered script in the activity's web view D. The host set in listener must be
 * a CFPaymentActivity.
 */
package checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;
import com.pritador.game.ten.R;

import analytics.AnalyticsEvent;
import logging.EventLogger;
import session.SessionHolder;
import storage.MapKeyValueStore;

import org.json.JSONObject;

import java.net.URL;

public class CustomerIdFragment extends Fragment {

    public CheckBox rememberCheckBox;
    public String url, customerId, customerName;
    public boolean remember = true;
    public EventLogger eventLogger;
    public SessionHolder session;
    public CustomerIdHost listener;

    @Override
    public void a0() {
        L = true;
    }

    public interface CustomerIdHost {
    }

    /**
     * Both branches build the same key, "NB:" plus the scheme, host and directory of url. The host
     * is taken without any port. Remembering saves only a non-empty customerId. Forgetting removes
     * the key even when there is no ID. Either way, exactly one analytics event is logged.
     */
    public void storeCustomerId() {
        AnalyticsEvent event;
        if (this.remember) {
            if (this.customerId != null && !customerId.isEmpty()) {
                try {
                    URL url = new URL(this.url);
                    // For a file part "/a/b/login?x=1", the last '/' is at index 4, so urlPath is
                    // "/a/b". A URL with an empty file part gives -1 and substring throws, which
                    // the catch below absorbs, so nothing is saved.
                    String urlPath = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                    String urlStr = url.getProtocol() + "://" + url.getHost() + urlPath;
                    // Saved under the login page's base URL
                    ((MapKeyValueStore) this.session.store).values.put("NB:" + urlStr, String.valueOf(customerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            event = AnalyticsEvent.CUST_ID_SAVED;
        } else {
            // A malformed url only prints a stack trace. The CUST_ID_CLEAR event is still logged.
            try {
                URL url = new URL(this.url);
                String urlPath = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                String urlStr = url.getProtocol() + "://" + url.getHost() + urlPath;
                ((MapKeyValueStore) this.session.store).values.remove("NB:" + urlStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            event = AnalyticsEvent.CUST_ID_CLEAR;
        }
        this.eventLogger.log(event, this.toString(), null);
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens instead of
        // being covered by it.
        h().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cf_customer_id, container, false);
        Button continueBtn = view.findViewById(R.id.continue_btn);
        this.rememberCheckBox = view.findViewById(R.id.remember_cb);
        // A null customerName shows as the text "null".
        rememberCheckBox.setText(String.format("Remember %s", customerName));

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a customer ID the click does nothing: no storing, no logging and no
                // script call.
                if (customerId != null && !customerId.isEmpty()) {
                    // The ID is stored or cleared before the page is told to log in.
                    storeCustomerId();
                    CFWebView webView = ((CFPaymentActivity) listener).D;
                    webView.l.log(AnalyticsEvent.NB_LOGIN_TRIG, webView.toString(), null);
                    webView.evaluateJavascript(" loginTriggered(" + JSONObject.quote(url) + ");", null);
                }
            }
        });

        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The checkbox only updates the flag. Nothing is written until continue is
                // pressed.
                remember = checked;
            }
        });

        return view;
    }
}
