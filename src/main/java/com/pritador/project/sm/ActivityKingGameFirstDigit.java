/*
 * Lets the user stake an amount on each of the ten single digits for one market and send them all
 * as one bid. onCreate reads the market, game type, time and status from the launching intent,
 * requests the wallet balance, builds up to three dates to choose from, and attaches the ten
 * amount fields to this activity as their shared text watcher. onTextChanged keeps one amount per
 * digit and redraws the running total, which place_bet later parses back from the screen.
 * place_bet checks the total against the wallet, gathers digit and amount pairs into the shared
 * bets list and sends them through submitBid. Replies are handled by callback objects, and the
 * static onWalletResponse and onBidResponse update the wallet view or show the result dialog and
 * reset the in-flight flag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBidKing;


import app.callbacks.BidListCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.SubmitBidCallback;
import app.callbacks.WalletCallback;



import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;


import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;

import utils.AppUtils;

import app.api.ApiService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;


public class ActivityKingGameFirstDigit extends AppCompatActivity implements TextWatcher {
    /**
     * dateView and timeView show the values chosen when the screen opens, and resultView shows the
     * result text passed in the intent.
     */
    public TextView gameNameView, dateView, timeView, resultView;
    /**
     * Both radios are hidden in onCreate, and no method here reads them.
     */
    public RadioButton openRadio, closeRadio;
    /**
     * Each label holds the digit that its amount is staked on, and place_bet reads the label text
     * as the bet number. totalView shows the running sum as a double string such as "30.0", and
     * place_bet parses that string back.
     */
    public TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel, totalView;
    /**
     * One amount field per digit. All ten report to this activity as their TextWatcher.
     */
    public EditText zeroBetField, oneBetField, twoBetField, threeBetField, fourBetField, fiveBetField, sixBetField, sevenBetField, eightBetField, nineBetField;
    /**
     * Shown before the wallet request and before a bid is built. The bid response handlers and the
     * thank-you dialog dismiss it.
     */
    public LoadingDialog loadingDialog;
    public ApiService gameApi;
    /**
     * Filled by place_bet with one entry per digit that has a valid amount. It is emptied by
     * clear(), by a failed bid response and by the empty-field check in place_bet.
     */
    public ArrayList<DataF> bets = new ArrayList<>();
    /**
     * dateSpinner is filled in onCreate. No method here sets entries on timeSpinner, but its
     * selection overwrites selectedTime.
     */
    public Spinner dateSpinner, timeSpinner;
    public ArrayAdapter<String> spinnerAdapter;

    public ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    public TextView walletView;
    /**
     * selectedDate stays "" until the date spinner reports a selection. selectedTime starts from
     * the intent extra and is then replaced by the time spinner's choice.
     */
    public String selectedDate = "", selectedTime = "";
    /**
     * timeOptions is emptied on each date change before the time list is requested again.
     */
    public ArrayList<String> timeOptions = new ArrayList<>(), dateOptions = new ArrayList<>();
    /**
     * betState is "no" when a bid may be sent and "yes" while one is being built or is pending.
     * bazarName, gameType and status come from the intent extras "bid", "name" and "status".
     */
    public String betState = "no", bazarName, gameType = "", status = "";
    /**
     * These are the per-digit amounts as last validated by onTextChanged, and totalAmount is their
     * sum. An empty or rejected field counts as 0.
     */
    public double totalAmount, zeroAmount, oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount;


    /**
     * Sets up the screen from the intent, starts the wallet request, computes the selectable dates
     * and installs the field and spinner listeners. The date spinner's listener in turn requests
     * the time list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_first_digit);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(ActivityKingGameFirstDigit.this);
        // The stored id is null when none was saved, and in that case the wallet request below is
        // skipped.
        SharedPreferences preferenceStore = AppUtils.getPrefs(this);
        String empId = preferenceStore.getString("sp_emp_id", null);

        bazarName = getIntent().getStringExtra("bid");
        gameType = getIntent().getStringExtra("name");
        selectedTime = getIntent().getStringExtra("time");

        dateView = (TextView) findViewById(R.id.txt_date);
        timeView = (TextView) findViewById(R.id.txt_time);
        resultView = (TextView) findViewById(R.id.result_tv_play);

        resultView.setText(getIntent().getStringExtra("result"));

        // selectedDate is still "" at this point, so the date view starts empty.
        dateView.setText(selectedDate);
        timeView.setText(selectedTime);

        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);
        // The open and close choice is not offered on this screen.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);
        zeroLabel = (TextView) findViewById(R.id.zero_tv);
        oneLabel = (TextView) findViewById(R.id.one_tv);
        CoordinatorLayout cl = (CoordinatorLayout) findViewById(R.id.coordinate_l);
        twoLabel = (TextView) findViewById(R.id.two_tv);
        threeLabel = (TextView) findViewById(R.id.three_tv);
        fourLabel = (TextView) findViewById(R.id.four_tv);
        fiveLabel = (TextView) findViewById(R.id.five_tv);
        sixLabel = (TextView) findViewById(R.id.six_tv);
        sevenLabel = (TextView) findViewById(R.id.seven_tv);
        eightLabel = (TextView) findViewById(R.id.eight_tv);
        nineLabel = (TextView) findViewById(R.id.nine_tv);
        TextView totalLabel = (TextView) findViewById(R.id.total_tv);

        zeroBetField = (EditText) findViewById(R.id.zero_et);
        oneBetField = (EditText) findViewById(R.id.one_et);
        twoBetField = (EditText) findViewById(R.id.two_et);
        threeBetField = (EditText) findViewById(R.id.three_et);
        fourBetField = (EditText) findViewById(R.id.four_et);
        fiveBetField = (EditText) findViewById(R.id.five_et);
        sixBetField = (EditText) findViewById(R.id.six_et);
        sevenBetField = (EditText) findViewById(R.id.seven_et);
        eightBetField = (EditText) findViewById(R.id.eight_et);
        nineBetField = (EditText) findViewById(R.id.nine_et);
        totalView = (TextView) findViewById(R.id.total_et);
        // "0.0" is the same text that String.valueOf(0.0) produces, which is the form place_bet
        // compares against when it checks for an empty total.
        totalView.setText("0.0");
        gameNameView = (TextView) findViewById(R.id.text_v_game_app);
        gameNameView.setText(bazarName);
        timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        dateSpinner = (Spinner) findViewById(R.id.spinner_date);
        walletView = findViewById(R.id.text_v_wallet_gameAppC);

        // status is later searched with contains, so the launching intent is expected to supply
        // it.
        status = getIntent().getStringExtra("status");

        // A single service instance is built here and reused for the wallet, time list and bid
        // requests.
        gameApi = ApiClient.getRetrofit("https://betting-api.example/").create(ApiService.class);

        // The wallet is only fetched when an id is stored. WalletCallback receives this activity
        // so that the reply can reach it.
        if (AppUtils.isNotEmpty(empId)) {

            loadingDialog.dialog.show();
            try {
                gameApi.getWalletBalance(empId).enqueue(new WalletCallback(ActivityKingGameFirstDigit.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // lastDay is the length of the current month and is computed once from today. Later checks
        // compare the advanced calendar days against this same value.
        int lastDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        int todayDate = calendar.get(Calendar.DATE);
        // Some markets are closed on the last or the first day of the month, so that day is skipped
        if ((lastDay == todayDate && isMonthEndMarket()) || (todayDate == 1 && isFirstDayMarket())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The first selectable date is today, or tomorrow when today is skipped by the rule above.
        Date currentDate = calendar.getTime();
        // Each following date starts one day after the previous chosen date, and the skip rule is
        // applied once more. For example, when today is day 31 and lastDay is 31 for a first-day
        // market, the dates are day 31, then day 2 (day 1 is skipped), then day 3.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        todayDate = calendar.get(Calendar.DATE);
        if ((lastDay == todayDate && isMonthEndMarket()) || (todayDate == 1 && isFirstDayMarket())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date secDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        todayDate = calendar.get(Calendar.DATE);
        // A skipped day is checked only once. The day reached after skipping is taken without
        // another test.
        if ((lastDay == todayDate && isMonthEndMarket()) || (todayDate == 1 && isFirstDayMarket())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date thirdDate = calendar.getTime();
        String dateFormat = sdf.format(currentDate);
        String secDateFormat = sdf.format(secDate);
        String thirdDateFormat = sdf.format(thirdDate);
        // For a market whose status says it is running for tomorrow, the first date is left out
        // and only the two later dates are offered.
        if (!status.contains("Running For Tomorrow")) {
            dateOptions.add(dateFormat);
        }
        dateOptions.add(secDateFormat);
        dateOptions.add(thirdDateFormat);

        // The date strings use dd-MM-yyyy, and place_bet parses them with that pattern.
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);
        dateSpinner.setAdapter(dateAdapter);


        System.out.println(dateFormat);
        System.out.println(secDateFormat);

        // Every field shares one watcher, so an edit in any field recomputes all ten amounts and
        // the total.
        zeroBetField.addTextChangedListener(this);
        oneBetField.addTextChangedListener(this);
        twoBetField.addTextChangedListener(this);
        threeBetField.addTextChangedListener(this);
        fourBetField.addTextChangedListener(this);
        fiveBetField.addTextChangedListener(this);
        sixBetField.addTextChangedListener(this);
        sevenBetField.addTextChangedListener(this);
        eightBetField.addTextChangedListener(this);
        nineBetField.addTextChangedListener(this);

        // Selecting the whole text on focus lets new typing replace an old amount instead of
        // appending to it. The nine handlers that follow do the same for the other digits.
        zeroBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        oneBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        twoBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        threeBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        fourBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        fiveBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        sixBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        sevenBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        eightBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        nineBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });


        // A time selection only records the chosen string. It sends no request.
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectedTime = arg0.getItemAtPosition(arg2).toString();
                System.out.println("selected categaries " + selectedTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Android spinners normally report their initial selection after layout, so this listener
        // also runs for the first date without user action. Each call records the date, empties
        // timeOptions and requests the times for this market and date.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectedDate = arg0.getItemAtPosition(arg2).toString();
                System.out.println("selected categaries " + selectedDate);
                String cate = bazarName;
                String selectedSpinnerDate = selectedDate;
                // Emptied first so that times from the previously selected date do not mix with
                // the new list.
                timeOptions.clear();

                try {
                    // An exception thrown while building or enqueuing the call is only printed.
                    // BidListCallback handles the reply.
                    gameApi.getStarlineTimeList(cate, selectedSpinnerDate).enqueue(new BidListCallback(ActivityKingGameFirstDigit.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Static so that a callback holding the activity can deliver the wallet reply. "Code" is
     * compared as the string "200". Because optString returns "" for a missing key, a reply
     * without a code goes to the toast branch. Malformed JSON is only printed, and the wallet view
     * stays unchanged.
     */
    public static void onWalletResponse(ActivityKingGameFirstDigit activity, String sb) {
        try {
            JSONObject jsonObject = new JSONObject(sb);
            if (jsonObject.optString("Code").equals("200")) {
                String output = jsonObject.optString("data");
                System.out.println(output);
                activity.updateWallet(output);

            } else {

                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the bid button. It checks, in order, that a time is chosen, that the
     * wallet covers the total, that the total is not zero and that it is at least 10, and only
     * then builds and sends a bid.
     */
    public void place_bet(View view) {
        String msg = "";

        // The placeholder prompt text counts as no time chosen.
        if (selectedTime == "Select Time") {
            msg = "Please Select Time!!!";
            Toast.makeText(ActivityKingGameFirstDigit.this, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Both numbers are parsed from screen text, so the wallet view must already hold a
            // numeric balance. Double.parseDouble throws NumberFormatException on any other text.
            Double walletAmount = Double.parseDouble(walletView.getText().toString());
            Double totalGet = Double.valueOf(Double.parseDouble(totalView.getText().toString()));

            // A total equal to the balance is refused as well. For example, a wallet of 100 with a
            // total of 100.0 shows the deposit message.
            if (totalGet >= walletAmount) {

                msg = "You don't have sufficient wallet amount Please Deposite your account !";
                Toast.makeText(ActivityKingGameFirstDigit.this, msg, Toast.LENGTH_SHORT).show();
            } else if (totalView.getText().toString().equals("0.0")) {
                msg = "Please Select Number !";
                Toast.makeText(ActivityKingGameFirstDigit.this, msg, Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(totalView.getText().toString()) < 10) {
                msg = "Please Enter amount greater than or equal to 10";
                Toast.makeText(ActivityKingGameFirstDigit.this, msg, Toast.LENGTH_SHORT).show();
            } else {

                // Only one bid may be built while betState is "no". It switches to "yes" at once
                // so that repeated taps do nothing until a failure path sets it back.
                if (betState == "no") {
                    loadingDialog.dialog.show();
                    betState = "yes";
                    // Each of the ten blocks reads one amount field and its label. Only when both
                    // are non-empty and the amount passes isValidAmount is a filled DataF appended
                    // to bets. A rejected amount only shows a toast, and the other digits are
                    // still sent.
                    Game game1 = new Game();
                    DataF data1 = new DataF();
                    String bet = zeroBetField.getText().toString();
                    String number = Helpers.textOf(zeroLabel);
                    if (AppUtils.isNotEmpty(bet, number)) {

                        if (AppUtils.isValidAmount(bet)) {
                            Helpers.fillBet(bet, data1, number, bet, game1, data1);
                            bets.add(data1);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        bets.remove(game1);
                    }

                    // Same pattern for the digit in oneLabel, and the blocks below repeat it
                    // through nineLabel.
                    Game game2 = new Game();
                    DataF data2 = new DataF();
                    String bet2 = oneBetField.getText().toString();
                    String number2 = Helpers.textOf(oneLabel);
                    if (AppUtils.isNotEmpty(bet2, number2)) {

                        if (AppUtils.isValidAmount(bet2)) {
                            Helpers.fillBet(bet2, data2, number2, bet2, game2, data2);
                            bets.add(data2);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data2);
                    }

                    Game game3 = new Game();
                    DataF data3 = new DataF();
                    String bet3 = twoBetField.getText().toString();
                    String number3 = Helpers.textOf(twoLabel);
                    if (AppUtils.isNotEmpty(bet3, number3)) {

                        if (AppUtils.isValidAmount(bet3)) {
                            Helpers.fillBet(bet3, data3, number3, bet3, game3, data3);
                            bets.add(data3);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data3);
                    }

                    Game game4 = new Game();
                    DataF data4 = new DataF();
                    String bet4 = threeBetField.getText().toString();
                    String number4 = Helpers.textOf(threeLabel);
                    if (AppUtils.isNotEmpty(bet4, number4)) {

                        if (AppUtils.isValidAmount(bet4)) {
                            Helpers.fillBet(bet4, data4, number4, bet4, game4, data4);
                            bets.add(data4);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data4);
                    }

                    Game game5 = new Game();
                    DataF data5 = new DataF();
                    String bet5 = fourBetField.getText().toString();
                    String number5 = Helpers.textOf(fourLabel);
                    if (AppUtils.isNotEmpty(bet5, number5)) {

                        if (AppUtils.isValidAmount(bet5)) {
                            Helpers.fillBet(bet5, data5, number5, bet5, game5, data5);
                            bets.add(data5);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data5);
                    }

                    Game game6 = new Game();
                    DataF data6 = new DataF();
                    String bet6 = fiveBetField.getText().toString();
                    String number6 = Helpers.textOf(fiveLabel);
                    if (AppUtils.isNotEmpty(bet6, number6)) {

                        if (AppUtils.isValidAmount(bet6)) {
                            Helpers.fillBet(bet6, data6, number6, bet6, game6, data6);
                            bets.add(data6);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data6);
                    }

                    Game game7 = new Game();
                    DataF data7 = new DataF();
                    String bet7 = sixBetField.getText().toString();
                    String number7 = Helpers.textOf(sixLabel);
                    if (AppUtils.isNotEmpty(bet7, number7)) {

                        if (AppUtils.isValidAmount(bet7)) {
                            Helpers.fillBet(bet7, data7, number7, bet7, game7, data7);
                            bets.add(data7);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data7);
                    }

                    Game game8 = new Game();
                    DataF data8 = new DataF();
                    String bet8 = sevenBetField.getText().toString();
                    String number8 = Helpers.textOf(sevenLabel);
                    if (AppUtils.isNotEmpty(bet8, number8)) {

                        if (AppUtils.isValidAmount(bet8)) {
                            Helpers.fillBet(bet8, data8, number8, bet8, game8, data8);
                            bets.add(data8);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data8);
                    }

                    Game game9 = new Game();
                    DataF data9 = new DataF();
                    String bet9 = eightBetField.getText().toString();
                    String number9 = Helpers.textOf(eightLabel);
                    if (AppUtils.isNotEmpty(bet9, number9)) {

                        if (AppUtils.isValidAmount(bet9)) {
                            Helpers.fillBet(bet9, data9, number9, bet9, game9, data9);
                            bets.add(data9);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data9);
                    }

                    Game game10 = new Game();
                    DataF data10 = new DataF();
                    String bet10 = nineBetField.getText().toString();
                    String number10 = Helpers.textOf(nineLabel);
                    if (AppUtils.isNotEmpty(bet10, number10)) {

                        if (AppUtils.isValidAmount(bet10)) {
                            Helpers.fillBet(bet10, data10, number10, bet10, game10, data10);
                            bets.add(data10);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        bets.remove(data10);
                    }


                    // liste refers to the same list object as bets and is not a copy.
                    ArrayList<DataF> liste = bets;
                    SharedPreferences preferenceStore = AppUtils.getPrefs(this);
                    String dpId = preferenceStore.getString("sp_emp_id", null);
                    // A fixed app identifier is sent with every bid.
                    String app = "sattamatkaapp";
                    String bazar_name = bazarName;
                    String selectedSpinnerDate = selectedDate;
                    String finalGame = gameType;
                    // The total only takes part in the non-empty check below. It is not copied
                    // into the bid.
                    String total = Helpers.textOf(totalView);
                    String changedDate = "";
                    // Converts the spinner's dd-MM-yyyy string to yyyy-MM-dd for the request. If
                    // parsing fails, changedDate stays "" and the check below rejects the bid.
                    try {
                        Date backDate = new SimpleDateFormat("dd-MM-yyyy").parse(selectedSpinnerDate);
                        changedDate = new SimpleDateFormat("yyyy-MM-dd").format(backDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Every field must be non-empty before the bid is sent. This covers a missing
                    // stored id and a date that was never chosen.
                    if (AppUtils.isNotEmpty(dpId, app, bazar_name, changedDate, finalGame, total, selectedTime)) {
                        UserBidKing userBid = new UserBidKing();
                        userBid.setApp(app);
                        userBid.setTime(selectedTime);
                        userBid.setBazar_name(bazar_name);
                        userBid.setDate(changedDate);
                        userBid.setDp_id(dpId);
                        userBid.setGame_type(finalGame);
                        userBid.setList_game(liste);
                        submitBid(userBid);
                    } else {
                        // Resets the flag and the collected entries so that the user can try again
                        // with the same field values.
                        betState = "no";
                        bets.clear();
                        loadingDialog.dismiss();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    /**
     * Sends the assembled bid. The loading dialog stays up until onBidResponse dismisses it, and
     * exceptions while enqueuing are only printed.
     */
    public final void submitBid(UserBidKing userBid) {
        try {
            gameApi.placeKingBazarBet(userBid).enqueue(new SubmitBidCallback(ActivityKingGameFirstDigit.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so that the submit callback can deliver the reply. On code "200" the thank-you dialog
     * shows the server message. Any other code clears the whole form and shows that message.
     * Malformed JSON resets only the flag and the list and leaves the fields filled.
     */
    public static void onBidResponse(ActivityKingGameFirstDigit activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String output = jsonObject.optString("message");
                activity.showThankYouDialog(output);
            } else {
                activity.loadingDialog.dismiss();
                activity.betState = "no";
                activity.bets.clear();
                // Each setText fires onTextChanged, which recomputes the total, and the total is
                // then set to "0.0" explicitly.
                activity.zeroBetField.setText("");
                activity.oneBetField.setText("");
                activity.twoBetField.setText("");
                activity.threeBetField.setText("");
                activity.fourBetField.setText("");
                activity.fiveBetField.setText("");
                activity.sixBetField.setText("");
                activity.sevenBetField.setText("");
                activity.eightBetField.setText("");
                activity.nineBetField.setText("");
                activity.totalView.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
            activity.betState = "no";
            activity.bets.clear();
        }
    }

    /**
     * Click handler that refreshes the wallet. Unlike onCreate, it sends the request even when no
     * id is stored and shows no loading dialog.
     */
    public void update(View view) {
        SharedPreferences preferenceStore = AppUtils.getPrefs(this);
        String empId = preferenceStore.getString("sp_emp_id", null);
        try {
            gameApi.getWalletBalance(empId).enqueue(new WalletCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given text as the balance even when it is empty. The text is saved under
     * "sp_wallet" only when it is non-empty.
     */
    public final void updateWallet(String user) {
        System.out.println(user);
        walletView.setText(user);
        SharedPreferences preferenceStore;
        if (AppUtils.isNotEmpty(user)) {
            preferenceStore = AppUtils.getPrefs(this);

            Helpers.putString(preferenceStore.edit(), "sp_wallet", user);
        } else {
            Toast.makeText(ActivityKingGameFirstDigit.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog and shows a modal message. It cannot be cancelled, so the OK
     * button is the only way out, and that button also closes this activity.
     */
    public final void showThankYouDialog(String message) {
        loadingDialog.dismiss();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        dialog.show();
        dialog.setCancelable(false);

        // The text is the "message" field of the successful bid response.
        TextView textView = dialogView.findViewById(R.id.txt_message);
        textView.setText(message);

        TextView okBtn = dialogView.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Required by TextWatcher. Nothing needs to happen before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Click handler that empties every field. Each setText fires onTextChanged, and bets is
     * cleared as well. betState is left unchanged.
     */
    public void clear(View v) {
        zeroBetField.setText("");
        oneBetField.setText("");
        twoBetField.setText("");
        threeBetField.setText("");
        fourBetField.setText("");
        fiveBetField.setText("");
        sixBetField.setText("");
        sevenBetField.setText("");
        eightBetField.setText("");
        nineBetField.setText("");
        totalView.setText("0.0");
        bets.clear();
    }

    /**
     * Ignores which field changed and what the change was, and re-reads all ten fields on every
     * edit. Each field is 0 when it is blank, empty or rejected, and otherwise its parsed amount.
     * For example, "20" in the zero field, "5" in the one field and the rest blank gives 20 plus
     * 0, with a toast for the 5, and a total of 20.0. While a rejected amount remains, its toast
     * repeats on every edit of any field.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isBlank(zeroBetField)) {
            zeroAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(zeroBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    zeroAmount = Helpers.inputAmount(zeroBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    zeroAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }

        if (isBlank(oneBetField)) {
            oneAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(oneBetField);

            if (AppUtils.isNotEmpty(bet)) {

                if (AppUtils.isValidAmount(bet)) {
                    oneAmount = Helpers.inputAmount(oneBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                oneAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(twoBetField)) {
            twoAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(twoBetField);
            if (AppUtils.isNotEmpty(bet)) {

                if (AppUtils.isValidAmount(bet)) {
                    twoAmount = Helpers.inputAmount(twoBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                twoAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(threeBetField)) {
            threeAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(threeBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    threeAmount = Helpers.inputAmount(threeBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                } else {
                    threeAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                threeAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(fourBetField)) {
            fourAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(fourBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    fourAmount = Helpers.inputAmount(fourBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                fourAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(fiveBetField)) {
            fiveAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(fiveBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    fiveAmount = Helpers.inputAmount(fiveBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                fiveAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(sixBetField)) {
            sixAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(sixBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    sixAmount = Helpers.inputAmount(sixBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                sixAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }
        if (isBlank(sevenBetField)) {
            sevenAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(sevenBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    sevenAmount = Helpers.inputAmount(sevenBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sevenAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                sevenAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        if (isBlank(eightBetField)) {
            eightAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(eightBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    eightAmount = Helpers.inputAmount(eightBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    eightAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                eightAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

            }

        }
        if (isBlank(nineBetField)) {
            nineAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            String bet = Helpers.inputText(nineBetField);
            if (AppUtils.isNotEmpty(bet)) {
                if (AppUtils.isValidAmount(bet)) {
                    nineAmount = Helpers.inputAmount(nineBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                nineAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }
        // The sum is recomputed after all ten digits, so the total is correct whichever branches
        // ran.
        totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf on a double always includes a decimal part, for example "20.0". place_bet
        // relies on that text form.
        totalView.setText(String.valueOf(totalAmount));
    }

    /**
     * Text made only of spaces counts as blank.
     */
    public final boolean isBlank(EditText betField) {
        if (betField.getText().toString().trim().length() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only logs the new text. The total is handled in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * Case-insensitive match of bazarName against eleven fixed market names. onCreate uses it to
     * skip the first day of a month when building the date choices.
     */
    public boolean isFirstDayMarket() {
        if (bazarName.equalsIgnoreCase("Disawar") || bazarName.equalsIgnoreCase("Balaji") ||
                bazarName.equalsIgnoreCase("Janta") || bazarName.equalsIgnoreCase("Metro") ||
                bazarName.equalsIgnoreCase("Gali Gold") || bazarName.equalsIgnoreCase("Kalyan Gold") ||
                bazarName.equalsIgnoreCase("Disawar Gold") || bazarName.equalsIgnoreCase("Rajdhani Gold") ||
                bazarName.equalsIgnoreCase("Kuber") || bazarName.equalsIgnoreCase("Dhanlaxmi") ||
                bazarName.equalsIgnoreCase("Mumbai")) {
            return true;
        }
        return false;

    }

    /**
     * Case-insensitive match against three fixed market names. onCreate uses it to skip the last
     * day of the month.
     */
    public boolean isMonthEndMarket() {
        if (bazarName.equalsIgnoreCase("Faridabad") || bazarName.equalsIgnoreCase("Ghaziabad") ||
                bazarName.equalsIgnoreCase("Gali")) {
            return true;
        }
        return false;

    }


    /**
     * Click handler that closes the screen without sending anything.
     */
    public void back(View v) {
        finish();
    }
}
