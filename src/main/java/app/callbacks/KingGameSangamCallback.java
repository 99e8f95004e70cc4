package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameSangamCallback implements ga.d_2<String> {

    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {

        System.out.println(apiResponse);
        activity.loadingDialog.dismiss();
        JSONObject jsonObject = null;
        if (apiResponse.b()) {
            if (apiResponse.b != null) {
                Log.i("onSuccess", (String) apiResponse.b);
                try {
                    ActivityKingGameSangam.handleWalletResponse(this.activity, (String) apiResponse.b);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            activity.loadingDialog.dismiss();
            try {
                jsonObject = new JSONObject(apiResponse.c.z());
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            activity.loadingDialog.dismiss();

            try {
                activity.loadingDialog.dismiss();
                jsonObject = new JSONObject(apiResponse.c.z());
                Toast.makeText(this.activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable paramThrowable) {
        paramThrowable.printStackTrace();
    }

    public KingGameSangamCallback(ActivityKingGameSangam activity) {
        this.activity = activity;
    }

    public final ActivityKingGameSangam activity;


}
