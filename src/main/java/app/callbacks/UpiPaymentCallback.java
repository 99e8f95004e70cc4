/*
 * Starts a UPI payment once the server has issued a transaction id for OurUpiActivity. On any
 * reply it first dismisses the loader. On success it reads the payee details from the activity's
 * launching intent, stores transaction_id on the activity, chooses an x8.b value from UPI_NAME,
 * and builds an EasyUpiPayment that launches PaymentUiActivity. Failures are logged through
 * Helpers.logError.
 */
package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.OurUpiActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.ui.PaymentUiActivity;

import org.json.JSONObject;

import app.helper.Helpers;

public class UpiPaymentCallback implements ga.d_2<String> {
    public final OurUpiActivity activity;

    public UpiPaymentCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loader.dismiss();
        // When response.b() is false, nothing happens beyond closing the loader.
        if(response.b()){
            try {
                Intent intent = activity.getIntent();
                String upiName = intent.getStringExtra("UPI_NAME");
                // UPI_ID must be present: a missing extra makes trim throw, and the catch below
                // ends the flow without starting a payment.
                String upiId = intent.getStringExtra("UPI_ID").trim();
                String merchantCode = intent.getStringExtra("MERCHANT_CODE");
                String name = intent.getStringExtra("NAME");
                String note = intent.getStringExtra("NOTE");


                JSONObject json = new JSONObject(response.b);
                activity.transactionId = json.getString("transaction_id");

                x8.b paymentApp = x8.b.ALL;
                // Names are matched case-insensitively. An unknown or null UPI_NAME keeps
                // x8.b.ALL.
                if ("PhonePe".equalsIgnoreCase(upiName))
                    paymentApp = x8.b.PHONE_PE;
                else if ("Paytm".equalsIgnoreCase(upiName))
                    paymentApp = x8.b.PAYTM;
                else if ("GooglePay".equalsIgnoreCase(upiName))
                    paymentApp = x8.b.GOOGLE_PAY;
                else if ("AmazonPay".equalsIgnoreCase(upiName))
                    paymentApp = x8.b.AMAZON_PAY;
                else if ("Bhim".equalsIgnoreCase(upiName))
                    paymentApp = x8.b.BHIM_UPI;



                EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);

                builder.a = paymentApp;

                builder.b_3 = upiId;

                builder.c = name;

                // The same server transaction id goes into both builder.e and builder.f.
                String transactionId = activity.transactionId;

                builder.e = transactionId;
                String transactionRefId = activity.transactionId;

                builder.f = transactionRefId;
                builder.d = merchantCode;

                builder.g = note;

                // ".00" is appended to the stored amount, so 150 becomes "150.00".
                String amount = activity.amount+".00";

                builder.h = amount;

                EasyUpiPayment easyUpiPayment=null;
                easyUpiPayment = builder.build();

                OurUpiActivity mListener = activity;

                // The activity is assigned to u8.a.a before PaymentUiActivity is started.
                u8.a.a = mListener;

                Intent intent1 = new Intent(easyUpiPayment.b_3, PaymentUiActivity.class);
                intent1.putExtra("payment", easyUpiPayment.c);
                easyUpiPayment.b_3.startActivity(intent1);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        String msg = "onFailure ";
        Helpers.logError(t, Helpers.buildMessage(msg), "OurUpiActivity");

    }
}
