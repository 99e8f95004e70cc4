/*
 * Handles the wallet reply for SinglePattiGamesEX and dismisses the screen's progressHelper as
 * soon as any reply or failure arrives. It then passes a successful, non-empty JSON string to
 * SinglePattiGamesEX.handleWalletResponse. Error replies have their JSON "message" field shown in
 * a long Toast. Malformed or missing error bodies are printed and otherwise ignored. Network
 * failures show nothing to the user.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SinglePattiGamesCallback2 implements Callback<String> {

    public final SinglePattiGamesEX activity;


    public SinglePattiGamesCallback2(SinglePattiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing up front clears the indicator on every reply, including when the handler
        // later throws.
        activity.progressHelper.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // Parsing and display of the wallet data are left to the static handler; its
                    // exceptions are printed, not rethrown.
                    SinglePattiGamesEX.handleWalletResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.progressHelper.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // Null-checked, so a 2xx reply with no body and no error body ends with only
                    // the log line below.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (IOException e){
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
            activity.progressHelper.dismiss();

            try {
                activity.progressHelper.dismiss();
                System.out.println("dsegfff");
                // Not null-checked; an absent error body throws and is swallowed by the catch.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the error branches reach this log.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // Only the indicator is cleared here; no Toast is shown.
        activity.progressHelper.dismiss();

    }

}
