/*
 * Handles the reply to a bid submitted from ActivityKingGameSangam. A successful reply with a body
 * goes to ActivityKingGameSangam.handleBidResponse. Every other outcome, including a network
 * failure, resets the screen's shared betting state: bettingState becomes "no", the pending bets
 * list is cleared and loadingDialog is dismissed. Error replies then try to show the server's
 * "message" field in a long Toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KingGameCallback implements Callback<String> {

    public final ActivityKingGameSangam kingGameActivity;


    public KingGameCallback(ActivityKingGameSangam kingGameActivity) {
        this.kingGameActivity = kingGameActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    // On this path the callback itself does not reset bettingState, bets or
                    // loadingDialog.
                    ActivityKingGameSangam.handleBidResponse(kingGameActivity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // The reset comes before any parsing, so the bet state is cleared even when the
                // error body cannot be read.
                kingGameActivity.bettingState="no";
                kingGameActivity.bets.clear();
                kingGameActivity.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // errorBody() is not null-checked; a null body throws, the general Exception
                    // branch catches it, and jObjError stays null.
                    jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // If jObjError is still null or lacks "message", the exception is caught and
                    // no Toast is shown.
                    Toast.makeText(kingGameActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            kingGameActivity.bettingState="no";
            kingGameActivity.bets.clear();
            kingGameActivity.loadingDialog.dismiss();

            try {
                kingGameActivity.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(kingGameActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the two error branches reach this log, because the success path returns first.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // This is the same reset the error branches do, so a dropped connection also discards the
        // pending bets.
        kingGameActivity.bettingState="no";
        kingGameActivity.bets.clear();
        kingGameActivity.loadingDialog.dismiss();
    }

}
