/*
 * Handles a wallet reply for ActivityStarLineResults. The loader is dismissed as soon as any reply
 * arrives. A successful reply with a body goes to the activity's static parseWalletResponse, while
 * empty and HTTP-error replies try to toast the message from the JSON error body. A network
 * failure dismisses the loader and toasts the exception message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineResults;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineResultsCallback implements Callback<String> {
    
    public final ActivityStarLineResults activity;
    
    public StarLineResultsCallback(ActivityStarLineResults activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // The loader is dismissed before the branches so the dialog closes for every reply; the
        // later dismiss calls repeat this.
        activity.loader.dismiss();
        
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                
                try {
                    // Parse the response using the activity's static method
                    ActivityStarLineResults.parseWalletResponse(activity, jsonResp);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject root;
                try {
                    // A null error body or bad JSON throws here. The broad catch leaves root null,
                    // and the next broad catch absorbs the resulting exception, so no toast
                    // appears.
                    root = new JSONObject(response.errorBody().string());
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    root = null;
                }
                try {
                    String message = root.getString("message");
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject root = new JSONObject(response.errorBody().string());
                String message = root.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismiss();
        // String.valueOf turns a null message into the text "null", so the toast is never given a
        // null string.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
