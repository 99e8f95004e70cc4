/*
 * Handles the bazar list reply for the Results screen. A successful, non-empty JSON string goes to
 * Results.onBazarListResponse, and this callback does not dismiss progressHelper on that path.
 * Every other outcome dismisses progressHelper. Error replies show the server's "message" field in
 * a long Toast. Network failures show a fixed "Network error" Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.Results;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultsCallback implements Callback<String> {

    public final Results results;


    public ResultsCallback(Results results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // Exceptions raised while the handler parses the list are printed and not
                    // rethrown.
                    Results.onBazarListResponse(results, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Dismissed before parsing, so the indicator clears even when the error body is
                // unreadable.
                results.progressHelper.dismiss();
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (IOException e){
                    e.printStackTrace();
                }
                try {
                    // A Toast appears only if an error object was parsed; otherwise the user just
                    // sees the indicator disappear.
                    if (jObjError != null) {
                        Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            results.progressHelper.dismiss();

            try {
                System.out.println("dsegfff");
                // An absent error body throws here and is caught below, so only the stack trace
                // records it.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only from the error branches.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        results.progressHelper.dismiss();
        Toast.makeText(results, "Network error", Toast.LENGTH_LONG).show();

    }

}
