// Stand-in for the payment request of the EasyUpiPayment library, builder form (no registry serves
// it). It answers unpaid: it opens no UPI app and confirms no payment; starting a payment reports to
// the registered listener that the user left the payment (cancelled).
package upi;

import android.app.Activity;

public class PaymentRequest {
    public PaymentListener listener;

    PaymentRequest(Builder details) {
    }

    public void setPaymentApp(UpiApp paymentApp) {
    }

    public void setPaymentListener(PaymentListener listener) {
        this.listener = listener;
    }

    /** No payment is made through this stand-in: the listener hears onPaymentCancelled. */
    public void startPayment() {
        if (listener != null) {
            listener.onPaymentCancelled();
        }
    }

    public static class Builder {
        public Activity activity;
        public UpiAppList appList;

        public Builder setPayeeUpiId(String payeeUpiId) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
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

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
