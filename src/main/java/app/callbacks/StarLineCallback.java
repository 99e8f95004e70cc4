package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineCallback implements ga.d_2<String> {

    public final ActivityStarLineGameSinglePatti activity;

    public StarLineCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);

        this.activity.loader.a();

        if (response.b()) {
            if (response.b == null) {
                this.activity.loader.a();
                System.out.println("dsegfff");

                try {
                    JSONObject jObjError = null;
                    jObjError = new JSONObject(response.c.z());
                    Toast.makeText(this.activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    ActivityStarLineGameSinglePatti.onJodiLoaded(this.activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.activity.loader.a();
            try {
                this.activity.loader.a();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(this.activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
