/*
 * Shows the user's lost-bet history in a RecyclerView. onCreateView inflates the layout and reads
 * the id stored under "sp_emp_id". If AppUtils.checkAppName("sattamatkaapp") passes, it posts a
 * LoseRequestTask built from this fragment and that id, to run 300 ms later; otherwise it shows
 * "Name Not Found!". The static parseLoseResponse turns a JSON reply into TransactionItem rows for
 * a KingResultAdapter, or shows liveOrdersInfo when there are none.
 */
package app.callbacks;

import android.content.SharedPreferences;
import network.ApiClient;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;

import app.adapter.KingResultAdapter;
import app.model.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import app.api.ApiService;

public class LoseTransactionsFragment extends Fragment {


    public ApiService gameApi;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public KingResultAdapter loseAdapter;
    public TextView liveOrdersInfo;
    public static final int INITIAL_COUNT = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.king_lose_fragment, container, false);
        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(getActivity());
        // If nothing is stored under this key, the id is null and is passed to the task as is.
        String transactionId = preferenceStore.getString("sp_emp_id", null);
        String wel_name = preferenceStore.getString("sp_emp_name", null);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_lose);
        this.liveOrdersInfo = (TextView) rootView.findViewById(R.id.live_orders_info_tv_lose);
        if (AppUtils.checkAppName("sattamatkaapp")) {
            (new Handler()).postDelayed(new LoseRequestTask(this, transactionId), 300L);
        } else {
            Toast.makeText(this.getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // gameApi is built after the post. The Handler uses this thread's looper, so the posted
        // task runs only after onCreateView returns, and by then gameApi is already set.
        this.gameApi = ApiClient.getRetrofit("https://api-host.example/").create(ApiService.class);


        return rootView;
    }

    /**
     * Expects a reply shaped like {"Code":"200","data":[...]}. optString turns a numeric 200 into
     * "200", so both forms pass. Any other Code shows the reply's "message"; when that key is
     * absent, optString gives "" and the toast is empty.
     */
    public static void parseLoseResponse(LoseTransactionsFragment fragment, String responce) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(responce);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<TransactionItem> kingLoseList = new ArrayList();
                int i = 0;

                for (int count = jsonArray.length(); i < count; ++i) {

                    JSONObject babaResultJson = jsonArray.getJSONObject(i);

                    // Most fields use optString, so a missing key gives "". "money" uses
                    // getString, so a row without it throws a JSONException, which ends the whole
                    // parse and nothing is shown. The fifth argument is always an empty string.
                    TransactionItem model = new TransactionItem(babaResultJson.optString("id"), babaResultJson.optString("bazar"), babaResultJson.optString("game"), babaResultJson.optString("game_type"), "", babaResultJson.optString("result_date"), babaResultJson.getString("money"), babaResultJson.optString("status"), babaResultJson.optString("winning_amount"), babaResultJson.optString("commission"));
                    kingLoseList.add(model);
                    System.out.println("id" + kingLoseList.size());
                }

                if (kingLoseList.size() > 0) {
                    System.out.println(kingLoseList.size());
                    // A new layout manager and adapter are built on every call. setOrientation(1)
                    // is LinearLayoutManager.VERTICAL.
                    fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                    fragment.layoutManager.setOrientation(1);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.loseAdapter = new KingResultAdapter(fragment.getActivity(), kingLoseList);
                    fragment.loseAdapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(fragment.loseAdapter);
                    fragment.liveOrdersInfo.setVisibility(View.GONE);

                } else {
                    // An empty data array shows liveOrdersInfo and leaves any earlier adapter in
                    // place.
                    fragment.liveOrdersInfo.setVisibility(View.VISIBLE);

                }
            } else {
                Toast.makeText(fragment.getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the list and info text keep their previous state.
            e.printStackTrace();
        }
    }


}
