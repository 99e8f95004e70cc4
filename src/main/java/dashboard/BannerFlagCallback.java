/*
 * Handles the reply to a banner-flag request. It closes the fragment's loading dialog, then reads
 * the JSON reply. When "Code" is 200, it shows a popup built from the image URL and notification
 * text in the "data" array. Any other code shows the server's "message" as a short toast. A
 * network failure only closes the dialog and prints the stack trace.
 */
package dashboard;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerFlagCallback implements Callback<String> {

    public final HomeFragment fragment;

    public BannerFlagCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the null-body check so the dialog closes on every outcome, including an
        // empty body.
        fragment.loadingDialog.dismiss();
        if (response.body() == null) return;
        try {
            JSONObject responseObject = new JSONObject(response.body());
            Log.d("DashBoard", "onResponse: " + responseObject);

            int code = responseObject.getInt("Code");

            if (code == 200) {
                JSONArray dataArray = responseObject.getJSONArray("data");
                int status = 0; // Default value
                String imageUrl = ""; // Default value
                String notification = ""; // Default value

                // Each pass overwrites all three values, so only the last array entry counts; with
                // an empty array status stays 0 and no popup appears.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    status = dataObject.getInt("status");
                    imageUrl = dataObject.getString("image_url");
                    notification = dataObject.getString("notification");
                }

                if (status == 1) {
                    HomeFragment.showPopup(fragment, imageUrl, notification);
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
