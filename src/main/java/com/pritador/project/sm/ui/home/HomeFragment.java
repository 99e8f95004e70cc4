/*
 * Drives the home dashboard screen. onCreateView inflates the layout, binds its views to public
 * fields, creates the ApiService and queues asynchronous requests for banners, the bazar list, app
 * messages, contact numbers and an optional one-time popup. It then attaches click listeners that
 * open other activities or WhatsApp and Telegram links. Responses come back through callback
 * objects that are handed this fragment, and the static helpers showBazarList,
 * handleWalletResponse and showPopup take the fragment as a parameter and write into its public
 * fields, so those fields must be assigned before any response is handled. onResume, the reload
 * button and the swipe gesture all go through reloadContent, which repeats the game-data requests
 * and asks for employee info keyed by the stored employee id. Bazar rows are kept both in the
 * in-memory bazarList that backs the grid and in the MYBAZAR table, which is emptied each time the
 * view is created.
 */
package com.pritador.project.sm.ui.home;

import network.ApiClient;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiService;

import app.callbacks.BannerPagerAdapter;
import app.callbacks.BazarCardAdapter;
import app.callbacks.LoadingDialog;
import app.callbacks.MoreActivity;


import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityFeedback;
import com.pritador.project.sm.ActivityKingBazarList;
import com.pritador.project.sm.ActivitySsg;
import com.pritador.project.sm.ActivityStarLineBazarList;
import com.pritador.project.sm.ActivityWacGameProviderList;
import com.pritador.project.sm.ActivityWacSsg;
import com.pritador.project.sm.ActivityWallet;
import com.pritador.project.sm.ActivityWebView;
import com.pritador.project.sm.PayrollFragment;
import com.pritador.project.sm.ReportsFragment;
import com.pritador.project.sm.paymero.LiveResultActivity;
import com.pritador.project.sm.pojo.BazarResponse;
import com.pritador.project.sm.pojo.DataItem;





import app.storage.BazarDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;


import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dashboard.BannerLoadCallback;
import dashboard.EmployeeInfoCallback;
import dashboard.GameDataCallback;
import dashboard.GameListCallback;
import dashboard.BannerFlagCallback;
import dashboard.PopupButtonClickListener;
import dashboard.PopupImageLoadCallback;
import dashboard.ResultDataCallback;
import dashboard.BazarListCallback;

import android.content.SharedPreferences;

import utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;


/**
 * Fields are public rather than private so the static helpers below, and any outside object
 * holding a reference to this fragment such as the callbacks given it, can reach the views and
 * state directly.
 */
public class HomeFragment extends Fragment {

    // UI Controls
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each of these is looked up in onCreateView and given a listener there that starts one
     * activity; all are null until the view has been created.
     */
    public LinearLayout btnStarlineBazar, btnKingBazar, btnShreeSsg, btnCasinoGame, btnVirtualGame, btnPokerGame, btnLiveCasinoGame,
            btnCockFightGame, btnLiveCasinoWorld, btnAndharBahar, btnIndiaTeenPatti, btnBollywaveGame, btnInstantWorli, btnEvoGame;
    public ViewPager viewPagerDashboard;
    public BannerPagerAdapter bannerPagerAdapter;
    public ImageView imgMainBanner, telegramImage;

    // Text Views
    public TextView txtFeedback, txtLiveChat, txtWallet, txtCall, txtCheckResult,
            txtLiveChatLink, textPlayerName, textWalletBalance, textVGameAppCheck, textMarquee, textLiveInfo;

    /**
     * Grid of bazar cards; showBazarList gives it a fresh two-column GridLayoutManager and a new
     * adapter every time it parses a successful response.
     */
    public RecyclerView recyclerViewBazar;

    // Bazar Data
    public ArrayList<DataItem> bazarList = new ArrayList<>();
    /**
     * Assigned in onCreateView; showBazarList inserts each parsed bazar through it, so a bazar
     * response handled before the view exists would find this null.
     */
    public BazarDatabaseHelper databaseHelper;

    // API and Dialogs
    public ApiService apiService;
    /**
     * Created in onCreateView before its dialog is shown for the startup requests; nothing in this
     * class dismisses it.
     */
    public LoadingDialog loadingDialog;
    public boolean isMatkaMode = false; // true opens ActivitySsg, false opens ActivityWacSsg

    // WhatsApp and Telegram Configuration
    public String whatsAppNumber = "", callNumber = "", telegramLink = "";

    // Constructor
    public HomeFragment() {
    }

    /**
     * Parse the bazar list response and show it in the grid
     */
    public static void showBazarList(HomeFragment fragment, String response) {
        // Any JSONException, whether from malformed text, a missing data array or a missing key in
        // one item, ends the whole parse at that point and is only printed, with no toast for the
        // user.
        try {
            System.out.println("any");
            // Emptied before parsing so each successful call shows only the latest response; if
            // parsing fails later, the list keeps whatever items were added before the failure.
            fragment.bazarList.clear();
            JSONObject object = new JSONObject(response);
            // Success is recognised only by Code reading "200". optString yields an empty string
            // for a missing key, so a response without Code falls to the toast branch, while a
            // numeric 200 still matches because optString turns it into text.
            if (object.optString("Code").equals("200")) {
                // getJSONArray throws when data is absent or not an array, which skips the grid
                // update entirely.
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new BazarResponse();
                    DataItem item = new DataItem();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    item.setBazarName(jsonObject.getString("bazar_name"));
                    item.setOpenTime(jsonObject.getString("open_time"));
                    item.setCloseTime(jsonObject.getString("close_time"));
                    item.setResult(jsonObject.getString("result"));
                    // Example: holiday_status "Close" makes the card status the fixed holiday text
                    // whatever status says; any other value, including "close" in lower case,
                    // keeps the server's status, since equals is case sensitive.
                    item.setStatus(jsonObject.getString("holiday_status").equals("Close") ? "Today is holiday ! "
                            : jsonObject.getString("status"));
                    item.setHoliday_status(jsonObject.getString("holiday_status"));
                    // Every card gets the same drawable; no icon is read from the response.
                    item.setIcon(R.drawable.shri_devi);
                    fragment.bazarList.add(item);
                    // Each item is also written to the database with name, times, result and icon
                    // but without status or holiday status; this method never empties the table
                    // itself, onCreateView does that.
                    fragment.databaseHelper.insertBazar(jsonObject.getString("bazar_name"), jsonObject.getString("open_time"),
                            jsonObject.getString("close_time"), jsonObject.getString("result"),
                            R.drawable.shri_devi);
                }
                System.out.println("list_size" + fragment.bazarList.size());
                // A new adapter over the refilled list replaces any previous one on each call.
                BazarCardAdapter bazarCardAdapter = new BazarCardAdapter(fragment.getActivity(), fragment.bazarList);
                // Two columns: five bazars lay out as three rows, the last holding a single card.
                GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), 2);
                fragment.recyclerViewBazar.setLayoutManager(manager);
                fragment.recyclerViewBazar.setAdapter(bazarCardAdapter);
                System.out.println(fragment.bazarList.size());
                // Hide the info text when there are bazars to show
                if (fragment.bazarList.size() > 0) {
                    fragment.textLiveInfo.setVisibility(View.GONE);
                } else {
                    fragment.textLiveInfo.setVisibility(View.VISIBLE);
                }
            } else {
                // A missing message key gives an empty toast, because optString returns an empty
                // string instead of throwing.
                Toast.makeText(fragment.getActivity(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse the wallet response and update the balance
     */
    public static void handleWalletResponse(HomeFragment fragment, String response) {
        // Uses the same Code check as showBazarList; on success the data field, read as text, is
        // handed to updateWalletBalance, which decides through AppUtils.hasText whether it counts
        // as a balance.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // An absent data key gives an empty string here rather than an exception.
                String balance = object.optString("data");
                System.out.println(balance);
                fragment.updateWalletBalance(balance);
            } else {
                Toast.makeText(fragment.getActivity(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Show popup window with banner image and link
     */
    public static void showPopup(HomeFragment fragment, String iMAGE_URL, final String link) {
        // A fresh dialog is built on every call, so two calls put up two separate popups.
        final Dialog builder = new Dialog(fragment.getActivity());
        builder.requestWindowFeature(1);
        // The back key can dismiss the popup.
        builder.setCancelable(true);
        builder.setContentView((int) R.layout.item_popup);

        final Window window = builder.getWindow();
        // The transparent window background leaves only the item_popup layout visible;
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView imageView = builder.findViewById(R.id.imgView);
        TextView txtView = builder.findViewById(R.id.mbClickNow);

        // The link is not used in this method beyond handing it, with this dialog, to the button
        // listener.
        txtView.setOnClickListener(new PopupButtonClickListener(fragment, link, builder));

        // The image path passes through ApiClient.backend before loading, and Glide.with ties the
        // request to the activity's lifecycle.
        RequestBuilder<Drawable> requestCreator = Glide.with(fragment.getActivity()).load(ApiClient.backend(iMAGE_URL));
        // The image is decoded at 1000 by 1000 pixels rather than at the ImageView's measured
        // size.
        requestCreator = requestCreator.override(1000, 1000);
        requestCreator.listener(new PopupImageLoadCallback(fragment, txtView)).into(imageView);

        // The dialog appears immediately; the image fills in whenever Glide finishes loading it.
        builder.show();
    }

    /**
     * Get game data for specified game type
     */
    public final void getGameData(String gameType) {
        // A type that fails AppUtils.hasText ends the call with no request sent.
        if (!AppUtils.hasText(gameType)) {
            return;
        }

        // The bazar request sits in its own try so a failure while building or queuing it still
        // lets the message and contact requests below go out. enqueue returns at once and Retrofit
        // delivers each reply to its callback later on the main thread.
        try {
            // Get bazar list
            apiService.getBazarList(gameType).enqueue(new BannerLoadCallback(HomeFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Unlike the bazar list, these two requests always use the fixed app key, whatever
            // gameType was passed in.
            apiService.getAppMessage("sattamatkaapp").enqueue(new GameDataCallback(this));
            apiService.getContactNumber("sattamatkaapp").enqueue(new ResultDataCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload all content from API
     */
    public final void reloadContent() {
        // Uses the same key as onCreateView, so a reload repeats the startup game-data requests.
        getGameData("sattamatkaapp");

        SharedPreferences sharedPrefs = AppUtils.getPreferences(getActivity());
        // Null when no employee id has been stored; the value is passed on unchanged to both the
        // request and its callback.
        String userId = sharedPrefs.getString("sp_emp_id", null);

        // Unlike the requests in getGameData this call has no try around it, so it needs
        // apiService already assigned; onCreateView assigns it and onResume always runs after
        // onCreateView.
        apiService.changeDecimal(userId).enqueue(new EmployeeInfoCallback(HomeFragment.this, userId));
    }

    /**
     * Initialize UI components
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, group, false);
        // The four header actions route to the public handlers near the end of this class through
        // method references.
        view.findViewById(R.id.txt_history_home).setOnClickListener(this::history);
        view.findViewById(R.id.txt_more_home).setOnClickListener(this::more);
        view.findViewById(R.id.txt_reload_home).setOnClickListener(this::reload);
        view.findViewById(R.id.txt_payroll_home).setOnClickListener(this::wallet);

        // Initialize loading dialog
        loadingDialog = new LoadingDialog(getActivity());

        // Initialize SwipeRefreshLayout
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off immediately rather than when replies arrive, since
                // reloadContent only queues requests and returns.
                swipeRefreshLayout.setRefreshing(false);
                reloadContent();
            }
        });

        // Configure SwipeRefreshLayout colors
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // Initialize layout buttons
        btnStarlineBazar = view.findViewById(R.id.layout_star_line);
        btnKingBazar = view.findViewById(R.id.layout_king_bazar);
        btnShreeSsg = view.findViewById(R.id.layout_super_spade);
        btnCasinoGame = view.findViewById(R.id.get_casino_gamelist);
        btnVirtualGame = view.findViewById(R.id.get_virtual_gamelist);
        btnPokerGame = view.findViewById(R.id.get_poker_gamelist);
        btnLiveCasinoGame = view.findViewById(R.id.get_live_casino_game);
        btnCockFightGame = view.findViewById(R.id.get_cock_fight_game);
        btnLiveCasinoWorld = view.findViewById(R.id.get_livecasino_world);
        btnAndharBahar = view.findViewById(R.id.get_andharbahar);
        btnIndiaTeenPatti = view.findViewById(R.id.get_india_teenpatti);
        btnBollywaveGame = view.findViewById(R.id.layout_bollywood_game_get);
        btnInstantWorli = view.findViewById(R.id.get_instant_worli);
        btnEvoGame = view.findViewById(R.id.layout_evo_game_get);

        // Initialize text views
        txtLiveChatLink = view.findViewById(R.id.txt_live_chat);
        txtFeedback = view.findViewById(R.id.txt_feedback);
        txtLiveChat = view.findViewById(R.id.live_chat);
        txtWallet = view.findViewById(R.id.txt_wallet);
        txtCall = view.findViewById(R.id.txt_call);
        imgMainBanner = view.findViewById(R.id.ivMainBanner);
        txtCheckResult = view.findViewById(R.id.txt_check_live_result);

        // Initialize ViewPager
        viewPagerDashboard = view.findViewById(R.id.view_pager_dashboard);
        bannerPagerAdapter = new BannerPagerAdapter(getActivity());
        viewPagerDashboard.setAdapter(bannerPagerAdapter);
        // Lets pages draw into the pager's padding, so neighbouring banners can show at the edges
        // when the layout sets padding.
        viewPagerDashboard.setClipToPadding(false);

        // Initialize database helper and clear existing data
        databaseHelper = new BazarDatabaseHelper(getActivity());
        // Opening the writable database and deleting every MYBAZAR row happens on each view
        // creation, so rows from an earlier view are gone before new bazar responses arrive.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("MYBAZAR", null, null);

        // Initialize RecyclerView
        recyclerViewBazar = view.findViewById(R.id.recycler_view_bazar);
        textLiveInfo = view.findViewById(R.id.live_orders_info_tv);

        textPlayerName = view.findViewById(R.id.name_gamer_tv);
        TextView liveChatView = view.findViewById(R.id.live_chat);
        textWalletBalance = view.findViewById(R.id.wallet_text_vs);

        final SharedPreferences sharedPrefs = AppUtils.getPreferences(getActivity());
        sharedPrefs.getString("sp_emp_id", null);
        String playerName = sharedPrefs.getString("sp_emp_name", null);
        textVGameAppCheck = view.findViewById(R.id.text_v_game_app);
        textMarquee = view.findViewById(R.id.txt_marquee);
        // With no stored name the concatenation puts the text null after the greeting.
        textPlayerName.setText("Welcome, " + playerName);

        // Create blinking animation for text
        Animation blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The fade runs from fully visible to invisible over 1000 ms and REVERSE then plays it
        // back, so one full blink out and in takes 2000 ms and repeats indefinitely.
        blinkAnimation.setDuration(1000);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        textVGameAppCheck.startAnimation(blinkAnimation);
        // A marquee TextView scrolls only while selected, so without this the text stays still.
        textMarquee.setSelected(true);

        // Build the HTTP client and the API service
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        // Responses reach the callbacks only after onCreateView has returned to the main thread,
        // so the fields the callbacks and static helpers use are assigned by then even though some
        // are set further down.
        loadingDialog.dialog.show();
        apiService.getSsgSelection().enqueue(new BazarListCallback(this));

        loadingDialog.dialog.show();
        apiService.getMainBanner("sattamatkaapp").enqueue(new GameListCallback(this));

        // show_banner acts as a one-shot flag: it is reset to false and saved before the popup
        // request, so a later view creation skips the popup unless the flag is set true again.
        // apply updates the in-memory value at once and writes to disk in the background.
        boolean bannerFlag = sharedPrefs.getBoolean("show_banner", false);
        if (bannerFlag == true) {
            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            prefsEditor.putBoolean("show_banner", false);
            prefsEditor.apply();
            loadingDialog.dialog.show();
            apiService.getNotificationPopup("sattamatkaapp").enqueue(new BannerFlagCallback(this));
        }

        // onResume follows onCreateView and its reloadContent calls getGameData again, so the
        // first display sends these requests twice.
        getGameData("sattamatkaapp");

        // Set up click listeners
        txtWallet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent walletIntent = new Intent(getActivity(), com.pritador.project.sm.ActivityWallet.class);
                HomeFragment.this.startActivity(walletIntent);
            }
        });

        txtCheckResult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveResultActivity.class);
                HomeFragment.this.startActivity(intent);
            }
        });

        btnStarlineBazar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityStarLineBazarList.class);
                HomeFragment.this.startActivity(intent);
            }
        });

        btnKingBazar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityKingBazarList.class);
                HomeFragment.this.startActivity(intent);
            }
        });

        btnShreeSsg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent ssgIntent;

                // The flag is read at tap time, so a change to isMatkaMode after setup takes
                // effect on the next tap.
                if (isMatkaMode) {
                    ssgIntent = new Intent(getActivity(), com.pritador.project.sm.ActivitySsg.class);
                } else {
                    ssgIntent = new Intent(getActivity(), ActivityWacSsg.class);
                }
                HomeFragment.this.startActivity(ssgIntent);
            }
        });

        // The provider screens differ only by the provider_type extra; these strings are passed
        // verbatim, spaces and case included, so editing one changes what
        // ActivityWacGameProviderList receives.
        btnCasinoGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent casinoIntent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                casinoIntent.putExtra("provider_type", "casino");
                HomeFragment.this.startActivity(casinoIntent);
            }
        });

        btnVirtualGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "virtuals");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnPokerGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent pokerIntent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                pokerIntent.putExtra("provider_type", "poker");
                HomeFragment.this.startActivity(pokerIntent);
            }
        });

        btnLiveCasinoGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "live casino");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnCockFightGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "cock fight");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnLiveCasinoWorld.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "live casino world");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnAndharBahar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "andhar bahar");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnIndiaTeenPatti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "india teenpatti");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnBollywaveGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "bolly wood");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnInstantWorli.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "instant worli");
                HomeFragment.this.startActivity(intent);
            }
        });

        btnEvoGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWacGameProviderList.class);
                intent.putExtra("provider_type", "evo game");
                HomeFragment.this.startActivity(intent);
            }
        });

        txtFeedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityFeedback.class);
                HomeFragment.this.startActivity(intent);
            }
        });

        // txtLiveChatLink and txtLiveChat are different views: this one opens the in-app web
        // screen with type live_chat, the other opens a WhatsApp link.
        txtLiveChatLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityWebView.class);
                intent.putExtra("type", "live_chat");
                HomeFragment.this.startActivity(intent);
            }
        });

        txtLiveChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.whatsapp.com/send?phone=");
                sb.append(HomeFragment.this.whatsAppNumber);
                String url = sb.toString();
                try {
                    // The package lookup only checks that WhatsApp is installed; its result is
                    // discarded, and a NameNotFoundException is what routes to the toast.
                    getActivity().getPackageManager().getPackageInfo("com.whatsapp", 1);
                    // No package is set on this intent, so Android may offer any app that handles
                    // the link.
                    Intent whatsAppIntent = new Intent("android.intent.action.VIEW");
                    whatsAppIntent.setData(Uri.parse(url));
                    HomeFragment.this.startActivity(whatsAppIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(HomeFragment.this.getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        txtCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                // Unlike the live-chat link, the number here gets a plus sign before it: a
                // callNumber of 123 becomes phone=+123.
                sb.append("https://api.whatsapp.com/send?phone=+");
                sb.append(HomeFragment.this.callNumber);
                String url = sb.toString();
                try {
                    getActivity().getPackageManager().getPackageInfo("com.whatsapp", 1);
                    Intent callIntent = new Intent("android.intent.action.VIEW");
                    // Pinned to the WhatsApp package, so the link opens there directly rather than
                    // through a chooser.
                    callIntent.setPackage("com.whatsapp");
                    callIntent.setData(Uri.parse(url));
                    HomeFragment.this.startActivity(callIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(HomeFragment.this.getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        telegramImage = view.findViewById(R.id.imgTelegram);
        telegramImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // An empty link makes the tap do nothing; telegramLink starts empty and this
                    // method never changes it.
                    if (!telegramLink.equals("")) {
                        Intent telegramIntent = new Intent("android.intent.action.VIEW", Uri.parse(telegramLink));
                        // Restricting the intent to the Telegram package makes startActivity throw
                        // when Telegram is missing; the catch then opens the same link without a
                        // package so a browser or other handler can take it.
                        telegramIntent.setPackage("org.telegram.messenger");
                        HomeFragment.this.startActivity(telegramIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(HomeFragment.this.getActivity(), "Telegram app is not installed", Toast.LENGTH_LONG).show();
                    Intent telegramWebIntent = new Intent("android.intent.action.VIEW", Uri.parse(telegramLink));
                    HomeFragment.this.startActivity(telegramWebIntent);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, including right after the first
        // onCreateView.
        reloadContent();
    }

    /**
     * Update wallet text with balance information
     */
    public final void updateWalletBalance(String balance) {
        System.out.println(balance);
        // A usable balance is saved under sp_wallet before it is shown, so the stored copy matches
        // the displayed text.
        if (AppUtils.hasText(balance)) {
            SharedPreferences sharedPrefs = AppUtils.getPreferences(getActivity());
            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            Helpers.putStringAndApply(prefsEditor, "sp_wallet", balance);
            textWalletBalance.setText(balance);
        } else {
            Toast.makeText(getActivity(), "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    // Button click handlers
    public void history(View view) {
        startActivity(new Intent(getActivity(), ReportsFragment.class));
    }

    public void more(View view) {
        startActivity(new Intent(getActivity(), MoreActivity.class));
    }

    public void reload(View view) {
        reloadContent();
    }

    public void wallet(View view) {
        startActivity(new Intent(getActivity(), PayrollFragment.class));
    }

    /**
     * Same flow as the txtLiveChat listener in onCreateView, with no plus sign and no pinned
     * package; the two copies need to change together.
     */
    public void whats_app(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.whatsapp.com/send?phone=");
        sb.append(whatsAppNumber);
        String url = sb.toString();
        try {
            getActivity().getPackageManager().getPackageInfo("com.whatsapp", 1);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
