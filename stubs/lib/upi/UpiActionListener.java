// Stand-in for the listener of a UPI payment SDK (unknown; no registry serves it): told the result
// of a payment, or that it was cancelled. EasyUpiPayment reports to it.
package upi;

public interface UpiActionListener {
    void onPaymentResult(UpiOkListener result);

    void onCancel();
}
