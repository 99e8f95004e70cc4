/*
 * Untyped callback that fills ActivityWinnerOfTheDay's winner list and dismisses the loader on any
 * reply or failure. It parses the body's string form as JSON. When "Code" is "200", it appends one
 * Winner per element of the "data" array, built from that element's app, name and money fields,
 * then installs a two-column grid with a WinnerAdapter over activity.winnerList. Any other code
 * shows the "message" field in a short Toast.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.sm.ActivityWinnerOfTheDay;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.WinnerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.Winner;

public class WinnerOfTheDayCallback implements Callback {

    public final ActivityWinnerOfTheDay activity;

    public WinnerOfTheDayCallback(ActivityWinnerOfTheDay activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call call, Response response) {
        activity.loader.dismiss();

        try {


            if (response.body() == null) {
                return;
            }
            // A body whose string form is not JSON ends in the JSONException handler, and nothing
            // is shown.
            JSONObject jsonObject = new JSONObject(response.body().toString());

            ArrayList<String> list = new ArrayList<>();
            // optString returns "" when the key is absent, so a missing Code is treated like any
            // non-200 code.
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                JSONArray jsonArray= jsonObject.getJSONArray("data");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject explrobject=jsonArray.getJSONObject(i);
                    // Missing fields become "", so a partial entry still yields a Winner instead
                    // of stopping the loop.
                    Winner model=new Winner(explrobject.optString("app"),explrobject.optString("name"),explrobject.optString("money"));

                    // Entries are appended to the activity's existing list, so a second successful
                    // reply adds to earlier winners rather than replacing them.
                    activity.winnerList.add(model);

                    System.out.println(list.size());
                }
                int size = activity.winnerList.size();
                // With no winners, the layout manager and adapter are never set, and the list
                // stays empty on screen.
                if (size > 0) {

                    System.out.println(size);
                    WinnerAdapter adapter = new WinnerAdapter(activity.winnerList, activity);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                    activity.recyclerView.setLayoutManager(layoutManager);
                    activity.recyclerView.setAdapter(adapter);
                }
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.loader.dismiss();

    }
}
