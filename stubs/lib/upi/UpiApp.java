// Stand-in for the UPI app choice of the EasyUpiPayment library (no registry serves it): which UPI
// app a payment should open. ALL leaves the choice to the user.
package upi;

public enum UpiApp {
    ALL, AMAZON_PAY, BHIM_UPI, GOOGLE_PAY, PAYTM, PHONE_PE
}
