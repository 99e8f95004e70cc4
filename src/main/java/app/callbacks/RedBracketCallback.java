package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.ActivityRedBracket;

public class RedBracketCallback implements ga.d_2<String> {

    public final ActivityRedBracket activity;

    public RedBracketCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            // an empty body ends in a NullPointerException
            if (response.b == null) {
                throw null;
            }
            Log.i("onSuccess", response.b);
            String jsonresponse = response.b;
            try {
                ActivityRedBracket.handleDatesResponse(this.activity, jsonresponse);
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
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
