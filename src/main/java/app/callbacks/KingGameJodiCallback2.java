package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameJodiCallback2 implements ga.d_2<String> {
    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {
        JSONObject jsonObject= null;
        if (!apiResponse.b()) {
            activity.progress.dismiss();
            try {
                activity.progress.dismiss();
                jsonObject = new JSONObject(apiResponse.c.z());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiResponse.b != null) {
            Log.i("onSuccess", apiResponse.b);
            try {
                ActivityKingGameJodi.handleBidResponse(this.activity, (String)apiResponse.b);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            activity.betInProgress = "no";
            activity.progress.dismiss();
            System.out.println("dsegfff");

            try {
                 jsonObject= new JSONObject(apiResponse.c.z());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable paramThrowable) {
        paramThrowable.printStackTrace();
    }

    public KingGameJodiCallback2(ActivityKingGameJodi activity) {
        this.activity = activity;
    }

    public final ActivityKingGameJodi activity;
}
