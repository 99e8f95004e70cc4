/*
 * Hands the wallet-history reply of the statement tab (HistoryFragment) to HistoryFragment.initBindings; an error reply shows its "message".
 */
package app.callbacks;

import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryCallback implements Callback<String> {
    public final HistoryFragment activity;

    public HistoryCallback(HistoryFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            String body = response.body();
            try {
                HistoryFragment.initBindings(activity, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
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
