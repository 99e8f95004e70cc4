/*
 * Handles the wallet reply for ActivityStarLineGameSingleDigit. The activity's loader dialog is
 * closed as soon as any server reply arrives. A successful reply with a body is passed unchanged
 * to ActivityStarLineGameSingleDigit.handleWalletResponse. An unsuccessful reply, or one without a
 * body, has errorBody read as JSON, and its "message" is shown in a long Toast. Exceptions on
 * every path are printed, never rethrown.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state apart from the activity, so the instance can be discarded once its single call
 * completes.
 */
public class StarLineGameSingleDigitCallback implements Callback<String> {
    public final ActivityStarLineGameSingleDigit activity;
    public StarLineGameSingleDigitCallback(ActivityStarLineGameSingleDigit activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Runs before the success check, so the loader closes even when the body is later found to
        // be missing.
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // Everything that uses the wallet JSON lives in handleWalletResponse;
                    // exceptions from it are printed and then ignored.
                    ActivityStarLineGameSingleDigit.handleWalletResponse(activity, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here means the "onEmptyResponse" log below runs only after an error
                // branch.
                return;
            }  else {
                activity.loader.dismiss();
                try {
                    // errorBody.string() reads the error payload, which must be a JSON object
                    // carrying a "message" key for the Toast to appear.
                    if (response.errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A single catch of Exception covers an unreadable body, invalid JSON and a
                // missing "message" alike.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
    }
}
