/*
 * Handles the reply to a request made by MainActivity. It dismisses the activity's loader, reads
 * the screen_link string from the JSON reply and loads that link into the activity's
 * backgroundImage, with R.drawable.sec1 as its placeholder. A reply without screen_link
 * only prints the JSONException.
 */
package app.callbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pritador.game.ten.R;
import com.pritador.project.sm.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class MainScreenLinkCallback implements retrofit2.Callback<String> {

    public final MainActivity activity;

    public MainScreenLinkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        try {
            // The loader is dismissed before parsing, so it closes even when the reply then fails
            // to parse.
            activity.loader.dismiss();
            if (response.body() == null) {
                return;
            }
            String screenLink = new JSONObject(response.body()).getString("screen_link");
            Glide.with(activity).load(ApiClient.backend(screenLink)).placeholder(R.drawable.sec1)
                    .into(new DrawableImageViewTarget(activity.backgroundImage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        activity.loader.dismiss();
        t.printStackTrace();
    }
}
