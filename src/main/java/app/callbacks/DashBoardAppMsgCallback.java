/*
 * Sets DashBoard's marqueeText to the "app_msg" of a successful reply whose "Code" is 200. Any
 * other Code leaves the text as it was. JSON errors and transport failures are only logged under
 * the "DashBoard" tag through Helpers.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.DashBoard;

import helpers.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardAppMsgCallback implements Callback<String> {
    public final DashBoard board;

    public DashBoardAppMsgCallback(DashBoard b) {
        this.board = b;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // Unsuccessful replies are ignored without any log or message.
        if (response.isSuccessful()) {
            try {
                JSONObject json_res = new JSONObject(response.body());
                // getInt also accepts a numeric string such as "200". A missing Code or a missing
                // "app_msg" throws JSONException, and the catch below logs it.
                if (json_res.getInt("Code") == 200) {
                    board.marqueeText.setText(json_res.getString("app_msg"));
                }
            } catch (JSONException e) {
                Log.d("DashBoard", Helpers.builder("JSONException ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Helpers.logThrowable(t, Helpers.builder("onFailure "), "DashBoard");
    }
}
