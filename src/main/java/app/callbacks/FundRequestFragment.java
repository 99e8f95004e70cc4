/*
 * Shows the signed-in employee's fund request history. onCreateView inflates the layout, clears
 * the shared requests list and reads the employee id and contact from preferences. It then builds
 * ApiService and enqueues getFundRequestList, with a GameResultCallback that receives this
 * fragment. parseResponse turns a response body string into FundRequest entries in that same list
 * and passes them to showRequests. showRequests binds them to the RecyclerView, or shows the info
 * text when there are none.
 */
package app.callbacks;

import android.content.SharedPreferences;
import network.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.FundRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import app.api.ApiService;

public class FundRequestFragment extends Fragment {

    public ApiService apiService;


    /**
     * This list is shared by parseResponse, which appends to it, and showRequests, which hands the
     * same list object to the adapter.
     */
    public ArrayList<FundRequest> requests = new ArrayList<>();

    public RecyclerView historyRecycler;

    public TextView ordersInfoText;
    public TextView appNameText;

    public TextView mobileText;

    public FundRequestAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Only a "Code" of exactly the string "200" fills the list, and a missing Code reads as "" and
     * goes to the else branch. date, id, amount and status use optString and become "" when
     * absent. The other six fields use getString, which throws JSONException when a key is
     * missing. That stops the loop, but earlier entries stay and are still shown by the catch.
     * Example: with three items where the second lacks "note", one entry is added and showRequests
     * shows one row.
     */
    public static void parseResponse(FundRequestFragment contactsFrag, String lastnum) {
        try {
            JSONObject jsonObject = new JSONObject(lastnum);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    FundRequest fundRequest = new FundRequest();
                    JSONObject api_result = data.getJSONObject(i);
                    fundRequest.setDate(api_result.optString("date"));
                    fundRequest.setId(api_result.optString("id"));
                    fundRequest.setAmount(api_result.optString("amount"));
                    fundRequest.setAttachment(api_result.getString("attachment"));
                    fundRequest.setStatus(api_result.optString("status"));
                    fundRequest.setAdminAllot(api_result.getString("admin_allot"));
                    fundRequest.setType(api_result.getString("type"));
                    fundRequest.setTime(api_result.getString("time"));
                    fundRequest.setGet_way(api_result.getString("get_way"));
                    fundRequest.setNote(api_result.getString("note"));

                    contactsFrag.requests.add(fundRequest);
                    System.out.println(contactsFrag.requests.size());


                }

            } else {
                // On a non-200 code the list is left as it was and is still shown below, so an
                // empty list ends with the info text visible.
                Toast.makeText(contactsFrag.getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
            // Called on both the success path and the catch path, so the screen is refreshed even
            // when parsing stops partway.
            contactsFrag.showRequests(contactsFrag.requests);
        } catch (JSONException e) {
            e.printStackTrace();
            contactsFrag.showRequests(contactsFrag.requests);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fund_request, container, false);
        // The fragment instance and its list can outlive a view, so the list is cleared to keep a
        // recreated view from appending onto old entries.
        requests.clear();
        SharedPreferences prefs = (SharedPreferences) AppUtils.getPreferences(getActivity());
        // Null when the key was never stored; when AppUtils.isValid rejects the value, no request
        // is sent and only a toast appears.
        String emp_id = prefs.getString("sp_emp_id", null);
        String emp_name = prefs.getString("sp_emp_name", null);
        historyRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_history_his_request);
        ordersInfoText = (TextView) rootView.findViewById(R.id.live_orders_info_tv_his_request);
        mobileText = rootView.findViewById(R.id.lblMobile);
        appNameText = rootView.findViewById(R.id.lblAppName);

        mobileText.setText(prefs.getString("sp_emp_contact", null));
        appNameText.setText(getString(R.string.app_name));

        // the same logging interceptor is passed twice to the client builder helper
        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        if (AppUtils.isValid(emp_id)) {
            if (AppUtils.isValid(emp_id)) {
                try {
                    // enqueue runs the call asynchronously. The result reaches GameResultCallback
                    // later, after onCreateView has already returned the view.
                    apiService.getFundRequestList(emp_id).enqueue(new GameResultCallback(this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }
        } else {
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    /**
     * Each call with entries builds a new layout manager and adapter. The old adapter is detached
     * first, and the info text is hidden. With an empty list only the info text is made visible,
     * and whatever the RecyclerView already held is left in place.
     */
    public final void showRequests(ArrayList<FundRequest> fundRequestList) {

        if (fundRequestList.size() > 0) {
            System.out.println(fundRequestList.size());
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            historyRecycler.setLayoutManager(layoutManager);
            historyRecycler.setAdapter(null);
            adapter = new FundRequestAdapter(getActivity(), fundRequestList);
            historyRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ordersInfoText.setVisibility(View.GONE);
        } else {
            ordersInfoText.setVisibility(View.VISIBLE);
        }
    }

}
