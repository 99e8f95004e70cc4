/*
 * Handles the server reply to a wallet request from ActivityKingGameFirstDigit. The activity's
 * loadingDialog is dismissed first. A successful reply with a body goes to
 * ActivityKingGameFirstDigit.onWalletResponse. Any other reply has its errorBody parsed as JSON,
 * and its "message" field is shown in a long Toast. Every exception raised while handling the
 * reply is printed and swallowed, so nothing propagates back to the network layer.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameFirstDigit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the target activity, whose dialog it closes and whose static handler it calls.
 */
public class WalletCallback implements Callback<String> {
    public final ActivityKingGameFirstDigit activity;
    public WalletCallback(ActivityKingGameFirstDigit activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing before any branch closes the dialog for every server reply, whatever its
        // outcome.
        activity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // Parsing and screen updates happen inside onWalletResponse; a failure there
                    // only prints its stack trace.
                    ActivityKingGameFirstDigit.onWalletResponse(activity, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This return skips the trailing "onEmptyResponse" log, so that log is written
                // only after the error branches.
                return;
            }  else {
                activity.loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingDialog.dismiss();
            try {
                activity.loadingDialog.dismiss();
                // A missing or non-JSON errorBody, or a reply without "message", lands in the
                // catch below, and no Toast is shown.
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
        t.printStackTrace();
        activity.loadingDialog.dismiss();
    }
}
