package dashboard;

import android.os.Build;
import android.text.Html;
import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDataCallback implements d_2<String> {

    public final HomeFragment fragment;

    public GameDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        if (response.b()) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                int Code = jsonObject.getInt("Code");
                if (Code == 200) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fragment.marqueeText.setText(Html.fromHtml(jsonObject.getString("app_msg"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        fragment.marqueeText.setText(Html.fromHtml(jsonObject.getString("app_msg")));
                    }
                }

            } catch (JSONException e) {
                Log.d("DashBoard", "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        Log.d("DashBoard", "onFailure " + t.getMessage());
    }
}
