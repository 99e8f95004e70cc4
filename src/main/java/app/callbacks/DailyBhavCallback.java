/*
 * Handles the text result of a Retrofit call for the DailyBhav screen. A successful response with
 * a non-null body goes to DailyBhav.parseBhavResponse, and on that path this callback leaves the
 * screen's progress dialog open. Network failures, empty bodies and unsuccessful responses dismiss
 * the dialog. For those responses the error body is read as JSON and its "message" field is shown
 * in a long toast. Any read or parse failure is only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.DailyBhav;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyBhavCallback  implements Callback<String> {
    /**
     * The screen that receives the parsed data. It also owns the progress dialog and is the
     * Context for toasts.
     */
    public final DailyBhav dailyBhav;

    public DailyBhavCallback(DailyBhav dailyBhav) {
        this.dailyBhav = dailyBhav;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only a stack trace records the network failure; the user sees nothing beyond the dialog
        // closing.
        dailyBhav.progressDialog.dismiss();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()){
            if (response.body() != null) {
                Log.i("onSuccess",  response.body());
                try {
                    // Every exception from parsing is caught and printed, so none escapes into
                    // Retrofit's callback.
                    DailyBhav.parseBhavResponse(dailyBhav, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log at the end, which runs on every
                // other path.
                return;
            } else {
                dailyBhav.progressDialog.dismiss();
                System.out.println("dsegfff");
                try {
                    if (response.errorBody() != null) {
                        // A read failure or non-JSON error text ends in the catches below, and no
                        // toast is shown.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(dailyBhav, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else {
            dailyBhav.progressDialog.dismiss();
            try {
                dailyBhav.progressDialog.dismiss();
                System.out.println("dsegfff");
                // A null errorBody, an unreadable stream, non-JSON text or a missing "message" key
                // all land in the Exception catch below, and no toast is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(dailyBhav, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
