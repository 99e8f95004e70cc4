package app.payment.callback;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.paymero.LiveResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.live.LiveResultItem;

public class LiveResultCallback implements Callback<String> {

    public final LiveResultActivity activity;

    public LiveResultCallback(LiveResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> apiResponse) {
        activity.loadingDialog.dismiss();

        if (apiResponse.body() == null) return;
        try {
            JSONObject jSONObject = new JSONObject(apiResponse.body());
            Log.d("LiveResult", "onResponse: " + jSONObject);

            int code = jSONObject.getInt("Code");
            if (code == 200) {
                JSONArray dataArray = jSONObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);

                    String appname = dataObject.getString("appname");
                    String sitename = dataObject.getString("sitename");
                    String siteurl = dataObject.getString("siteurl");

                    activity.items.add(new LiveResultItem(appname, sitename, siteurl));
                }

            } else {
                Toast.makeText(activity, jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
    }
}
