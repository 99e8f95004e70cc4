package dashboard;

import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class BazarListCallback implements d_2<String> {

    public final HomeFragment fragment;

    public BazarListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {

        try {
            fragment.loadingDialog.dismissDialog();
            JSONObject responseObject = new JSONObject(response.b);
            int msg = responseObject.getInt("ssg");

            if (msg == 1) {
                fragment.isSsgMode = true;
            } else {
                fragment.isSsgMode = false;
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
