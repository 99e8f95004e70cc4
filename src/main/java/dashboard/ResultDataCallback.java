/*
 * On a successful reply whose "Code" is 200, copies the "contact" and "whatsApp" strings from the
 * "data" object into the fragment's callNumber and telegramLink fields. Parse errors and network
 * failures are logged under "DashBoard" and leave both fields as they were.
 */
package dashboard;

import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataCallback implements Callback<String> {

    public final HomeFragment fragment;

    public ResultDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {

                JSONObject jsonObject = new JSONObject(response.body());

                int Code = jsonObject.getInt("Code");
                if (Code == 200) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // The two assignments run in order, so if "whatsApp" is missing, callNumber is
                    // already updated while telegramLink keeps its old value.
                    fragment.callNumber = dataObject.getString("contact");
                    fragment.telegramLink = dataObject.getString("whatsApp");

                }

            } catch (JSONException e) {
                Log.d("DashBoard", "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("DashBoard", "onFailure " + t.getMessage());
    }
}
