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

import app.adapter.KingResultAdapter;
import j8.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r8.AppUtils;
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
        r1.a preferenceStore = (r1.a) AppUtils.getPreferences(h());
        String transactionId = preferenceStore.getString("sp_emp_id", null);
        String wel_name = preferenceStore.getString("sp_emp_name", null);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_lose);
        this.liveOrdersInfo = (TextView) rootView.findViewById(R.id.live_orders_info_tv_lose);
        if (AppUtils.checkAppName("sattamatkaapp")) {
            (new Handler()).postDelayed(new IdLoseRunnable(this, transactionId), 300L);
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

                    TransactionItem model = new TransactionItem(babaResultJson.getString("id"), babaResultJson.getString("bazar"), babaResultJson.getString("game"), babaResultJson.getString("game_type"), "", babaResultJson.getString("result_date"), babaResultJson.getString("money"), babaResultJson.getString("status"), babaResultJson.getString("winning_amount"), babaResultJson.getString("commission"));
                    kingLoseList.add(model);
                    System.out.println("id" + kingLoseList.size());
                }

                if (kingLoseList.size() > 0) {
                    System.out.println(kingLoseList.size());
                    fragment.layoutManager = new LinearLayoutManager(fragment.h());
                    fragment.layoutManager.A1(1);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.loseAdapter = new KingResultAdapter(fragment.h(), kingLoseList);
                    fragment.loseAdapter.a_4.b();
                    fragment.recyclerView.setAdapter(fragment.loseAdapter);
                    fragment.liveOrdersInfo.setVisibility(View.GONE);

                } else {
                    fragment.liveOrdersInfo.setVisibility(View.VISIBLE);

                }
            } else {
                Toast.makeText(fragment.h(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
