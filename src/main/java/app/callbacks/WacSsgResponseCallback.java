/*
 * Retrofit callback that turns a JSON array of games into GameItem entries on ActivityWacSsg and
 * shows them in its gameList. The progress dialog is dismissed as soon as any response arrives.
 * Each parsed item is appended to activity.items, and a new GameListAdapter over that whole list
 * is installed. Error responses show the JSON "message" as a toast when it can be read, and
 * network failures only print the stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sm.ActivityWacSsg;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.adapter.GameListAdapter;
import model.GameItem;

public class WacSsgResponseCallback implements Callback<String> {

    public final ActivityWacSsg activity;
    public WacSsgResponseCallback(ActivityWacSsg a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
        activity.progressDialog.dismiss();
        if (apiResponse.isSuccessful()) {
            if (apiResponse.body() != null) {
                Log.i("onSuccess", (String) apiResponse.body());

                String serverResponse = apiResponse.body();
                try {
                    // The body must be a top-level JSON array; an object or bad JSON throws into
                    // the catch below, which only prints it.
                    JSONArray jsonArray = new JSONArray(serverResponse);
                    // An empty array sets no adapter, so the list keeps whatever it showed before.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String games_id = object.optString("id");
                            String games_name_english = object.optString("name");
                            String types = object.optString("type");
                            String img_data = object.optString("image");
                            String parent = object.optString("parent");
                            String provider = object.optString("provider");

                            // The text "null" in the provider field is blanked, so a record whose
                            // provider is null gets an empty provider.
                            if (provider.equals("null")){
                                provider = "";
                            }
                            // The arguments are not in read order: provider comes before the
                            // image, and the activity's currentDate goes before parent. For
                            // example,
                            // {"id":"7","name":"A","type":"t","image":"i.png","parent":"0","provider":"null"}
                            // becomes GameItem("7","A","t","","i.png",currentDate,"0").
                            GameItem item = new GameItem(games_id, games_name_english,types,provider,img_data,activity.currentDate, parent);
                            // Items are appended and never cleared here, so a second response adds
                            // to the earlier entries.
                            activity.items.add(item);
                        }
                        GameListAdapter adapter = new GameListAdapter(activity.items,activity);
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        activity.gameList.setLayoutManager(manager);
                        activity.gameList.setAdapter(adapter);

                        activity.progressDialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.progressDialog.dismiss();

                // Try to fetch some meaningful error from the original response
                JSONObject jObjError = null;
                // Reading and showing are kept apart so that a missing error body or unreadable
                // JSON skips the toast instead of throwing.
                try {
                    if (apiResponse.errorBody() != null) {
                        jObjError = new JSONObject(apiResponse.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.progressDialog.dismiss();

            // A real error
            try {
                activity.progressDialog.dismiss();

                // A null error body throws NullPointerException here, which the catch-all absorbs.
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        t.printStackTrace();
    }
}
