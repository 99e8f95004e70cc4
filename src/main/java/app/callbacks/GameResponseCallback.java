/*
 * Handles a bank-list reply for BankDetailsFragment. A successful reply with a body goes to
 * BankDetailsFragment.parseBankList. An empty body or an error status instead reads the error body
 * as JSON and shows its "message" in a long toast. No progress indicator is touched here, and
 * transport failures only print a stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameResponseCallback implements Callback<String> {
    public final BankDetailsFragment parent;

    public GameResponseCallback(BankDetailsFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    // Exceptions from the parser are caught and printed, so a malformed list does
                    // not propagate out of onResponse.
                    BankDetailsFragment.parseBankList(parent, res);

                } catch (Exception e) {
                    e.printStackTrace();

                }


            } else {

                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(parent.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {

                System.out.println("dsegfff");
                // Parsing and the toast share one try, so an unreadable body or a missing
                // "message" gives only a printed trace.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(parent.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }


            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
