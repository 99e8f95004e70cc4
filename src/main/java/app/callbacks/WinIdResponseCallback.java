/*
 * Handles the win-history reply for WinFragment. A successful reply with a body is passed to
 * WinFragment's static loadWinList. An empty body or an HTTP error tries to show the message field
 * of the JSON error body as a long toast in the fragment's context. A network failure is only
 * printed.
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

public class WinIdResponseCallback implements Callback<String> {
    public final WinFragment owner;
    
    public WinIdResponseCallback(WinFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                
                try {
                    // Returning skips the trailing empty-response log, which runs only after the
                    // error branches.
                    WinFragment.loadWinList(owner, jsonResp);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A null error body, bad JSON or a missing message throws inside this try. The
                    // broad catch turns each of these into a printed stack trace with no toast.
                    root = new JSONObject(response.errorBody().string());
                    String message = root.getString("message");
                    Toast.makeText(owner.getContext(), message, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject root = new JSONObject(response.errorBody().string());
                String message = root.getString("message");
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On a network failure the user sees no message; only the stack trace is printed.
        t.printStackTrace();
    }
}
