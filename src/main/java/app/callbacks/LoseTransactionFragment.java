package app.callbacks;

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
import helpers.Helpers;
import utils.AppUtils;

public class LoseTransactionFragment extends Fragment {
   public static final int DEFAULT_INDEX = 0;
   public TransactionAdapter adapter;
   public TextView emptyText;
   public LinearLayoutManager layoutManager;
   public ApiService apiService;
   public RecyclerView recyclerView;

   public static void parseTransactions(LoseTransactionFragment fragment, String resultBody) {
      try {
         System.out.println("any");
         JSONObject resultObject = new JSONObject(resultBody);
         if(resultObject.optString("Code").equals("200")) {
            JSONArray resultArray = resultObject.getJSONArray("data");
            ArrayList<BitTrasaction> _transactions = new ArrayList();

            for(int i = 0; i < resultArray.length(); ++i) {
               BitTrasaction ti = new BitTrasaction();
               JSONObject resultArray1 = resultArray.getJSONObject(i);
               ti.setBazarName(resultArray1.getString("bazar_name"));
               ti.setDate(resultArray1.getString("date"));
               ti.setGame(resultArray1.getString("game"));
               ti.setGameName(resultArray1.getString("game_name"));
               ti.setGameType(resultArray1.getString("game_type"));
               ti.setMoney(resultArray1.getString("money"));
               ti.setStatus(resultArray1.getString("status"));
               ti.setTime(resultArray1.getString("time"));
               ti.setWalletTransfer(resultArray1.getString("walletTransfer"));
               ti.setWiningAmount(resultArray1.getString("winningAmount"));
               ti.setCommission(resultArray1.getString("commission"));
               _transactions.add(ti);
               System.out.println("id" + _transactions.size());
            }

            fragment.showTransactions(_transactions);
         } else {
            Toast.makeText(fragment.h(), resultObject.optString("message"), Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.lose_fragment, container, false);
      r1.a sharedPreferences = (r1.a) AppUtils.getPreferences(this.h());
      String id = sharedPreferences.getString("sp_emp_id", null);
      sharedPreferences.getString("sp_emp_name", null);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_transaction_lose);
      this.emptyText = (TextView)view.findViewById(R.id.live_orders_info_tv_lose);
      if(AppUtils.isValid("sattamatkaapp")) {
         (new Handler()).postDelayed(new LoseDelayedRunnable(this, id), 300L);
      } else {
         Toast.makeText(this.h(), "Name Not Found!", Toast.LENGTH_SHORT).show();
      }

      z9.a loggingInterceptor = new z9.a();
      l9.e0_2.a callFactory = Helpers.loggingClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
      l9.e0_2 metaData = new l9.e0_2(callFactory);
      String baseUrl = "https://api-server.example/";
      c8.o_2 jsonConverter = c8.o_2.l;
      a8.x_2 serializationMode = a8.x_2.DEFAULT;
      a8.c_2 namingStrategy = a8.c_2.IDENTITY;
      HashMap jsonModelData = new HashMap();
      ArrayList converterFactories = Helpers.combine(new ArrayList(), new ArrayList());
      a8.e_2 converter = new a8.e_2(jsonConverter, namingStrategy, jsonModelData, false, false, false, true, false, true, false, serializationMode, converterFactories);
      ga.o_2.b retrofitBuilder = Helpers.retrofitBuilder(baseUrl);
      ia.k_2 addCookiesInterceptor = new ia.k_2();
      ha.a okHttpClient = Helpers.converterFactory(retrofitBuilder.d, addCookiesInterceptor, converter);
      this.apiService = (ApiService)Helpers.createService(retrofitBuilder.d, okHttpClient, retrofitBuilder, metaData, ApiService.class);
      return view;
   }

   public final void showTransactions(ArrayList<BitTrasaction> transactions) {
      if(transactions.size() > 0) {
         System.out.println(transactions.size());
         this.layoutManager = new LinearLayoutManager(this.h());
         this.layoutManager.A1(1);
         this.recyclerView.setLayoutManager(this.layoutManager);
         this.adapter = new TransactionAdapter(this.h(), transactions);
         // notify the adapter's observers of the new data
         this.adapter.a_4.b();
         this.recyclerView.setAdapter(this.adapter);
         this.emptyText.setVisibility(View.GONE);
      } else {
         this.emptyText.setVisibility(View.VISIBLE);
      }

   }
}
