/*
 * Handles the win transaction reply for WinTransactionsFragment. A successful non-null body goes
 * to WinTransactionsFragment.loadTransactions. A non-success status, or a null body with an error
 * body present, shows that error body's "message" as a long toast. Network failures are only
 * printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileResponseCallback implements retrofit2.Callback<String> {
    public final WinTransactionsFragment contactsFrag;
    public ProfileResponseCallback(WinTransactionsFragment contactsFrag) {
        this.contactsFrag=contactsFrag;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // Returning here skips the empty-response log. Exceptions from loading are
                    // printed and dropped.
                    WinTransactionsFragment.loadTransactions(contactsFrag,response.body());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else if (response.errorBody() != null) {
                System.out.println("dsegfff");
                try {
                    JSONObject jObj = new JSONObject(response.errorBody().string());
                    Toast.makeText(contactsFrag.getActivity(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                // Any failure here, including a null error body or a missing "message", is caught
                // by the broad catch, so no toast is shown.
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(contactsFrag.getActivity(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        throwable.printStackTrace();
    }
}
