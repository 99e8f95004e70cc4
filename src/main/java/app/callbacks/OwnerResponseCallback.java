/*
 * Hands the casino-history / wac-casino-history reply of the Win tab (WinTransactionsFragment2) to
 * WinTransactionsFragment2.parseWinResponse; an error reply shows its "message" as a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerResponseCallback implements Callback<String> {
    public final WinTransactionsFragment2 fragment;

    public OwnerResponseCallback(WinTransactionsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                WinTransactionsFragment2.parseWinResponse(fragment, response.body());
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
