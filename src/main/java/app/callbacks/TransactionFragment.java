/*
 * Shows bet results in a RecyclerView and shows an empty-state text when none come back.
 * onCreateView inflates the layout, reads the stored employee id, builds the HTTP client and
 * ApiService, and posts a WinCheckRunnable to run after 300 ms. loadTransactions is the static
 * parser for the fetched JSON: it builds TransactionItem rows and either binds a new adapter or
 * shows emptyText. Because the handler runs the runnable only after onCreateView has returned,
 * fields assigned later in this method, such as apiService, are already set when it runs.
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
import app.api.ApiService;
import app.model.TransactionItem;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment extends Fragment{
    public RecyclerView transactionList;
    public ApiService apiService;

    /**
     * Replaced with a new KingResultAdapter on every non-empty load.
     */
    public KingResultAdapter transactionAdapter;
    public TextView emptyText;

    public LinearLayoutManager layoutManager;

    public static final int INITIAL_POSITION = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.king_win_fragment, container, false);
        SharedPreferences prefs = (SharedPreferences) AppUtils.getPreferenceStore(getActivity());
        // The id is null when nothing is stored under sp_emp_id. It is passed unchanged to
        // WinCheckRunnable.
        String id = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        transactionList = (RecyclerView)layout.findViewById(R.id.recycler_transaction_win);
        emptyText = (TextView)layout.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.isNotEmpty("sattamatkaapp")){
            Handler handler = new Handler();
            // The runnable is posted to a Handler on the calling thread's looper with a 300 ms
            // delay, so it never runs before this method finishes wiring apiService below.
            handler.postDelayed(new WinCheckRunnable(this, id), 300);

        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // HTTP client with body logging, JSON settings and the API service
        apiService = ApiClient.getRetrofit("https://games.example/").create(ApiService.class);
        return layout;
    }

    /**
     * Turns a bet-history JSON body into TransactionItem rows and binds them to the fragment's
     * list. Code must read "200"; otherwise the server message is toasted and the list stays as it
     * was. A missing id, bazar, game, game_type, result_date, status, winning_amount or commission
     * reads as an empty string. If money is missing, JSONException is thrown and caught below before
     * anything is bound, so a partly parsed list is never shown.
     */
    public static void loadTransactions(TransactionFragment transactionFragment, String body) {
        try {
            System.out.println("any");
            JSONObject jObjError = new JSONObject(body);
            if (jObjError.optString("Code").equals("200")){
                JSONArray paymentList = jObjError.getJSONArray("data");
                ArrayList<TransactionItem> transactionItemList = new ArrayList<>();
                for (int k = 0; k< paymentList.length(); k++){
                    JSONObject jsonObject = paymentList.getJSONObject(k);
                    String id = jsonObject.optString("id");
                    String bazar = jsonObject.optString("bazar");
                    String game = jsonObject.optString("game");
                    String gameType = jsonObject.optString("game_type");
                    // number is always the empty string, because no field of the row supplies it.
                    String number = "";
                    String date = jsonObject.optString("result_date");
                    String amounts = jsonObject.getString("money");
                    String statuses = jsonObject.optString("status");
                    String winningAmount = jsonObject.optString("winning_amount");
                    String commission = jsonObject.optString("commission");
                    transactionItemList.add(new TransactionItem(id, bazar, game, gameType, number, date, amounts, statuses, winningAmount, commission));
                    System.out.println("id"+transactionItemList.size());
                }

                // An empty data array only shows emptyText. Any adapter bound by an earlier load
                // stays on transactionList.
                if (transactionItemList.size() >0) {
                    System.out.println(transactionItemList.size());
                    // A new vertical LinearLayoutManager and adapter are created on each load
                    // rather than being reused.
                    transactionFragment.layoutManager = new LinearLayoutManager(transactionFragment.getActivity());
                    transactionFragment.layoutManager.setOrientation(RecyclerView.VERTICAL);
                    transactionFragment.transactionList.setLayoutManager(transactionFragment.layoutManager);
                    transactionFragment.transactionAdapter = new KingResultAdapter(transactionFragment.getActivity(), transactionItemList);
                    transactionFragment.transactionAdapter.notifyDataSetChanged();

                    transactionFragment.transactionList.setAdapter(transactionFragment.transactionAdapter);
                    transactionFragment.emptyText.setVisibility(View.GONE);
                } else {
                    transactionFragment.emptyText.setVisibility(View.VISIBLE);
                }


            } else {
                Toast.makeText(transactionFragment.getActivity(), ""+jObjError.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
