/*
 * Handles the getProfileSettings reply of the profile tab (ProfileFragment): the fragment's
 * progressDialog is dismissed, then a Code "200" reply whose "data" has "tutorials" other than 1
 * hides the tutorials row and its separator. Other replies leave the rows as the layout has them.
 */
package app.callbacks;

import android.view.View;

import com.pritador.project.sm.ui.notifications.ProfileFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSettingsCallback implements Callback<String> {
    public final ProfileFragment fragment;

    public ProfileSettingsCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());
                if (json.optString("Code").equals("200")) {
                    int visibility = json.getJSONObject("data").optInt("tutorials", 1) == 1 ? View.VISIBLE : View.GONE;
                    fragment.tutorialsLayout.setVisibility(visibility);
                    fragment.tutorialsSeparator.setVisibility(visibility);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismiss();
        t.printStackTrace();
    }
}
