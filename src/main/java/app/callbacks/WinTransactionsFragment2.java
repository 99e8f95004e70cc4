/*
 * Shows the user's winning history. onCreate reads IS_SSG_ENABLE from the fragment arguments.
 * onCreateView inflates win_fragment and reads the stored "sp_emp_id". If
 * AppUtils.checkAppName("sattamatkaapp") passes, it posts an IdCheckRunnable 300 ms later, and
 * then it builds gameApi. loadWinHistory picks one of two history endpoints based on ssgEnabled
 * and enqueues the call with an OwnerResponseCallback. parseWinResponse turns a JSON reply into
 * BitTrasaction rows marked "WIN" and passes them to showWinList. showWinList builds a
 * WinTransactionAdapter, or shows bottomMessageText when the list is empty.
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
import com.pritador.project.sm.pojo.BitTrasaction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import app.api.ApiService;

public class WinTransactionsFragment2 extends Fragment {
    public ApiService gameApi;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public WinTransactionAdapter winAdapter;
    public TextView bottomMessageText;

    /**
     * The initial true is always replaced in onCreate, where a missing key gives false.
     */
    public boolean ssgEnabled = true;
    public static final int INITIAL_COUNT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so the fragment needs an arguments Bundle. A missing
        // key yields false, not this field's initial true.
        ssgEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.win_fragment, container, false);
        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(getActivity());
        // If nothing is stored under this key, the id stays null and reaches the runnable as is.
        String transactionId = preferenceStore.getString("sp_emp_id", (String) null);
        String wel_name = preferenceStore.getString("sp_emp_name", (String) null);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_win);
        this.bottomMessageText = (TextView) rootView.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.checkAppName("sattamatkaapp")) {
            (new Handler()).postDelayed(new IdCheckRunnable(this, transactionId), 300L);
        } else {
            Toast.makeText(this.getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // gameApi is built after the post. The posted runnable runs on this thread's looper only
        // after onCreateView returns, so it sees gameApi already set.
        this.gameApi = ApiClient.getRetrofit("https://api-host.example/").create(ApiService.class);

        return rootView;
    }

    /**
     * A non-empty list gets a fresh layout manager and adapter and hides bottomMessageText. An
     * empty list shows bottomMessageText and leaves any earlier adapter in place.
     */
    public final void showWinList(ArrayList<BitTrasaction> listWin) {
        if (listWin.size() > 0) {
            this.layoutManager = new LinearLayoutManager(this.getActivity());
            // 1 is LinearLayoutManager.VERTICAL.
            this.layoutManager.setOrientation(1);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.winAdapter = new WinTransactionAdapter(this.getActivity(), listWin);
            this.winAdapter.notifyDataSetChanged();
            this.recyclerView.setAdapter(this.winAdapter);
            this.bottomMessageText.setVisibility(View.GONE);
        } else {
            this.bottomMessageText.setVisibility(View.VISIBLE);
        }
    }

    public final void loadWinHistory(String phone) {
        try {
            retrofit2.Call<String> call;

            // When ssgEnabled is true, getCasinoHistory is called with "302". When it is false,
            // getWacCasinoHistory is called with "Won".
            if (ssgEnabled) {
                call = this.gameApi.getCasinoHistory(phone, "302");
            } else {
                call = this.gameApi.getWacCasinoHistory(phone, "Won");
            }
            // The call runs asynchronously, and its result arrives through OwnerResponseCallback
            // with this fragment. Any exception while building the call is only printed.
            call.enqueue(new OwnerResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Asks for the Win history of the given id (IdCheckRunnable posts this). */
    public final void fetchWinResults(String id) {
        loadWinHistory(id);
    }

    /**
     * Expects {"Code":"200","data":[...]}, and optString accepts 200 as a number or a string.
     * Every row needs gametypeid, created, transactiontime, gamekey and amount. If any is missing,
     * getString throws, the JSONException drops the whole list, and showWinList is not called.
     */
    public static void parseWinResponse(WinTransactionsFragment2 fragment, String responce) {
        try {
            JSONObject jsonObject = new JSONObject(responce);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<BitTrasaction> listWin = new ArrayList();
                int i = 0;

                for (int count = jsonArray.length(); i < count; ++i) {
                    BitTrasaction bitTrasaction = new BitTrasaction();
                    JSONObject jsonWinData = jsonArray.getJSONObject(i);
                    // Mapping: gametypeid goes to bazar name, created to date, transactiontime to
                    // time, gamekey to wallet transfer, and amount to winning amount. The other
                    // fields are blank, and status is always "WIN".
                    bitTrasaction.setBazarName(jsonWinData.getString("gametypeid"));
                    bitTrasaction.setDate(jsonWinData.getString("created"));
                    bitTrasaction.setGame("");
                    bitTrasaction.setGameName("");
                    bitTrasaction.setGameType("");
                    bitTrasaction.setMoney("");
                    bitTrasaction.setStatus("WIN");
                    bitTrasaction.setTime(jsonWinData.getString("transactiontime"));
                    bitTrasaction.setWalletTransfer(jsonWinData.getString("gamekey"));
                    bitTrasaction.setWiningAmount(jsonWinData.getString("amount"));
                    bitTrasaction.setCommission("");
                    listWin.add(bitTrasaction);
                }

                fragment.showWinList(listWin);
            } else {
                // For any Code other than 200, the message is shown; if it is absent, optString
                // gives "" and the toast is empty.
                Toast.makeText(fragment.getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
