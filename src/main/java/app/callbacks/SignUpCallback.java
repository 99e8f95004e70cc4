/*
 * Reply of city-list for the state chosen on the Sign_Up screen (sent by SignUpSpinnerListener).
 * A successful, non-empty body goes to Sign_Up.populateCities, which fills the city spinner;
 * an exception there is only printed. Failures are only printed.
 */
package app.callbacks;

import com.pritador.project.sm.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback implements Callback<String> {

    public final Sign_Up signUp;

    public SignUpCallback(Sign_Up signUp) {
        this.signUp = signUp;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                Sign_Up.populateCities(signUp, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
