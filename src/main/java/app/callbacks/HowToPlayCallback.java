package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.HowToPlay;

import org.json.JSONException;
import org.json.JSONObject;

public class HowToPlayCallback implements ga.d_2<String> {
    public final HowToPlay activity;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {
        activity.loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(apiResponse.b);
            if(jsonObject.getInt("Code")==200){
                activity.videoId = jsonObject.getString("Link");
                activity.youtubeText.append(activity.videoId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        Log.d("onFailure", t.getMessage());
    }

    public HowToPlayCallback(HowToPlay activity) {
        this.activity = activity;
    }
}
