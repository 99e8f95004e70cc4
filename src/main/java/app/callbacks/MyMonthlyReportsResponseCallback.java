/*
 * Retrofit callback that passes a non-null successful reports body to
 * MyMonthlyReports.handleReportsResponse. Otherwise it shows the server's JSON "message" field in
 * a long toast. The callback dismisses the activity's progress dialog only on the error and
 * failure paths; on the success path it makes no dismiss call itself.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.MyMonthlyReports;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMonthlyReportsResponseCallback implements Callback<String> {

    public final MyMonthlyReports activity;
    public MyMonthlyReportsResponseCallback(MyMonthlyReports a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());

                String serverResponse = apiResponse.body();
                try {


                    // Handler exceptions are printed and swallowed; returning here skips the
                    // empty-response log.
                    MyMonthlyReports.handleReportsResponse(activity,serverResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.progressDialog.dismiss();

                // Try to fetch some meaningful error from the original response


                try {
                    System.out.println("dsegfff");
                    // Checked before reading, so a missing error body gives no toast rather than a
                    // crash; malformed JSON or an absent "message" key is caught as JSONException.
                    if (apiResponse.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.progressDialog.dismiss();
            
            // A real error
            try {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                // A null error body throws here and is absorbed by the catch-all, leaving the user
                // without feedback.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable t) {
        // Network or conversion failures close the wait indicator and print the cause, with no
        // message for the user.
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
