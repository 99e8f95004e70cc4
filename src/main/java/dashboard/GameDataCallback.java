/*
 * Puts the HTML-formatted "app_msg" text from a successful JSON reply into the fragment's marquee
 * text view when the reply's "Code" is 200. Parse errors and network failures are only logged
 * under the "DashBoard" tag, and the marquee stays as it was.
 */
package dashboard;

import android.os.Build;
import android.text.Html;
import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDataCallback implements Callback<String> {

    public final HomeFragment fragment;

    public GameDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int Code = jsonObject.getInt("Code");
                if (Code == 200) {
                    // Html.fromHtml with a flags argument exists from API 24 (N); older devices
                    // fall back to the single-argument form, which the platform deprecated from
                    // that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fragment.textMarquee.setText(Html.fromHtml(jsonObject.getString("app_msg"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        fragment.textMarquee.setText(Html.fromHtml(jsonObject.getString("app_msg")));
                    }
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
