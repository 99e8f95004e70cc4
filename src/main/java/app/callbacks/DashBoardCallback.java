/*
 * Handles the wallet reply for DashBoard. A successful reply with a body is handed to
 * DashBoard.parseWalletResponse. Any other reply has its errorBody parsed as JSON, and its
 * "message" field is shown in a long Toast. Unlike the other wallet callbacks it closes no dialog.
 * Every exception is printed and swallowed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.DashBoard;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardCallback implements Callback<String> {
    public final DashBoard activity;
    public DashBoardCallback(DashBoard activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the whole response object to standard output before any branch, whatever the
        // outcome.
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // All use of the wallet JSON happens inside parseWalletResponse; any exception
                    // from it is printed here.
                    DashBoard.parseWalletResponse(activity, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The return skips the trailing empty-response log, so that log is written only
                // after the error branches.
                return;
            }  else {
                try {
                    if (response.errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The whole error path sits in one try that catches Exception. An unreadable body,
            // non-JSON text or a missing "message" key therefore ends in a printed trace and no
            // Toast.
            try {
                JSONObject jsonObject2 = null;
                System.out.println("dsegfff");
                jsonObject2 = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject2.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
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
