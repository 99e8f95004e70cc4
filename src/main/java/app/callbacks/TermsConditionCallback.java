/*
 * Opens ActivityWebView from the Sign_Up screen with the terms reply. The loading dialog is
 * dismissed, and the body is passed as the "type" extra with "Terms_Condition : " in front of it.
 */
package app.callbacks;

import android.content.Intent;

import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsConditionCallback implements Callback<String> {
    public final Sign_Up signUp;
    
    public TermsConditionCallback(Sign_Up signUp) {
        this.signUp = signUp;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        signUp.loadingDialog.dismiss();
        Intent intent = new Intent(signUp, ActivityWebView.class);
        intent.putExtra("type", "Terms_Condition : " + response.body());
        signUp.startActivity(intent);
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure only closes the dialog, and the web view is not opened.
        signUp.loadingDialog.dismiss();
    }
}
