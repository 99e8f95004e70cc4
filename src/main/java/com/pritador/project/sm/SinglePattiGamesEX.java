/*
 * Runs a screen for placing single-patti bets. It asks the server for the wallet balance, the
 * bazar's dates and the patti list, caches pattis in a local table, and on a digit tap shows that
 * digit's pattis as checkable chips. Requests go through apiService with callbacks that receive
 * this activity; the static handle*Response methods accept JSON only when its Code field reads
 * "200" and write results into this activity's lists and views. place_bet_single turns every chip
 * in topChipGroup, each at the typed amount, into one UserBid, and bidState blocks a second
 * submission while one is pending.
 */
package com.pritador.project.sm;

import network.ApiClient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;

import app.callbacks.ChipCheckedChangeListener;
import app.callbacks.FiveChipListener;
import app.callbacks.FourChipListener;
import app.callbacks.GameInfoCallback;
import app.callbacks.GameListCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.SinglePattiChipListener;
import app.callbacks.SinglePattiGamesCallback;
import app.callbacks.SinglePattiGamesCallback2;
import app.callbacks.SixChipListener;
import app.callbacks.ThreeChipListener;
import app.callbacks.TwoChipListener;
import app.callbacks.ZeroChipListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.JodiResponse;
import com.pritador.project.sm.pojo.UserBid;


import app.storage.BazarDatabaseHelper;

import helpers.Helpers;



import java.util.ArrayList;
import java.util.HashMap;




import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;


import androidx.appcompat.app.AlertDialog;
import com.pritador.project.sm.BaseActivity;

import utils.AppUtils;

/**
 * Implements View.OnClickListener only to remove a clicked chip from chipGroupZero; most screen
 * buttons are handled by the public methods that take a View.
 */
public class SinglePattiGamesEX extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the list most recently read by a digit handler; each tap on another digit overwrites
     * it, so it never holds more than one digit's pattis.
     */
    public ArrayList<String> pattiList;
    /**
     * Collects one Game per bet number in place_bet_single and is sent as the bid's game list;
     * handleBidResponse clears it when the server rejects the bid or the reply cannot be parsed.
     */
    public ArrayList<Game> gameList = new ArrayList<>();
    /**
     * Mirrors the patti rows written to the local table by handlePattiResponse, which clears it
     * only when a response has Code "200".
     */
    public ArrayList<JodiResponse> jodiList = new ArrayList<>();
    /**
     * Filled by handleDatesResponse; it feeds the spinner's entries and is searched by date text
     * in the spinner listener to enable or disable the Open and Close options.
     */
    public ArrayList<DatesResponse> datesList = new ArrayList<>();
    /**
     * Must be built before initViews runs, because initViews sends the bazar-date and patti
     * requests through it.
     */
    public ApiService apiService;

    /**
     * Each digit button is disabled once its pattis have loaded, which keeps a second tap from
     * appending the same chips again.
     */
    public TextView eightTv, fiveTv, fourTv, nineTv, oneTv, threeTv, twoTv, zeroButton, sixTv, sevenTv;
    public EditText amountEdt;
    /**
     * topChipGroup's child count is the number of bets: totals and the bid's game list are both
     * built from its chips, while the per-digit groups only show the choices.
     */
    public ChipGroup topChipGroup, chipGroupEight, chipGroupFive, chipGroupFour, chipGroupNine
            , chipGroupOne, chipGroupSeven, chipGroupSix, chipGroupThree, chipGroupTwo, chipGroupZero;
    /**
     * Exactly one of these decides the bid's game type; the spinner listener unchecks and disables
     * either one when the selected date marks it "NULL".
     */
    public RadioButton closeRadio, openRadio;
    public TextView gameTitleTv, totalTv, walletTv;
    /**
     * Shown when a wallet request or bid starts; every rejection branch in place_bet_single and
     * handleBidResponse dismisses it.
     */
    public LoadingDialog progressHelper;
    public BazarDatabaseHelper dbHelper;
    public String bazarName;
    public String gameName;
    public LinearLayout eightLayout, fiveLayout, fourLayout, nineLayout, oneLayout, threeLayout, twoLayout, zeroLayout, sixLayout, sevenLayout, totalLayout;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;
    public View panelView;


    //Bid Status
    public String bidState = "no";

    // Number of times each digit's pattis were loaded
    public int zeroClicks = 0;
    public int oneClicks = 0;
    public int twoClicks = 0;
    public int threeClicks = 0;
    public int fourClicks = 0;
    public int fiveClicks = 0;
    public int sixClicks = 0;
    public int sevenClicks = 0;
    public int eightClicks = 0;
    public int nineClicks = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, whose findViewById lookups would otherwise
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlepatti_ex);
        getSupportActionBar().hide();
        // The user id stored under "sp_emp_id" is null when no user is saved; fetchDates then
        // sends no request.
        SharedPreferences preferenceStore = AppUtils.getPrefs(SinglePattiGamesEX.this);
        String uId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        progressHelper = new LoadingDialog(this);

        // The service is created before initViews, which uses it straight away for the bazar-date
        // and patti requests.
        apiService = ApiClient.getRetrofit("https://bets.example/").create(ApiService.class);

        initViews();
        // Despite its name, fetchDates shows the loading dialog and requests the wallet balance
        // for this user id.
        fetchDates(uId);

        // The second initViews call binds the views again, clears the amount and sends the
        // bazar-date and patti requests once more.
        initViews();

        // Set the view to GONE
        panelView.setVisibility(View.GONE);
        // The total stays hidden until the amount watcher or updateTotal computes one with at
        // least one chip in topChipGroup.
        totalTv.setVisibility(View.GONE);
        // The spinner's entries are the date1 values of datesList, so the selected text is matched
        // back to its DatesResponse to learn which of Open and Close that date allows.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCategory = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries "+selectedCategory);
                for (DatesResponse cat : datesList) {
                    // The loop does not stop at the first match, so if two entries share a date,
                    // the later entry decides the radio states.
                    if (cat.getDate1().equals(selectedCategory)) {

                        System.out.println("dff"+cat.getGameType1());
                        // A "NULL" game type disables the matching Open/Close option

                        if (cat.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            // Unchecking before disabling keeps place_bet_single from reading a
                            // selection the new date does not allow.
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);

                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);

                        }
                        if (cat.getGameType2().equals("NULL")){
                            // Mirrors the Open handling above for the second game type of the
                            // selected date.
                            closeRadio.setChecked(false);
                            closeRadio.setEnabled(false);
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));

                        }else {
                            closeRadio.setEnabled(true);
                            closeRadio.setTextColor(getResources().getColor(R.color.green));

                        }

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        //Total Chip Calculation
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty or whitespace-only amount resets the shown total to "0.0" without
                // touching its visibility.
                if (isAmountEmpty(amountEdt) || !AppUtils.isNotEmpty(Helpers.textOf(amountEdt))) {
                    totalTv.setText("0.0");

                } else {
                    String amount = Helpers.textOf(amountEdt);
                    if (AppUtils.isValidAmount(amount)) {
                        // Parsing first screens out text such as "12.5" or a number too large for
                        // an int; for those the total is blanked and nothing else happens.
                        try {
                            Integer.parseInt(amountEdt.getText().toString());
                        } catch (NumberFormatException e) {
                            totalTv.setText("");
                            return;
                        }
                        int i2 = Integer.parseInt(amountEdt.getText().toString());
                        int total = 0;
                        // The total is the amount added once per chip in topChipGroup: 10 with
                        // three chips gives 10, 20, then 30, and 30 is shown. With no chips the
                        // loop does not run and the shown total is left as it was.
                        for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                            total = total + i2;
                            if (AppUtils.isValidAmount(String.valueOf(i2))) {
                                totalLayout.setVisibility(View.VISIBLE);
                                totalTv.setVisibility(View.VISIBLE);
                                totalTv.setText(String.valueOf(total));
                            } else {
                                // Reached only if the amount that already passed the check above
                                // now fails it; the toast then repeats once for every chip.
                                Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                updateTotal(SinglePattiGamesEX.this);
                            }

                        }
                    } else {
                        // An amount that fails the check shows a toast on each keystroke, yet
                        // updateTotal still shows the product for the typed value.
                        Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        updateTotal(SinglePattiGamesEX.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Binds all views, reads the intent extras and, when both the game name and the bazar name are
     * present, requests the bazar's dates and the pattis for the game name. It needs apiService to
     * be set first.
     */
    public final void initViews() {
        gameTitleTv = findViewById(R.id.text_v_game_app_single);
        findViewById(R.id.linear_oneS);
        totalLayout = findViewById(R.id.linear_total);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletTv = findViewById(R.id.text_v_wallet_single_game);
        amountEdt = findViewById(R.id.amount_edt_single);
        findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);
        topChipGroup = findViewById(R.id.group_top_chips);
        chipGroupZero = findViewById(R.id.group_chips_single_zero);
        chipGroupOne = findViewById(R.id.group_chips_single_one);
        chipGroupTwo = findViewById(R.id.group_chips_single_two);
        chipGroupThree = findViewById(R.id.group_chips_single_three);
        chipGroupFour = findViewById(R.id.group_chips_single_four);
        chipGroupFive = findViewById(R.id.group_chips_single_five);
        chipGroupSix = findViewById(R.id.group_chips_single_six);
        chipGroupSeven = findViewById(R.id.group_chips_single_seven);
        chipGroupEight = findViewById(R.id.group_chips_single_eight);
        chipGroupNine = findViewById(R.id.group_chips_single_nine);
        panelView = findViewById(R.id.view_p);
        totalTv = findViewById(R.id.total_tv_single);
        // This runs before onCreate attaches the amount TextWatcher, so clearing the field here
        // does not recompute the total.
        amountEdt.setText("");

        zeroButton = findViewById(R.id.zero_button);
        oneTv = findViewById(R.id.one_t);

        twoTv = findViewById(R.id.two_t);
        threeTv = findViewById(R.id.three_t);
        fourTv = findViewById(R.id.four_t);
        fiveTv = findViewById(R.id.five_t);
        sixTv = findViewById(R.id.six_t);
        sevenTv = findViewById(R.id.seven_t);
        eightTv = findViewById(R.id.eight_t);
        nineTv = findViewById(R.id.nine_t);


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

        // The "bid" extra is the bazar name: it becomes the screen title and the bid's bazar_name,
        // and it is sent to getBazarDate.
        bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        // The "name" extra is the game name, used both to fetch the patti list and as the bid's
        // game_name.
        gameName = getIntent().getStringExtra("name");

        //Initilized Data Table Dtatbase object
        dbHelper = new BazarDatabaseHelper(this);
        // When the check fails only a toast is shown: no requests are sent and the title stays
        // unset.
        if (!AppUtils.isNotEmpty(gameName, bazarName)) {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        } else {
            gameTitleTv.setText(bazarName);
            String bazar = bazarName;

            // The catch only covers exceptions thrown while queuing; a response or network failure
            // reaches GameInfoCallback.
            try {
                apiService.getBazarDate(bazar).enqueue(new GameInfoCallback(SinglePattiGamesEX.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String gameType = gameName;

            try {
                // Same queuing rule as above; the patti list arrives through GameListCallback.
                apiService.getGamesPatti(gameType).enqueue(new GameListCallback( SinglePattiGamesEX.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the spinner entries from each date's date1 text in list order, so spinner position i
     * matches datesList index i.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> datesList) {
        //Spinner Dropdown
        ArrayList<String> categories = new ArrayList<>();

        if (datesList.size() > 0) {
            for (int i = 0; i < datesList.size(); i++) {
                categories.add(datesList.get(i).getDate1());
                System.out.println(categories.size());
            }
            dateAdapter = new ArrayAdapter<String>(SinglePattiGamesEX.this, R.layout.support_simple_spinner_dropdown_item, categories);
            // Setting an adapter makes the first date the selection, which runs the spinner
            // listener and sets the Open and Close radios for it.
            dateSpinner.setAdapter(dateAdapter);

        } else {
            // With no dates the adapter is not replaced, so the spinner keeps whatever entries it
            // showed before.
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Closes the screen without saving anything.
     */
    public void back(View v) {
        finish();
    }

    public void clear_text_single(View view) {
        // Clearing the field runs the amount TextWatcher, which resets the shown total to "0.0".
        amountEdt.setText("");
    }


    /**
     * Reads the pattis whose akda is this digit from the local table that handlePattiResponse
     * fills, shows them as chips and disables the button so a second tap cannot append duplicates.
     * If the table has none, for example before the patti response has arrived, only a toast is
     * shown and the button stays enabled. The other digit handlers follow the same steps with
     * their own digit, layout and chip group.
     */
    public void two_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("2");
        if (pattiList.size() > 0) {
            twoClicks++;
            twoLayout.setVisibility(View.VISIBLE);
            showTwoChips(pattiList);
            twoTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void three_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("3");
        if (pattiList.size() > 0) {
            threeClicks++;
            threeLayout.setVisibility(View.VISIBLE);
            showThreeChips(pattiList);
            threeTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void four_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("4");
        if (pattiList.size() > 0) {
            fourClicks++;
            fourLayout.setVisibility(View.VISIBLE);
            showFourChips(pattiList);
            fourTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void five_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("5");
        if (pattiList.size() > 0) {
            fiveClicks++;
            fiveLayout.setVisibility(View.VISIBLE);
            showFiveChips(pattiList);
            fiveTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void six_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("6");
        if (pattiList.size() > 0) {
            sixClicks++;
            sixLayout.setVisibility(View.VISIBLE);
            showSixChips(pattiList);
            sixTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same steps as the other digit handlers; only its chips get a SinglePattiChipListener in
     * showSevenChips.
     */
    public void seven_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("7");
        if (pattiList.size() > 0) {
            sevenClicks++;
            sevenLayout.setVisibility(View.VISIBLE);
            showSevenChips(pattiList);
            sevenTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void eight_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("8");
        if (pattiList.size() > 0) {
            eightClicks++;
            eightLayout.setVisibility(View.VISIBLE);
            showEightChips(pattiList);
            eightTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void nine_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("9");
        if (pattiList.size() > 0) {
            nineClicks++;
            nineLayout.setVisibility(View.VISIBLE);
            showNineChips(pattiList);
            nineTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps for digit "0"; its button field is zeroButton rather than a "Tv" name.
     */
    public void zero_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("0");
        if (pattiList.size() > 0) {
            zeroClicks++;
            zeroLayout.setVisibility(View.VISIBLE);
            showZeroChips(pattiList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    public void one_tv(View v) {
        pattiList = dbHelper.getPattisByAkda("1");
        if (pattiList.size() > 0) {
            oneClicks++;
            oneLayout.setVisibility(View.VISIBLE);
            showOneChips(pattiList);
            oneTv.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refreshes the wallet balance with the stored user id, using the same request as onCreate.
     */
    public void update(View v) {

        SharedPreferences preferenceStore = AppUtils.getPrefs(SinglePattiGamesEX.this);
        String uId = preferenceStore.getString("sp_emp_id", null);
        fetchDates(uId);

    }


    @Override
    public void onClick(View view) {
        // Casts the clicked view to Chip, so it must only be registered on chips; the removal
        // affects chipGroupZero only.
        Chip chip = (Chip) view;
        chipGroupZero.removeView(chip);
    }

    public final boolean isAmountEmpty(EditText amountEdt) {
        // Trimming means an amount made only of spaces counts as empty.
        return amountEdt.getText().toString().trim().length() <= 0;
    }

    /**
     * Validates the amount, wallet, game type and date, then builds one UserBid from every chip in
     * topChipGroup and submits it. Each rejection after bidState turns "yes" resets it to "no" and
     * dismisses the loading dialog, so the user can try again.
     */
    public void place_bet_single(View view) {
        // AppUtils.canBet runs before any parsing below; when it rejects, the method returns with
        // no state changed.
        if (!AppUtils.canBet(this, walletTv, dateSpinner)) {
            return;
        }
        Double wallet_balance = Double.parseDouble(walletTv.getText().toString());
        // Appending ".0" lets an empty amount parse as 0.0, which passes the balance check so the
        // empty-amount branch below can report it; "10" becomes 10.0.
        Double bid_amount = Double.parseDouble(amountEdt.getText().toString() + ".0");
        // The full cost must stay strictly below the balance: 10 on three chips costs 30, so a
        // balance of exactly 30 is refused.
        if (bid_amount * topChipGroup.getChildCount() >= wallet_balance) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();

        } else if (!amountEdt.getText().toString().equals("")) {
            // While a bid is pending, bidState is "yes" and this tap is ignored without any
            // message.
            if (bidState == "no") {
                bidState = "yes";
                // The dialog is shown before the checks below, which is why each of their failure
                // branches dismisses it again.
                progressHelper.dialog.show();
                if (!isAmountEmpty(amountEdt)) {
                    int amount = Helpers.parseAmount(amountEdt);
                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                        int total = 0;
                        String dates = dateSpinner.getSelectedItem().toString();
                        SharedPreferences preferenceStore = AppUtils.getPrefs(SinglePattiGamesEX.this);
                        String userId = preferenceStore.getString("sp_emp_id", null);
                        String gameName2 = bazarName;
                        String gameName3 = gameName;

                        // Stays null when neither radio is checked, which the check below reports
                        // as a missing Open or Close choice.
                        String gameType = null;
                        if (openRadio.isChecked()) {
                            gameType = "Open";
                        } else if (closeRadio.isChecked()) {
                            gameType = "Close";
                        }
                        if (!AppUtils.isNotEmpty(gameType) || gameType.equals("NULL")) {
                            bidState = "no";
                            progressHelper.dismiss();
                            Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                        } else {
                            // Adds the amount to the total for every chip, including chips with
                            // blank text, which get no Game entry: three chips at 10 give a total
                            // of 30.
                            for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                total = total + amount;
                                System.out.println("jodi" + total);
                                // Each child of topChipGroup must be a Chip, and its trimmed text
                                // becomes the bet number.
                                String jodiNumber = ((Chip) topChipGroup.getChildAt(i)).getText().toString().trim();
                                Helpers.printJoined("jodi", jodiNumber, System.out);
                                if (AppUtils.isNotEmpty(jodiNumber)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                        data.setGame(jodiNumber);
                                        data.setMoney(String.valueOf(amount));
                                        game.setDataF(data);
                                        gameList.add(game);
                                    } else {
                                        Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    gameList.remove(game);
                                }
                            }
                            // The date is the spinner's current text, one of the date1 values from
                            // datesList.
                            if (!AppUtils.isNotEmpty(dates)) {
                                bidState = "no";
                                progressHelper.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();

                            } else {
                                // The summed total must itself pass the amount check before any
                                // request is sent.
                                if (AppUtils.isValidAmount(String.valueOf(total))) {
                                    UserBid userBid = new UserBid();
                                    userBid.setList_game(gameList);
                                    userBid.setDp_id(userId);
                                    userBid.setApp("sattamatkaapp");
                                    userBid.setGame_name(gameName3);
                                    userBid.setTotal(String.valueOf(total));
                                    userBid.setBazar_name(gameName2);
                                    userBid.setDate(dates);
                                    userBid.setGame_type(gameType);
                                    // The loading dialog stays up and bidState stays "yes" until
                                    // handleBidResponse or its callback ends the request.
                                    submitBid(userBid);
                                } else {
                                    bidState = "no";
                                    progressHelper.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();

                                }

                            }
                        }
                    } else {
                        bidState = "no";
                        progressHelper.dismiss();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();

                    }

                } else {
                    bidState = "no";
                    progressHelper.dismiss();
                    Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();

                }
            }

        } else {
            Toast.makeText(SinglePattiGamesEX.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Logs the bid and queues it; the reply goes to SinglePattiGamesCallback, and the catch only
     * covers exceptions thrown while queuing.
     */
    public final void submitBid(UserBid userBid) {
        Log.d("test_request", userBid.toString());
        try {
            apiService.placeUserBet(userBid).enqueue(new SinglePattiGamesCallback(SinglePattiGamesEX.this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the balance text and saves it under "sp_wallet" when it is non-empty; an empty balance
     * still clears the wallet text and shows a toast.
     */
    public final void updateWallet(String balance) {
        System.out.println(balance);
        walletTv.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            SharedPreferences preferenceStore = AppUtils.getPrefs(SinglePattiGamesEX.this);
            SharedPreferences.Editor editor = preferenceStore.edit();
            Helpers.saveString(editor, "sp_wallet", balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests the wallet balance for this id and shows the loading dialog; nothing happens when
     * the id is empty. The reply goes to SinglePattiGamesCallback2.
     */
    public final void fetchDates(String depositerId) {
        if (AppUtils.isNotEmpty(depositerId)) {
            try {
                progressHelper.dialog.show();
                try {
                    apiService.getWalletBalance(depositerId).enqueue(new SinglePattiGamesCallback2(SinglePattiGamesEX.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Static form of the amount watcher's total: it blanks the total for text that is not an int,
     * otherwise shows the amount times the chip count, e.g. 5 with four chips shows 20. With no
     * chips, the total text and its visibility are left as they were.
     */
    public static void updateTotal(SinglePattiGamesEX totalCalc) {
        try {
            Integer.parseInt(totalCalc.amountEdt.getText().toString());
        } catch (NumberFormatException e) {
            totalCalc.totalTv.setText("");
            return;
        }
        int amount = Integer.parseInt(totalCalc.amountEdt.getText().toString());
        int total = 0;
        for (int i1 = 0; i1 < totalCalc.topChipGroup.getChildCount(); i1++) {
            total = total + amount;
            totalCalc.totalLayout.setVisibility(View.VISIBLE);
            totalCalc.totalTv.setVisibility(View.VISIBLE);
            totalCalc.totalTv.setText(String.valueOf(total));
        }
    }

    // Wallet balance response
    public static void handleWalletResponse(SinglePattiGamesEX activity, String response) {
        try {
            // optString turns a numeric Code into text, so 200 sent as a number or as a string
            // both match "200".
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                // The balance is read from the "data" field as text and passed on unchanged.
                String balance = jsonObject.optString("data");
                System.out.println(balance);
                activity.updateWallet(balance);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Replaces the stored pattis with the ones from the response
    public static void handlePattiResponse(SinglePattiGamesEX activity, String response) {
        try {
            // The table is emptied before the response is parsed, so a non-200 reply or bad JSON
            // leaves no pattis and each digit handler then reports that no data was found.
            activity.dbHelper.getWritableDatabase().delete("PATTI_TABLE", null, null);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.jodiList.clear();
                // A missing "data" array, or an item lacking "akda" or "patti", throws; rows
                // inserted before that point are kept.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JodiResponse jodiResponse = new JodiResponse();
                    JSONObject item = jsonArray.getJSONObject(i);
                    jodiResponse.setAkda(item.getString("akda"));
                    jodiResponse.setPatti(item.getString("patti"));
                    // Each item goes into both the local table, which the digit handlers read, and
                    // jodiList.
                    activity.dbHelper.insertPatti(item.getString("akda"), item.getString("patti"));
                    activity.jodiList.add(jodiResponse);
                    System.out.println(activity.jodiList.size());
                }
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Bazar dates response
    public static void handleDatesResponse(SinglePattiGamesEX activity, String response) {
        try {
            System.out.println("any");
            // The list is cleared before parsing; if the reply is rejected, the spinner keeps its
            // old entries while the list is empty, so selecting one no longer changes the radios.
            activity.datesList.clear();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject item = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(item.getString("date"));
                    datesResponse.setGameType1(item.getString("game_type1"));
                    datesResponse.setGameType2(item.getString("game_type2"));
                    activity.datesList.add(datesResponse);
                    System.out.println(activity.datesList.size());
                }
                // The spinner is rebuilt only after every item has parsed, so a bad item leaves it
                // unchanged.
                activity.populateDateSpinner(activity.datesList);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Bid placement response
    public static void handleBidResponse(SinglePattiGamesEX activity, String response) {
        // On Code "200", every item in "data" must have id, game and money; a missing key throws
        // into the catch below, which treats the bid as failed.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                DataLin dataLin = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String id = item.getString("id");
                    String game = item.getString("game");
                    String money = item.getString("money");
                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                }
                // On success, bidState stays "yes": the thank-you dialog is not cancelable, and
                // its OK button closes the screen.
                activity.showThankYouDialog(message);
            } else {
                // A rejected bid resets everything so a fresh bid can be built: clearing the
                // amount also runs the watcher, which sets the total to "0.0".
                activity.bidState = "no";
                activity.progressHelper.dismiss();
                activity.amountEdt.setText("");
                activity.gameList.clear();
                activity.totalTv.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike a rejection, a parse failure keeps the typed amount and the shown total and
            // only clears the pending bid list.
            activity.bidState = "no";
            activity.progressHelper.dismiss();
            activity.gameList.clear();
            Toast.makeText(activity, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends one checkable chip per patti without clearing the group first, so calling it twice
     * would show each patti twice; one_tv prevents that by disabling its button. Checked changes
     * go to a ChipCheckedChangeListener, as they do for eight and nine.
     */
    public final void showOneChips(ArrayList<String> oneList) {
        for (int i = 0; i < oneList.size(); i++) {
            String text1 = oneList.get(i);
            Chip Zerochip = new Chip(this, null);
            Zerochip.setText(text1);
            Zerochip.setClickable(true);
            Zerochip.setCheckable(true);
            chipGroupOne.addView(Zerochip);
            chipGroupOne.setVisibility(View.VISIBLE);
            Zerochip.setOnCheckedChangeListener(new ChipCheckedChangeListener(SinglePattiGamesEX.this, Zerochip));


        }
    }

    /**
     * Like the other chip builders, but the listener is attached before the chip is added, and
     * each chip is removed from the group before being added.
     */
    public final void showZeroChips(ArrayList<String> pattiList) {
        for (int i = 0; i < pattiList.size(); i++) {
            String text1 = pattiList.get(i);
            Chip Zerochip = new Chip(this, null);
            Zerochip.setText(text1);
            Zerochip.setClickable(true);
            Zerochip.setCheckable(true);
            chipGroupZero.setVisibility(View.VISIBLE);
            chipGroupZero.removeView(Zerochip);
            Zerochip.setOnCheckedChangeListener(new ZeroChipListener(SinglePattiGamesEX.this, Zerochip));
            chipGroupZero.addView(Zerochip);


        }
    }

    /**
     * Appends one checkable chip per patti for digit two, each with a TwoChipListener.
     */
    public final void showTwoChips(ArrayList<String> twoList) {
        for (int i = 0; i < twoList.size(); i++) {
            String text1 = twoList.get(i);
            Chip Twochip = new Chip(this, null);
            Twochip.setText(text1);
            Twochip.setClickable(true);
            Twochip.setCheckable(true);
            chipGroupTwo.addView(Twochip);
            chipGroupTwo.setVisibility(View.VISIBLE);
            Twochip.setOnCheckedChangeListener(new TwoChipListener(SinglePattiGamesEX.this, Twochip));

        }
    }

    public final void showThreeChips(ArrayList<String> threeList) {
        for (int i = 0; i < threeList.size(); i++) {
            String text1 = threeList.get(i);
            Chip Threechip = new Chip(this, null);
            Threechip.setText(text1);
            Threechip.setClickable(true);
            Threechip.setCheckable(true);
            chipGroupThree.addView(Threechip);
            chipGroupThree.setVisibility(View.VISIBLE);
            Threechip.setOnCheckedChangeListener(new ThreeChipListener(SinglePattiGamesEX.this, Threechip));


        }
    }

    public final void showFourChips(ArrayList<String> fourList) {
        for (int i = 0; i < fourList.size(); i++) {
            String text1 = fourList.get(i);
            Chip Fourchip = new Chip(this, null);
            Fourchip.setText(text1);
            Fourchip.setClickable(true);
            Fourchip.setCheckable(true);
            chipGroupFour.addView(Fourchip);
            chipGroupFour.setVisibility(View.VISIBLE);
            Fourchip.setOnCheckedChangeListener(new FourChipListener(SinglePattiGamesEX.this, Fourchip));


        }
    }

    public final void showFiveChips(ArrayList<String> fiveList) {
        for (int i = 0; i < fiveList.size(); i++) {
            String text1 = fiveList.get(i);
            Chip Fivechip = new Chip(this, null);
            Fivechip.setText(text1);
            Fivechip.setClickable(true);
            Fivechip.setCheckable(true);
            chipGroupFive.addView(Fivechip);
            chipGroupFive.setVisibility(View.VISIBLE);
            Fivechip.setOnCheckedChangeListener(new FiveChipListener(SinglePattiGamesEX.this, Fivechip));

        }
    }

    public final void showSixChips(ArrayList<String> sixList) {
        for (int i = 0; i < sixList.size(); i++) {
            String text1 = sixList.get(i);
            Chip Sixchip = new Chip(this, null);
            Sixchip.setText(text1);
            Sixchip.setClickable(true);
            Sixchip.setCheckable(true);
            chipGroupSix.addView(Sixchip);
            chipGroupSix.setVisibility(View.VISIBLE);
            Sixchip.setOnCheckedChangeListener(new SixChipListener(SinglePattiGamesEX.this, Sixchip));

        }
    }

    /**
     * Appends one checkable chip per patti for digit seven; its chips use SinglePattiChipListener.
     */
    public final void showSevenChips(ArrayList<String> sevenList) {
        for (int i = 0; i < sevenList.size(); i++) {
            String text1 = sevenList.get(i);
            Chip Sevenchip = new Chip(this, null);
            Sevenchip.setText(text1);
            Sevenchip.setClickable(true);
            Sevenchip.setCheckable(true);
            chipGroupSeven.addView(Sevenchip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            Sevenchip.setOnCheckedChangeListener(new SinglePattiChipListener(SinglePattiGamesEX.this, Sevenchip));

        }
    }

    public final void showEightChips(ArrayList<String> eightList) {
        for (int i = 0; i < eightList.size(); i++) {
            String text1 = eightList.get(i);
            Chip Eightchip = new Chip(this, null);
            Eightchip.setText(text1);
            Eightchip.setClickable(true);
            Eightchip.setCheckable(true);
            chipGroupEight.addView(Eightchip);
            chipGroupEight.setVisibility(View.VISIBLE);
            Eightchip.setOnCheckedChangeListener(new ChipCheckedChangeListener(SinglePattiGamesEX.this, Eightchip));

        }
    }

    public final void showNineChips(ArrayList<String> nineList) {
        for (int i = 0; i < nineList.size(); i++) {
            String text1 = nineList.get(i);
            Chip Ninechip = new Chip(this, null);
            Ninechip.setText(text1);
            Ninechip.setClickable(true);
            Ninechip.setCheckable(true);
            chipGroupNine.addView(Ninechip);
            chipGroupNine.setVisibility(View.VISIBLE);
            Ninechip.setOnCheckedChangeListener(new ChipCheckedChangeListener(SinglePattiGamesEX.this, Ninechip));

        }
    }


    /**
     * Ends a successful bid: it hides the loading dialog and shows the server's message in a
     * dialog that cannot be cancelled, so OK is the only way out and it closes the screen.
     */
    public final void showThankYouDialog(String message) {
        progressHelper.dismiss();
        // Load the custom layout for the thank you dialog
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content root is passed only so the inflated layout gets its layout params;
        // attachToRoot is false because the dialog takes the view.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Create and configure the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(SinglePattiGamesEX.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        // Show the dialog
        alertDialog.show();
        // Made non-cancelable after show, so back presses and outside taps are ignored and OK is
        // the only way to leave.
        alertDialog.setCancelable(false);

        // Set the response message in the thank you dialog
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        txtMessage.setText(message);

        // Set up the OK button click listener
        TextView btnOk = dialogView.findViewById(R.id.buttonOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Closing the screen after OK also ends the pending bid state, since bidState is
                // never reset after a successful bid.
                finish();
            }
        });
    }


}
