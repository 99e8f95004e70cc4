package app.storage;

import java.util.UUID;

/** Ids the app makes up on the device: transaction ids for deposit requests. */
public class IdHelpers {

    /** The UPI app companies a deposit can be paid with (the deposit screen's company spinner). */
    public static final String[] companyNames = {"Google Pay", "PhonePe", "Paytm", "BHIM UPI"};

    /** A new unique transaction id: 20 upper-case letters and digits. */
    public static String generateTransactionId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
    }

    public static String newTransactionId() {
        return generateTransactionId();
    }

    public static String getId() {
        return generateTransactionId();
    }
}
