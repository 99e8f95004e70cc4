package app.payment.callback;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.paymero.PaymeroGatewayActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class GatewayVisibilityCallback implements Callback<String> {
    public final PaymeroGatewayActivity activity;

    public GatewayVisibilityCallback(PaymeroGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.isSuccessful()) {
            Log.d("PaymeroGateway", Helpers.newBuilder("onResponse Gateway status: ").append(apiResponse.body()).toString());
            try {
                JSONObject jSONObject = new JSONObject(apiResponse.body());

                JSONArray data = jSONObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {

                    JSONObject object = data.getJSONObject(i);

                    if (activity.gateway.equals("Paymero") && object.getString("gatewayname").equals("Paymero")) {
                        if (!object.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }

                        if (!object.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }

                        if (!object.getString("wallets").equals("1")) {
                            activity.walletLayout.setVisibility(View.GONE);
                        }
                    } else if (activity.gateway.equals("JT") && object.getString("gatewayname").equals("Payg")) {
                        if (!object.getString("netbanking").equals("1")) {
                            activity.netBankingLayout.setVisibility(View.GONE);
                        }

                        if (!object.getString("upi").equals("1")) {
                            activity.upiLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        Helpers.logFailure(throwable, Helpers.newBuilder("onFailure "), "PaymeroGateway");
    }
}
