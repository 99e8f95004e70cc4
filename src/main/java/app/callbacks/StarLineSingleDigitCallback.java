/*
 * Handles the reply to a star line single-digit bid submission in ActivityStarLineGameSingleDigit.
 * A successful non-null body goes to handleBidResponse. On a null body, a non-success status or a
 * network failure, the callback sets the activity's submitting field to "no", clears its bets list
 * and dismisses its loader. It then shows either the error body's "message" or a fixed
 * network-error text.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineSingleDigitCallback implements retrofit2.Callback<String> {
    public final ActivityStarLineGameSingleDigit contactsFrag;

    public StarLineSingleDigitCallback(ActivityStarLineGameSingleDigit contactsFrag) {
        this.contactsFrag = contactsFrag;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // On this path the callback leaves submitting, bets and loader untouched, and
                    // the return skips the log line below.
                    ActivityStarLineGameSingleDigit.handleBidResponse(contactsFrag, response.body());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                // The reset comes before any parsing, so it holds even when the error body is
                // missing or unreadable.
                contactsFrag.submitting = "no";
                contactsFrag.bets.clear();
                contactsFrag.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObj = null;
                try {
                    if (response.errorBody() != null) jObj = new JSONObject(response.errorBody().string());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    if (jObj != null) Toast.makeText(contactsFrag, jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Done outside the try, so a null error body, which makes errorBody().string() throw,
            // still leaves the state reset.
            contactsFrag.submitting = "no";
            contactsFrag.bets.clear();
            contactsFrag.loader.dismiss();
            try {
                contactsFrag.loader.dismiss();
                // Any failure to read or parse the error body, or a missing "message", is caught
                // below and shows no toast.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(contactsFrag, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Reached only when the successful-body path did not return.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        throwable.printStackTrace();
        contactsFrag.submitting = "no";
        contactsFrag.bets.clear();
        contactsFrag.loader.dismiss();
        // A fixed text is shown, because the throwable's message is only printed.
        Toast.makeText(contactsFrag, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
