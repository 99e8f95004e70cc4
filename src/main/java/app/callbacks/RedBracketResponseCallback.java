/*
 * Routes the reply for ActivityRedBracket. A non-null body goes to
 * ActivityRedBracket.handleJodiList; otherwise the error body's "message" is toasted. loader is
 * dismissed at the top for every reply, so it is already closed before handleJodiList runs. Method
 * a prints the failure and dismisses loader.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBracketResponseCallback implements retrofit2.Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketResponseCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        System.out.println(response);
        activity.loadingDialog.dismiss();
        if(response.isSuccessful()){
            if (response.body() != null){
                Log.i("onSuccess", response.body());
                try {
                    ActivityRedBracket.onJodiPattiResponse(activity, response.body());
                    // Both returns stop the success path before the empty-response log at the end
                    // of the method.
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }

            } else {
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    // The toast is in the same try as the parse, so a body that fails to parse
                    // skips the toast instead of reading from a null object.
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else{
            activity.loadingDialog.dismiss();
            try {
                activity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // This log is reached after both error paths, including a non-success reply that did carry
        // a body.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismiss();
    }
}
