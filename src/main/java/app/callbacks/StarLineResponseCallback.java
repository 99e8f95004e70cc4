/*
 * Handles the reply to a star-line request for ActivityStarLineGameSinglePatti and fills the
 * activity's time spinner from the returned schedule. The callback writes directly into the
 * activity's shared fields: it appends to timeList, replaces adapter and binds it to timeSpinner.
 * The error paths dismiss loader, read the error body through response.errorBody().string() and show its
 * "message" as a toast. onFailure dismisses loader and toasts the Throwable's message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineResponseCallback implements retrofit2.Callback<String> {

    public final ActivityStarLineGameSinglePatti activity;

    public StarLineResponseCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            // This branch runs when response.isSuccessful() holds but response.body() is null, and the error JSON
            // supplies the toast text. In this file the loader is dismissed on the error paths
            // only, never after a successful load.
            if (response.body() == null) {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null)
                        jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null)
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", response.body());

                try {
                    JSONObject jo = new JSONObject(response.body());
                    // Code is compared as a string, and optString turns a numeric 200 into "200",
                    // so both forms match. Any other or missing Code toasts the server message and
                    // leaves the spinner untouched.
                    if (jo.optString("Code").equals("200")) {
                        JSONArray dataArray = jo.getJSONArray("data");

                        // Each entry adds its "time" string. timeList is appended to and never
                        // cleared here, so a second reply adds its times after the first. An entry
                        // without "time" jumps to the catch, and the times before it stay in the
                        // list.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataobj1 = dataArray.getJSONObject(i);
                            String timeline = dataobj1.getString("time");
                            activity.timeList.add(timeline);

                            System.out.println(activity.timeList.size());
                        }

                        // A new ArrayAdapter over the whole timeList is built and set on every
                        // successful reply, so the spinner lists every time collected so far.
                        activity.adapter = new ArrayAdapter<String>(activity,
                                R.layout.support_simple_spinner_dropdown_item, activity.timeList);

                        activity.timeSpinner.setAdapter(activity.adapter);
                    } else {
                        Toast.makeText(activity, "" + jo.optString("message"), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        activity.loader.dismiss();
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
