/*
 * Retrofit callback for a forgot-password request. It hides the activity's loader on every outcome
 * and passes a non-null successful body to ForgetPassword.parseOtpResponse. For unsuccessful
 * responses it reads a JSON error body and shows its "message" field as a toast. Network failures
 * only print the stack trace. Only the successful path with a body returns early; every other path
 * ends at the closing empty-response log.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ForgetPassword;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordResponseCallback implements Callback<String> {

    public final ForgetPassword activity;
    public ForgetPasswordResponseCallback(ForgetPassword a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {

        if (apiResponse.isSuccessful()) {
            activity.loader.dismiss();
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());

                String serverResponse = apiResponse.body();
                try {
                    // Parsing errors are printed and swallowed, so the user gets no feedback if
                    // the body is malformed.
                    ForgetPassword.parseOtpResponse(activity,serverResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loader.dismiss();

                // Try to fetch some meaningful error from the original response
                System.out.println("dsegfff");
                // Parsing and display are kept apart so that a missing error body or bad JSON just
                // skips the toast instead of throwing.
                JSONObject jObjError = null;
                try {
                    if (apiResponse.errorBody() != null) {
                        jObjError = new JSONObject(apiResponse.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.loader.dismiss();

            // A real error
            try {
                activity.loader.dismiss();

                System.out.println("dsegfff");
                // A null error body makes this throw NullPointerException, which the catch-all
                // below absorbs along with IO and JSON errors.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached after both error branches as well, so this log line appears even when an error
        // was shown as a toast.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
    }
}
