/*
 * Handles the reply to a MyDetailsFragment request. When response.isSuccessful() is true and response.body() holds
 * text, that text and the fragment go to MyDetailsFragment.populateStates; any exception it throws
 * is printed and onResponse returns. In the other cases the fragment's progressDialog is dismissed and the
 * message field of the JSON from response.errorBody().string() is shown in a long toast. On the success path onResponse
 * does not dismiss progressDialog itself.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentResponseCallback implements retrofit2.Callback<String> {
    /**
     * Supplies progressDialog and the context getActivity() used for toasts.
     */
    public final MyDetailsFragment fragment;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()){
            if (response.body() != null)
                {
                    String res= response.body();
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
                    // If response.errorBody().string() throws, or its text is not JSON or has no message key, the
                    // catches print the trace and no toast appears.
                    error_cause = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    Toast.makeText(fragment.getActivity(), error_cause.getString("message"), Toast.LENGTH_LONG).show();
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
                JSONObject error_cause = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), error_cause.getString("message"), Toast.LENGTH_LONG).show();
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
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
    // Transport failures are printed, progressDialog is dismissed and a toast is shown.
    t.printStackTrace();
    fragment.progressDialog.dismiss();
    Toast.makeText(fragment.getActivity(), "Could not load details", Toast.LENGTH_LONG).show();
    }
}
