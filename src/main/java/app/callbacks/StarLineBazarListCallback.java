/*
 * Delivers the text result of a Retrofit call to ActivityStarLineBazarList.parseWalletResponse
 * when the response succeeds with a non-null body. The activity's loader is dismissed first on
 * every response. A network failure also dismisses the loader and shows the throwable's message in
 * a toast. Other responses try to read the error body as JSON and show its "message" field. Every
 * read or parse failure there is only printed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineBazarList;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineBazarListCallback implements Callback<String> {
    public final ActivityStarLineBazarList activity;
    public StarLineBazarListCallback(ActivityStarLineBazarList activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismiss();
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // makeText.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing before branching closes the loader even when parsing later throws.
        activity.loader.dismiss();
        if (response.isSuccessful()){
            if (response.body() != null) {
                Log.i("onSuccess",  response.body());
                try {
                    // Every exception from parsing is caught and printed, so none escapes the
                    // callback.
                    ActivityStarLineBazarList.parseWalletResponse(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                // Reading and toasting sit in separate try blocks. A failed read leaves jObjError
                // null and skips the toast, while a missing "message" key is caught on its own.
                JSONObject jObjError = null;
                try {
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
            }
        }else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A null errorBody, an unreadable stream, non-JSON text or a missing "message" key
                // all end in the Exception catch below, leaving only a printed trace.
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
