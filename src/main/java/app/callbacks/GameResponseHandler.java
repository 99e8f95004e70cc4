/*
 * Passes a successful string body from Retrofit to TransactionFragment.loadTransactions for the
 * held fragment. Otherwise it shows the "message" of a JSON error body as a long toast on the
 * fragment's activity. The raw response is printed first, and network failures are only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResponseHandler implements Callback<String> {
    public final TransactionFragment gameFragment;

    public GameResponseHandler(TransactionFragment fragment) {
        this.gameFragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String result = response.body();
                try {
                    TransactionFragment.loadTransactions(gameFragment, result);
                    // The early return is also taken when loadTransactions throws, so the
                    // empty-response log never runs after a body was handled.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (response.errorBody() != null) {

                JSONObject jsonError = null;
                try {
                    System.out.println("dsegfff");
                    jsonError = new JSONObject(response.errorBody().string());

                    Toast.makeText(gameFragment.getActivity(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {

                System.out.println("dsegfff");
                // A null error body or a missing "message" key throws inside the catch-all and
                // only prints a trace.
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(gameFragment.getActivity(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
