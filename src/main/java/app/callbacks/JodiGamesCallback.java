/*
 * Receives a raw JSON string for JodiGamesEX and dismisses the screen's progressDialog as soon as
 * any reply or failure arrives. A successful reply with a body is passed to
 * JodiGamesEX.handleJodiResponse, and any exception it throws is only printed. Any other reply is
 * read as a JSON error object, and its "message" field is shown in a long Toast; problems while
 * parsing it are printed and swallowed. A network failure shows a fixed retry message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.JodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiGamesCallback implements Callback<String> {

    public final JodiGamesEX activity;


    public JodiGamesCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // Parsing and screen updates happen inside the static handler; catching
                    // Exception keeps a malformed body from propagating out of onResponse.
                    JodiGamesEX.handleJodiResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log at the end, which only the error
                // paths reach.
                return;
            } else {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // The null check means a 2xx reply with neither body nor error body shows
                    // nothing; bad JSON and read failures are printed and ignored.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());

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

            try {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                // errorBody() is not checked on this path; a null error body or a missing
                // "message" key lands in the catch, and no Toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after either error branch, not only for an empty body.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();

    }

}
