package dashboard;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ui.home.HomeFragment;

import ga.n_2;

import ga.b;
import ga.d_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerLoadCallback implements d_2<String> {

    public final HomeFragment fragment;

    public BannerLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        System.out.println(response);
        if (response.b()) {
            if (response.b!= null) {
                Log.i("onSuccess", response.b);
                String jsonResponse = response.b;
                try {
                    HomeFragment.parseBazarList(fragment, jsonResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.c.z());

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.h(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            try {
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.h(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }


    @Override
    public void a(b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
