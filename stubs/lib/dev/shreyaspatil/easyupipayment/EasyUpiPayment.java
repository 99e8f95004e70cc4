// Stand-in for dev.shreyaspatil.easyupipayment.EasyUpiPayment (the EasyUpiPayment library; no
// registry serves it). It answers unpaid: it opens no UPI app and confirms no payment; starting a
// payment tells the registered listener that the transaction was cancelled.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import upi.UpiActionListener;
import upi.UpiApp;

public class EasyUpiPayment {
    public UpiActionListener listener;

    EasyUpiPayment(Builder details) {
    }

    public void setPaymentStatusListener(UpiActionListener listener) {
        this.listener = listener;
    }

    /** No UPI app is reachable through this stand-in: the listener hears onCancel. */
    public void startPayment() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static class Builder {

        public Builder(Activity activity) {
        }

        public Builder with(UpiApp paymentApp) {
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            return this;
        }

        public Builder setPayeeMerchantCode(String payeeMerchantCode) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(this);
        }
    }
}
