// Stand-in for the transaction status of the EasyUpiPayment library (no registry serves it).
package upi;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
