package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.JodiGamesEX;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

public class JodiGamesRetryCallback implements ApiCallback<String> {

    public final JodiGamesEX activity;


    public JodiGamesRetryCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        if (response.isSuccessful()) {
            if (response.body != null) {
                Log.i("onSuccess", response.body);
                String jsonresponse = response.body;
                try {
                    JodiGamesEX.handleRetryResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // an empty body cannot be handled
                throw new NullPointerException();
            }
        } else {
            try {
                // a failed response cannot be handled; it is only logged
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
        t.printStackTrace();

    }

}
