package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePattiGamesCallback implements ga.d_2<String> {
    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {
        if (apiResponse.b()) {
            if (apiResponse.b != null) {
                Log.i("onSuccess", (String) apiResponse.b);
                try {
                    SinglePattiGamesEX.handleBidLinResponse(this.game, (String) apiResponse.b);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.bidState = "no";
                game.progressHelper.dismiss();
                System.out.println("dsegfff");

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(apiResponse.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(this.game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.progressHelper.dismiss();

            try {
                game.progressHelper.dismiss();
                JSONObject jsonObject = new JSONObject(apiResponse.c.z());
                Toast.makeText(game, jsonObject.getString("message"), Toast.LENGTH_LONG).show();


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

    public SinglePattiGamesCallback(SinglePattiGamesEX game) {
        this.game = game;
    }

    public final SinglePattiGamesEX game;
}
