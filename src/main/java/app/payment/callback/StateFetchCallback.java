/*
 * Fetches a JSON object and stores its "state" string in the activity's state field; unlike most
 * of the other callbacks, it reports network failures to the user with a toast showing the
 * exception message.
 */
package app.payment.callback;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.paymero.PaymeroUserDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import helpers.Helpers;

public class StateFetchCallback implements Callback<String> {

    public final PaymeroUserDetailsActivity userDetailsActivity;

    public StateFetchCallback(PaymeroUserDetailsActivity userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        userDetailsActivity.loadingDialog.dismiss();
        // Under Retrofit's default handling, a non-2xx response has a null body, so it returns
        // here and leaves state unchanged.
        if (response.body() == null) return;
        try {
            JSONObject responseJson = new JSONObject(response.body());
            Log.d("PaymeroUserDetail", "onResponse: " + responseJson);
            // getString throws when the key is missing, so the catch below leaves the previous
            // state value in place.
            userDetailsActivity.state = responseJson.getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        userDetailsActivity.loadingDialog.dismiss();
        Toast.makeText(userDetailsActivity, Helpers.newMessage("onFailure : ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
