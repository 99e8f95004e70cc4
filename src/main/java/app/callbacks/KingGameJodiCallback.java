/*
 * Retrofit callback for the jodi request of ActivityKingGameJodi. It dismisses the progress dialog
 * and passes a non-null successful body to ActivityKingGameJodi.handleJodiResponse. Otherwise it
 * shows the "message" field of a JSON error body as a long toast. Network failures only dismiss
 * the dialog and print the stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KingGameJodiCallback implements Callback<String> {

    public final ActivityKingGameJodi activity;
    public KingGameJodiCallback(ActivityKingGameJodi a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
        System.out.println(apiResponse);

        activity.progress.dismiss();
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());

                String serverResponse = apiResponse.body();
                try {
                    // Errors inside the handler are printed and swallowed; the early return skips
                    // the empty-response log.
                    ActivityKingGameJodi.handleJodiResponse(activity,serverResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // Try to fetch some meaningful error from the original response
                activity.progress.dismiss();

                try {
                    System.out.println("dsegfff");
                    // The guard skips the toast when there is nothing to parse; bad JSON or a
                    // missing "message" key lands in the JSONException catch.
                    if (apiResponse.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.progress.dismiss();

            // A real error
            try {
                activity.progress.dismiss();

                System.out.println("dsegfff");
                // Unlike the guarded branch above, this calls errorBody() directly and relies on
                // the catch-all for the null case.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after both error branches, so it does not mean the body was empty.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable t) {
        activity.progress.dismiss();
        t.printStackTrace();
    }
}
