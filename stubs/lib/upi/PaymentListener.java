// Stand-in for the payment status listener of the EasyUpiPayment library (no registry serves it):
// how a PaymentRequest reports its outcome.
package upi;

public interface PaymentListener {
    void onPaymentSuccess();

    void onPaymentFailed();

    void onPaymentCancelled();

    void onPaymentPending();

    void onTransactionDetails(TransactionResult transactionDetails);

    void onAppNotFound();
}
