/*
 * Shows a user's winning bids in a vertical list. onCreateView inflates the layout and reads
 * sp_emp_id from the preferences. Only when AppUtils.isNameFound passes does it post
 * WinIdCheckTask to run 300 ms later, and in the same call it builds the ApiService client.
 * loadWinList turns a JSON reply into BidRecord rows and either binds them to recyclerView through
 * StarLineResultAdapter or shows emptyView. recyclerView and emptyView are assigned in
 * onCreateView, so loadWinList needs that method to have run first.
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

import app.adapter.StarLineResultAdapter;
import app.api.ApiService;
import helpers.Helpers;
import app.model.BidRecord;
import utils.AppUtils;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinFragment extends Fragment {


    public static final int INITIAL_POSITION = 0;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public StarLineResultAdapter adapter;
    public TextView emptyView;
    public ApiService apiService;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.win_fragment, container, false);
        // sp_emp_id may be null when nothing is stored and is handed to the runnable unchanged;
        // the sp_emp_name read has no effect here.
        SharedPreferences preferenceStore = (SharedPreferences) AppUtils.getPreferences(getActivity());

        String str = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        recyclerView = v.findViewById(R.id.recycler_transaction_win);
        emptyView = v.findViewById(R.id.live_orders_info_tv);

        // When the check fails, only a toast appears and no load is scheduled, yet the API client
        // below is still built.
        if (AppUtils.isNameFound("sattamatkaapp")) {


            // The handler is made on the calling thread's looper, so the runnable cannot start
            // until this method returns, which is after apiService has been assigned below.
            new Handler().postDelayed(new WinIdCheckTask(this, str), 300);

        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // API client with body logging
        // repeats the same setup.
        apiService = ApiClient.getRetrofit("https://games-portal.example/").create(ApiService.class);


        return v;
    }


    /**
     * Static helper that takes the fragment explicitly; requireNonNull makes a null fragment fail
     * with NullPointerException before any parsing.
     */
    public static void loadWinList(WinFragment WinFragment, String str) {
        Objects.requireNonNull(WinFragment);
        BidRecord bidRecord;

        try {
            System.out.println("any");
            JSONObject json = new JSONObject(str);
            // Only a Code of "200" builds the list; any other value toasts the server's message
            // and leaves the current list and emptyView as they are.
            if (json.optString("Code").equals("200")) {
                JSONArray data = json.getJSONArray("data");


                ArrayList arrayList = new ArrayList();

                for (int i = 0; i < data.length(); i++) {

                    JSONObject jsonObject = data.getJSONObject(i);
                    // getString throws on any missing key, which sends the whole reply to the
                    // catch below, so one incomplete record means nothing from this reply is
                    // shown.
                    arrayList.add(bidRecord = new BidRecord(


                            jsonObject.getString("id"),
                            jsonObject.getString("bazar"),
                            jsonObject.getString("game"),
                            jsonObject.getString("game_name"),
                            jsonObject.getString("time"),
                            jsonObject.getString("result_date"),
                            jsonObject.getString("money"),
                            jsonObject.getString("status"),
                            jsonObject.getString("winning_amount"),
                            jsonObject.getString("commission")));

                    System.out.println("id" + arrayList.size());
                }


                // An empty data array shows emptyView; a non-empty one replaces the layout manager
                // and adapter on every successful load.
                if (arrayList.size() > 0) {

                    System.out.println(arrayList.size());

                    WinFragment.layoutManager = new LinearLayoutManager(WinFragment.getActivity());
                    WinFragment.layoutManager.setOrientation(1);
                    WinFragment.recyclerView.setLayoutManager(WinFragment.layoutManager);
                    WinFragment.adapter = new StarLineResultAdapter(WinFragment.getActivity(), arrayList);

                    WinFragment.adapter.notifyDataSetChanged();
                    WinFragment.recyclerView.setAdapter(WinFragment.adapter);
                    WinFragment.emptyView.setVisibility(View.GONE);

                } else {

                    WinFragment.emptyView.setVisibility(View.VISIBLE);

                }

            } else {
                Toast.makeText(WinFragment.getActivity(), "" + json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
