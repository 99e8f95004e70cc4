/*
 * Handles the reply to the logout sent by SessionCheckCallback. When response.b() is true and the
 * body is non-null, it removes the stored contact, contact status, employee id and password from
 * the app preferences. Error replies show the message field of the JSON read from response.c.z()
 * as a long Toast, using the service as context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SessionService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import r1.a;
import util.AppUtils;

public class SessionClearCallback implements ga.d_2<String> {

    public final SessionService sessionService;

    public SessionClearCallback(SessionService service) {
        this.sessionService = service;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String body = response.b;
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.b;
                try {
                    a prefs = (a) AppUtils.getPreferences(sessionService);
                    // All four removals share one editor and take effect together on apply. The
                    // body's content is never examined, so any non-null body clears them.
                    a.a_2 editor = (a.a_2) prefs.edit();
                    editor.remove("sp_emp_contact");
                    editor.remove("sp_emp_contact_status");
                    editor.remove("sp_emp_id");
                    editor.remove("sp_password");
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                try {
                    JSONObject error = new JSONObject(response.c.z());
                    Toast.makeText(sessionService, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject errorObj = new JSONObject(response.c.z());
                Toast.makeText(sessionService, errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Call failures are only printed, so the stored values remain when the logout never gets a
        // reply.
        t.printStackTrace();
    }
}
