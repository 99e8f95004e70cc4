/*
 * Handles a reply to a request made from JodiGamesEX and always dismisses its progressDialog
 * first. A successful reply with a body goes to JodiGamesEX.handleWalletResponse. Otherwise the
 * error body is read as JSON and its "message" field is shown in a long toast. Transport failures
 * dismiss the progressDialog and print a stack trace.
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

public class JodiGamesResponseCallback implements Callback<String> {
    public final JodiGamesEX activity;

    public JodiGamesResponseCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before any branch, so every server reply, good or bad, closes the dialog; the
        // later dismiss calls repeat this.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    // Any exception from the handler, including JSON errors, is caught and
                    // printed, so the callback itself does not throw here.
                    JodiGamesEX.handleWalletResponse(activity, res);

                } catch (Exception e) {
                    e.printStackTrace();

                }


            } else {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // errorBody.string() reads the raw body as text, and IOException and
                    // JSONException are caught separately.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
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

                Log.i("onEmptyResponse", "Returned empty response");



            }
        } else {
            activity.progressDialog.dismiss();
            try {

                System.out.println("dsegfff");
                // Parsing and the toast share one try, so a missing "message" or an unreadable
                // body ends with a printed trace and no toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }


            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
