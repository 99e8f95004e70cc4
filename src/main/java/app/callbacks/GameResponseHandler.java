package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GameResponseHandler implements ApiCallback<String> {
    public final GameFragment gameFragment;

    public GameResponseHandler(GameFragment fragment) {
        this.gameFragment = fragment;
    }

    @Override
    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body != null) {
                Log.i("onSuccess", response.body);
                String result = response.body;
                try {
                    GameFragment.handleGameResponse(gameFragment, result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {

                JSONObject jsonError = null;
                try {
                    System.out.println("dsegfff");
                    jsonError = new JSONObject(response.errorBody.string());

                    Toast.makeText(gameFragment.getActivityContext(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {

                System.out.println("dsegfff");
                JSONObject jsonError = new JSONObject(response.errorBody.string());
                Toast.makeText(gameFragment.getActivityContext(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(ApiCall<String> call, Throwable t) {
        t.printStackTrace();
    }
}
