// Stand-in for dev.shreyaspatil.easyupipayment.EasyUpiPayment (the EasyUpiPayment library; no
// registry serves it). It answers unpaid: it opens no UPI app and confirms no payment; starting a
// payment tells the registered listener that the transaction was cancelled.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import upi.UpiActionListener;
import upi.UpiApp;

public class EasyUpiPayment {
    public final Builder details;
    public UpiActionListener listener;

    EasyUpiPayment(Builder details) {
        this.details = details;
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
        public final Activity activity;
        public UpiApp paymentApp = UpiApp.ALL;
        public String payeeVpa;
        public String payeeName;
        public String payeeMerchantCode;
        public String transactionId;
        public String transactionRefId;
        public String description;
        public String amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder with(UpiApp paymentApp) {
            this.paymentApp = paymentApp;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setPayeeMerchantCode(String payeeMerchantCode) {
            this.payeeMerchantCode = payeeMerchantCode;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(this);
        }
    }
}
