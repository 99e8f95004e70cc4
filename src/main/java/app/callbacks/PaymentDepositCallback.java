package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.PaymentDepositOptions;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDepositCallback implements ApiCallback<String> {
    public final PaymentDepositOptions options;
    
    public PaymentDepositCallback(PaymentDepositOptions options) {
        this.options = options;
    }
    
    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        options.progressHelper.dismiss();
        try {
            JSONObject obj = new JSONObject(response.body);
            Log.d(options.tag, "onResponse: " + obj);
            int statusCode = obj.getInt("code");
            if (statusCode == 200) {
                options.termsEnabled = true;
            } else if (statusCode == 203) {
                options.termsEnabled = false;
            } else {
                String msg = obj.optString("message");
                Toast.makeText(options, msg, Toast.LENGTH_SHORT).show();
            }
            options.apiService.getDepositOptions().enqueue(new DepositGatewayCallback(options));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
        options.progressHelper.dialog.show();
        Toast.makeText(options, "onFailure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
