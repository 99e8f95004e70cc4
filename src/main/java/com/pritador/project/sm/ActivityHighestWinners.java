/*
 * Lists the highest winners fetched from the server. onCreate shows the loading dialog and
 * enqueues the request with HighestWinnersCallback, which is given the activity. showWinners
 * parses the reply into Winner objects in winnerList and binds them to the RecyclerView through a
 * new HighestWinnersAdapter.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.HighestWinnersAdapter;
import app.api.ApiService;
import app.HighestWinnersCallback;
import app.callbacks.LoadingDialog;
import model.Winner;
import network.ApiClient;

public class ActivityHighestWinners extends BaseActivity {

    public RecyclerView rvHighestWinners;
    /**
     * Final, and showWinners only appends to it, so a second call would list the same winners
     * again after the first set.
     */
    public final List<Winner> winnerList = new ArrayList<>();
    public LoadingDialog dialog;
    public ApiService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highest_winners);

        getSupportActionBar().hide();

        rvHighestWinners = findViewById(R.id.rvHighestWinners);
        dialog = new LoadingDialog(ActivityHighestWinners.this);
        service = ApiClient.getClient().create(ApiService.class);

        dialog.dialog.show();
        service.getHighestWinners().enqueue(new HighestWinnersCallback(ActivityHighestWinners.this));
    }

    /**
     * Each entry of "data" needs both "name" and "amount". getString throws on a missing key,
     * which ends the loop before the adapter is set, so nothing is shown, not even rows already
     * parsed.
     */
    public static void showWinners(ActivityHighestWinners context, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject resultObject = data.getJSONObject(i);

                Winner winner = new Winner();
                winner.name = resultObject.getString("name");
                winner.amount = resultObject.getString("amount");

                context.winnerList.add(winner);
            }
            // Orientation 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list; false
            // keeps normal item order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
            context.rvHighestWinners.setLayoutManager(layoutManager);
            HighestWinnersAdapter adapter = new HighestWinnersAdapter(context, context.winnerList);
            context.rvHighestWinners.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back(View v){
        finish();
    }
}
