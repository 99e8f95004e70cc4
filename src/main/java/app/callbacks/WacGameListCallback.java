/*
 * Passes the text result of a Retrofit call to ActivityWacGameList.handleResponse when the
 * response succeeds with a non-null body. The activity's progress dialog is dismissed before any
 * branch. Network failures dismiss it as well and only print the error, with no toast. Other
 * responses try to read the error body as JSON and show its "message" field in a long toast. Every
 * read or parse failure on that path is only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacGameList;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WacGameListCallback implements Callback<String> {
    public final ActivityWacGameList activity;

    public WacGameListCallback(ActivityWacGameList activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);

        // Dismissing up front closes the dialog even if handleResponse throws.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()){
            if (response.body() != null) {
                Log.i("onSuccess",  response.body());
                try {
                    // Every exception from the handler is caught and printed, so none escapes the
                    // callback.
                    ActivityWacGameList.handleResponse(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                // A null errorBody or a failed read leaves this null, and the toast below is then
                // skipped.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // A missing "message" key throws JSONException, which is caught separately
                    // from read failures.
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            activity.progressDialog.dismiss();
            try {
                activity.progressDialog.dismiss();
                // A null errorBody, an unreadable stream, non-JSON text or a missing "message" key
                // all end in the Exception catch below, with no toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This log runs on every path except the successful-body return above.
        Log.i("onEmptyResponse", "Returned empty response");
    }

}
