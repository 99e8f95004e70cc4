/*
 * Builds the bazar list for ActivityStarLineBazarList. When response.isSuccessful() is true and response.body()
 * holds text, the text is parsed as a JSON object. If its Code is "200", each data entry adds a
 * StarLineBazarItem made from its id and bazar to activity.bazarList. A new StarLineBazarAdapter
 * over that list is then set on activity.recyclerView with a LinearLayoutManager. A different Code
 * leaves the list as it was, and failure replies show the message field of the JSON from
 * response.errorBody().string() in a long toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sm.ActivityStarLineBazarList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.StarLineBazarAdapter;
import app.model.StarLineBazarItem;

public class StarLineBazarCallback implements retrofit2.Callback<String> {
   /**
    * The activity that owns bazarList, recyclerView and loader. bazarList is only appended to
    * here, so a later reply adds its rows after the earlier ones.
    */
   public final ActivityStarLineBazarList activity;

   @Override
   public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
      System.out.println(response);
      // loader.dismiss() runs before any branch, and again after a successful bind or inside the failure
      // branches.
      activity.loader.dismiss();
      if (response.isSuccessful()){
         if (response.body() != null)
         {
            String res= response.body();
            Log.i("onSuccess", res);
            try {
               JSONObject object = new JSONObject(res);
               // Code is read as text, so a JSON number 200 matches "200" just as the string does.
               String code=object.optString("Code");
               if(code.equals("200"))
               {

                  JSONArray jsonArray=object.getJSONArray("data");

                  // No size check follows, so an empty data array still installs a new, empty
                  // adapter.
                  for (int i=0; i<jsonArray.length(); i++){
                     JSONObject json=jsonArray.getJSONObject(i);
                     String id=json.optString("id");
                     // A missing id or bazar key becomes an empty string rather than stopping the
                     // loop.
                     String bazar=json.optString("bazar");
                     activity.bazarList.add(new StarLineBazarItem(id,bazar));
                  }

                  StarLineBazarAdapter adapter=new StarLineBazarAdapter(activity.bazarList,activity);
                  LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
                  activity.recyclerView.setLayoutManager(layoutManager);
                  activity.recyclerView.setAdapter(adapter);
                  activity.loader.dismiss();
               }
               // Both a non-200 Code and a completed bind return here with no toast, which skips
               // the final log.
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.loader.dismiss();
            System.out.println("dsegfff");
            JSONObject error_cause = null;
            try {
               // The text from response.errorBody().string() must be a JSON object holding message for the toast
               // to appear.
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
         activity.loader.dismiss();
         try {
            activity.loader.dismiss();
            JSONObject error_cause = new JSONObject(response.errorBody().string());
            Toast.makeText(activity, error_cause.getString("message"), Toast.LENGTH_LONG).show();
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      // Written only after a failure branch, since every success path returns earlier.
      Log.i("onEmptyResponse", "Returned empty response");
   }

   @Override
   public void onFailure(retrofit2.Call<String> call, Throwable t) {
      t.printStackTrace();
      activity.loader.dismiss();
      Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
   }

   public StarLineBazarCallback(ActivityStarLineBazarList activity) {
      this.activity = activity;
   }
}
