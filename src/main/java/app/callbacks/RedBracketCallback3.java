/*
 * Handles the reply to a bet placed from ActivityRedBracket. When response.isSuccessful() is true and the
 * body is non-null, the body goes to ActivityRedBracket.handleBetResponse. Otherwise the loader is
 * dismissed and the message field of the JSON read from response.errorBody().string() is shown as a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBracketCallback3 implements retrofit2.Callback<String> {

    public final ActivityRedBracket redBracketActivity;

    public RedBracketCallback3(ActivityRedBracket redBracketActivity) {
        this.redBracketActivity = redBracketActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                try {
                    // This branch leaves the loader and betInProgress to handleBetResponse. Any
                    // exception from that handler is only printed.
                    ActivityRedBracket.onBetResponse(redBracketActivity, responseStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // In onResponse, this branch and the branch where response.isSuccessful() is false
                // reset betInProgress to "no" and clear gameList, as a refused bet does.
                redBracketActivity.betInProgress = "no";
                redBracketActivity.gameList.clear();
                redBracketActivity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject error = null;
                try {
                    if (response.errorBody() != null) {
                        error = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (error != null) {
                        Toast.makeText(redBracketActivity, error.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            redBracketActivity.betInProgress = "no";
            redBracketActivity.gameList.clear();
            // The loader is dismissed before the try, so it closes even if reading or parsing the
            // error body throws.
            redBracketActivity.loadingDialog.dismiss();
            try {
                redBracketActivity.loadingDialog.dismiss();
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(redBracketActivity, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Call failures are printed, the loader is dismissed and betInProgress is reset.
        t.printStackTrace();
        redBracketActivity.betInProgress = "no";
        redBracketActivity.gameList.clear();
        redBracketActivity.loadingDialog.dismiss();
    }
}
