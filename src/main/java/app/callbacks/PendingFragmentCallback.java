/*
 * Hands the casino-history / wac-casino-history reply of the My Bid tab (PendingFragment2) to
 * PendingFragment2.loadPendingList; an error reply shows its "message" as a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFragmentCallback implements Callback<String> {
    public final PendingFragment2 fragment;

    public PendingFragmentCallback(PendingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                PendingFragment2.loadPendingList(fragment, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
