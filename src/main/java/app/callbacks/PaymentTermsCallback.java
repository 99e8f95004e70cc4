/*
 * Opens ActivityWebView with the terms text when the terms request succeeds. The progress dialog
 * is dismissed first, and the body is passed as the "type" extra with "Terms_Condition : " in
 * front of it.
 */
package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.PaymentDepositOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentTermsCallback implements Callback<String> {
    public final PaymentDepositOptions options;
    
    public PaymentTermsCallback(PaymentDepositOptions options) {
        this.options = options;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        options.progressHelper.dismiss();
        // An HTTP error or an empty body only closes the dialog, and the web view is not opened.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        Intent intent = new Intent(options, ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.body());
        options.startActivity(intent);
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        options.progressHelper.dismiss();
    }
}
