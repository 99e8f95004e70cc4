/*
 * Fills the time spinner of ActivityKingGameFirstDigit from the server's reply. A successful body
 * is parsed as JSON. When its "Code" reads as "200", each element of the "data" array adds its
 * "time" value to activity.timeOptions after a leading "Select Time" entry. A new ArrayAdapter
 * over that list is then set on timeSpinner. Any other Code shows the reply's "message" in a short
 * Toast. Error replies dismiss loadingDialog and show errorBody's "message" in a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityKingGameFirstDigit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidListCallback implements Callback<String> {
    public final ActivityKingGameFirstDigit activity;
    public BidListCallback(ActivityKingGameFirstDigit activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // The placeholder is appended before parsing, so it is added even when Code is
                    // not "200". The list is appended to, not cleared, so it must start empty for
                    // "Select Time" to be the only placeholder at index 0.
                    activity.timeOptions.add("Select Time");
                    JSONObject jsonObject = new JSONObject(json);
                    // optString converts the stored value to text, so both a numeric 200 and the
                    // string "200" compare equal. A missing Code gives an empty string and takes
                    // the else branch.
                    if (jsonObject.optString("Code").equals("200")) {
                        // getJSONArray and getString throw JSONException when "data" or an
                        // element's "time" is absent. The catch below then keeps the entries added
                        // so far, but no adapter is attached.
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            activity.timeOptions.add(jsonObject1.getString("time"));
                            System.out.println(activity.datesResponses.size());
                        }
                        // A fresh adapter is built over the same timeOptions list, so the spinner
                        // shows exactly what the list holds at this point.
                        activity.spinnerAdapter = new ArrayAdapter<String>(activity, R.layout.support_simple_spinner_dropdown_item, activity.timeOptions);
                        activity.timeSpinner.setAdapter(activity.spinnerAdapter);
                    } else {
                        Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On this path loadingDialog is never dismissed; only the error branches close it.
                return;
            }  else {
                activity.loadingDialog.dismiss();
                JSONObject jsonObject1 = null;
                System.out.println("dsegfff");
                try {
                    jsonObject1 = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jsonObject1.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                activity.loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
