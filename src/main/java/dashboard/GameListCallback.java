/*
 * Loads the home screen's main banner from a JSON reply. After closing the loading dialog, it
 * reads the "data" array. If the last entry's status is "Active", it loads that entry's banner
 * through Glide; otherwise it shows the bundled slide_o drawable. A "Code" other than 200 shows
 * the server's "message" as a short toast, and a network failure only closes the dialog and prints
 * the error.
 */
package dashboard;

import android.util.Log;
import android.widget.Toast;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pritador.game.ten.R;
import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class GameListCallback implements Callback<String> {

    public final HomeFragment fragment;

    public GameListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            fragment.loadingDialog.dismiss();
            // With no body the view falls back to the bundled drawable, so an empty reply still
            // shows an image.
            if (response.body() == null) {
                fragment.imgMainBanner.setImageResource(R.drawable.slide_o);
                return;
            }

            JSONObject responseObject = new JSONObject(response.body());
            Log.d("DashBoard", "onResponse: " + responseObject);

            int code = responseObject.getInt("Code");

            if (code == 200) {
                JSONArray dataArray = responseObject.getJSONArray("data");
                String status = ""; // Default value
                String banner = ""; // Default value

                // Only the last entry's values survive the loop; an empty array leaves status as
                // "", which fails the "Active" test below and selects the fallback drawable.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    status = dataObject.getString("status");
                    banner = dataObject.getString("banner");
                }

                // The banner file name is appended to a fixed host, and the result is passed
                // through ApiClient.backend before loading.
                String bannerUrl = ApiClient.backend("https://banner-host.example/" + banner);

                // equalsIgnoreCase also accepts "active" or "ACTIVE".
                if (status.equalsIgnoreCase("Active")) {
                    DrawableImageViewTarget appTarget = new DrawableImageViewTarget(fragment.imgMainBanner);
                    FragmentActivity context = fragment.getActivity();
                    // load the banner into the image view, with a placeholder while loading
                    RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                    request = request.load(bannerUrl);
                    // slide_o shows until the download finishes, the same drawable used on the
                    // inactive and empty paths.
                    request = request.placeholder(R.drawable.slide_o);
                    request.into(appTarget);
                } else {
                    fragment.imgMainBanner.setImageResource(R.drawable.slide_o);
                }
            } else {
                Toast.makeText(fragment.getActivity(), responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        t.printStackTrace();
    }
}
