package dashboard;

import android.util.Log;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListCallback implements d_2<String> {

    public final HomeFragment fragment;

    public GameListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        try {
            fragment.loadingDialog.dismissDialog();
            if (response.b == null) {
                fragment.mainBannerImage.setImageResource(R.drawable.slide_o);
                return;
            }

            JSONObject responseObject = new JSONObject(response.b);
            Log.d("DashBoard", "onResponse: " + responseObject);

            int code = responseObject.getInt("Code");

            if (code == 200) {
                JSONArray dataArray = responseObject.getJSONArray("data");
                String status = ""; // Default value
                String banner = ""; // Default value

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    status = dataObject.getString("status");
                    banner = dataObject.getString("banner");
                }

                String bannerUrl = "https://banner-host.example/" + banner;

                if (status.equalsIgnoreCase("Active")) {
                    m3.b appTarget = new m3.b(fragment.mainBannerImage);
                    e1.e_2 context = fragment.h();
                    // load the banner into the image view, with a placeholder while loading
                    n2.c_2 request = h3.j_2.e.c(context).d(String.class);
                    request.p = bannerUrl;
                    request.r = true;
                    request.t = R.drawable.slide_o;
                    request.d(appTarget);
                } else {
                    fragment.mainBannerImage.setImageResource(R.drawable.slide_o);
                }
            } else {
                Toast.makeText(fragment.h(), responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
