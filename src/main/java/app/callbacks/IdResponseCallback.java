/*
 * Handles the reply to a player ID lookup made through the network package's ApiCall and
 * ApiCallback types, whose response exposes body and errorBody as fields. A successful reply with
 * a body is passed to PlayerFragment's static handleResponse. Otherwise the error body is parsed
 * as JSON and its message field is shown as a long toast in the fragment's context. Every
 * exception along the way is only printed.
 */
package app.callbacks;

import android.widget.Toast;

import java.io.IOException;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class IdResponseCallback implements ApiCallback<String> {
    public final PlayerFragment owner;
    
    public IdResponseCallback(PlayerFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        if (response.isSuccessful()) {
            if (response.body != null) {
                String jsonResp = response.body;
                try {
                    PlayerFragment.handleResponse(owner, jsonResp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject root;
                try {
                    // A null error body or unreadable JSON leaves root null, and the null check
                    // below then skips the toast.
                    root = response.errorBody != null ? new JSONObject(response.errorBody.string()) : null;
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    root = null;
                }
                try {
                    if (root != null) {
                        String message = root.getString("message");
                        Toast.makeText(owner.getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Here errorBody is used without a null check. Any resulting exception is caught
                // by the broad catch, so no toast is shown.
                JSONObject root = new JSONObject(response.errorBody.string());
                String message = root.getString("message");
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
        // A transport failure is printed only; the user sees no message.
        t.printStackTrace();
    }
}
