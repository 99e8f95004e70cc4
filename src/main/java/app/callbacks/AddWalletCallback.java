/*
 * Handles the reply to a wallet request made from ActivityAddWallet. When the response's b() check
 * passes and its b field holds text, that text is logged and passed with the stored activity to
 * ActivityAddWallet.onWalletBalanceResponse, and the method returns. Otherwise the text from the c
 * field's z() is parsed as JSON, and its "message" string is shown as a long toast. The a method
 * only prints the Throwable's stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityAddWallet;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWalletCallback implements ga.d_2<String> {
    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {

        System.out.println(apiResponse);
        JSONObject jsonObject=null;
        // There are three cases: b() passes with b set, b() passes with c set, or b() fails. Only
        // the first returns early.
        if (apiResponse.b()) {
            if (apiResponse.b != null) {
                Log.i("onSuccess", (String) apiResponse.b);
                try {
                    // Any exception from the activity's handler is printed and swallowed, so it
                    // never reaches the caller.
                    ActivityAddWallet.onWalletBalanceResponse(this.activity, (String) apiResponse.b);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (apiResponse.c != null) {
                System.out.println("dsegfff");
                try {
                    // JSON and I/O failures are printed, and the method still goes on to the toast
                    // step below.
                    jsonObject = new JSONObject(apiResponse.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            try {
                System.out.println("dsegfff");
                jsonObject = new JSONObject(apiResponse.c.z());

                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This line is reached only on the two paths that don't return, so it is also logged after
        // an error toast.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    /**
     * The activity serves both as the toast context and as the argument to the static handler.
     */
    public AddWalletCallback(ActivityAddWallet activity) {
        this.activity = activity;
    }

    public final ActivityAddWallet activity;
}
