/*
 * Fragment listing a player's transactions. onCreateView inflates lose_fragment, reads the stored
 * employee ID from preferences, schedules a LoseBetRunnable 300 ms later and builds the
 * ApiService. The static parseTransactions turns a response body into BitTrasaction objects and
 * passes them to showTransactions. showTransactions fills the RecyclerView through a
 * WinTransactionAdapter or shows the empty-state text. The recycler and empty-text views are
 * assigned in onCreateView, so parseTransactions must run only after the view exists.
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

import app.api.ApiService;
import utils.AppUtils;

public class LoseTransactionFragment extends Fragment {
   public static final int DEFAULT_INDEX = 0;
   public WinTransactionAdapter adapter;
   public TextView emptyText;
   public LinearLayoutManager layoutManager;
   public ApiService apiService;
   public RecyclerView recyclerView;

   public static void parseTransactions(LoseTransactionFragment fragment, String resultBody) {
      try {
         System.out.println("any");
         JSONObject resultObject = new JSONObject(resultBody);
         // Success is a "Code" field whose text is "200"; optString also turns a numeric 200 into
         // "200", so both forms match, and a missing key falls to the toast branch.
         if(resultObject.optString("Code").equals("200")) {
            // getJSONArray throws if "data" is missing or not an array; the catch below then
            // prints it and the views are left unchanged.
            JSONArray resultArray = resultObject.getJSONArray("data");
            ArrayList<BitTrasaction> _transactions = new ArrayList();

            for(int i = 0; i < resultArray.length(); ++i) {
               BitTrasaction ti = new BitTrasaction();
               JSONObject resultArray1 = resultArray.getJSONObject(i);
               // Every field is read with optString, so an absent key does not abort the list; the
               // "winningAmount" key feeds setWiningAmount.
               ti.setBazarName(resultArray1.optString("bazar_name"));
               ti.setDate(resultArray1.optString("date"));
               ti.setGame(resultArray1.optString("game"));
               ti.setGameName(resultArray1.optString("game_name"));
               ti.setGameType(resultArray1.optString("game_type"));
               ti.setMoney(resultArray1.optString("money"));
               ti.setStatus(resultArray1.optString("status"));
               ti.setTime(resultArray1.optString("time"));
               ti.setWalletTransfer(resultArray1.optString("walletTransfer"));
               ti.setWiningAmount(resultArray1.optString("winningAmount"));
               ti.setCommission(resultArray1.optString("commission"));
               _transactions.add(ti);
               System.out.println("id" + _transactions.size());
            }

            fragment.showTransactions(_transactions);
         } else {
            // Non-200 replies show the server's "message" text as a short toast.
            Toast.makeText(fragment.getActivity(), resultObject.optString("message"), Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.lose_fragment, container, false);
      // The cast assumes AppUtils.getPreferences returns SharedPreferences; the ID is null if it
      // was never stored.
      SharedPreferences sharedPreferences = (SharedPreferences) AppUtils.getPreferences(this.getActivity());
      String id = sharedPreferences.getString("sp_emp_id", null);
      sharedPreferences.getString("sp_emp_name", null);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_transaction_lose);
      this.emptyText = (TextView)view.findViewById(R.id.live_orders_info_tv_lose);
      // The condition tests a constant string, and the stored id, possibly null, is passed to
      // LoseBetRunnable unchanged.
      if(AppUtils.isValid("sattamatkaapp")) {
         (new Handler()).postDelayed(new LoseBetRunnable(this, id), 300L);
      } else {
         Toast.makeText(this.getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
      }

      // Assigned after the delayed post, which is still in time: the posted runnable runs on a
      // later turn of this thread's looper, after onCreateView has returned.
      this.apiService = ApiClient.getRetrofit("https://api-server.example/").create(ApiService.class);
      return view;
   }

   public final void showTransactions(ArrayList<BitTrasaction> transactions) {
      // An empty list only reveals emptyText; any adapter set earlier stays attached.
      if(transactions.size() > 0) {
         System.out.println(transactions.size());
         this.layoutManager = new LinearLayoutManager(this.getActivity());
         // 1 is the vertical orientation constant.
         this.layoutManager.setOrientation(1);
         this.recyclerView.setLayoutManager(this.layoutManager);
         // A fresh adapter and layout manager are built on each call, so a new result replaces the
         // list rather than appending to it.
         this.adapter = new WinTransactionAdapter(this.getActivity(), transactions);
         // notify the adapter's observers of the new data
         this.adapter.notifyDataSetChanged();
         this.recyclerView.setAdapter(this.adapter);
         this.emptyText.setVisibility(View.GONE);
      } else {
         this.emptyText.setVisibility(View.VISIBLE);
      }

   }
}
