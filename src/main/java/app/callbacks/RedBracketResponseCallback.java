/*
 * Routes the reply for ActivityRedBracket. A non-null body goes to
 * ActivityRedBracket.handleJodiList; otherwise the error body's "message" is toasted. loader is
 * dismissed at the top for every reply, so it is already closed before handleJodiList runs. Method
 * a only prints the failure.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBracketResponseCallback implements ga.d_2<String> {
    public final ActivityRedBracket activity;

    public RedBracketResponseCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        activity.loader.dismiss();
        if(response.b()){
            if (response.b != null){
                Log.i("onSuccess", response.b);
                try {
                    ActivityRedBracket.handleJodiList(activity, response.b);
                    // Both returns stop the success path before the empty-response log at the end
                    // of the method.
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }

            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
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
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.c.z());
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
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
