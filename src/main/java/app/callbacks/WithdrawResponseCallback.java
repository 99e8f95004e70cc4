/*
 * Handles the KYC-status reply for WithdrawMoney and then chains a bank-detail request for the
 * same user. A "kyc" value of "0" marks KYC as required and, unless kycSubmitted is already true,
 * shows kycLayout with a red "(Pending)" label; any other value hides the layout. getBankDetail is
 * called only after these fields are set, with WithdrawMoneyResponseHandler taking its reply, so
 * the two requests always run in that order. Error bodies are shown as a toast of their "message".
 */
package app.callbacks;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.WithdrawMoney;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseCallback implements retrofit2.Callback<String> {
    public final WithdrawMoney activity;
    public final String userId;

    public WithdrawResponseCallback(WithdrawMoney activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    JSONObject jo = new JSONObject(response.body());
                    // kycLayout is hidden when kycSubmitted is true, even if kyc is still "0". If
                    // "kyc" is absent, getString throws, and everything down to the catch is
                    // skipped, including the bank-detail request.
                    if(!activity.kycSubmitted && jo.getString("kyc").equals("0")){
                        activity.kycLayout.setVisibility(View.VISIBLE);

                        SpannableString text = new SpannableString("KYC (Pending)");
                        // The search starts at index 4 and finds ")" at 12, so the span covers
                        // indices 4 up to 13. This colours "(Pending)" red and leaves "KYC " in
                        // the default colour.
                        int posRight = "KYC (Pending)".indexOf(")", 4);
                        text.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red)), 4, posRight + 1, 0);
                        activity.kycStatusText.setText(text);
                    }else{
                        activity.kycLayout.setVisibility(View.GONE);
                    }

                    // kycRequired depends only on the server value and ignores kycSubmitted.
                    if(jo.getString("kyc").equals("0")){
                        activity.kycRequired  = true;
                    }else{
                        activity.kycRequired  = false;
                    }

                    WithdrawMoney withdrawMoney = activity;
                    String userId = this.userId;

                    try {
                        // Errors thrown while issuing the bank-detail call are printed, not shown
                        // to the user.
                        withdrawMoney.apiService.getBankDetail(userId).enqueue(new WithdrawMoneyResponseHandler(withdrawMoney));

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }catch (JSONException e) { e.printStackTrace(); }

            } else {

                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException | IOException jsonException) {
                    jsonException.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");

        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
