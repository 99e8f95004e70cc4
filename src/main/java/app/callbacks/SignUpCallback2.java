/*
 * Hands a successful, non-null text response to Sign_Up.populateStates. For network failures and
 * unsuccessful or empty responses it prints a stack trace. It shows nothing to the user and
 * touches no progress UI.
 */
package app.callbacks;

import com.pritador.project.sm.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback2 implements Callback<String> {

    public final Sign_Up signUp;
    public SignUpCallback2(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null){
            try {
                // Every exception from parsing is caught and printed, so none escapes the
                // callback.
                Sign_Up.populateStates(signUp, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // An unsuccessful or empty response is logged here
            new Exception("Unsuccessful or empty response: " + response.code()).printStackTrace();
        }

    }
}
