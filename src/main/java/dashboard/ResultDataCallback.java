package dashboard;

import android.util.Log;

import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataCallback implements d_2<String> {

    public final HomeFragment fragment;

    public ResultDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        if (response.b()) {
            try {

                JSONObject jsonObject = new JSONObject(response.b);

                int Code = jsonObject.getInt("Code");
                if (Code == 200) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    fragment.callWhatsAppNumber = dataObject.getString("contact");
                    fragment.telegramUrl = dataObject.getString("whatsApp");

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
