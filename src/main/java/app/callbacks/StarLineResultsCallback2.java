/*
 * Handles the reply to a star-line results request for ActivityStarLineResults and writes straight
 * into that activity's public fields. On the b path it first dismisses the activity's loader. If
 * the reply is an error, it shows a toast with the "message" from the JSON error body. Otherwise
 * it parses a body whose "Code" is "200" into ResultItem rows tagged with the activity's
 * bazarName, bazarId and currentDate, appends them to resultItems and binds them to a two-column
 * grid. Once a body has been parsed, emptyText is visible exactly when resultItems is empty.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.StarLineBazarResultAdapter;
import app.model.ResultItem;

import com.pritador.project.sm.ActivityStarLineResults;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineResultsCallback2 implements Callback<String> {
    /**
     * Activity whose loader, resultItems, resultsList, emptyText and bazar fields this callback
     * reads and changes; they must be set before a reply arrives.
     */
    public final ActivityStarLineResults activity;

    public StarLineResultsCallback2(ActivityStarLineResults activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        this.activity.loader.dismiss();
        // When response.isSuccessful() is false, the error body in response.errorBody() is read as JSON and its
        // "message" is toasted; any read or parse failure is only printed, and the list is left
        // untouched.
        if (!response.isSuccessful()) {
            this.activity.loader.dismiss();
            try {
                this.activity.loader.dismiss();
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
            return;
        }
        if (response.body() != null) {
            Log.i("onSuccess", response.body());
            String str = response.body();

            try {
                JSONObject json = new JSONObject(str);
                // Code is compared as a string, so a body with no Code field gives "" and takes
                // the else branch, while a numeric 200 still matches because optString converts it
                // to "200".
                if (json.optString("Code").equals("200")) {
                    JSONArray data = json.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // Missing keys become empty strings through optString, so no row is
                        // skipped; the bazar name, id and date come from the activity, not from
                        // the item.
                        ResultItem resultItem = new ResultItem(item.optString("id"), item.optString("time"), item.optString("result"), this.activity.bazarName, this.activity.bazarId, this.activity.currentDate, item.optString("status"));
                        // Rows are appended, so anything already held in resultItems from an
                        // earlier reply stays in front of the new rows.
                        this.activity.resultItems.add(resultItem);
                    }
                    StarLineBazarResultAdapter adapter = new StarLineBazarResultAdapter(this.activity.resultItems, this.activity);
                    // Two columns: with 5 results the grid shows three rows, and the last row
                    // holds one cell.
                    GridLayoutManager manager = new GridLayoutManager(this.activity, 2);
                    this.activity.resultsList.setLayoutManager(manager);
                    this.activity.resultsList.setAdapter(adapter);
                    this.activity.loader.dismiss();
                    this.activity.emptyText.setVisibility(View.GONE);
                    if (this.activity.resultItems.size() != 0) {
                        this.activity.emptyText.setVisibility(View.GONE);
                    } else {
                        this.activity.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.activity.emptyText.setVisibility(View.VISIBLE);
                    if (this.activity.resultItems.size() != 0) {
                        this.activity.emptyText.setVisibility(View.GONE);
                    } else {
                        this.activity.emptyText.setVisibility(View.VISIBLE);
                    }
                }
                // This last check sets the empty-state view from the list size whatever the Code
                // was; for example, a non-200 reply while 3 rows are already held still hides
                // emptyText.
                if (this.activity.resultItems.size() == 0) {
                    this.activity.emptyText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.emptyText.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached when response.isSuccessful() is true but the body string is null; the error body is then
        // parsed the same way as above.
        this.activity.loader.dismiss();
        System.out.println("dsegfff");
        JSONObject errorJson = null;
        try {
            if (response.errorBody() != null) {
                errorJson = new JSONObject(response.errorBody().string());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (errorJson != null) {
                Toast.makeText(this.activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.loader.dismiss();
        Toast.makeText(this.activity, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}
