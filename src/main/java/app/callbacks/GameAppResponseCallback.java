/*
 * Retrofit callback for a wallet request from GameAppC. It dismisses the loading helper before
 * anything else, so the later dismiss calls only repeat it. A non-null successful body goes to
 * GameAppC.handleWalletResponse. In every other case the callback tries to show the "message"
 * field of a JSON error body as a toast. Network failures dismiss the helper and print the stack
 * trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.GameAppC;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameAppResponseCallback implements Callback<String> {

    public final GameAppC activity;
    public GameAppResponseCallback(GameAppC a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
        System.out.println(apiResponse);

        activity.loadingHelper.dismiss();
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());

                String serverResponse = apiResponse.body();
                try {
                    // Any exception from the handler is printed and the method returns, so no
                    // error reaches the user.
                    GameAppC.handleWalletResponse(activity,serverResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loadingHelper.dismiss();

                // Try to fetch some meaningful error from the original response
                try {
                    // With no error body, errorBody() is null; the resulting NullPointerException
                    // is caught below together with IO failures, so nothing is shown.
                    JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.loadingHelper.dismiss();

            // A real error
            try {
                activity.loadingHelper.dismiss();
                // A missing error body also throws here and is absorbed by the catch-all.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged after either error branch, not only when the body was empty.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable t) {
        activity.loadingHelper.dismiss();
        t.printStackTrace();
    }
}
