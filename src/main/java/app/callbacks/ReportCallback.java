/*
 * Passes the reply to a bid request made by PendingFragment to PendingFragment.parseBids when
 * response.b() is true and the body is non-null. Otherwise it shows the message field of the JSON
 * read from response.c.z() as a long Toast, using the fragment's h() as context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCallback implements ga.d_2<String> {

    public final PendingFragment fragment;

    public ReportCallback(PendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Prints the response object itself before any branching, whatever the outcome.
        System.out.println(response);
        // Only the non-null body branch returns early, and both error branches fall through to the
        // final log line.
        if (response.b()) {
            String body = response.b;
            if (body != null) {
                Log.i("onSuccess", body);
                String responseStr = response.b;
                try {
                    // parseBids is static and takes the fragment explicitly. Any exception from it
                    // is only printed.
                    PendingFragment.parseBids(fragment, responseStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                System.out.println("dsegfff");
                JSONObject error = null;
                try {
                    if (response.c != null) {
                        error = new JSONObject(response.c.z());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (error != null) {
                        Toast.makeText(fragment.h(), error.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject errorObj = new JSONObject(response.c.z());
                Toast.makeText(fragment.h(), errorObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Call failures are only printed.
        t.printStackTrace();
    }
}
