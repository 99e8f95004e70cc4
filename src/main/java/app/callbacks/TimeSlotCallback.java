/*
 * Fills the time spinner of ActivityKingGameSecondDigit. On a successful reply a "Select Time"
 * placeholder is added first, then each entry's "time" value, and a new ArrayAdapter over
 * selectionList is attached to timeSpinner. A Code other than "200" shows the reply's message. An
 * empty body or an error status shows the error body's "message". The loader is dismissed on
 * those two error paths and on a transport failure.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSlotCallback implements Callback<String> {
    public final ActivityKingGameSecondDigit activity;

    public TimeSlotCallback(ActivityKingGameSecondDigit activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    // Added before parsing, so on a first reply it sits at index 0. It is added
                    // even when Code is not "200" or the body is not valid JSON. For example,
                    // times "10:00" and "11:00" give ["Select Time", "10:00", "11:00"].
                    activity.selectionList.add("Select Time");
                    JSONObject object = new JSONObject(res);
                    String code = object.optString("Code");
                    if (code.equals("200")) {
                        JSONArray data = object.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // getString throws on a missing "time", which skips the adapter step;
                            // times already added stay in selectionList.
                            activity.selectionList.add(jsonObject.getString("time"));

                            System.out.println(activity.datesResponses.size());
                        }

                        activity.spinnerAdapter = new ArrayAdapter<>(activity,
                                R.layout.support_simple_spinner_dropdown_item, activity.selectionList);
                        activity.timeSpinner.setAdapter(activity.spinnerAdapter);
                    } else {
                        Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                // Dismissed before the error body is read, so the loader closes even if parsing
                // fails.
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures dismiss the loader and show the failure message.
     */
    @Override public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
