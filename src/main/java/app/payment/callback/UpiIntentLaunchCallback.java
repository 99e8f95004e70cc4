/*
 * Handles a response whose body is a UPI link: on a 2xx status it opens the link through a "Pay
 * using" chooser started for a result with request code 4400, or shows a toast when no app can
 * handle it. Network failures are logged and shown in a toast, while a non-2xx status only closes
 * the dialog.
 */
package app.payment.callback;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class UpiIntentLaunchCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public UpiIntentLaunchCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            String upiLink = response.body();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The raw body is parsed as the intent's data URI, so resolveActivity finds a handler
            // only if an installed app's ACTION_VIEW filter accepts that link as returned.
            intent.setData(Uri.parse(upiLink));
            Intent chooser = Intent.createChooser(intent, "Pay using");
            if (intent.resolveActivity(userDetailsActivity.getPackageManager()) != null) {
                userDetailsActivity.startActivityForResult(chooser, 4400);
            } else {
                Toast.makeText(userDetailsActivity, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        Helpers.logError(e, Helpers.newMessage("onFailure "), "PaymeroUserDetail");
        userDetailsActivity.loadingDialog.dismiss();
        Toast.makeText(userDetailsActivity, "Unable to start UPI payment. Please try again.", Toast.LENGTH_LONG).show();
    }
}
