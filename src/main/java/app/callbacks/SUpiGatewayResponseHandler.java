/*
 * Hides payment-option layouts on a SUpiGatewayActivity screen according to flags in a Retrofit
 * string response. The progress helper is dismissed on every reply and failure. A successful body
 * is logged and parsed as JSON, and each "data" entry whose "gatewayname" is "SUPI" has its four
 * flags checked. An error status does nothing further, and a failure is logged through
 * Helpers.logError.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pritador.project.sm.SUpiGatewayActivity;

import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SUpiGatewayResponseHandler implements Callback<String> {
    public final SUpiGatewayActivity gatewayActivity;

    public SUpiGatewayResponseHandler(SUpiGatewayActivity activity) {
        this.gatewayActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        gatewayActivity.progressHelper.dismiss();

        if (response.isSuccessful()) {
            Log.d("SUpiGateway", Helpers.startText("onResponse Gateway status: ").append(response.body()).toString());
            try {
                JSONObject jsonObject1 = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject model = jsonArray.getJSONObject(i);

                    // Hide each payment option the SUPI gateway has not enabled
                    if (model.getString("gatewayname").equals("SUPI")) {
                        if (!model.getString("netbanking").equals("1")) {
                            gatewayActivity.paytmLayout.setVisibility(View.GONE);
                        }
                        if (!model.getString("upi").equals("1")) {
                            gatewayActivity.bhimLayout.setVisibility(View.GONE);
                        }
                        if (!model.getString("wallets").equals("1")) {
                            gatewayActivity.amazonPayLayout.setVisibility(View.GONE);
                        }
                        if (!model.getString("cards").equals("1")) {
                            gatewayActivity.phonePeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // A missing key makes getString throw, which ends the loop at that entry and
                // leaves later entries unchecked.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        gatewayActivity.progressHelper.dismiss();
        Helpers.logError(t, Helpers.startText("onFailure "), "SUpiGateway");
    }
}
