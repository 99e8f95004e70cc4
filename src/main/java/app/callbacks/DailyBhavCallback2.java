/*
 * Fills the DailyBhav screen's recyclerStarline list from a JSON reply. onResponse parses response.body() as an
 * object, and when its Code field equals "200" each entry of data becomes a BhavResponse. A
 * non-empty list is bound through a new BhavAdapter and emptyText is hidden, while an empty list
 * makes emptyText visible. Any other Code shows the message field in a short toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sm.DailyBhav;
import com.pritador.project.sm.pojo.BhavResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyBhavCallback2 implements retrofit2.Callback {
   public final DailyBhav activity;

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      try {
         if (response.body() == null) {
            return;
         }
         // Code is compared as text, so both the string "200" and the number 200 match, because
         // optString turns the number into text.
         JSONObject object = new JSONObject(response.body().toString());
         // The list is local to this call, so each reply replaces what recyclerStarline showed
         // instead of adding to it.
         ArrayList<BhavResponse> list = new ArrayList<>();
         if (object.optString("Code").equals("200")) {
            JSONArray jsonArray=object.getJSONArray("data");
            for (int i=0; i<jsonArray.length(); i++){
               BhavResponse matkaDataAll = new BhavResponse();
               JSONObject jsonIndex = jsonArray.getJSONObject(i);
               // game_name is stored through setBhav and game through setGame; a missing key
               // becomes an empty string instead of aborting the loop.
               matkaDataAll.setBhav(jsonIndex.optString("game_name"));
               matkaDataAll.setGame(jsonIndex.optString("game"));
               list.add(matkaDataAll);
               System.out.println(list.size());
            }
            if (list.size() > 0)
            {
               System.out.println(list.size());
               activity.layoutManager = new LinearLayoutManager(activity);
               activity.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
               activity.recyclerStarline.setLayoutManager(activity.layoutManager);
               activity.adapter = new BhavAdapter(activity,list);
               activity.adapter.notifyDataSetChanged();
               activity.recyclerStarline.setAdapter(activity.adapter);
               activity.emptyText.setVisibility(View.GONE);
            }
            else
            {
               activity.emptyText.setVisibility(View.VISIBLE);
            }
         }else {
            Toast.makeText(activity, ""+object.optString("message"), Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * A failure delivered to a is ignored, so the screen keeps the list and emptyText state it
    * already had.
    */
   @Override
   public void onFailure(retrofit2.Call call, Throwable t) {

   }

   public DailyBhavCallback2(DailyBhav activity) {
      this.activity = activity;
   }
}
