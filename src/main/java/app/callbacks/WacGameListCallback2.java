/*
 * Turns the reply to a game-list request into GameItem rows for ActivityWacGameList. When
 * response.isSuccessful() is true and response.body() holds text, the text is parsed as a JSON array and each
 * element becomes a GameItem appended to activity.items. A new GameListAdapter with a
 * LinearLayoutManager is then set on activity.gameList. In the other cases the JSON from
 * response.errorBody().string() is parsed and its message field is shown in a long toast. activity.progressDialog.dismiss() is
 * called on every path before any parsing, and again after the list is bound.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GameListAdapter;
import model.GameItem;

import com.pritador.project.sm.ActivityWacGameList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WacGameListCallback2 implements retrofit2.Callback<String>
{
   /**
    * The activity whose items, gameList, loader and currentDate this class reads and writes; items
    * is only appended to here, so a later reply adds its rows after the earlier ones.
    */
   public final ActivityWacGameList activity;

   @Override
   public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response)
   {
      activity.progressDialog.dismiss();
      if (response.isSuccessful())
      {
         if (response.body() != null)
         {
            String res = response.body();
            Log.i("onSuccess", res);
            try {
               // The body must be a top-level JSON array; an object or malformed text throws into
               // the catch below, which prints the trace and returns without touching the list.
               JSONArray arr = new JSONArray(res);
               int len = arr.length();
               // An empty array builds nothing and leaves gameList with whatever adapter it
               // already had.
               if (len > 0) {
                  for (int i = 0; i < len; i++) {
                     JSONObject jsonObject = arr.getJSONObject(i);
                     String id = jsonObject.optString("id");
                     String name = jsonObject.optString("name");
                     String type = jsonObject.optString("type");
                     String image = jsonObject.optString("image");
                     String parent = jsonObject.optString("parent");
                     String provider = jsonObject.optString("provider");
                     // A provider read as the text "null", which optString gives for a JSON null,
                     // is stored as an empty string.
                     if (provider.equals("null"))
                        provider = "";
                     // Every row gets activity.currentDate rather than a date taken from the JSON.
                     activity.items.add(new GameItem(id, name, type, provider, image, activity.currentDate, parent));
                  }
                  GameListAdapter adapter = new GameListAdapter(activity.items, activity);
                  LinearLayoutManager manager = new LinearLayoutManager(activity);
                  activity.gameList.setLayoutManager(manager);
                  activity.gameList.setAdapter(adapter);
                  activity.progressDialog.dismiss();
               }
               return;
            }catch (Exception e)
            {
               e.printStackTrace();
               return;
            }
         }
         else
         {
            activity.progressDialog.dismiss();
            JSONObject error_cause = null;
            try {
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
      // Reached only after one of the two failure branches, since every path through the success
      // branch returns earlier.
      Log.i("onEmptyResponse", "Returned empty response");
   }

   @Override
   public void onFailure(retrofit2.Call<String> call, Throwable t)
   {
      // A failure delivered here dismisses the progress dialog (progressDialog.dismiss()), shows a toast and prints
      // the stack trace.
      activity.progressDialog.dismiss();
      Toast.makeText(activity, "Network error", Toast.LENGTH_LONG).show();
      t.printStackTrace();
   }
   public WacGameListCallback2(ActivityWacGameList activity) {
      this.activity = activity;
   }
}
