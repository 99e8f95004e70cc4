/*
 * Closes the loading dialog and sets the fragment's isMatkaMode flag from the integer "ssg" field
 * of the JSON reply: true only for 1, false for any other value.
 */
package dashboard;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class BazarListCallback implements Callback<String> {

    public final HomeFragment fragment;

    public BazarListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        try {
            fragment.loadingDialog.dismiss();
            // An empty body returns without touching isMatkaMode, so the flag keeps its previous
            // value; the same holds when parsing or the "ssg" lookup throws.
            if (response.body() == null) return;
            JSONObject responseObject = new JSONObject(response.body());
            int msg = responseObject.getInt("ssg");

            if (msg == 1) {
                fragment.isMatkaMode = true;
            } else {
                fragment.isMatkaMode = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        fragment.loadingDialog.dismiss();
    }
}
