/*
 * Lets a user pick patti numbers grouped under a digit, price each with one shared amount, choose
 * a date and time, and send them as one star-line bid. onCreate reads bazar, game, time, date and
 * status from the intent, fills the date spinner and requests the patti list and wallet balance.
 * The static handle methods parse the JSON replies into the local database or the wallet view.
 * Digit handlers fill chip groups from that database, the total is the amount times the children
 * of selectedChips, and submitState blocks a second bid while one is in flight.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import network.ApiClient;


import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.JodiResponse;
import com.pritador.project.sm.pojo.UserBidStarLine;

import app.api.ApiService;
import app.callbacks.ChipCloseListener;
import app.callbacks.LoadingDialog;
import app.callbacks.ChipToggleListener;
import app.callbacks.StarLineChipListener;
import app.callbacks.StarLineChipCheckListener;
import app.callbacks.StarLineChipSelectListener;
import app.callbacks.StarLineCallback;
import app.callbacks.StarLinePattiChipListener;
import app.callbacks.StarLineSinglePattiResponseHandler;
import app.callbacks.StarLineResponseCallback;
import app.callbacks.StarLineLoadResponseCallback;

import app.storage.BazarDatabaseHelper;
import helpers.Helpers;
import androidx.appcompat.app.AppCompatActivity;
import utils.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStarLineGameSinglePatti extends AppCompatActivity implements View.OnClickListener {


    /**
     * Retrofit service built once in onCreate and used for the patti list, time list, wallet and
     * bid requests; every call is enqueued, so replies arrive later through the callback object
     * passed to enqueue.
     */
    public ApiService apiService;

    public ArrayAdapter adapter;
    /**
     * Holds the list read by the most recent digit handler; each handler overwrites it before
     * building its chips.
     */
    public ArrayList<String> resultList;
    public String gameId;
    public String gameName;

    /**
     * These start with the values passed in the intent and are then overwritten by the spinner
     * listeners.
     */
    public String betTime = "", betDate = "", status = "";
    public Spinner timeSpinner, dateSpinner;
    /**
     * After any date selection this list is cleared and seeded with the "Select Time" placeholder,
     * so its first entry is the value place_bet_single refuses.
     */
    public ArrayList<String> timeList = new ArrayList<>();
    /**
     * Holds one or two yyyy-MM-dd strings: today only when the status says the game runs today,
     * then tomorrow.
     */
    public ArrayList<String> dateList = new ArrayList<>();

    public EditText amountEdit;
    public TextView walletText, timeText, dateText, gameNameText, totalText, zeroButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton;

    public RadioButton openRadio, closeRadio;
    public ChipGroup selectedChips, zeroChips, oneChips, twoChips, threeChips, fourChips, fiveChips, sixChips, sevenChips, eightChips, nineChips;
    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout, sixLayout, sevenLayout, eightLayout, nineLayout, totalLayout;
    public View progressView;

    public BazarDatabaseHelper dbHelper;
    public LoadingDialog loader;
    /**
     * Gets one DataF per selected chip during place_bet_single; it is emptied only by
     * handleBidResponse's failure and parse-error paths.
     */
    public ArrayList<DataF> betItems = new ArrayList<>();
    /**
     * Rebuilt from each successful patti reply, mirroring the rows written to the local table.
     */
    public ArrayList<JodiResponse> jodiResponses = new ArrayList<>();
    public ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * "no" means no bid is in flight; place_bet_single sets "yes" before validating, each
     * rejection branch sets it back, and after a sent bid only handleBidResponse's failure paths
     * reset it.
     */
    public String submitState = "no";
    /**
     * Each counter rises once per digit button press that found rows; int fields start at zero
     * whatever the initializer says.
     */
    public int zeroCount,oneCount, twoCount, threeCount, fourCount, fiveCount, sixCount, sevenCount, eightCount, nineCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_singlepatti_ex);
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // instead of at hide.
        Objects.requireNonNull(getSupportActionBar()).hide();
        SharedPreferences helper = ((SharedPreferences) AppUtils.getPreferences(this));
        // The stored user id is passed to refreshWallet below; a missing key yields null and
        // refreshWallet then skips the request.
        String dp_id = helper.getString("sp_emp_id", null);
        helper.getString("sp_emp_name", null);
        loader = new LoadingDialog(this);

        //API INITIALIZE
        apiService = ApiClient.getRetrofit("https://service.example/").create(ApiService.class);

        gameNameText = findViewById(R.id.text_v_game_app_single);
        LinearLayout layout = findViewById(R.id.linear_oneS);
        timeSpinner = findViewById(R.id.spinner_time);
        dateSpinner = findViewById(R.id.spinner_date);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        Intent intent = getIntent();
        gameId = intent.getStringExtra("bid");
        gameName = intent.getStringExtra("name");
        betTime = intent.getStringExtra("time");
        betDate = intent.getStringExtra("date");
        // status must be present, since the date list below calls contains on it; the other extras
        // may be null and are shown as given.
        status = intent.getStringExtra("status");

        dateText = findViewById(R.id.txt_date);
        timeText = findViewById(R.id.txt_time);

        // These labels keep the intent's date and time even after spinner choices change betDate
        // and betTime.
        dateText.setText(betDate);
        timeText.setText(betTime);

        selectedChips = findViewById(R.id.group_top_chips);

        zeroChips = findViewById(R.id.group_chips_single_zero);
        oneChips = findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        fiveChips = findViewById(R.id.group_chips_single_five);
        sixChips = findViewById(R.id.group_chips_single_six);
        sevenChips = findViewById(R.id.group_chips_single_seven);
        eightChips = findViewById(R.id.group_chips_single_eight);
        nineChips = findViewById(R.id.group_chips_single_nine);

        progressView = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);
        totalText.setText("0.0");

        // Both radio buttons are hidden, as the bid built here carries no open or close choice.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_t);
        twoButton= findViewById(R.id.two_t);
        threeButton = findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton = findViewById(R.id.five_t);
        sixButton = findViewById(R.id.six_t);
        sevenButton = findViewById(R.id.seven_t);
        eightButton = findViewById(R.id.eight_t);
        nineButton = findViewById(R.id.nine_t);

        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        fourLayout = findViewById(R.id.linear4);
        fiveLayout = findViewById(R.id.linear5);
        sixLayout = findViewById(R.id.linear6);
        sevenLayout = findViewById(R.id.linear7);
        eightLayout = findViewById(R.id.linear8);
        nineLayout = findViewById(R.id.linear9);

        dbHelper = new BazarDatabaseHelper(this);

        // One Calendar is advanced in place, so each add builds on the previous one: after +1 it
        // is tomorrow, after the further +2 it is three days after today.
        Calendar calendar = Calendar.getInstance();


        Date today = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();

        // yyyy-MM-dd formatting produces the strings placed in the date spinner, which are later
        // sent as the bid date.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date dayAfterTomorrow = calendar.getTime();

        String todayAsString = dateFormatter.format(today);
        String tomorrowAsString = dateFormatter.format(tomorrow);
        String dayAfterTomorrowAsString = dateFormatter.format(dayAfterTomorrow);

        // Today is offered only when the status text contains "Running For Today"; tomorrow is
        // always offered, so the list has one or two entries.
        if (status.contains("Running For Today")) {
            dateList.add(todayAsString);
        }
        dateList.add(tomorrowAsString);


        // Because the date listener is attached later in this same onCreate, before the first
        // layout, the spinner's initial selection of the first date also fires it and so starts
        // the first time-list request.
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(this,
                R.layout.support_simple_spinner_dropdown_item, dateList);
        dateSpinner.setAdapter(dateAdapter);
        System.out.println(todayAsString);
        System.out.println(tomorrowAsString);


        // The header shows gameId while the patti list is requested by gameName; both must be
        // non-empty, or only a toast appears and no patti request is made.
        if (AppUtils.isNotEmpty(gameName, gameId)) {
            gameNameText.setText(gameId);
            try {
                apiService.getGamesPatti(gameName).enqueue(new StarLineCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Shows the loading dialog and requests the balance for the stored user id.
        refreshWallet(dp_id);


        // The total stays hidden until the amount watcher or updateTotal shows it.
        progressView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        // Recomputes the total on each keystroke. Example: amount 20 with three chips in
        // selectedChips adds 20 three times and shows 60; 10000 or more, or a value isValidAmount
        // rejects, gives a toast instead; an empty field shows 0.0.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isAmountEmpty(amountEdit)) {
                    String amountToCheck = Helpers.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amountToCheck)) {
                        if (AppUtils.isValidAmount(amountToCheck)) {
                            int amount, total;
                            amount = Integer.parseInt(amountEdit.getText().toString());
                            // Amounts of 10000 or above are refused here before any total is
                            // shown.
                            if (amount < 10000) {
                                total = 0;
                                // The text is rewritten on each pass, so the value left is amount
                                // times chip count; with no selected chips the loop never runs and
                                // the old total stays.
                                for (int i = 0; i < selectedChips.getChildCount(); i++) {
                                    total += amount;
                                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                        totalLayout.setVisibility(View.VISIBLE);
                                        totalText.setVisibility(View.VISIBLE);
                                        totalText.setText(String.valueOf(total));
                                    } else {
                                        Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        updateTotal(ActivityStarLineGameSinglePatti.this);
                                    }
                                }
                            } else {
                                Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                                updateTotal(ActivityStarLineGameSinglePatti.this);
                            }

                        } else {
                            Toast.makeText(ActivityStarLineGameSinglePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityStarLineGameSinglePatti.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Time" placeholder, which place_bet_single rejects by
                // comparing betTime with that literal.
                betTime = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + betTime);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                betDate = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + betDate);
                // The time list is reset to just the placeholder before the request, so times for
                // the previously chosen date cannot be picked; StarLineResponseCallback handles
                // the reply for the new date.
                String bazarName = gameId;
                String dateString = betDate;
                timeList.clear();
                timeList.add("Select Time");
                try {
                    apiService.getStarlineTimeList(bazarName, dateString).enqueue(new StarLineResponseCallback(ActivityStarLineGameSinglePatti.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The table is emptied before parsing, so a non-200 code or malformed JSON leaves no stored
     * rows. On Code "200" each element of data supplies an akda and a patti string, written as one
     * row and also kept in jodiResponses.
     */
    public static void handlePattiResponse(ActivityStarLineGameSinglePatti activity, String response){
        try {
            activity.dbHelper.getWritableDatabase().delete("PATTI_TABLEJ", null, null);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                // jodiResponses is cleared only on success, so a failing reply keeps the previous
                // in-memory list while the table is already empty.
                activity.jodiResponses.clear();
                JSONArray jFileArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jFileArray.length(); i++) {
                    JodiResponse jpver = new JodiResponse();
                    JSONObject one = jFileArray.getJSONObject(i);
                    jpver.setAkda(one.getString("akda"));
                    jpver.setPatti(one.getString("patti"));
                    // getString throws if either key is missing, which ends the loop; rows stored
                    // before that element stay in the table.
                    activity.dbHelper.insertPattiJ(one.getString("akda"), one.getString("patti"));
                    activity.jodiResponses.add(jpver);
                    System.out.println(activity.jodiResponses.size());
                }
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whitespace-only text counts as empty, so a field holding only spaces behaves like a blank
     * one.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {
        return amountEdit.getText().toString().trim().length() <= 0;
    }

    /**
     * After the time check and the in-flight guard, checks run in a fixed order, and each
     * rejection dismisses the loader and resets submitState so the user can retry; only a request
     * that reaches submitBid leaves submitState at "yes". Example: wallet 100, amount 20 and five
     * chips give a total of 100, which fails the strict total < wallet test and shows the deposit
     * message.
     */
    public void place_bet_single(View view) {
        if (betTime == "Select Time") {
            Snackbar.make(view, "Please Select Time !!!", Snackbar.LENGTH_LONG)
                    .show();
        } else {
            // A second tap while a bid is pending returns here with no feedback.
            if (submitState != "no") {
                return;
            } else {
                submitState = "yes";
                loader.dialog.show();
                Double total, wallet;
                if (!isAmountEmpty(amountEdit)) {
                    // Both views must hold numeric text; the total used is the figure the watcher
                    // last wrote, not one recomputed here.
                    total = Double.parseDouble(totalText.getText().toString());
                    wallet = Double.parseDouble(walletText.getText().toString());
                    if (total < wallet) {
                        // A total still reading 0.0 means no amount has been priced against any
                        // selected chip, which is reported as no number selected.
                        if (!totalText.getText().toString().equals("0.0")) {
                            int amount = Helpers.parseIntOf(amountEdit);
                            if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                String dpBoyDateSelect = betDate;
                                String dp_id = ((SharedPreferences) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
                                String bazarName = gameId;
                                String gameName = this.gameName;
                                String time = betTime;

                                if (time == "Select Time") {
                                    submitState = "no";
                                    loader.dismiss();
                                    Snackbar.make(view, "Please Select Time !!!", Snackbar.LENGTH_LONG).show();
                                } else {
                                    DataF dataF;
                                    Game game;
                                    // totalAmount mirrors the displayed total, amount times the
                                    // number of chips, e.g. 20 x 3 = 60, and is the value
                                    // isValidAmount checks before sending.
                                    int totalAmount = 0;
                                    for (int i = 0; i < selectedChips.getChildCount(); i++) {
                                        game = new Game();
                                        dataF = new DataF();
                                        totalAmount += amount;
                                        System.out.println("jodi" + totalAmount);
                                        Chip jodiChip = (Chip) selectedChips.getChildAt(i);
                                        // The trimmed chip label becomes the game number of the
                                        // bet item; blank labels produce no item.
                                        String selectedNumber = jodiChip.getText().toString().trim();

                                        Helpers.printTagged("jodi", selectedNumber, System.out);

                                        if (AppUtils.isNotEmpty(selectedNumber)) {
                                            if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                                dataF.setGame(selectedNumber);
                                                dataF.setMoney(String.valueOf(amount));
                                                game.setDataF(dataF);
                                                // Items are appended to the shared betItems list,
                                                // which is not emptied at the start of this loop.
                                                betItems.add(dataF);
                                            } else {
                                                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            betItems.remove(game);
                                        }
                                    }
                                    if (AppUtils.isNotEmpty(dpBoyDateSelect)) {
                                        if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {
                                            // All bet items share the same time, bazar, date, user
                                            // id and game name; only the number and money vary per
                                            // item.
                                            UserBidStarLine submitBid = new UserBidStarLine();
                                            submitBid.setApp("sattamatkaapp");
                                            submitBid.setTime(betTime);
                                            submitBid.setBazar_name(bazarName);
                                            submitBid.setDate(dpBoyDateSelect);
                                            submitBid.setDp_id(dp_id);
                                            submitBid.setGame_name(gameName);
                                            submitBid.setList_game(betItems);
                                            // From here submitState stays "yes" and the loader
                                            // stays up until handleBidResponse runs.
                                            submitBid(submitBid);
                                        } else {
                                            submitState = "no";
                                            loader.dismiss();
                                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG)
                                                    .show();
                                        }

                                    } else {
                                        submitState = "no";
                                        loader.dismiss();
                                        Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG)
                                                .show();
                                    }

                                }
                            } else {
                                submitState = "no";
                                loader.dismiss();
                                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            loader.dismiss();
                            submitState = "no";
                            Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "You don't have sufficient wallet amount Please Deposit your account !", Toast.LENGTH_SHORT).show();
                        loader.dismiss();
                        submitState = "no";
                    }
                } else {
                    submitState = "no";
                    loader.dismiss();
                    Snackbar.make(view, "Please Enter a Amount!", Snackbar.LENGTH_LONG)
                            .show();
                }
            }


        }
    }

    /**
     * The reply goes to StarLineSinglePattiResponseHandler; an exception thrown by the enqueue
     * call itself is only logged.
     */
    public final void submitBid(UserBidStarLine bid) {
        try {
            apiService.placeStarlineBet(bid).enqueue(new StarLineSinglePattiResponseHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Code "200" the thank-you dialog dismisses the loader and its OK button finishes the
     * screen, so submitState is left at "yes". Any other code resets the form: clearing the amount
     * fires the watcher, the items and total are cleared, and the server message is shown. A parse
     * error resets the state and items but keeps the amount.
     */
    public static void handleBidResponse(ActivityStarLineGameSinglePatti activity, String s) {
        try {
            JSONObject data = new JSONObject(s);
            if (data.optString("Code").equals("200")) {
                activity.showThankYouDialog(data.optString("message"));
            } else {
                activity.submitState = "no";
                activity.loader.dismiss();
                activity.amountEdit.setText("");
                activity.betItems.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + data.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.submitState = "no";
            activity.loader.dismiss();
            activity.betItems.clear();
        }
    }

    // Shows the amount times the number of selected chips as the total.
    public static void updateTotal(ActivityStarLineGameSinglePatti activity) {
        // The amount text is parsed as a whole number, so it must hold digits only.
        int amount = Integer.parseInt(activity.amountEdit.getText().toString());
        int total = 0;
        // With no selected chips nothing is shown or changed; otherwise the last pass leaves
        // amount times chip count, e.g. 50 x 4 = 200.
        for (int i = 0; i < activity.selectedChips.getChildCount(); i++) {
            total += amount;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalText.setVisibility(View.VISIBLE);
            activity.totalText.setText(String.valueOf(total));
        }
    }

    /**
     * On Code "200" the data field itself is the balance string; other codes show the server
     * message and leave the wallet view unchanged.
     */
    public static void handleWalletResponse(ActivityStarLineGameSinglePatti activity, String s) {
        try {
            JSONObject data = new JSONObject(s);
            if (data.optString("Code").equals("200")) {
                String walletBalance = data.optString("data");
                System.out.println(walletBalance);
                activity.setWalletBalance(walletBalance);
            } else {
                Toast.makeText(activity, "" + data.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is updated even with an empty value, but only a non-empty balance is saved under
     * sp_wallet; place_bet_single later parses this view's text as a Double.
     */
    public final void setWalletBalance(String walletBalance) {
        System.out.println(walletBalance);
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {
            Helpers.putAndApply((SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferences(this)).edit(), "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each string in the list becomes one checkable chip in the zero group, with a
     * StarLineChipListener given this activity and the chip; a second call would add a second set,
     * which zero_tv prevents by disabling its button.
     */
    public final void addZeroChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            zeroChips.setVisibility(View.VISIBLE);
            zeroChips.removeView(chip);
            chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));
            zeroChips.addView(chip);
        }
    }


    /**
     * Same chip building as the zero group, but each chip gets a ChipToggleListener.
     */
    public final void addOneChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ChipToggleListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLinePattiChipListener per chip.
     */
    public final void addTwoChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLinePattiChipListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipListener per chip, as in the zero, four, eight and
     * nine groups.
     */
    public final void addThreeChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipListener per chip.
     */
    public final void addFourChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));

        }
    }

    /**
     * Same chip building, with a ChipCloseListener per chip.
     */
    public final void addFiveChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ChipCloseListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipCheckListener per chip.
     */
    public final void addSixChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipCheckListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipSelectListener per chip.
     */
    public final void addSevenChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipSelectListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipListener per chip.
     */
    public final void addEightChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));

        }
    }

    /**
     * Same chip building, with a StarLineChipListener per chip.
     */
    public final void addNineChips(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String pvName = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(pvName);
            chip.setClickable(true);
            chip.setCheckable(true);
            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new StarLineChipListener(this, chip));

        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; OK both closes
     * it and finishes the activity.
     */
    public final void showThankYouDialog(String message) {
        loader.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the layout its
        // parameters without adding it to the screen.
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView txtMsg = dialogView.findViewById(R.id.txt_message);
        txtMsg.setText(message);

        TextView btnOk = dialogView.findViewById(R.id.buttonOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });
    }

    /**
     * Nothing happens for a null or empty id; otherwise the loading dialog is shown before the
     * request, and the reply goes to StarLineLoadResponseCallback.
     */
    public final void refreshWallet(String dp_id) {
        if (AppUtils.isNotEmpty(dp_id)) {
            try {
                loader.dialog.show();
                try {
                    apiService.getWalletBalance(dp_id).enqueue(new StarLineLoadResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Clearing the field fires the amount watcher, which resets the shown total to 0.0.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Digit handlers share one pattern: read the patti list for their digit, and if any rows exist
     * show the group, add its chips and disable the button so the chips are added only once; with
     * no rows the button stays enabled, so a later tap can retry.
     */
    public void eight_tv(View view) {
        resultList = dbHelper.getPattiList("8");
        if (resultList.size() > 0) {
            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(resultList);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for five, filling the group whose chips use
     * ChipCloseListener.
     */
    public void five_tv(View view) {
        resultList = dbHelper.getPattiList("5");
        if (resultList.size() > 0) {
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(resultList);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for four.
     */
    public void four_tv(View view) {
        resultList = dbHelper.getPattiList("4");
        if (resultList.size() > 0) {
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(resultList);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for nine.
     */
    public void nine_tv(View view) {
        resultList = dbHelper.getPattiList("9");
        if (resultList.size() > 0) {
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(resultList);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The clicked view is cast to Chip, so this listener must only be attached to chips; the chip
     * is then removed from the zero group.
     */
    @Override
    public void onClick(View view) {
        Chip delItem = (Chip) view;
        zeroChips.removeView(delItem);
    }

    /**
     * Follows the digit-handler pattern for one, filling the group whose chips use
     * ChipToggleListener.
     */
    public void one_tv(View view) {
        resultList = dbHelper.getPattiList("1");
        if (resultList.size() > 0) {
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(resultList);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for seven.
     */
    public void seven_tv(View view) {
        resultList = dbHelper.getPattiList("7");
        if (resultList.size() > 0) {
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(resultList);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Follows the digit-handler pattern for six.
     */
    public void six_tv(View view) {
        resultList = dbHelper.getPattiList("6");
        if (resultList.size() > 0) {
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(resultList);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for three.
     */
    public void three_tv(View view) {
        resultList = dbHelper.getPattiList("3");
        if (resultList.size() > 0) {
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(resultList);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the digit-handler pattern for two.
     */
    public void two_tv(View view) {
        resultList = dbHelper.getPattiList("2");
        if (resultList.size() > 0) {
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(resultList);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the balance using the stored id, as onCreate does.
     */
    public void update(View view) {
        refreshWallet(((SharedPreferences) AppUtils.getPreferences(this)).getString("sp_emp_id", null));
    }

    /**
     * Follows the digit-handler pattern for zero; its chips can also be removed through onClick.
     */
    public void zero_tv(View view) {
        resultList = dbHelper.getPattiList("0");
        if (resultList.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(resultList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
}
