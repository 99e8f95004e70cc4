package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.PaymentDepositOptions;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class PaymentTermsCallback implements ApiCallback<String> {
    public final PaymentDepositOptions options;
    
    public PaymentTermsCallback(PaymentDepositOptions options) {
        this.options = options;
    }
    
    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        options.progressHelper.dismiss();
        Intent intent = new Intent(options, ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.body);
        options.startActivity(intent);
    }
    
    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
    }
}
