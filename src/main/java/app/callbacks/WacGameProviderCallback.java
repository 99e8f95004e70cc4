/*
 * Hands a reply for ActivityWacGameProviderList to ActivityWacGameProviderList.parseResponse when
 * response.b() is true and response.b holds text; any exception it throws is printed and b
 * returns. Other replies take the message field from the JSON in response.c.z() and show it in a
 * long toast. activity.progressDialog.a() runs first on every path and again inside each failure
 * branch.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacGameProviderList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WacGameProviderCallback implements ga.d_2<String> {
   /**
    * The activity passed to parseResponse and used as the toast context.
    */
   public final ActivityWacGameProviderList activity;

   @Override
   public void b(ga.b<String> call, ga.n_2<String> response) {
      System.out.println(response);
      activity.progressDialog.a();
      if (response.b()){
         if (response.b != null)
         {
            String res= response.b;
            Log.i("onSuccess", res);
            try {
               // Returning here limits the empty-response log below to the failure branches.
               ActivityWacGameProviderList.parseResponse(activity, res);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.progressDialog.a();
            System.out.println("dsegfff");
            JSONObject error_cause = null;
            try {
               // An IOException from response.c.z() and malformed JSON are each caught and printed
               // separately.
               error_cause = new JSONObject(response.c.z());
            } catch (JSONException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            try {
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
         activity.progressDialog.a();
         try {
            activity.progressDialog.a();
            JSONObject error_cause = new JSONObject(response.c.z());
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
   public void a(ga.b<String> call, Throwable t) {
      t.printStackTrace();
   }


   public WacGameProviderCallback(ActivityWacGameProviderList activity) {
      this.activity = activity;
   }
}
