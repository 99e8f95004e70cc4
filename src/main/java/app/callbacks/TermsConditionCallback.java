package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.Sign_Up;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class TermsConditionCallback implements ApiCallback<String> {
    public final Sign_Up signUp;
    
    public TermsConditionCallback(Sign_Up signUp) {
        this.signUp = signUp;
    }
    
    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        signUp.loadingDialog.dismiss();
        Intent intent = new Intent(signUp, ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.body);
        signUp.startActivity(intent);
    }
    
    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
    }
}
