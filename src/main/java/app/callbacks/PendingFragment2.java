/*
 * Shows a user's pending casino transactions in a vertical list. onCreateView reads sp_emp_id,
 * posts PendingFragmentRunnable to run 300 ms later when AppUtils.isNameFound passes, clears
 * transactions and builds apiService. onCreate reads IS_SSG_ENABLE from getArguments(), and that flag chooses the
 * history request in fetchTransactions, which passes a PendingFragmentCallback for this fragment to enqueue on
 * the call. loadPendingList maps each JSON record onto a BitTrasaction, appends it to transactions
 * and calls showTransactions, which either binds WinTransactionAdapter or shows emptyView.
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

import app.api.ApiService;
import utils.AppUtils;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BitTrasaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingFragment2 extends Fragment {


    public static final int INITIAL_POSITION = 0;
    public RecyclerView recyclerView;

    public ApiService apiService;
    public WinTransactionAdapter adapter;
    public TextView emptyView;
    public LinearLayoutManager layoutManager;
    /**
     * Holds parsed rows across loads and is cleared only in onCreateView, so a second
     * loadPendingList on the same view appends to the rows already shown.
     */
    public ArrayList<BitTrasaction> transactions = new ArrayList<>();
    /**
     * Starts true, so until L runs fetchTransactions uses getCasinoHistory; L then replaces it
     * with the stored flag.
     */
    public boolean isSsgEnabled = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pending_fragment, container, false);
        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(getActivity());
        String str = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        recyclerView = v.findViewById(R.id.recycler_transaction_pending);
        emptyView = v.findViewById(R.id.live_orders_info_tv);

        if (AppUtils.isNameFound("sattamatkaapp")) {


            // The runnable cannot start before this method returns, so apiService below is already
            // assigned when it runs.
            new Handler().postDelayed(new PendingFragmentRunnable(this, str), 300);

        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }


        // The list is a field of the fragment, so without this clear the rows from an earlier view
        // would be shown again.
        transactions.clear();

        // API client with body logging
        apiService = ApiClient.getRetrofit("https://games-portal.example/").create(ApiService.class);


        return v;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing key gives false, which switches fetchTransactions to getWacCasinoHistory.
        isSsgEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);


    }

    /**
     * Each non-empty list replaces the layout manager and adapter; an empty list only shows
     * emptyView and leaves any earlier adapter attached.
     */
    public final void showTransactions(ArrayList<BitTrasaction> arrayList) {
        if (arrayList.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(1);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new WinTransactionAdapter(getActivity(), arrayList);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    public final void fetchTransactions(String str) {
        try {
            retrofit2.Call<String> casinoHistory;

            // For example, with isSsgEnabled true and id "42" the request is
            // getCasinoHistory("42", "300"); otherwise it is getWacCasinoHistory("42", "Mybid").
            if (isSsgEnabled) {
                casinoHistory = apiService.getCasinoHistory(str, "300");
            } else {
                casinoHistory = apiService.getWacCasinoHistory(str, "Mybid");
            }

            casinoHistory.enqueue(new PendingFragmentCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static form with the fragment passed in; a null fragment fails at requireNonNull before the
     * reply is read.
     */
    public static void loadPendingList(PendingFragment2 PendingFragment2, String str) {
        Objects.requireNonNull(PendingFragment2);

        try {
            JSONObject json = new JSONObject(str);
            // A missing Code reads as "" and takes the toast branch, leaving earlier rows on
            // screen.
            if (json.optString("Code").equals("200")) {
                JSONArray data = json.getJSONArray("data");


                for (int i = 0; i < data.length(); i++) {
                    // Only six fields come from the record: game, game name, game type, money and
                    // commission are set to empty strings.
                    BitTrasaction transaction = new BitTrasaction();
                    JSONObject jsonObject = data.getJSONObject(i);
                    // gametypeid is stored as the bazar name, gamekey as the wallet transfer and
                    // amount as the winning amount, so the adapter shows those values under these
                    // names.
                    transaction.setBazarName("" + jsonObject.getString("gametypeid"));
                    transaction.setDate("" + jsonObject.getString("created"));
                    transaction.setGame("");
                    transaction.setGameName("");
                    transaction.setGameType("");
                    transaction.setMoney("");
                    transaction.setStatus("" + jsonObject.getString("status"));
                    transaction.setTime("" + jsonObject.getString("transactiontime"));
                    transaction.setWalletTransfer("" + jsonObject.getString("gamekey"));
                    transaction.setWiningAmount("" + jsonObject.getString("amount"));
                    transaction.setCommission("");

                    // getString throws on a missing key and aborts the loop; records added before
                    // that point stay in transactions, but showTransactions is not called for this
                    // reply.
                    PendingFragment2.transactions.add(transaction);
                }


                PendingFragment2.showTransactions(PendingFragment2.transactions);
            } else {
                Toast.makeText(PendingFragment2.getActivity(), "" + json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
