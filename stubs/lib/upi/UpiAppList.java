// Stand-in for the list of UPI apps a payment request of the EasyUpiPayment library may offer (no
// registry serves the library). Empty means any app.
package upi;

import java.util.ArrayList;

public class UpiAppList extends ArrayList<UpiApp> {
}
