/*
 * Handles the reply carrying fund requests for FundRequestFragment. A successful body is handed to
 * FundRequestFragment.parseResponse. Any other reply has errorBody parsed as JSON, and its
 * "message" is shown in a long Toast using the fragment's context. No dialog is dismissed by this
 * callback.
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

public class GameResultCallback implements Callback<String> {
    public final FundRequestFragment host;
    public GameResultCallback(FundRequestFragment fragment) {
        host = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the response object to standard output before any branch.
        System.out.println(response);

        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // parseRequests receives the fragment and the raw JSON text; exceptions from
                    // it are printed and then ignored.
                    FundRequestFragment.parseResponse(host, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The return leaves the "onEmptyResponse" log to the error branches only.
                return;
            }  else {
                JSONObject jsonObject1 = null;
                System.out.println("dsegfff");
                try {
                    if (response.errorBody() != null) {
                        jsonObject1 = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // getContext() returns null once a fragment is detached, so the fragment must
                    // still be attached when the reply arrives for the Toast to show.
                    if (jsonObject1 != null) {
                        Toast.makeText(host.getContext(), jsonObject1.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A single catch of Exception covers reading errorBody, parsing it and looking up
            // "message" on this branch.
            try {
                JSONObject jsonObject2 = null;
                System.out.println("dsegfff");
                jsonObject2 = new JSONObject(response.errorBody().string());
                Toast.makeText(host.getContext(), jsonObject2.getString("message"), Toast.LENGTH_LONG).show();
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
