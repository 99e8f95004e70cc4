/*
 * Receives a string reply for an ActivityRedBracket screen. A successful, non-null body goes to
 * ActivityRedBracket.onDatesResponse, and anything that call throws is caught and printed.
 * Unsuccessful replies and network failures only print a stack trace, so the user sees nothing.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.ActivityRedBracket;

public class RedBracketCallback implements retrofit2.Callback<String> {

    public final ActivityRedBracket activity;

    public RedBracketCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            // an empty body carries no dates to pass on
            if (response.body() == null) {
                Log.w("onSuccess", "empty response body");
                return;
            }
            Log.i("onSuccess", response.body());
            String jsonresponse = response.body();
            try {
                // The activity is passed explicitly because the handler is static.
                ActivityRedBracket.onDatesResponse(this.activity, jsonresponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // an error response always ends in a NullPointerException
                throw null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Only the trace is printed; the activity gets no call on failure.
        t.printStackTrace();
    }
}
