package com.pritador.project.sm;

import a8.c_2;
import a8.e_2;
import a8.x_2;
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
import c8.o_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BazarResponse;
import com.pritador.project.sm.pojo.DataItem;
import app.callbacks.AppMessageCallback;
import app.callbacks.BannerPagerAdapter;
import app.callbacks.BazarCallback;
import app.callbacks.BazarCardAdapter;
import app.callbacks.LoadingDialog;
import app.callbacks.MoreActivity;
import app.callbacks.WalletBalanceCallback;
import ia.k_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import k8.BazarDatabaseHelper;
import k8.TokenStore;
import l9.e0_2;
import m2.Helpers;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import r8.AppUtils;
import app.api.ApiService;
import u.f_2;

public class DashBoard extends f_2 {

    public TextView gameAppText, marqueeText;
    public LinearLayoutManager layoutManager;
    public BazarCardAdapter bazarAdapter;
    public BazarDatabaseHelper dbHelper;
    public RecyclerView bazarRecycler;
    public LinearLayout starLineLayout, kingBazarLayout, superSpadeLayout;
    public TextView liveOrdersInfo, nameText, walletText;
    public ApiService api;
    public BroadcastReceiver receiver;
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
        y().f();
        dpId = getIntent().getStringExtra("dp_id");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");

        starLineLayout = findViewById(R.id.layout_star_line);
        kingBazarLayout = findViewById(R.id.layout_king_bazar);
        superSpadeLayout = findViewById(R.id.layout_super_spade);

        setupViews(name);

        LoadingDialog loader = new LoadingDialog(this);

        // Builds the HTTP client with body logging, the Gson instance and the API service
        z9.a loggingInterceptor = new z9.a();
        e0_2.a clientBuilder = Helpers.newClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        e0_2 httpClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.l;
        x_2 longSerialization = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false,
                longSerialization, factories);
        ga.o_2.b retrofitBuilder = Helpers.newRetrofitBuilder("https://game-server.example/");
        k_2 factory = new k_2();
        ha.a converterFactory = Helpers.createConverterFactory(retrofitBuilder.d, factory, gson);
        api = (ApiService) Helpers.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, httpClient,
                ApiService.class);

        api.getAppMessage("sattamatkaapp").D(new AppMessageCallback(this));


        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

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

                y7.a.a().b("news");

                TokenStore.getInstance(DashBoard.this).getToken();

                String dd = FirebaseInstanceId.a().b();

                String c = dd;
                Objects.requireNonNull(c);
                Log.d("TOKEN", c);


            }
        };
        registerReceiver(receiver, new IntentFilter("token_broadcast"));

        registerReceiver(receiver, new IntentFilter("YES_ACTION"));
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
        dbHelper.getWritableDatabase().delete("MYBAZAR", null, null);

        bazarRecycler = findViewById(R.id.recycler_view_bazar);
        liveOrdersInfo = findViewById(R.id.live_orders_info_tv);
        nameText = findViewById(R.id.name_gamer_tv);
        TextView liveChate = findViewById(R.id.live_chat);
        nameText.setText("Welcome, " + name);
        walletText = findViewById(R.id.wallet_text_vs);
        r1.a prefs = (r1.a) AppUtils.getPreferences(this);
        String empId = prefs.getString("sp_emp_id", null);
        String empName = prefs.getString("sp_emp_name", null);

        gameAppText = findViewById(R.id.text_v_game_app);
        marqueeText = findViewById(R.id.txt_marquee);
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        gameAppText.startAnimation(anim);

        marqueeText.setSelected(true);

        Timer timer = new Timer();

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

    public final void refreshData() {

        r1.a prefs = (r1.a) AppUtils.getPreferences(this);
        String userId = prefs.getString("sp_emp_id", null);
        String code = "sattamatkaapp";
        if (AppUtils.isNotEmpty(code)) {
            try {
                api.getBazarList(code).D(new BazarCallback(this));
            } catch (java.lang.Exception e) {
                try {
                    e.printStackTrace();
                } catch (java.lang.Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        String walletBalance = "0.0";
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(userId)) {
            try {
                api.getWalletBalance(userId).D(new WalletBalanceCallback(this));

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
        refreshData();
    }

    public final void updateWallet(String balance) {
        System.out.println(balance);
        if (AppUtils.isNotEmpty(balance)) {
            Helpers.savePreference((r1.a.a_2) ((r1.a) AppUtils.getPreferences(this)).edit(), "sp_wallet", balance);
            walletText.setText(balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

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
                    von1.setIcon(R.drawable.shri_devi);
                    arrayList.add(von1);
                    von.setData(arrayList);
                    System.out.println(arrayList.size());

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


    public final void showBazarList(ArrayList<DataItem> arrayList) {
        if (arrayList.size() > 0) {
            System.out.println(arrayList.size());
            layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
            layoutManager.A1(LinearLayoutManager.VERTICAL);
            bazarRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
            bazarAdapter = new BazarCardAdapter(this, arrayList);
            bazarAdapter.a_4.b();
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
        @Override
        public void run() {
            DashBoard.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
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
