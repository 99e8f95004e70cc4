/*
 * Shows a user's wallet history in a RecyclerView. O inflates the layout, builds the HTTP client
 * and ApiService through the Helpers factories, and reads the user id stored under sp_emp_id. When
 * that id is non-empty it requests getWalletHistory and hands the reply to a HistoryCallback bound
 * to this fragment. initBindings takes a JSON reply, appends one HistoryFunds per data entry to
 * the shared historyFunds list and passes that list to showHistory. showHistory either binds a new
 * FundHistoryAdapter or shows emptyText. O must have found mRecyclerView and emptyText before
 * showHistory runs.
 */
package app.callbacks;

import android.content.SharedPreferences;
import network.ApiClient;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import utils.AppUtils;
import helpers.Helpers;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.HistoryFunds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends Fragment {
    public RecyclerView mRecyclerView;
    public ApiService apiService;
    public TextView emptyText;
    public LinearLayoutManager mLayoutManager;
    public FundHistoryAdapter adapter;
    /**
     * Rows from initBindings accumulate here; only O clears the list, once each time the view is
     * built.
     */
    public ArrayList<HistoryFunds> historyFunds=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_historys,container,false);


        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        historyFunds.clear();
        SharedPreferences preferenceStore= (SharedPreferences) AppUtils.getPreferenceStore(getActivity());
        // Because the default is null, a missing id fails the isNotEmpty test and leads to the
        // Name NotFound toast instead of a request.
        final String user_id= preferenceStore.getString("sp_emp_id",null);
        preferenceStore.getString("sp_emp_name",null);
        mRecyclerView = view.findViewById(R.id.recycler_history_his);
        emptyText = view.findViewById(R.id.live_orders_info_tv_his);
        Log.d("USER_ID", "user_id: "+user_id);
        if (AppUtils.isNotEmpty(user_id)) {
            if(AppUtils.isNotEmpty(user_id)){
                try {
                    // Any exception while starting the request is only printed, and the list is
                    // then never filled.
                    apiService.getWalletHistory(user_id).enqueue(new HistoryCallback(this));
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                }
            }
        }
        else {
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }

        return view;
    }
    /**
     * Static, and takes the fragment as a parameter; its views must already have been found by O,
     * because showHistory uses them.
     */
    public static void initBindings(HistoryFragment fragment, String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Only a Code equal to the text "200" counts as success; any other Code shows the
            // message field in a short toast.
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray=object.getJSONArray("data");
                for (int i=0; i<jsonArray.length(); i++){
                    HistoryFunds historyFundsAll = new HistoryFunds();
                    JSONObject jsonIndex = jsonArray.getJSONObject(i);
                    // date, particular and credited use optString and become empty when missing.
                    // debited, market, commission and time use getString, so a missing key throws
                    // JSONException, which stops the loop and skips showHistory. Rows added before
                    // that point stay in historyFunds.
                    historyFundsAll.setDate(jsonIndex.optString("date"));
                    historyFundsAll.setParticular(jsonIndex.optString("particular"));
                    historyFundsAll.setCredited(jsonIndex.optString("credited"));
                    historyFundsAll.setDebited(jsonIndex.getString("debited"));
                    historyFundsAll.setMarket(jsonIndex.getString("market"));
                    historyFundsAll.setCommission(jsonIndex.getString("commission"));
                    historyFundsAll.setTime(jsonIndex.getString("time"));
                    // Appends to fragment.historyFunds, which only O clears.
                    fragment.historyFunds.add(historyFundsAll);
                    System.out.println(fragment.historyFunds.size());
                }
                fragment.showHistory(fragment.historyFunds);
            }
            else
            {
                Toast.makeText(fragment.getActivity(), ""+object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call builds a new layout manager and adapter rather than updating the ones already in
     * place.
     */
    public final void showHistory(ArrayList<HistoryFunds> list) {
        if (list.size() > 0) {
            System.out.println(list.size());
            mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(null);
            adapter = new FundHistoryAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            // An empty list leaves any earlier adapter attached and only makes emptyText visible.
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
