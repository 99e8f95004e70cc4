/*
 * Handles the reply to a king game first-digit bid submission in ActivityKingGameFirstDigit. A
 * successful non-null body goes to ActivityKingGameFirstDigit.onBidResponse. On a null body, a
 * non-success status or a network failure, the callback sets betState to "no", clears bets and
 * dismisses loadingDialog. The first two cases also toast the error body's "message" when it can
 * be read. A network failure shows no toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameFirstDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitBidCallback implements retrofit2.Callback<String> {
    public final ActivityKingGameFirstDigit contactsFrag;
    public SubmitBidCallback(ActivityKingGameFirstDigit contactsFrag) {
        this.contactsFrag=contactsFrag;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // On this path betState, bets and loadingDialog are left to the caller, and
                    // the return skips the empty-response log.
                    ActivityKingGameFirstDigit.onBidResponse(contactsFrag,response.body());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                // The state is reset before the error body is read, so a missing or malformed
                // error body still leaves betState "no" and bets empty.
                contactsFrag.betState="no";
                contactsFrag.bets.clear();
                contactsFrag.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObj=null;
                try {
                    if (response.errorBody() != null) {
                        jObj = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    if (jObj != null) {
                        Toast.makeText(contactsFrag, jObj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Kept outside the try so the reset happens even when errorBody() is null and reading
            // it throws.
            contactsFrag.betState="no";
            contactsFrag.bets.clear();
            contactsFrag.loadingDialog.dismiss();
            try {
                contactsFrag.loadingDialog.dismiss();
                // A null error body, bad JSON or a missing "message" all fall into the broad
                // catch, with no toast.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(contactsFrag, jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        // Only the stack trace is printed, and then the same reset as the error paths runs.
        throwable.printStackTrace();
        contactsFrag.betState="no";
        contactsFrag.bets.clear();
        contactsFrag.loadingDialog.dismiss();
    }
}
