/*
 * Turns a King Bazar list response into GameItem rows shown in activity.listKingBazar. When
 * response.isSuccessful() holds and response.body() is non-null, each element of the JSON "data" array becomes a
 * GameItem stamped with activity.currentDate and the category "kingbazar". A new KingBazarAdapter
 * with a LinearLayoutManager is then attached. Every other outcome shows the "message" from the
 * JSON in response.errorBody().string() as a long toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sm.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.KingBazarAdapter;
import model.GameItem;

public class KingBazarResponseCallback implements retrofit2.Callback<String> {

    public final ActivityKingBazarList activity;

    public KingBazarResponseCallback(ActivityKingBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull retrofit2.Response<String> response) {
        System.out.println(response);
        // The dialog is dismissed before any parsing, so a JSON error below still leaves it
        // closed.
        activity.loadingDialog.dismiss();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String responseString = response.body();
                try {

                    JSONObject jsonMainNode = new JSONObject(responseString);
                    String sta = jsonMainNode.optString("Code");
                    // optString turns a numeric 200 into "200" as well, so either form matches; a
                    // missing "Code" yields "" and nothing is shown.
                    if (sta.equals("200")) {
                        JSONArray jsonArray = jsonMainNode.getJSONArray("data");
                        // Rows are appended to activity.bazarList, which this callback never
                        // clears, so the list keeps whatever it held before plus these entries.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.optString("id");
                            String market = jsonObject.optString("bazar");
                            String time = jsonObject.optString("time");
                            String isClosed = jsonObject.optString("status");
                            String result = jsonObject.optString("result");
                            GameItem item = new GameItem(id, market, time, result, isClosed, activity.currentDate, "kingbazar");
                            activity.bazarList.add(item);
                        }
                        KingBazarAdapter bazarAdapter = new KingBazarAdapter(activity.bazarList, activity);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        activity.listKingBazar.setLayoutManager(linearLayoutManager);
                        activity.listKingBazar.setAdapter(bazarAdapter);
                        activity.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This branch runs when response.isSuccessful() holds but response.body() is null, and the message
                // is read from response.errorBody().string().
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jsonMainNode = null;
                try {
                    jsonMainNode = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String string = jsonMainNode.getString("message");
                    Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            activity.loadingDialog.dismiss();
            try {
                activity.loadingDialog.dismiss();
                // The message lookup matches the null-b branch, but one catch of Exception covers
                // both the read and the parse.
                JSONObject jsonMainNode = new JSONObject(response.errorBody().string());
                String message = jsonMainNode.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
        // Failures reported through a are printed, the dialog is closed and the message is shown.
        t.printStackTrace();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
