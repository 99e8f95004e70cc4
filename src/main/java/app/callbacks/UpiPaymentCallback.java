/*
 * Starts a UPI payment once the server has issued a transaction id for OurUpiActivity. On any
 * reply it first dismisses the loader. On success it reads the payee details from the activity's
 * launching intent, stores transaction_id on the activity, chooses an UpiApp value from UPI_NAME,
 * and builds an EasyUpiPayment and starts the payment. Failures are logged through
 * Helpers.logError.
 */
package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.OurUpiActivity;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import upi.UpiApp;

import org.json.JSONObject;

import helpers.Helpers;

public class UpiPaymentCallback implements retrofit2.Callback<String> {
    public final OurUpiActivity activity;

    public UpiPaymentCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        activity.loader.dismiss();
        // When response.isSuccessful() is false, nothing happens beyond closing the loader.
        if(response.isSuccessful()){
            try {
                Intent intent = activity.getIntent();
                String upiName = intent.getStringExtra("UPI_NAME");
                // UPI_ID must be present: a missing extra makes trim throw, and the catch below
                // ends the flow without starting a payment.
                String upiId = intent.getStringExtra("UPI_ID").trim();
                String merchantCode = intent.getStringExtra("MERCHANT_CODE");
                String name = intent.getStringExtra("NAME");
                String note = intent.getStringExtra("NOTE");


                JSONObject json = new JSONObject(response.body());
                activity.transactionId = json.getString("transaction_id");

                UpiApp paymentApp = UpiApp.ALL;
                // Names are matched case-insensitively. An unknown or null UPI_NAME keeps
                // UpiApp.ALL.
                if ("PhonePe".equalsIgnoreCase(upiName))
                    paymentApp = UpiApp.PHONE_PE;
                else if ("Paytm".equalsIgnoreCase(upiName))
                    paymentApp = UpiApp.PAYTM;
                else if ("GooglePay".equalsIgnoreCase(upiName))
                    paymentApp = UpiApp.GOOGLE_PAY;
                else if ("AmazonPay".equalsIgnoreCase(upiName))
                    paymentApp = UpiApp.AMAZON_PAY;
                else if ("Bhim".equalsIgnoreCase(upiName))
                    paymentApp = UpiApp.BHIM_UPI;



                EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(activity);

                builder.with(paymentApp);

                builder.setPayeeVpa(upiId);

                builder.setPayeeName(name);

                // The same server transaction id is both the transaction id and its ref id.
                String transactionId = activity.transactionId;

                builder.setTransactionId(transactionId);
                String transactionRefId = activity.transactionId;

                builder.setTransactionRefId(transactionRefId);
                builder.setPayeeMerchantCode(merchantCode);

                builder.setDescription(note);

                // ".00" is appended to the stored amount, so 150 becomes "150.00".
                String amount = activity.amount+".00";

                builder.setAmount(amount);

                EasyUpiPayment easyUpiPayment=null;
                easyUpiPayment = builder.build();

                OurUpiActivity mListener = activity;

                // The activity is registered as the listener before the payment starts.
                easyUpiPayment.setPaymentStatusListener(mListener);

                easyUpiPayment.startPayment();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        activity.loader.dismiss();
        String msg = "onFailure ";
        Helpers.logError(t, Helpers.buildMessage(msg), "OurUpiActivity");

    }
}
