// Stand-in for the payment request of the EasyUpiPayment library, builder form (no registry serves
// it). It answers unpaid: it opens no UPI app and confirms no payment; starting a payment reports to
// the registered listener that no UPI app was found.
package upi;

import android.app.Activity;

public class PaymentRequest {
    public final Builder details;
    public UpiApp paymentApp = UpiApp.ALL;
    public PaymentListener listener;

    PaymentRequest(Builder details) {
        this.details = details;
    }

    public void setPaymentApp(UpiApp paymentApp) {
        this.paymentApp = paymentApp;
    }

    public void setPaymentListener(PaymentListener listener) {
        this.listener = listener;
    }

    /** No UPI app is reachable through this stand-in: the listener hears onAppNotFound. */
    public void startPayment() {
        if (listener != null) {
            listener.onAppNotFound();
        }
    }

    public static class Builder {
        public Activity activity;
        public UpiAppList appList;
        public String payeeUpiId;
        public String payeeName;
        public String transactionId;
        public String transactionRefId;
        public String description;
        public String amount;

        public Builder setPayeeUpiId(String payeeUpiId) {
            this.payeeUpiId = payeeUpiId;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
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

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
