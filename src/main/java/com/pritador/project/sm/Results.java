/*
 * Shows past results for a chosen bazar category and bazar name. Choosing a category in
 * chooseCatSpinner sets bazarType and requests that category's bazar list. onBazarListResponse
 * parses a list reply: it refills bazarNames, stores each bazar in the local database helper and
 * binds the names to dateSpinner. The result button sends the selected name and bazarType to
 * ResultHistoryPoll. onResultResponse turns that reply into ResultResponse rows for showResults.
 * bazarType is shared between sending a request and parsing its reply, so a reply is parsed by
 * whichever category is current when it arrives.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.callbacks.ResultsCallback2;
import app.callbacks.ResultAdapter;
import app.callbacks.ResultsResponseCallback;
import app.callbacks.ResultsCallback;
import app.callbacks.ResultsBazarCallback;
import app.callbacks.LoadingDialog;


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BazarResponse;
import com.pritador.project.sm.pojo.DataItem;
import com.pritador.project.sm.pojo.ResultResponse;


import java.util.ArrayList;
import java.util.HashMap;

import app.storage.BazarDatabaseHelper;


import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;






public class Results extends BaseActivity {
    /**
     * Category key, one of "Regular", "King Bazar" or "Starline Bazar", set by the category
     * listener. onResultResponse compares against these exact strings. The spinner label "Star
     * Line Bazar" is different from its key "Starline Bazar".
     */
    public String bazarType = "Regular";
    public ArrayAdapter<String> spinnerAdapter;
    public ApiService apiService;
    public Spinner chooseCatSpinner;
    public ArrayList<String> categories;
    public Spinner dateSpinner;
    public LoadingDialog progressHelper;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Local database helper, whatever its field name says. onBazarListResponse inserts every
     * fetched bazar into it.
     */
    public BazarDatabaseHelper bazarListAdapter;
    public TextView infoTV;

    public ResultAdapter resultAdapter;
    /**
     * Backing list for dateSpinner. It is cleared and refilled on each successful list reply, and
     * cleared when switching to the King or Star Line category.
     */
    public ArrayList<String> bazarNames;
    public LinearLayout layoutView;

    /**
     * On Code "200", every item in "data" must carry bazar_name, open_time, close_time, result and
     * status. getString throws on a missing key, which jumps to the catch and leaves the names
     * read so far in bazarNames without rebinding the spinner. The loading dialog is dismissed on
     * every path.
     */
    public static void onBazarListResponse(Results results, String response) {
        try {
            System.out.println("any");
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optString("Code").equals("200")) {
                results.bazarNames.clear();
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    BazarResponse bazarResponse = new BazarResponse();
                    DataItem dataItem = new DataItem();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    dataItem.setBazarName(jSONObject2.getString("bazar_name"));
                    dataItem.setOpenTime(jSONObject2.getString("open_time"));
                    dataItem.setCloseTime(jSONObject2.getString("close_time"));
                    dataItem.setResult(jSONObject2.getString("result"));
                    dataItem.setStatus(jSONObject2.getString("status"));
                    dataItem.setIcon(R.drawable.shri_devi);
                    results.bazarNames.add(jSONObject2.getString("bazar_name"));
                    // Each successful reply inserts every row again through insertBazar, using the
                    // same fixed icon for all rows.
                    results.bazarListAdapter.insertBazar(jSONObject2.getString("bazar_name"), jSONObject2.getString("open_time"), jSONObject2.getString("close_time"), jSONObject2.getString("result"), R.drawable.shri_devi);
                }
                // A new adapter is built over the refilled list and attached, so dateSpinner shows
                // only the names from this reply.
                results.spinnerAdapter = new ArrayAdapter<>(results, R.layout.support_simple_spinner_dropdown_item, results.bazarNames);
                results.dateSpinner.setAdapter(results.spinnerAdapter);
                results.progressHelper.dismiss();
                return;
            }
            results.progressHelper.dismiss();
            Toast.makeText(results, "" + jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            results.progressHelper.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Builds one ResultResponse per data item according to bazarType. Regular rows keep the open,
     * jodi and close results. King and Starline rows put "result" in the jodi slot and "time" in
     * the open-result slot. result_date, and open_result or time, are required. Missing optional
     * keys fall back to optString's empty default. An unrecognised bazarType adds no rows.
     */
    public static void onResultResponse(Results results, String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            ArrayList<ResultResponse> arrayList = new ArrayList<>();
            if (jSONObject.optString("Code").equals("200")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    ResultResponse resultResponse = new ResultResponse();
                    if (results.bazarType.equals("Regular")) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        resultResponse.setBazarName(jSONObject2.optString("bazar_name"));
                        resultResponse.setJodiResult(jSONObject2.optString("jodi_result"));
                        resultResponse.setCloseResult(jSONObject2.optString("close_result"));
                        resultResponse.setResultDate(jSONObject2.getString("result_date"));
                        resultResponse.setOpenResult(jSONObject2.getString("open_result"));
                        resultResponse.setBazarType(results.bazarType);
                        arrayList.add(resultResponse);
                        System.out.println(arrayList.size());
                    } else if (results.bazarType.equals("King Bazar")) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                        resultResponse.setBazarName(jSONObject3.optString("bazar_name"));
                        resultResponse.setJodiResult(jSONObject3.optString("result"));
                        resultResponse.setResultDate(jSONObject3.getString("result_date"));
                        resultResponse.setOpenResult(jSONObject3.getString("time"));
                        arrayList.add(resultResponse);
                        resultResponse.setBazarType(results.bazarType);
                        System.out.println(arrayList.size());
                    } else if (results.bazarType.equals("Starline Bazar")) {
                        JSONObject jSONObject4 = jSONArray.getJSONObject(i);
                        resultResponse.setBazarName(jSONObject4.optString("bazar_name"));
                        resultResponse.setJodiResult(jSONObject4.optString("result"));
                        resultResponse.setResultDate(jSONObject4.getString("result_date"));
                        resultResponse.setOpenResult(jSONObject4.getString("time"));
                        arrayList.add(resultResponse);
                        resultResponse.setBazarType(results.bazarType);
                        System.out.println(arrayList.size());
                    }
                }
                // Reached even when "data" is empty, so an empty reply clears the list and shows
                // the empty-state views.
                results.showResults(arrayList);
                return;
            }
            // A non-200 reply leaves the currently shown list unchanged and only displays the
            // server message.
            Toast.makeText(results, "" + jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * With at least one row, attaches a fresh adapter and hides the empty-state views. With zero
     * rows, it detaches the adapter so the old rows disappear and shows infoTV and layoutView
     * instead.
     */
    public final void showResults(ArrayList<ResultResponse> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            // 1 is the vertical orientation constant, so rows stack top to bottom. The
            // setOrientation call below repeats the same value.
            mLayoutManager = new LinearLayoutManager(this, 1, false);
            mLayoutManager.setOrientation(1);
            mRecyclerView.setLayoutManager(mLayoutManager);
            resultAdapter = new ResultAdapter(this, arrayList);
            resultAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(resultAdapter);
            layoutView.setVisibility(View.GONE);
            infoTV.setVisibility(View.GONE);
            return;
        }
        mRecyclerView.setAdapter(null);
        infoTV.setVisibility(View.VISIBLE);
        layoutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        getSupportActionBar().hide();

        this.apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);



        layoutView = findViewById(R.id.layout_view);
        chooseCatSpinner = findViewById(R.id.spinner_bazar_master);
        categories = new ArrayList<>();
        progressHelper = new LoadingDialog(this);
        dateSpinner = findViewById(R.id.date_architectureR);
        mRecyclerView = findViewById(R.id.result_re);
        infoTV = findViewById(R.id.live_orders_info_tv_result);
        bazarListAdapter = new BazarDatabaseHelper(this);
        bazarNames = new ArrayList<>();
        // These labels must match the strings tested in the category listener below. If a label
        // changes here without changing there, choosing it does nothing.
        categories.add("Regular Bazar");
        categories.add("King Bazar");
        categories.add("Star Line Bazar");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, categories);

        // attaching data adapter to spinner
        chooseCatSpinner.setAdapter(dataAdapter);
        // Only logs the selection. The chosen bazar name is read later, when result() runs.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("selected categaries " + parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A Spinner also reports its first selection once laid out, so the regular list is
        // requested as soon as the screen opens.
        chooseCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCategary = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedCategary);

                if (selectedCategary.equals("Regular Bazar")) {
                    bazarType = "Regular";
                    // A fixed constant is passed to getBazarList, so the emptiness check below
                    // always passes.
                    String userPhone = "sattamatkaapp";
                    if (AppUtils.isNotEmpty(userPhone)) {
                        // Shown before the request. onBazarListResponse dismisses it on success,
                        // on an error code and on a parse failure.
                        progressHelper.dialog.show();
                        try {
                            apiService.getBazarList(userPhone).enqueue(new ResultsCallback(Results.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (selectedCategary.equals("King Bazar")) {
                    // Empties the names backing dateSpinner before the King list is requested.
                    bazarNames.clear();
                    bazarType = "King Bazar";
                    progressHelper.dialog.show();

                    try {
                        apiService.getKingBazarList().enqueue(
                                new ResultsCallback2(Results.this)
                        );
                    } catch (Exception e) {
                        // Only failures thrown while enqueuing reach this catch. Retrofit reports
                        // network errors to the callback instead, so the dialog is closed here
                        // only for the synchronous case.
                        progressHelper.dismiss();
                        e.printStackTrace();
                    }

                } else if (selectedCategary.equals("Star Line Bazar")) {
                    bazarNames.clear();
                    bazarType = "Starline Bazar";
                    progressHelper.dialog.show();

                    try {
                        apiService.getStarlineBazarList().enqueue(
                                new ResultsBazarCallback(Results.this)
                        );
                    } catch (Exception e) {
                        progressHelper.dismiss();
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Click handler for the lookup. It sends the selected bazar name, trimmed, together with the
     * current bazarType. It does nothing when dateSpinner has no selection or the name is blank.
     */
    public void result(View view) {
        Object selectedItem = dateSpinner.getSelectedItem();
        // Nothing to look up until the bazar list has been loaded
        if (selectedItem == null) {
            return;
        }
        String selectedBazar = selectedItem.toString().trim();
        if (AppUtils.isNotEmpty(selectedBazar)) {
            if (AppUtils.isNotEmpty(selectedBazar))
                this.apiService.ResultHistoryPoll(selectedBazar,bazarType).enqueue(new ResultsResponseCallback(this));
        }
    }

    public void back(View view) {
        finish();
    }
}
