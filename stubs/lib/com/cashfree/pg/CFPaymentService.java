// Stand-in for the Cashfree checkout (a billing service that no registry serves for this app): only what
// app.callbacks.PaymentCallback calls. doPayment opens the checkout screen with the order, its amount and the
// token; it takes no payment and returns to the caller as a checkout returns, with the order, a reference id
// and a txStatus that is not SUCCESS, to the caller's onActivityResult under REQ_CODE.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class CFPaymentService {
    public static final int REQ_CODE = 9919;

    private CFPaymentService() {
    }

    public static void doPayment(Activity activity, String orderId, String orderAmount, String token) {
        activity.startActivityForResult(new Intent(activity, CheckoutActivity.class).putExtra("orderId", orderId)
                .putExtra("orderAmount", orderAmount).putExtra("token", token), REQ_CODE);
    }

    /** The checkout screen: answers unpaid at once. */
    public static class CheckoutActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String orderId = getIntent().getStringExtra("orderId");
            setResult(RESULT_OK, new Intent().putExtra("orderId", orderId).putExtra("orderAmount", getIntent().getStringExtra("orderAmount"))
                    .putExtra("referenceId", "CF-" + orderId).putExtra("txStatus", "FAILED").putExtra("txMsg", "Payment not made"));
            finish();
        }
    }
}
