/*
 * Passes the reply for ActivityKingBazarList to ActivityKingBazarList.parseResponse when
 * response.b() is true and response.b holds text; any exception from it is printed and b returns.
 * In the other cases it parses response.c.z() as JSON and shows its message field in a long toast.
 * activity.loadingDialog.a() is called first on every path and again in each failure branch.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityKingBazarList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingBazarCallback implements ga.d_2<String> {
   /**
    * The activity passed to parseResponse and used as the toast context.
    */
   public final ActivityKingBazarList activity;

   @Override
   public void b(ga.b<String> call, ga.n_2<String> response) {
      System.out.println(response);
      activity.loadingDialog.a();

      if (response.b()){
         if (response.b != null)
         {
            String res= response.b;
            Log.i("onSuccess", res);
            try {
               // Returning here means the empty-response log below runs only after a failure
               // branch.
               ActivityKingBazarList.parseResponse(activity, res);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.loadingDialog.a();
            System.out.println("dsegfff");
            JSONObject error_cause = null;
            try {
               error_cause = new JSONObject(response.c.z());
            } catch (JSONException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
            // A JSONException from getString, such as a missing message key, is printed and no
            // toast is shown.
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
         activity.loadingDialog.a();
         try {
            activity.loadingDialog.a();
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

   public KingBazarCallback(ActivityKingBazarList activity) {
      this.activity = activity;
   }
}
