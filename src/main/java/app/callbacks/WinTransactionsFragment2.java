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

import r8.AppUtils;
import app.api.ApiService;

public class WinTransactionsFragment2 extends Fragment {
    public ApiService gameApi;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TransactionHistoryAdapter winAdapter;
    public TextView bottomMessageText;

    public boolean ssgEnabled = true;
    public static final int INITIAL_COUNT = 0;

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        ssgEnabled = AppPreferences.getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.win_fragment, container, false);
        r1.a preferenceStore = (r1.a) AppUtils.getPreferences(h());
        String transactionId = preferenceStore.getString("sp_emp_id", (String) null);
        String wel_name = preferenceStore.getString("sp_emp_name", (String) null);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_win);
        this.bottomMessageText = (TextView) rootView.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.checkAppName("sattamatkaapp")) {
            (new Handler()).postDelayed(new IdCheckRunnable(this, transactionId), 300L);
        } else {
            Toast.makeText(this.h(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        z9.a httpBuilder = new z9.a();
        l9.e0_2.a builder = m2.a.v(httpBuilder, z9.a.a_2.BODY, httpBuilder);
        l9.e0_2 httpClient = new l9.e0_2(builder);
        c8.o_2 excluder = c8.o_2.l;
        a8.x_2 serializationPolicy = a8.x_2.DEFAULT;
        a8.c_2 namingPolicy = a8.c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = m2.a.u(new ArrayList<>(), new ArrayList<>());
        a8.e_2 clientConfig = new a8.e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, serializationPolicy, factories);
        ga.o_2.b retrofitBuilder = m2.a.w("https://api-host.example/");
        ia.k_2 plainConverter = new ia.k_2();
        ha.a jsonConverter = m2.a.y(retrofitBuilder.d, plainConverter, clientConfig);
        this.gameApi = (ApiService) m2.a.K(retrofitBuilder.d, jsonConverter, retrofitBuilder, httpClient, ApiService.class);

        return rootView;
    }

    public final void showWinList(ArrayList<BitTrasaction> listWin) {
        if (listWin.size() > 0) {
            this.layoutManager = new LinearLayoutManager(this.h());
            this.layoutManager.A1(1);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.winAdapter = new TransactionHistoryAdapter(this.h(), listWin);
            this.winAdapter.a_4.b();
            this.recyclerView.setAdapter(this.winAdapter);
            this.bottomMessageText.setVisibility(View.GONE);
        } else {
            this.bottomMessageText.setVisibility(View.VISIBLE);
        }
    }

    public final void loadWinHistory(String phone) {
        try {
            ga.b<String> call;

            if (ssgEnabled) {
                call = this.gameApi.getTransactions(phone, "302");
            } else {
                call = this.gameApi.getBidHistory(phone, "Won");
            }
            call.D(new OwnerResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
                Toast.makeText(fragment.h(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
