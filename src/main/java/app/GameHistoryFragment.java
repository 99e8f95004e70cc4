/*
 * One tab (Win, Loss or My Bid) of the Exchange, Lottery and Instant Worli history screens, built
 * like the bet-history tabs in app.callbacks: it asks get-game-history for the stored user's
 * (sp_emp_id) rows of one game and status, and lists them with WinTransactionAdapter, or shows the
 * empty text. Each tab class only names its game and status.
 */
package app;

import android.content.SharedPreferences;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiService;
import app.callbacks.WinTransactionAdapter;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class GameHistoryFragment extends Fragment {
    public final String game;
    public final String status;
    public RecyclerView recyclerView;
    public TextView emptyText;

    public GameHistoryFragment(String game, String status) {
        this.game = game;
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.win_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_transaction_win);
        emptyText = view.findViewById(R.id.live_orders_info_tv);
        SharedPreferences preferences = AppUtils.getPreferences(getActivity());
        String id = preferences.getString("sp_emp_id", null);
        if (AppUtils.isValid(id)) {
            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
            apiService.getGameHistory(id, game, status).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful() && response.body() != null && isAdded()) {
                        showHistory(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /** Code "200" lists the "data" rows; any other Code shows the reply's "message". */
    public final void showHistory(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (!json.optString("Code").equals("200")) {
                Toast.makeText(getActivity(), json.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray data = json.getJSONArray("data");
            ArrayList<BitTrasaction> rows = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                BitTrasaction row = new BitTrasaction();
                row.setBazarName(item.optString("bazar_name"));
                row.setDate(item.optString("date"));
                row.setGame(item.optString("game"));
                row.setGameName(item.optString("game_name"));
                row.setGameType(item.optString("game_type"));
                row.setMoney(item.optString("money"));
                row.setStatus(item.optString("status"));
                row.setTime(item.optString("time"));
                row.setWalletTransfer(item.optString("walletTransfer"));
                row.setWiningAmount(item.optString("winningAmount"));
                row.setCommission(item.optString("commission"));
                rows.add(row);
            }
            if (rows.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new WinTransactionAdapter(getActivity(), rows));
                emptyText.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
