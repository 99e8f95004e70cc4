// Stand-in for the result a UPI payment SDK hands to UpiActionListener.onPaymentResult (the SDK is
// unknown and no registry serves it): status, UTR and order id of a finished payment.
package upi;

public class UpiOkListener {
    public final TransactionStatus status;
    public final String utr;
    public final String orderId;

    public UpiOkListener(TransactionStatus status, String utr, String orderId) {
        this.status = status;
        this.utr = utr;
        this.orderId = orderId;
    }
}
