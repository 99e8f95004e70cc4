/*
 * Populates the time spinner of ActivityStarLineGameSingleDigit from the server reply. The
 * successful body is parsed as JSON, and when "Code" reads as "200" the "time" of each "data"
 * element is appended to activity.sessionNames after a "Select Time" placeholder. A new
 * ArrayAdapter over sessionNames is then attached to timeSpinner. A different Code shows the
 * reply's "message" briefly. Error replies close the loader and show errorBody's "message" in a
 * long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineGameSpinnerCallback implements Callback<String> {
    public final ActivityStarLineGameSingleDigit activity;
    public StarLineGameSpinnerCallback(ActivityStarLineGameSingleDigit activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // Added before the JSON is even parsed, so the placeholder appears whatever
                    // the Code. sessionNames is only ever appended to here, so it must be empty
                    // beforehand for the placeholder to be its only first entry.
                    activity.sessionNames.add("Select Time");
                    JSONObject jsonObject = new JSONObject(json);
                    // optString turns the stored value into text, so a numeric 200 and the string
                    // "200" both match. An absent Code yields an empty string, which leads to the
                    // message Toast.
                    if (jsonObject.optString("Code").equals("200")) {
                        // A missing "data" array or a "time" key throws JSONException. The catch
                        // keeps the times appended up to that point and leaves the spinner without
                        // a new adapter.
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            activity.sessionNames.add(jsonObject1.getString("time"));
                            System.out.println(activity.dateResponses.size());
                        }
                        // The adapter wraps the sessionNames list itself, so its items are exactly
                        // the list's contents at this moment.
                        activity.timeAdapter = new ArrayAdapter<String>(activity, R.layout.support_simple_spinner_dropdown_item, activity.sessionNames);
                        activity.timeSpinner.setAdapter(activity.timeAdapter);
                    } else {
                        Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The success path leaves the loader as it is; only the error paths dismiss
                // it.
                return;
            }  else {
                activity.loader.dismiss();
                JSONObject jsonObject1 = null;
                System.out.println("dsegfff");
                try {
                    if (response.errorBody() != null) jsonObject1 = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObject1 != null) Toast.makeText(activity, jsonObject1.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                activity.loader.dismiss();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
