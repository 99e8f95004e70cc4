/*
 * Shows a list of casino history entries for the stored user. onCreateView inflates the layout,
 * builds apiService and, after a 300 ms delay, calls requestTransactions. That method picks one of
 * two history endpoints by ssgEnabled and hands the reply to LoseTransactionsCallback.
 * parseTransactions turns the reply's data array into BitTrasaction items, and showTransactions
 * puts them in the RecyclerView or shows the empty view.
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

import com.pritador.project.sm.pojo.BitTrasaction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import utils.AppUtils;

public class LoseFragment2 extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public WinTransactionAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ApiService apiService;
    public static final int INITIAL_INDEX;
    public boolean ssgEnabled = true;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ssgEnabled falls back to false when IS_SSG_ENABLE is absent, which replaces the field's
        // initial value of true.
        this.ssgEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.pritador.game.ten.R.layout.lose_fragment, container, false);
        SharedPreferences appPrefs = (SharedPreferences) AppUtils.getPreferences(getActivity());
        final String userId = appPrefs.getString("sp_emp_id", null);
        appPrefs.getString("sp_emp_name", null);

        recyclerView = (RecyclerView) view.findViewById(com.pritador.game.ten.R.id.recycler_transaction_lose);
        emptyView = (TextView) view.findViewById(com.pritador.game.ten.R.id.live_orders_info_tv_lose);

        // The request is scheduled only when AppUtils.isNameFound accepts the name. Otherwise a
        // Toast is shown and no list is ever loaded.
        if (AppUtils.isNameFound("sattamatkaapp")) {
            // The delayed post lets onCreateView run to its end first, so apiService, which is
            // assigned further down, is set before requestTransactions reads it.
            new Handler().postDelayed(() -> requestTransactions(userId), 300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // Builds the logging HTTP client, the JSON converter and the API service
        // constructor.
        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);
        return view;
    }

    public final void requestTransactions(String userId) {
        try {
            retrofit2.Call<String> call;
            // ssgEnabled chooses the endpoint: getCasinoHistory with "301" when true, and
            // getWacCasinoHistory with "Cancel" otherwise.
            if (ssgEnabled) {
                call = apiService.getCasinoHistory(userId, "301");
            } else {
                call = apiService.getWacCasinoHistory(userId, "Cancel");
            }
            // The reply is handled by LoseTransactionsCallback, which is given this fragment.
            call.enqueue(new LoseTransactionsCallback(LoseFragment2.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Code "200" is parsed, and any other Code shows the message field. Each data element
     * must hold gametypeid, created, status, transactiontime, gamekey and amount. If one is
     * missing, getString throws, the whole list is dropped and the exception is printed.
     */
    public static void parseTransactions(final LoseFragment2 fragment, final String responseStr) {
        try {
            JSONObject response = new JSONObject(responseStr);
            if (response.optString("Code").equals("200")) {
                JSONArray dataArray = response.getJSONArray("data");
                int length = dataArray.length();
                ArrayList<BitTrasaction> transactions = new ArrayList();
                for (int i = 0; i < length; i++) {
                    BitTrasaction transaction = new BitTrasaction();
                    JSONObject item = dataArray.getJSONObject(i);
                    // gametypeid fills the bazar name, gamekey fills the wallet transfer and
                    // amount fills the winning amount. The game fields, money and commission are
                    // set to empty strings.
                    transaction.setBazarName(item.getString("gametypeid"));
                    transaction.setDate(item.getString("created"));
                    transaction.setGame("");
                    transaction.setGameName("");
                    transaction.setGameType("");
                    transaction.setMoney("");
                    transaction.setStatus(item.getString("status"));
                    transaction.setTime(item.getString("transactiontime"));
                    transaction.setWalletTransfer(item.getString("gamekey"));
                    transaction.setWiningAmount(item.getString("amount"));
                    transaction.setCommission("");
                    transactions.add(transaction);
                }
                fragment.showTransactions(transactions);
            } else {
                Toast.makeText(fragment.getActivity(), "" + response.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list leaves the recycler as it was and shows emptyView. A non-empty list builds a
     * fresh layout manager and adapter on every call and hides emptyView.
     */
    public final void showTransactions(ArrayList<BitTrasaction> transactions) {
        int visibility;
        if (transactions.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(1);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new WinTransactionAdapter(getActivity(), transactions);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        emptyView.setVisibility(visibility);
    }
}
