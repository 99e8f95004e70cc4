package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SangamGameCallback implements ga.d_2<String> {

    public final SangamGame game;

    public SangamGameCallback(SangamGame game) {
        this.game = game;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        System.out.println(response);

        this.game.loader.a();

        if (response.b()) {
            if (response.b == null) {
                this.game.loader.a();

                try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                    SangamGame.handleWalletResponse(this.game, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            this.game.loader.a();

            try {
                this.game.loader.a();

                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
