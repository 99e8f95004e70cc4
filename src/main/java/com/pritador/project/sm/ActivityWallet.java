/*
 * Shows the user's wallet screen: a point balance, a two-tab pager of fragments, and a statement
 * list filled from the server. onCreate wires the views, builds the API service, asks for the
 * balance through fetchWallet and for the history directly, and hands this activity to a callback
 * object for each reply. The static apply methods take a reply body as text, parse it as JSON and
 * push the result into showBalance or showHistory. Both requests use the user id kept in shared
 * preferences and are skipped when it is not valid. Swipe-to-refresh and update re-request only
 * the balance, never the history.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiService;

import app.callbacks.FundRequestFragment;
import app.callbacks.HistoryFragment;
import app.callbacks.FragmentTabAdapter;
import app.callbacks.LoadingDialog;
import app.callbacks.TestingFundHistoryAdapter;
import app.callbacks.WalletResponseCallback;
import app.callbacks.WalletResponseCallbackAlt;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.HistoryFunds;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import helpers.Helpers;

import android.content.SharedPreferences;

import utils.AppUtils;

public class ActivityWallet extends AppCompatActivity {
    /**
     * Holds the two tab fragments and their titles; showHistory also calls notifyDataSetChanged on
     * it after the statement list changes.
     */
    public FragmentTabAdapter pagerAdapter;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView withdrawButton;
    public TextView depositButton;
    public TextView pointText;

    public ApiService apiService;
    public LoadingDialog loader;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayoutManager layoutManager;
    public TestingFundHistoryAdapter historyAdapter;

    public RecyclerView historyList;
    public TextView emptyInfoText;
    /**
     * Accumulates statement rows; onCreate clears it once before the history request and
     * applyHistoryResponse only appends, so any later reply for the same activity adds its rows
     * after the earlier ones.
     */
    public ArrayList<HistoryFunds> historyFunds = new ArrayList<>();



    /**
     * Only a "Code" of "200", compared as text, counts as success; a missing key gives an empty
     * string and falls to the message toast. The first three fields use optString, which yields an
     * empty string when absent, while the rest use getString, which throws JSONException; the
     * catch below then ends the loop, so a row missing, say, "market" stops parsing and
     * showHistory is not reached for that reply.
     */
    public static void applyHistoryResponse(ActivityWallet activity, String data) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.optString("Code").equals("200")) {
                JSONArray array = object.getJSONArray("data");

                for (int i=0; i<array.length(); i++) {
                    HistoryFunds items = new HistoryFunds();
                    JSONObject jsonObject = array.getJSONObject(i);
                    items.setDate(jsonObject.optString("date"));
                    items.setParticular(jsonObject.optString("particular"));
                    items.setCredited(jsonObject.optString("credited"));
                    items.setDebited(jsonObject.getString("debited"));
                    items.setGameType(jsonObject.getString("game_type"));
                    items.setMarket(jsonObject.getString("market"));
                    items.setCommission(jsonObject.getString("commission"));
                    items.setTime(jsonObject.getString("time"));

                    activity.historyFunds.add(items);
                    System.out.println(activity.historyFunds.size());
                }

                // Passes the whole accumulated list, not only the rows parsed from this reply.
                activity.showHistory(activity.historyFunds);

            } else {
                // The empty-string prefix makes the argument a String; when "message" is absent
                // the toast shows nothing.
                Toast.makeText(activity, ""+object.optString("message") ,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same success test as the history reply; "data" is read with optString, so a numeric
     * 12.5 arrives as "12.5" and reaches showBalance without any reformatting.
     */
    public static void applyBalanceResponse(ActivityWallet activity, String data) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.optString("Code").equals("200")) {

                String balance = object.optString("data");
                System.out.println(balance);
                activity.showBalance(balance);
            } else {
                Toast.makeText(activity, ""+object.optString("message") ,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a non-empty list, a fresh vertical layout manager and adapter are installed on every
     * call (1 is the vertical orientation constant). For an empty list the old adapter stays in
     * place and only the empty-state text is made visible.
     */
    public final void showHistory(ArrayList<HistoryFunds> response) {
        if (response.size() > 0) {
            System.out.println(response.size());
            layoutManager = new LinearLayoutManager(this, 1, false);
            layoutManager.setOrientation(1);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(null);
            historyAdapter = new TestingFundHistoryAdapter(this, response);
            historyList.setAdapter(historyAdapter);
            this.pagerAdapter.notifyDataSetChanged();
            emptyInfoText.setVisibility(View.GONE);
        } else {
            emptyInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the label to "Point 0.0" before asking, so it stays at zero when the stored id is not
     * valid or no balance arrives; the reply goes to WalletResponseCallbackAlt, which is handed
     * this activity.
     */
    public final void fetchWallet(){

        String userId = "", playerName = "";
        SharedPreferences sharedPref = AppUtils.getPreferences(this);
        userId = sharedPref.getString("sp_emp_id", null);
        playerName = sharedPref.getString("sp_emp_name", null);

        pointText.setText("Point 0.0");

        if (AppUtils.isValid(userId)) {
            loader.dialog.show();
            try {
                // enqueue sends the call asynchronously, so this catch only sees errors thrown
                // while building or queueing the call; network failures are reported to the
                // callback instead.
                apiService.getWalletBalance(userId).enqueue(new WalletResponseCallbackAlt(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup would return null.
        setContentView(R.layout.activity_wallet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);
        setTitle("");

        this.loader = new LoadingDialog(this);
        this.withdrawButton = (TextView) findViewById(R.id.txt_withdraw);
        TextView walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        this.depositButton = (TextView) findViewById(R.id.txt_deposite);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_reports_payrolls);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_reports_payrolls);
        // Linking the tabs to the pager first lets TabLayout rebuild its tabs from the pager's
        // adapter once that adapter is attached below.
        this.tabLayout.setupWithViewPager(this.viewPager);
        ImageView depositImage = (ImageView) findViewById(R.id.deposit_amount);
        ImageView withdrawImage = (ImageView) findViewById(R.id.withdraw_amount);
        this.pointText = (TextView) findViewById(R.id.wallet_text_v_payment_wallet);

        this.viewPager.setAdapter(null);
        this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        // add up items to tab adapter
        this.pagerAdapter.fragments.add(new HistoryFragment());
        // Titles are added in the same order as the fragments, so position 0 is the statement tab
        // and position 1 the requests tab.
        this.pagerAdapter.titles.add("Account Statement");
        this.pagerAdapter.fragments.add(new FundRequestFragment());
        this.pagerAdapter.titles.add("Requests");

        // set adapter to tab
        this.viewPager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();

        // Retrofit Setup
        apiService = ApiClient.getRetrofit("https://games.example/").create(ApiService.class);

        // Runs before historyList and emptyInfoText are looked up; it touches only pointText, the
        // loader and apiService, which are already set.
        fetchWallet();

        // History Data
        historyFunds.clear();
        // Reads the same "sp_emp_id" and "sp_emp_name" keys that fetchWallet read, for the history
        // request.
        String userId = "", playerName = "";
        SharedPreferences sharedPref = AppUtils.getPreferences(this);
        userId = sharedPref.getString("sp_emp_id", null);
        playerName = sharedPref.getString("sp_emp_name", null);

        // Both views are assigned before the history request is queued, because its reply ends in
        // showHistory, which uses them.
        historyList = (RecyclerView) findViewById(R.id.recycler_history_his);
        emptyInfoText = (TextView) findViewById(R.id.live_orders_info_tv_his);

        Log.d("USER_ID","user_id: " + userId);

        // When the id is not valid, no history is requested and a toast is shown instead.
        if (AppUtils.isValid(userId)) {
            if (AppUtils.isValid(userId)) {
                try {
                    apiService.getWalletHistory(userId).enqueue(new WalletResponseCallback(this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(this, "Name NotFound!", Toast.LENGTH_SHORT).show();
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once rather than when the reply comes back, then reloads
                // only the balance.
                swipeRefresh.setRefreshing(false);
                fetchWallet();
            }
        });
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition = (historyList == null || historyList.getChildCount()==0) ? 0 : historyList.getChildAt(0).getTop();
                // A negative top means the first visible row is partly scrolled off, e.g. a top of
                // -40 disables refresh; an empty list counts as 0 and leaves it enabled.
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // on click deposit
        this.depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityWallet.this, PaymentDepositOptions.class);
                ActivityWallet.this.startActivity(intent);
            }
        });

        // on click withdraw
        this.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityWallet.this, WithdrawMoney.class);
                ActivityWallet.this.startActivity(intent);
            }
        });

    }

    /**
     * A valid balance is written under "sp_wallet" in preferences before it is shown; an invalid
     * one leaves the label at the value fetchWallet set and shows a toast.
     */
    public final void showBalance(String response) {
        System.out.println(response);
        if (AppUtils.isValid(response)) {
            SharedPreferences sharedPref = AppUtils.getPreferences(this);
            Helpers.saveString(sharedPref.edit(), "sp_wallet", response);
            pointText.setText("Point "+response);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Takes a View so a layout onClick attribute can bind to it.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any menu selection is reported as handled, not only Up.
        return true;
    }

    /**
     * Layout click handler that refreshes only the balance.
     */
    public void update(View view) {

        fetchWallet();

    }

}
