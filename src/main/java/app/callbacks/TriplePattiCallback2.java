package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.TriplePattiGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TriplePattiCallback2 implements ga.d_2<String> {
    public TriplePattiCallback2(TriplePattiGame game) {
        this.game = game;
    }

    public final TriplePattiGame game;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    TriplePattiGame.applyBidResponse(game, jsonresponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                game.bidState = "no";
                game.loader.a();
                System.out.println("dsegfff");
                JSONObject message = null;
                try {
                    message = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(game, message.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            game.loader.a();
            try {
                game.loader.a();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(game, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
