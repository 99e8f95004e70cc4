/*
 * Fills in the video link on the HowToPlay screen. The loading dialog is dismissed on every
 * outcome. When the JSON body's Code is 200, its Link value is stored in videoId and appended to
 * txt_youtube.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.HowToPlay;

import org.json.JSONException;
import org.json.JSONObject;

public class HowToPlayCallback implements retrofit2.Callback<String> {
    public final HowToPlay activity;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {
        activity.loadingDialog.dismiss();
        // When there is no body, as on a non-2xx reply, the screen is left unchanged.
        if (apiResponse.body() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(apiResponse.body());
            // getInt also coerces "200" given as a string. A missing Code throws a JSONException,
            // which is only printed.
            if(jsonObject.getInt("Code")==200){
                activity.videoId = jsonObject.getString("Link");
                activity.txt_youtube.append(activity.videoId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Log.d("onFailure", String.valueOf(t.getMessage()));
    }

    public HowToPlayCallback(HowToPlay activity) {
        this.activity = activity;
    }
}
