/*
 * Routes the reply to a WithdrawMoney request. A non-null body goes, with the activity, to
 * WithdrawMoney.handleWalletResponse. Otherwise the message field of the string from
 * response.errorBody().string() is shown in a Toast. Unlike the other callbacks here, it hides no loader itself.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.WithdrawMoney;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCallback2 implements Callback<String> {

  public final WithdrawMoney activity_withdraw;

  public WithdrawCallback2(WithdrawMoney activity) {
    activity_withdraw=activity;
  }

  @Override public void onResponse(Call<String> call, final Response<String> response) {

    if (response.isSuccessful()) {
      if (response.body() != null) {
        String jsonresponse = response.body();

        try {
          // Exceptions from the handler are printed and the method returns, so no Toast follows a
          // body it cannot handle.
          WithdrawMoney.handleWalletResponse(activity_withdraw, jsonresponse);
          return;

        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      JSONObject jsonObject = null;

      System.out.println("dsegfff");

      try {
        if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        if (jsonObject != null) Toast.makeText(activity_withdraw, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // When response.isSuccessful() is false, parsing and the Toast share one try. Any exception, including
      // a missing message field, is printed and no Toast appears.
      try {
        System.out.println("dsegfff");
        JSONObject jsonObject = new JSONObject(response.errorBody().string());
        Toast.makeText(activity_withdraw, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Log.i("onEmptyResponse", "Returned empty response");


  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}
