/*
 * Handles the reply to a request made from ActivityKingGameSangam. The loading dialog is dismissed
 * first on every response. A successful response with a body is logged and passed to
 * ActivityKingGameSangam.handleWalletResponse, then the method returns. For a successful empty
 * response or an HTTP error, the method tries to parse the error body and show its "message" as a
 * long toast. A network failure shows a fixed network-error toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameSangamCallback implements retrofit2.Callback<String> {

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {

        System.out.println(apiResponse);
        // This dismiss already covers every response path; the later dismiss calls repeat it.
        activity.loadingDialog.dismiss();
        JSONObject jsonObject = null;
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());
                try {
                    ActivityKingGameSangam.handleWalletResponse(this.activity, (String) apiResponse.body());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached only for a 2xx reply without a body. errorBody() is then usually null, and
            // the NullPointerException from calling string() is caught together with IOException,
            // so no toast appears.
            activity.loadingDialog.dismiss();
            try {
                jsonObject = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            activity.loadingDialog.dismiss();

            try {
                activity.loadingDialog.dismiss();
                // Any read or parse failure is caught by the broad catch below.
                jsonObject = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged on both paths that don't return.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable paramThrowable) {
        paramThrowable.printStackTrace();
        activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    public KingGameSangamCallback(ActivityKingGameSangam activity) {
        this.activity = activity;
    }

    public final ActivityKingGameSangam activity;


}
