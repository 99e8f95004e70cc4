/*
 * Passes a results reply to Results.onResultResponse when it is successful and has a body;
 * otherwise the error body's "message" is shown in a long toast. No progress indicator is
 * dismissed here, and transport failures only print a stack trace.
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

public class ResultsResponseCallback implements Callback<String> {
    public final Results results;

    public ResultsResponseCallback(Results results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    // Every exception from the handler is caught and printed, so parse errors do
                    // not leave onResponse.
                    Results.onResultResponse(this.results, res);

                } catch (Exception e) {
                    e.printStackTrace();

                }


            } else {

                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // The toast sits in the same try as parsing, so an unreadable body or a
                    // missing "message" skips it.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {

                System.out.println("dsegfff");
                // Any failure reading or parsing the error body ends in the catch below, with no
                // toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }


            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
