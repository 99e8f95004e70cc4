/*
 * Fills the bank-name field of an ActivityBankDetails screen from a Retrofit string response. A
 * successful body is parsed as a JSON object whose "data" array holds entries with a "bankname"
 * key. An error status has its error body parsed as JSON and its "message" shown in a long toast.
 * Network failures are only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityBankDetails;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsResponseHandler implements Callback<String> {
    /**
     * Screen whose bankNameField receives the parsed name; it is also the context for the toasts.
     */
    public final ActivityBankDetails bankDetailsActivity;

    public BankDetailsResponseHandler(ActivityBankDetails activity) {
        this.bankDetailsActivity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String result = response.body();
                try {
                    JSONObject objJsonObject = new JSONObject(result);
                    JSONArray jsonArray = objJsonObject.getJSONArray("data");
                    // Each non-empty bankname overwrites the field, so entries "A", "", "B" leave
                    // "B" showing; an empty array leaves the field untouched.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);

                        String bankname = json.getString("bankname");
                        if (!bankname.equals(""))
                            bankDetailsActivity.bankNameField.setText(bankname);
                    }
                    // Both the success path and the parse-failure path return here, so the
                    // empty-response log at the end runs only after the error branches.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                JSONObject jsonError = null;
                try {
                    if (response.errorBody() != null) {
                        jsonError = new JSONObject(response.errorBody().string());
                        Toast.makeText(bankDetailsActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A missing error body, unreadable text or an absent "message" key all land in the
            // catch-all, which only prints a trace.
            try {
                JSONObject jsonError = null;
                jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(bankDetailsActivity, jsonError.getString("message"), Toast.LENGTH_LONG).show();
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
