/*
 * Hands a reply for ActivityWacGameProviderList to ActivityWacGameProviderList.handleResponse when
 * response.isSuccessful() is true and response.body() holds text; any exception it throws is printed and onResponse
 * returns. Other replies take the message field from the JSON in response.errorBody().string() and show it in a
 * long toast. activity.progressDialog.dismiss() runs first on every path and again inside each failure
 * branch.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacGameProviderList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WacGameProviderCallback implements retrofit2.Callback<String> {
   /**
    * The activity passed to handleResponse and used as the toast context.
    */
   public final ActivityWacGameProviderList activity;

   @Override
   public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
      System.out.println(response);
      activity.progressDialog.dismiss();
      if (response.isSuccessful()){
         if (response.body() != null)
         {
            String res= response.body();
            Log.i("onSuccess", res);
            try {
               // Returning here limits the empty-response log below to the failure branches.
               ActivityWacGameProviderList.handleResponse(activity, res);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.progressDialog.dismiss();
            System.out.println("dsegfff");
            JSONObject error_cause = null;
            try {
               // An IOException from response.errorBody().string() and malformed JSON are each caught and printed
               // separately.
               if (response.errorBody() != null)
                  error_cause = new JSONObject(response.errorBody().string());
            } catch (JSONException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            try {
               if (error_cause != null)
                  Toast.makeText(activity, error_cause.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }
      else
      {
         // The non-success branch reads the same error body as the empty-body branch, but catches
         // every exception in a single block.
         activity.progressDialog.dismiss();
         try {
            activity.progressDialog.dismiss();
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
      activity.progressDialog.dismiss();
   }


   public WacGameProviderCallback(ActivityWacGameProviderList activity) {
      this.activity = activity;
   }
}
