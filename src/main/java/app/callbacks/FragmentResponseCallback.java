/*
 * Handles the reply to a MyDetailsFragment request. When response.b() is true and response.b holds
 * text, that text and the fragment go to MyDetailsFragment.populateStates; any exception it throws
 * is printed and b returns. In the other cases the fragment's progressDialog is dismissed and the
 * message field of the JSON from response.c.z() is shown in a long toast. On the success path b
 * does not dismiss progressDialog itself.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentResponseCallback implements ga.d_2<String> {
    /**
     * Supplies progressDialog and the context h() used for toasts.
     */
    public final MyDetailsFragment fragment;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()){
            if (response.b != null)
                {
                    String res= response.b;
                    Log.i("onSuccess", res);
                    try {
                        // Success returns here, so the empty-response log at the end is written
                        // only after a failure branch.
                        MyDetailsFragment.populateStates(fragment, res);
                        return;
                    }
                    catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
            }
            else
            {
                fragment.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject error_cause = null;
                try {
                    // If response.c.z() throws, or its text is not JSON or has no message key, the
                    // catches print the trace and no toast appears.
                    error_cause = new JSONObject(response.c.z());
                    Toast.makeText(fragment.h(), error_cause.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        else {
            fragment.progressDialog.dismiss();
            try {
                fragment.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject error_cause = new JSONObject(response.c.z());
                Toast.makeText(fragment.h(), error_cause.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");

    }

    public FragmentResponseCallback(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
    // Transport failures are only printed; progressDialog is left as it was.
    t.printStackTrace();
    }
}
