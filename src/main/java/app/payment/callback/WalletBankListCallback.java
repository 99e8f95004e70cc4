package app.payment.callback;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroWalletSelectionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletBankListCallback implements Callback<String> {
    public final PaymeroWalletSelectionActivity activity;

    public WalletBankListCallback(PaymeroWalletSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {

        activity.loadingDialog.dismiss();
        if (apiResponse.body() == null) {
            // an error reply (no body): no wallets to list
            Toast.makeText(activity, "Wallets could not be loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(apiResponse.body());
            Log.d("PaymeroWalletSel", "onResponse: " + jSONObject);
            if (jSONObject.optString("status").equals("success")) {
                activity.radioGroup.removeAllViews();

                JSONObject data = jSONObject.getJSONObject("data");
                JSONArray bankList = data.getJSONArray("banks");

                for (int i = 0; i < bankList.length(); i++) {
                    JSONObject object = bankList.getJSONObject(i);

                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setId(i);
                    radioButton.setText(object.getString("name"));
                    radioButton.setTag(object.getString("code"));
                    radioButton.setTextSize(16);
                    radioButton.setTypeface(null, Typeface.BOLD);

                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(

                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 16);

                    activity.radioGroup.addView(radioButton, params);

                }

            } else {
                Toast.makeText(activity, jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
    }
}
