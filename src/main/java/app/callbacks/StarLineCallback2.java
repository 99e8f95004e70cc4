/*
 * Fills the time spinner of ActivityStarLineGameTriplePatti from a reply. When Code is "200", each
 * element of the data array adds its time string to the activity's timeList, and then a new
 * ArrayAdapter over that list is set on timeSpinner. Any other Code shows the message field as a
 * short Toast. Error replies dismiss the loader and show the message field of the JSON read from
 * response.errorBody().string().
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineCallback2 implements retrofit2.Callback<String> {

    public final ActivityStarLineGameTriplePatti starLineActivity;

    public StarLineCallback2(ActivityStarLineGameTriplePatti starLineActivity) {
        this.starLineActivity = starLineActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // optString yields an empty string for a missing Code, so such a reply takes
                    // the Toast branch. Code may be the string "200" or a number that prints as
                    // 200.
                    if (jsonResponse.optString("Code").equals("200")) {
                        JSONArray data = jsonResponse.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            // Times are appended to whatever timeList already holds. For a data
                            // array with two elements whose times are 10:00 and 11:00, two entries
                            // are added in that order.
                            starLineActivity.timeList.add(object.getString("time"));
                            System.out.println(starLineActivity.datesList.size());
                        }
                        // The adapter wraps timeList itself, so after the loop the spinner shows
                        // exactly what the list holds.
                        starLineActivity.listAdapter = new ArrayAdapter<>(starLineActivity, R.layout.support_simple_spinner_dropdown_item, starLineActivity.timeList);
                        starLineActivity.timeSpinner.setAdapter(starLineActivity.listAdapter);
                    } else {
                        Toast.makeText(starLineActivity, "" + jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                starLineActivity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject error = null;
                try {
                    if (response.errorBody() != null) error = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (error != null) Toast.makeText(starLineActivity, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                starLineActivity.loader.dismiss();
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(starLineActivity, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * a has an empty body, so a failed call leaves both the spinner and the loader unchanged.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {

    }
}
