/*
 * Fills the bazar spinner on the Results screen from a server reply. A "200" reply adds each
 * entry's "bazar" value to results.bazarNames, then a new ArrayAdapter over that list is attached
 * to dateSpinner. Other replies show the error body's "message" in a toast. progressHelper is
 * dismissed as soon as any reply arrives.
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

public class ResultsBazarCallback implements Callback<String> {
    public final Results results;

    public ResultsBazarCallback(Results results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        results.progressHelper.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String res = response.body();
                try {
                    JSONObject object = new JSONObject(res);
                    String Code = object.optString("Code");
                    // Any other Code on a successful reply does nothing more and leaves the
                    // spinner unchanged.
                    if (Code.equals("200")) {
                        JSONArray data = object.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // optString turns a missing "bazar" into an empty entry instead of an
                            // exception. bazarNames is not cleared here, so a second reply appends
                            // to the first: two replies of three bazars give six entries.
                            results.bazarNames.add(jsonObject.optString("bazar"));
                        }
                        // The adapter works on the bazarNames list itself, with results as the
                        // context.
                        results.spinnerAdapter = new ArrayAdapter<>(results,
                                R.layout.support_simple_spinner_dropdown_item, results.bazarNames);
                        results.dateSpinner.setAdapter(results.spinnerAdapter);
                        results.progressHelper.dismiss();
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }


            } else {
                results.progressHelper.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            results.progressHelper.dismiss();
            try {
                results.progressHelper.dismiss();
                // errorBody is read as text, and a failure to read or parse it ends with a printed
                // trace.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }


            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        results.progressHelper.dismiss();
        t.printStackTrace();
    }
}
