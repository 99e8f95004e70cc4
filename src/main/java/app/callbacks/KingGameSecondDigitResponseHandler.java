/*
 * Handles the Retrofit reply to a bid from an ActivityKingGameSecondDigit screen, and a successful
 * body is handed to ActivityKingGameSecondDigit.onBidResponse. A successful reply without a body,
 * an error status or a network failure sets submitState to "no", clears bets and dismisses loader.
 * The two reply cases then try to toast the "message" field of the JSON error body.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSecondDigit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameSecondDigitResponseHandler implements Callback<String> {
    public final ActivityKingGameSecondDigit kingGameActivity;

    public KingGameSecondDigitResponseHandler(ActivityKingGameSecondDigit activity) {
        this.kingGameActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String result = response.body();
                try {
                    // Use a method in ActivityKingGameSecondDigit to handle the response
            ActivityKingGameSecondDigit.onBidResponse(kingGameActivity, result);
                    // Returning here, whether onBidResponse succeeded or threw, skips the reset
                    // and the closing log.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // The reset comes before the error body is read, so the loader closes even if
                // reading fails.
                kingGameActivity.submitState = "no";
                kingGameActivity.bets.clear();
                kingGameActivity.loader.dismiss();

                JSONObject jsonError = null;
                try {
                    System.out.println("dsegfff");
                    // With no error body the text "{}" is parsed instead; that empty object has no
                    // "message", so getString below throws JSONException, which is caught, and no
                    // toast appears.
                    jsonError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(kingGameActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            kingGameActivity.submitState = "no";
            kingGameActivity.bets.clear();
            kingGameActivity.loader.dismiss();
            // A null error body or one without "message" is caught here and only printed.
            try {
                kingGameActivity.loader.dismiss();
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(kingGameActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // Same reset as the error branches, applied after a network failure.
        kingGameActivity.submitState = "no";
        kingGameActivity.bets.clear();
        kingGameActivity.loader.dismiss();
    }
}
