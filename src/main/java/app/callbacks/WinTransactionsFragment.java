/*
 * Fragment that lists a member's win transactions. onCreateView inflates the layout, reads the
 * stored employee id and posts an IdLookupTask2 for it, to run 300 ms later. loadTransactions
 * parses a JSON reply into a new list of BitTrasaction rows and hands it to showTransactions.
 * showTransactions either binds the rows to the RecyclerView or shows the empty-state text.
 * Because each load builds its own list, a non-empty reply replaces the displayed rows instead of
 * adding to them.
 */
package app.callbacks;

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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import android.content.SharedPreferences;
import utils.AppUtils;

import com.pritador.project.sm.pojo.BitTrasaction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinTransactionsFragment extends Fragment {

    public static final int START_INDEX = 0;
    public LinearLayoutManager manager;
    public RecyclerView rv;
    public TextView rv_text;
    public ApiService apiService;
    public WinTransactionAdapter adapter;

    public WinTransactionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(com.pritador.game.ten.R.layout.win_fragment, container, false);
        SharedPreferences store = AppUtils.getPreferences(getActivity());
        // Null when no id is stored; the delayed task receives it unchanged.
        final String idEmployee = store.getString("sp_emp_id", null);
        store.getString("sp_emp_name", null);

        rv =  view.findViewById(com.pritador.game.ten.R.id.recycler_transaction_win);
        rv_text =  view.findViewById(com.pritador.game.ten.R.id.live_orders_info_tv);
        if (AppUtils.isValid("sattamatkaapp")){
            // The Handler posts to this thread's looper, so the task runs only after this method
            // returns and apiService is set.
            new Handler().postDelayed(new IdLookupTask2(this,idEmployee), 300);
        }else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();

        }
        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);

        return view;
    }


    /**
     * Each non-empty call creates a new vertical layout manager and adapter and hides the info
     * text; an empty list shows the text but leaves the previous adapter attached.
     */
    public final void showTransactions(ArrayList<BitTrasaction> t) {
        if (t.size()>0) {
            System.out.println(""+t.size());
            manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(manager);
            adapter = new WinTransactionAdapter(getActivity(), t);
            adapter.notifyDataSetChanged();
            rv.setAdapter(adapter);
            rv_text.setVisibility(View.GONE);
        } else {
            rv_text.setVisibility(View.VISIBLE);
        }
    }

    public static void loadTransactions(WinTransactionsFragment win, String r) {
        try {
            System.out.println("any");
            JSONObject response = new JSONObject(r);
            // Code is read with optString and compared as text: a missing key gives an empty
            // string and goes to the toast branch, while a numeric 200 still equals "200".
            if(response.optString("Code").equals("200")){
                // A missing data array throws JSONException, which the catch prints without
                // telling the user.
                JSONArray jsonArray = response.getJSONArray("data");

                ArrayList<BitTrasaction> t = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction transaction = new BitTrasaction();
                    JSONObject object = jsonArray.getJSONObject(i);

                    // Absent keys become empty strings through optString, so a row is still built;
                    // winningAmount feeds setWiningAmount and walletTransfer feeds
                    // setWalletTransfer.
                    transaction.setBazarName(object.optString("bazar_name"));
                    transaction.setDate(object.optString("date"));
                    transaction.setGame(object.optString("game"));
                    transaction.setGameName(object.optString("game_name"));
                    transaction.setGameType(object.optString("game_type"));
                    transaction.setMoney(object.optString("money"));
                    transaction.setStatus(object.optString("status"));
                    transaction.setTime(object.optString("time"));
                    transaction.setWalletTransfer(object.optString("walletTransfer"));
                    transaction.setWiningAmount(object.optString("winningAmount"));
                    transaction.setCommission(object.optString("commission"));
                    t.add(transaction);
                    System.out.println(t.size());
                }

                win.showTransactions(t);
            }else {
                // An absent message key shows an empty toast.
                Toast.makeText(win.getActivity(), ""+response.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
