/*
 * Passes the reply for ActivityKingBazarList to ActivityKingBazarList.handleWalletResponse when
 * response.isSuccessful() is true and response.body() holds text; any exception from it is printed and onResponse returns.
 * In the other cases it parses response.errorBody().string() as JSON and shows its message field in a long toast.
 * activity.loadingDialog.dismiss() is called first on every path and again in each failure branch.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingBazarCallback implements retrofit2.Callback<String> {
   /**
    * The activity passed to handleWalletResponse and used as the toast context.
    */
   public final ActivityKingBazarList activity;

   @Override
   public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
      System.out.println(response);
      activity.loadingDialog.dismiss();

      if (response.isSuccessful()){
         if (response.body() != null)
         {
            String res= response.body();
            Log.i("onSuccess", res);
            try {
               // Returning here means the empty-response log below runs only after a failure
               // branch.
               ActivityKingBazarList.handleWalletResponse(activity, res);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.loadingDialog.dismiss();
            System.out.println("dsegfff");
            JSONObject error_cause = null;
            try {
               if (response.errorBody() != null) {
                  error_cause = new JSONObject(response.errorBody().string());
               }
            } catch (JSONException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            // A JSONException from getString, such as a missing message key, is printed and no
            // toast is shown.
            try {
               if (error_cause != null) {
                  Toast.makeText(activity, error_cause.getString("message"), Toast.LENGTH_LONG).show();
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }
      else
      {
         // The non-success branch reads the same error body as the empty-body branch, but catches
         // every exception in a single block.
         activity.loadingDialog.dismiss();
         try {
            activity.loadingDialog.dismiss();
            JSONObject error_cause = new JSONObject(response.errorBody().string());
            Toast.makeText(activity, error_cause.getString("message"), Toast.LENGTH_LONG).show();
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      Log.i("onEmptyResponse", "Returned empty response");
   }

   @Override
   public void onFailure(retrofit2.Call<String> call, Throwable t) {
      t.printStackTrace();
      activity.loadingDialog.dismiss();
      Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
   }

   public KingBazarCallback(ActivityKingBazarList activity) {
      this.activity = activity;
   }
}
