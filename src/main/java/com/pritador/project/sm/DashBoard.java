/*
 * The main screen after login. It reads the user's details from the launching Intent, builds the
 * banner pager, a blinking label and a marquee, and clears the local MYBAZAR table. On each
 * onResume, and from the reload button, refreshData requests the bazar list and the wallet
 * balance. The replies come back through callbacks into the static parse methods, which fill the
 * recycler, insert each bazar into the database, and store the balance in preferences. A receiver
 * registered for token_broadcast and YES_ACTION reads the stored push token and subscribes to
 * "news". onDestroy unregisters it and cancels the slide timer.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import network.ApiClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BazarResponse;
import com.pritador.project.sm.pojo.DataItem;
import app.callbacks.DashBoardAppMsgCallback;
import app.callbacks.BannerPagerAdapter;
import app.callbacks.DashboardResponseCallback;
import app.callbacks.BazarCardAdapter;
import app.callbacks.LoadingDialog;
import app.callbacks.MoreActivity;
import app.callbacks.DashBoardCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import app.storage.BazarDatabaseHelper;
import app.storage.TokenStore;
import helpers.Helpers;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import app.api.ApiService;
import androidx.appcompat.app.AppCompatActivity;

public class DashBoard extends AppCompatActivity {

    public TextView gameAppText, marqueeText;
    public LinearLayoutManager layoutManager;
    public BazarCardAdapter bazarAdapter;
    public BazarDatabaseHelper dbHelper;
    public RecyclerView bazarRecycler;
    public LinearLayout starLineLayout, kingBazarLayout, superSpadeLayout;
    public TextView liveOrdersInfo, nameText, walletText;
    public ApiService api;
    public BroadcastReceiver receiver;
    /**
     * Kept so onDestroy can cancel it. Without that, the Timer thread keeps running the slide task
     * after the screen is gone.
     */
    public Timer slideTimer;
    public String name, dpId, mobile;

    public ViewPager viewPager;
    public BannerPagerAdapter pagerAdapter;

    public DashBoard() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        getSupportActionBar().hide();
        // Each extra is null when the sender did not put it. A null name is shown as "Welcome,
        // null".
        dpId = getIntent().getStringExtra("dp_id");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");

        starLineLayout = findViewById(R.id.layout_star_line);
        kingBazarLayout = findViewById(R.id.layout_king_bazar);
        superSpadeLayout = findViewById(R.id.layout_super_spade);

        // This must run in onCreate. It creates dbHelper, walletText and bazarRecycler, which
        // refreshData and the parse methods use from onResume onward.
        setupViews(name);

        LoadingDialog loader = new LoadingDialog(this);

        // Builds the HTTP client with body logging, the Gson instance and the API service
        api = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);

        // The app message reply is handled by DashBoardAppMsgCallback, which receives this
        // activity.
        api.getAppMessage("sattamatkaapp").enqueue(new DashBoardAppMsgCallback(this));


        // Whatever the action, after its toast the receiver reads the stored token, subscribes to
        // the "news" topic and logs the instance ID token when one exists.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Only intents matching the two filters registered below reach this receiver, so
                // the action is token_broadcast or YES_ACTION.
                switch (action) {
                    case "LOGIN_SUCCESS":
                        Toast.makeText(context, "sdfds4", Toast.LENGTH_SHORT).show();
                        System.out.println("sdfds4");
                        break;
                    case "token_broadcast":
                        Toast.makeText(context, "Token", Toast.LENGTH_SHORT).show();
                        break;
                    case "YES_ACTION":
                        Toast.makeText(context, "Token13", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                String token13 = TokenStore.getInstance(DashBoard.this).getToken();
                System.out.println("token13" + token13);

                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("news");

                TokenStore.getInstance(DashBoard.this).getToken();

                String dd = FirebaseInstanceId.getInstance().getToken();

                String c = dd;
                // FirebaseInstanceId.getToken returns null while no token has been generated yet.
                // In that case the method ends without logging.
                if (c == null) return;
                Log.d("TOKEN", c);


            }
        };
        // The same receiver is registered twice, once per action. The single unregisterReceiver in
        // onDestroy removes both registrations.
        registerReceiver(receiver, new IntentFilter("token_broadcast"));

        registerReceiver(receiver, new IntentFilter("YES_ACTION"));
        // The three tiles each open their own list screen, with no extras.
        starLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, ActivityStarLineBazarList.class);
                startActivity(intent);
            }
        });
        kingBazarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, ActivityKingBazarList.class);
                startActivity(intent);
            }
        });
        superSpadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, ActivityWacSsg.class);
                startActivity(intent);
            }
        });

    }

    public final void setupViews(String name) {
        viewPager = findViewById(R.id.view_pager_dashboard);

        // Initialize the BannerPagerAdapter
        pagerAdapter = new BannerPagerAdapter(DashBoard.this);
        viewPager.setAdapter(pagerAdapter);

        // Let pages draw into the ViewPager's padding
        viewPager.setClipToPadding(false);
        dbHelper = new BazarDatabaseHelper(this);
        // The table is cleared only here, once per creation of this screen. Each successful bazar
        // reply after that inserts its rows again.
        dbHelper.getWritableDatabase().delete("MYBAZAR", null, null);

        bazarRecycler = findViewById(R.id.recycler_view_bazar);
        liveOrdersInfo = findViewById(R.id.live_orders_info_tv);
        nameText = findViewById(R.id.name_gamer_tv);
        TextView liveChate = findViewById(R.id.live_chat);
        nameText.setText("Welcome, " + name);
        walletText = findViewById(R.id.wallet_text_vs);
        SharedPreferences prefs = (SharedPreferences) AppUtils.getPreferences(this);
        String empId = prefs.getString("sp_emp_id", null);
        String empName = prefs.getString("sp_emp_name", null);

        gameAppText = findViewById(R.id.text_v_game_app);
        marqueeText = findViewById(R.id.txt_marquee);
        // Alpha goes from 1 to 0 over 1000 ms, then reverses, forever. One full fade-out and
        // fade-in takes 2 s.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        gameAppText.startAnimation(anim);

        // A TextView marquee scrolls only while the view is selected or focused.
        marqueeText.setSelected(true);

        Timer timer = new Timer();
        slideTimer = timer;

        // The first slide happens after 2000 ms, then one every 4000 ms. The task runs on the
        // Timer thread, which is why AutoSlideTask posts its work to the UI thread.
        timer.scheduleAtFixedRate(new AutoSlideTask(), 2000, 4000);
    }

    public void history(View view) {
        Intent openMyHistory = new Intent(this, ReportsFragment.class);
        startActivity(openMyHistory);
    }

    public void more(View view) {
        Intent intent = new Intent(this, MoreActivity.class);
        startActivity(intent);
    }

    public void games(View view) {
    }

    public void wallet(View view) {
        Intent intent = new Intent(this, PayrollFragment.class);
        startActivity(intent);
    }

    /**
     * Sends the bazar list request and, when a user id is stored, the wallet request. The replies
     * arrive asynchronously through the two callbacks.
     */
    public final void refreshData() {

        SharedPreferences prefs = (SharedPreferences) AppUtils.getPreferences(this);
        String userId = prefs.getString("sp_emp_id", null);
        String code = "sattamatkaapp";
        if (AppUtils.isNotEmpty(code)) {
            try {
                api.getBazarList(code).enqueue(new DashboardResponseCallback(this));
            } catch (java.lang.Exception e) {
                try {
                    e.printStackTrace();
                } catch (java.lang.Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        String walletBalance = "0.0";
        // The balance is reset to "0.0" before each request. It stays at "0.0" if no reply
        // replaces it.
        walletText.setText(walletBalance);
        // The wallet request is sent only when AppUtils.isNotEmpty accepts the stored sp_emp_id.
        if (AppUtils.isNotEmpty(userId)) {
            try {
                api.getWalletBalance(userId).enqueue(new DashBoardCallback(this));

            } catch (java.lang.Exception e) {
                try {
                    e.printStackTrace();
                } catch (java.lang.Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void reload(View view) {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen, so the bazar list and
        // the balance are fetched again each time.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // cancel stops any further runs of AutoSlideTask. A run that is already posted may still
        // execute once.
        slideTimer.cancel();
    }

    /**
     * A non-empty balance is saved under sp_wallet and then shown. An empty balance only shows a
     * toast, and the text keeps the "0.0" set by refreshData.
     */
    public final void updateWallet(String balance) {
        System.out.println(balance);
        if (AppUtils.isNotEmpty(balance)) {
            Helpers.savePreference((SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferences(this)).edit(), "sp_wallet", balance);
            walletText.setText(balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For {"Code":"200","data":"150.00"}, data is read as the string "150.00" and passed to
     * updateWallet. A missing data key gives "", which updateWallet rejects.
     */
    public static void parseWalletResponse(DashBoard board, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String dp = jsonObject.optString("data");

                System.out.println(dp);
                board.updateWallet(dp);
            } else {
                Toast.makeText(board, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each field is read with getString, so a missing key throws JSONException and ends the loop.
     * Rows inserted for earlier items stay in the database, but showBazarList is not called.
     */
    public static void parseBazarResponse(DashBoard board, String response) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray array = jsonObject.getJSONArray("data");
                ArrayList<DataItem> arrayList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    BazarResponse von = new BazarResponse();
                    DataItem von1 = new DataItem();
                    JSONObject object = array.getJSONObject(i);

                    von1.setBazarName(object.getString("bazar_name"));
                    von1.setOpenTime(object.getString("open_time"));
                    von1.setCloseTime(object.getString("close_time"));
                    von1.setResult(object.getString("result"));
                    von1.setStatus(object.getString("status"));
                    // Every item gets the same icon resource, whatever the bazar.
                    von1.setIcon(R.drawable.shri_devi);
                    arrayList.add(von1);
                    von.setData(arrayList);
                    System.out.println(arrayList.size());

                    // The stored row gets name, times, result and icon. The status read above is
                    // kept only in the DataItem.
                    board.dbHelper.insertBazar(object.getString("bazar_name"),
                            object.getString("open_time"),
                            object.getString("close_time"),
                            object.getString("result"),
                            R.drawable.shri_devi);
                }
                board.showBazarList(arrayList);

            } else {
                Toast.makeText(board, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call replaces the adapter. An empty list only reveals liveOrdersInfo and leaves any
     * earlier adapter showing.
     */
    public final void showBazarList(ArrayList<DataItem> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            bazarRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            bazarAdapter = new BazarCardAdapter(this, arrayList);
            bazarAdapter.notifyDataSetChanged();
            bazarRecycler.setAdapter(bazarAdapter);
            liveOrdersInfo.setVisibility(View.GONE);

        } else {
            liveOrdersInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Timer Task class for auto slide of viewpager
     **/
    public class AutoSlideTask extends TimerTask {
        /**
         * Touches viewPager only on the UI thread, through runOnUiThread.
         */
        @Override
        public void run() {
            DashBoard.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Alternates between pages 0 and 1 only. From any page other than 0, for
                    // example page 2, the next tick goes to page 0.
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }
}
