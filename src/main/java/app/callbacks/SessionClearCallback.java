/*
 * Handles the reply to the logout sent by SessionCheckCallback. When response.isSuccessful() is true and the
 * body is non-null, it removes the stored contact, contact status, employee id and password from
 * the app preferences. Error replies show the message field of the JSON read from response.errorBody().string()
 * as a long Toast, using the service as context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SessionService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;
import utils.AppUtils;

public class SessionClearCallback implements retrofit2.Callback<String> {

    public final SessionService sessionService;

    public SessionClearCallback(SessionService service) {
        this.sessionService = service;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.body();
                try {
                    SharedPreferences prefs = AppUtils.getPreferences(sessionService);
                    // All four removals share one editor and take effect together on apply. The
                    // body's content is never examined, so any non-null body clears them.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("sp_emp_contact");
                    editor.remove("sp_emp_contact_status");
                    editor.remove("sp_emp_id");
                    editor.remove("sp_password");
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (response.errorBody() != null) {
                try {
                    JSONObject error = new JSONObject(response.errorBody().string());
                    Toast.makeText(sessionService, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                Toast.makeText(sessionService, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Call failures are only printed, so the stored values remain when the logout never gets a
        // reply.
        t.printStackTrace();
    }
}
