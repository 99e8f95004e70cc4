// Stand-in for the transaction details of the EasyUpiPayment library (no registry serves it): what a
// UPI app reports about a finished transaction. The stand-in library never completes one.
package upi;

public class TransactionResult {
    public final String transactionId;
    public final TransactionStatus status;

    public TransactionResult(String transactionId, TransactionStatus status) {
        this.transactionId = transactionId;
        this.status = status;
    }

    @Override
    public String toString() {
        return "TransactionResult(transactionId=" + transactionId + ", status=" + status + ")";
    }
}
