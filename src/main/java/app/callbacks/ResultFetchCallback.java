/*
 * Handles the reply to a "lose" game-list request. A successful reply with a body goes to
 * LoseTransactionsFragment.parseLoseResponse. A successful reply without a body, or an
 * unsuccessful one, is checked for a JSON error body, and its "message" is shown as a long toast
 * on the host's activity. Network failures are only printed. The host is fixed at construction,
 * and its activity is looked up when the reply arrives.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultFetchCallback implements retrofit2.Callback<String> {
    public final LoseTransactionsFragment host;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);

        if (response.isSuccessful()) {
            if (response.body() == null) {
                System.out.println("dsegfff");

                // Declared outside the first try so the toast step can run on its own; a read or
                // parse failure leaves it null and skips the toast.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(this.host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();

                try {
                    // Any exception from parsing is caught and printed so it does not escape the
                    // callback.
                    LoseTransactionsFragment.parseLoseResponse(this.host, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                // string() consumes the error body, and a body that is missing or not JSON lands
                // in the catch with no toast shown.
                jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(this.host.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    public ResultFetchCallback(LoseTransactionsFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // The user is not told about a network failure.
        t.printStackTrace();
    }
}
