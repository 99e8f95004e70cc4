/*
 * Routes a wallet reply for ActivityStarLineGameSinglePatti to
 * ActivityStarLineGameSinglePatti.onWalletLoaded, or toasts the error body's "message". The loader
 * is dismissed at the top for every reply, before any parsing. onFailure dismisses the loader and prints the failure.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineLoadResponseCallback implements retrofit2.Callback<String> {
    public final ActivityStarLineGameSinglePatti activity;

    public StarLineLoadResponseCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);
        activity.loader.dismiss();
        if(response.isSuccessful()){
            if (response.body() != null){
                Log.i("onSuccess", response.body());
                try {
                    ActivityStarLineGameSinglePatti.handleWalletResponse(activity, response.body());
                    // Both returns keep a handled body from reaching the empty-response log at the
                    // end of the method.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                // This branch runs when response.isSuccessful() holds but response.body() is null. When present, the
                // error JSON read through response.errorBody().string() supplies the toast text.
                activity.loader.dismiss();
                System.out.println("dsegfff");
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
        }else{
            // On a non-success reply, the error body's "message" is toasted. If that body cannot
            // be read or parsed, only a stack trace is printed.
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // This log runs after either error path, whether or not the error body could be read.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismiss();
    }
}
