/*
 * Handles the reply to a string request made for a Results screen. When the body's Code is "200",
 * it adds each data entry's bazar name to the activity's bazarNames list and binds that list to
 * dateSpinner through a new ArrayAdapter. Otherwise, it parses the string from response.errorBody().string() and
 * shows its message field in a Toast. The activity's progressHelper is hidden before any branch
 * runs, so the loader closes whatever the outcome. onResponse handles responses, and onFailure
 * prints the Throwable and hides the progressHelper.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.ten.R;
import com.pritador.project.sm.Results;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultsCallback2 implements Callback<String> {

  /**
   * This is the Results activity whose progressHelper, bazarNames, spinnerAdapter and dateSpinner
   * this callback reads and replaces. It is set once, in the constructor.
   */
  public final Results activity_trackResult;

  public ResultsCallback2(Results results) {
    activity_trackResult = results;
  }

  @Override public void onResponse(Call<String> call,final Response<String> response) {

    System.out.println(response);
    activity_trackResult.progressHelper.hide();
    if (response.isSuccessful()) {
      if (response.body() != null) {
        Log.i("onSuccess", response.body() + "");
        String jsonresponse = response.body();

        try {
          JSONObject obj = new JSONObject(jsonresponse);
          String code = obj.optString("Code");
          if (code.equals("200")) {
            JSONArray jsonArrayData = obj.getJSONArray("data");

            // This loop only appends to bazarNames and never clears it first. For example, a list
            // already holding two names gains a third and fourth when two more entries arrive.
            for (int i = 0; i < jsonArrayData.length(); i++) {
              JSONObject object = jsonArrayData.getJSONObject(i);
              object.optString("id");
              object.optString("bazar");
              object.optString("time");
              object.optString("status");
              object.optString("result");
              activity_trackResult.bazarNames.add(object.optString("bazar"));
            }
            // A new adapter is built over the whole list on each success and stored on the
            // activity before being set on dateSpinner. The spinner therefore shows every name the
            // list holds.
            activity_trackResult.spinnerAdapter = new ArrayAdapter<>(activity_trackResult, R.layout.support_simple_spinner_dropdown_item, activity_trackResult.bazarNames);

            activity_trackResult.dateSpinner.setAdapter(activity_trackResult.spinnerAdapter);
          }
          // Any Code other than "200" also reaches this return, so such a reply updates nothing
          // and shows no Toast.
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      // This is reached only when response.isSuccessful() is true but response.body() is null. The string from
      // response.errorBody().string() is then parsed for a message.
      JSONObject jsonObject = null;
      activity_trackResult.progressHelper.hide();
      System.out.println("dsegfff");

      try {
        if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        if (jsonObject != null) Toast.makeText(activity_trackResult, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      activity_trackResult.progressHelper.hide();
      try {
        activity_trackResult.progressHelper.hide();
        JSONObject jsonObject = new JSONObject(response.errorBody().string());
        Toast.makeText(activity_trackResult, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // This is logged after both error paths: the null-body part of the first branch, and the else
    // branch. A non-null body always returns before this line.
    Log.i("onEmptyResponse", "Returned empty response");


  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    activity_trackResult.progressHelper.hide();
  }
}
