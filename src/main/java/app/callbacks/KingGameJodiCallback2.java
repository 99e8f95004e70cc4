/*
 * Handles the reply to a jodi bid placed from ActivityKingGameJodi. A successful response with a
 * body is logged and handed to ActivityKingGameJodi.handleBidResponse, then the method returns.
 * Every other outcome resets the activity the same way: betInProgress becomes "no", selectedBets
 * is cleared and the progress dialog is dismissed. Those outcomes are an HTTP error, a successful
 * but empty reply, and a network failure. For the two response cases, the error body's "message"
 * field is shown as a long toast when it can be read.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameJodiCallback2 implements retrofit2.Callback<String> {
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {
        JSONObject jsonObject= null;
        // isSuccessful is true only for codes 200 to 299; any other code takes this branch.
        if (!apiResponse.isSuccessful()) {
            activity.betInProgress = "no";
            activity.selectedBets.clear();
            activity.progress.dismiss();
            try {
                activity.progress.dismiss();
                // Any failure while reading or parsing the error body is caught by the broad
                // catch, and only the toast is skipped.
                jsonObject = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiResponse.body() != null) {
            Log.i("onSuccess", apiResponse.body());
            try {
                // If the handler throws, the exception is printed and the reset steps are not run.
                ActivityKingGameJodi.handleBidResponse(this.activity, (String)apiResponse.body());
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            activity.betInProgress = "no";
            activity.selectedBets.clear();
            activity.progress.dismiss();
            System.out.println("dsegfff");

            try {
                 // A 2xx reply with no body, such as a 204, normally carries no error body either,
                 // so these null checks usually leave only the reset on this path.
                 if (apiResponse.errorBody() != null)
                     jsonObject= new JSONObject(apiResponse.errorBody().string());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (jsonObject != null)
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Logged after either error path, but not after a body is handed off.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * Transport or conversion failures get the same reset but no toast.
     */
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable paramThrowable) {
        paramThrowable.printStackTrace();
        activity.betInProgress = "no";
        activity.selectedBets.clear();
        activity.progress.dismiss();
    }

    public KingGameJodiCallback2(ActivityKingGameJodi activity) {
        this.activity = activity;
    }

    public final ActivityKingGameJodi activity;
}
