/*
 * Builds a betting form with one amount field for each digit 0 to 9 for the market given in the
 * launching intent, keeps a running total, and sends the filled digits as one bid through a
 * Retrofit service. onCreate reads the intent extras, requests the wallet balance and builds two
 * or three selectable dates. Picking a date requests that date's time slots through
 * TimeSlotCallback. Every edit in any digit field runs onTextChanged, which rereads all ten fields
 * and rewrites totalText. place_bet checks that total against walletText, turns the filled digits
 * into DataF rows and passes a UserBidKing to submitBid. The static onWalletResponse and
 * onBidResponse parse JSON reply text and update the screen, and submitState blocks a second
 * submission while one is pending.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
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

import app.api.ApiService;


import app.callbacks.KingGameSecondDigitResponseHandler;
import app.callbacks.LoadingDialog;
import app.callbacks.TimeSlotCallback;
import app.callbacks.KingGameCallback2;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBidKing;

import helpers.Helpers;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

public class ActivityKingGameSecondDigit extends AppCompatActivity implements TextWatcher {


    public ArrayList<String> my_list = new ArrayList<>();
    public TextView timeText, dateText,resultText;
    public TextView zeroLabel, oneLabel, TwoLabel, ThreeLabel, FourLabel, FiveLabel, SixLabel, SevenLabel, EightLabel, NineLabel;
    public EditText zeroBet, oneBet, TwoBet, ThreeBet, FourBet, FiveBet, SixBet, SevenBet, EightBet, NineBet;
    public TextView totalText, walletText, gameNameText;
    /**
     * Starts empty and is set by the date spinner listener to a dd-MM-yyyy string. place_bet
     * converts it to yyyy-MM-dd for the bid.
     */
    public String selectedDate = "";
    /**
     * Seeded from the intent's "time" extra and then overwritten by the time spinner's selection.
     * place_bet compares it with the "Select Time" prompt text before doing anything else.
     */
    public String selectedTime = "";
    /**
     * Game type taken from the intent's "name" extra and sent as the bid's game type.
     */
    public String Gtype = "";
    /**
     * Each per-digit amount holds the value last read from its field by onTextChanged, or 0 when
     * that field is blank or fails isValidAmount. totalAmount is the sum of all ten and is the
     * value shown in totalText.
     */
    public double zeroAmount, oneAmount, TwoAmount, ThreeAmount, FourAmount, FiveAmount, SixAmount, SevenAmount, EightAmount, NineAmount, totalAmount;
    /**
     * Taken from the intent's "bid" extra and used as the title, in the time-slot request, in the
     * bid and in both day-of-month checks. It must be non-null before the date setup in onCreate,
     * because isLastDayBazar and isFirstDayBazar call equalsIgnoreCase on it when a candidate date
     * falls on the first or last day of the month.
     */
    public String market_name;
    /**
     * Taken from the intent's "status" extra. onCreate calls contains on it, so it must be
     * non-null, and a value holding "Running For Tomorrow" removes the first date from the
     * choices.
     */
    public String status = "";
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Cleared on every date selection, just before the time slots for the new date are requested.
     */
    public ArrayList<String> selectionList = new ArrayList<>();
    /**
     * Holds two or three dd-MM-yyyy strings, in order, and backs dateSpinner.
     */
    public ArrayList<String> dateList = new ArrayList<>();
    public Spinner timeSpinner, dateSpinner;
    public RadioButton open_radio, close_radio;
    /**
     * DataF rows built by place_bet. The list is emptied at the start of each submission, by
     * clear, and on a failed bid reply.
     */
    public ArrayList<DataF> bets = new ArrayList<>();
    public ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Shown while the first wallet request and a bid submission are pending. It is dismissed by
     * showThankYouDialog, by a failed or unparsable bid reply, and by place_bet when a required
     * field is empty.
     */
    public LoadingDialog loader;
    public ApiService apiService;
    /**
     * Holds "no" while idle and "yes" once place_bet has started a submission. It goes back to
     * "no" on a failed bid reply, on a JSON parse error and when bid fields are empty; after a
     * successful bid it stays "yes".
     */
    public String submitState = "no";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_second_digit);


        getSupportActionBar().hide();
        loader = new LoadingDialog(this);
        // Holds null when no user id is stored in preferences, and the wallet request below then
        // depends on AppUtils.isNotEmpty.
        String userid = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        market_name = getIntent().getStringExtra("bid");
        Gtype = getIntent().getStringExtra("name");
        selectedTime = getIntent().getStringExtra("time");
        dateText = (TextView) this.findViewById(R.id.txt_date);
        timeText = (TextView) this.findViewById(R.id.txt_time);
        resultText = (TextView) this.findViewById(R.id.result_tv_play);
        resultText.setText(getIntent().getStringExtra("result"));
        status = getIntent().getStringExtra("status");
        // selectedDate is still empty at this point, so the date label starts blank. The date
        // spinner later fills selectedDate but does not update this label.
        dateText.setText(selectedDate);
        timeText.setText(selectedTime);

        RadioGroup radioGroup2digit=(RadioGroup) findViewById(R.id.radio_group_r);
        open_radio=(RadioButton) findViewById(R.id.open_rd);
        close_radio=(RadioButton) findViewById(R.id.close_rd);

        // Both radio buttons are hidden, so this screen offers no open/close choice.
        open_radio.setVisibility(View.GONE);
        close_radio.setVisibility(View.GONE);

        open_radio.setVisibility(View.GONE);
        close_radio.setVisibility(View.GONE);

        zeroLabel = (TextView) this.findViewById(R.id.zero_tv);
        oneLabel = (TextView) this.findViewById(R.id.one_tv);
        CoordinatorLayout coLayout = (CoordinatorLayout) findViewById(R.id.coordinate_l);
        TwoLabel = (TextView) this.findViewById(R.id.two_tv);
        ThreeLabel = (TextView) this.findViewById(R.id.three_tv);
        FourLabel = (TextView) this.findViewById(R.id.four_tv);
        FiveLabel = (TextView) this.findViewById(R.id.five_tv);
        SixLabel = (TextView) this.findViewById(R.id.six_tv);
        SevenLabel = (TextView) this.findViewById(R.id.seven_tv);
        EightLabel = (TextView) this.findViewById(R.id.eight_tv);
        NineLabel = (TextView) this.findViewById(R.id.nine_tv);

        TextView totalLabel = (TextView) this.findViewById(R.id.total_tv);

        zeroBet = (EditText) this.findViewById(R.id.zero_et);
        oneBet = (EditText) this.findViewById(R.id.one_et);
        TwoBet = (EditText) this.findViewById(R.id.two_et);
        ThreeBet = (EditText) this.findViewById(R.id.three_et);
        FourBet = (EditText) this.findViewById(R.id.four_et);
        FiveBet = (EditText) this.findViewById(R.id.five_et);
        SixBet = (EditText) this.findViewById(R.id.six_et);
        SevenBet = (EditText) this.findViewById(R.id.seven_et);
        EightBet = (EditText) this.findViewById(R.id.eight_et);
        NineBet = (EditText) this.findViewById(R.id.nine_et);
        totalText = (TextView) this.findViewById(R.id.total_et);
        // String.valueOf(0.0) also produces "0.0", so this starting text matches what
        // onTextChanged writes for an empty form and what place_bet treats as "no number
        // selected".
        totalText.setText("0.0");
        gameNameText = (TextView) this.findViewById(R.id.text_v_game_app);
        gameNameText.setText(market_name);
        timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        dateSpinner = (Spinner) findViewById(R.id.spinner_date);
        walletText = (TextView) this.findViewById(R.id.text_v_wallet_gameAppC);


        // Every request below goes through this service, so it has to be created before the wallet
        // request and before the date spinner can report a selection.
        this.apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);



        if (AppUtils.isNotEmpty(userid)) {
            // The loader is shown before the call is queued. KingGameCallback2 receives this
            // activity for the reply, and an exception while queuing is only printed.
            loader.dialog.show();
            try {
                apiService.getWalletBalance(userid).enqueue(new KingGameCallback2(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // maximumday is the length of the current month. It is reused for all three candidate
        // dates below, so a candidate that has moved into the next month is still compared against
        // this month's length.
        Calendar clender = Calendar.getInstance();
        int maximumday = clender.getActualMaximum(Calendar.DAY_OF_MONTH);
        Date date1 = null;
        Date date2 = null;
        Date date3 = null;
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // Some markets skip the last or the first day of the month
        Calendar instance1 = Calendar.getInstance();
        // Each candidate is checked once and moved forward at most one day, and the next candidate
        // continues from wherever the last one stopped. Example for a last-day market on day 31 of
        // a 31-day month: date1 moves to day 1 of the next month, then date2 is day 2 and date3 is
        // day 3. Example for a first-day market on day 30 of a 30-day month: date1 is day 30,
        // date2 skips day 1 and becomes day 2, and date3 is day 3.
        int laste_date = instance1.get(Calendar.DAY_OF_MONTH);
        if (maximumday == laste_date && isLastDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date1 = instance1.getTime();
        } else if (1 == laste_date && isFirstDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date1 = instance1.getTime();
        } else {
            date1 = instance1.getTime();
        }
        instance1.add(Calendar.DAY_OF_YEAR, 1);
        int laste_date1 = instance1.get(Calendar.DAY_OF_MONTH);
        if (maximumday == laste_date1 && isLastDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date2 = instance1.getTime();
        } else if (1 == laste_date1 && isFirstDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date2 = instance1.getTime();
        } else {
            date2 = instance1.getTime();
        }

        instance1.add(Calendar.DAY_OF_YEAR, 1);
        int laste_date2 = instance1.get(Calendar.DAY_OF_MONTH);
        if (maximumday == laste_date2 && isLastDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date3 = instance1.getTime();
        } else if (1 == laste_date2 && isFirstDayBazar()) {
            instance1.add(Calendar.DAY_OF_YEAR, 1);
            date3 = instance1.getTime();
        } else {
            date3 = instance1.getTime();
        }
        String dateString = sdf.format(date1);
        String dateString1 = sdf.format(date2);
        String dateString2 = sdf.format(date3);

        String date4 = dateString;
        String date5 = dateString1;
        String date6 = dateString2;
        // For a market running for tomorrow, the first candidate is dropped and only the later two
        // are offered. In the first-day example above, the list would then hold day 2 and day 3 of
        // the next month.
        if (!status.contains("Running For Tomorrow")) {
            dateList.add(date4);
        }

        dateList.add(date5);
        dateList.add(date6);
        // Once laid out, a Spinner reports its initial selection through the listener set below.
        // The first listed date therefore gets its time slots requested without a tap.
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
        dateSpinner.setAdapter(spinnerAdapter);
        System.out.println(date4);
        System.out.println(date5);

        // All ten fields share this activity as their TextWatcher. A keystroke in any one of them
        // makes onTextChanged recompute every amount and the total.
        zeroBet.addTextChangedListener(this);
        oneBet.addTextChangedListener(this);
        TwoBet.addTextChangedListener(this);
        ThreeBet.addTextChangedListener(this);
        FourBet.addTextChangedListener(this);
        FiveBet.addTextChangedListener(this);
        SixBet.addTextChangedListener(this);
        SevenBet.addTextChangedListener(this);
        EightBet.addTextChangedListener(this);
        NineBet.addTextChangedListener(this);


        // Selecting all text when a field gains focus lets the next keystroke replace the old
        // amount instead of appending to it. The other nine fields below use the same handler.
        zeroBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        oneBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        TwoBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        ThreeBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        FourBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        FiveBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });
        SixBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });
        SevenBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });
        EightBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        NineBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    ((EditText) v).selectAll();
                }
            }
        });

        // Overwrites selectedTime, which was first taken from the intent, with the text of the
        // chosen slot.
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                selectedTime = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen date, clears selectionList and requests the slots for this market and
        // date. TimeSlotCallback is given this activity; if queuing throws, the exception is only
        // printed and the previous slots stay in place.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                selectedDate = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedDate);
                String market = market_name;
                String dates = selectedDate;
                selectionList.clear();
                try {

                    apiService.getStarlineTimeList(market, dates).enqueue(new TimeSlotCallback(ActivityKingGameSecondDigit.this));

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
     * Returns true for empty or whitespace-only text; for example, "  " trims to length 0 and
     * counts as empty.
     */
    public final boolean isEmpty(EditText editText) {

        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Runs the checks in a fixed order: time selected, total below the wallet, total not "0.0",
     * total at least 10, and no submission already pending. Any failed check ends in a single
     * toast. Once the checks pass, the method returns without a toast, even when a submission is
     * already pending.
     */
    public void place_bet(View view) {

        String msg ;

        if (selectedTime != "Select Time") {

            // Both values are parsed from the screen text, so wallet text that is not a number
            // throws NumberFormatException here.
            Double walletAmount = Double.parseDouble(walletText.getText().toString());
            Double placeAmount = Double.valueOf(Double.parseDouble(totalText.getText().toString()));
            // A total equal to the wallet is rejected as well; with a wallet of 100 and a total of
            // 100, the insufficient-balance message is shown.
            if (placeAmount >= walletAmount) {
                msg = "You don't have sufficient wallet amount Please Deposite your account !";
            } else if (totalText.getText().toString().equals("0.0")) {
                msg = "Please Select Number !";
            } else if (Double.parseDouble(totalText.getText().toString()) < 10) {

                msg = "Please Enter amount greater than or equal to 10";
            } else {
                if (this.submitState == "no") {

                    // The loader is shown and the state set to "yes" before any rows are built, so
                    // a second tap during the network call is ignored.
                    loader.dialog.show();
                    this.submitState = "yes";
                    // Rows from an earlier attempt are dropped so that only the current field
                    // contents are sent.
                    bets.clear();

                    String bd;
                    String num = "";
                    Game game = new Game();
                    DataF betApp = new DataF();

                    // Each digit block reads the amount from its field and the digit from its
                    // label. If both are non-empty and the amount passes isValidAmount,
                    // Helpers.fillBet fills the DataF and Game objects and the row is added. A
                    // failing amount shows a toast and leaves that digit out, but the submission
                    // carries on with the other digits.
                    bd = this.zeroBet.getText().toString();
                    num = Helpers.textOf(zeroLabel);
                    if (AppUtils.isNotEmpty(bd, num)) {
                        if (AppUtils.isValidAmount(bd)) {
                            Helpers.fillBet(bd, betApp, num, bd, game, betApp);
                            bets.add(betApp);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(game);
                    }

                    // Digits one to nine repeat the same block, each with a new Game and DataF, so
                    // every added row is a separate object.
                    Game game1 = new Game();
                    DataF betApp1 = new DataF();
                    String bd1 = "";
                    String num1 = "";


                    bd1 = this.oneBet.getText().toString();
                    num1 = Helpers.textOf(oneLabel);
                    if (AppUtils.isNotEmpty(bd1, num1)) {
                        if (AppUtils.isValidAmount(bd1)) {
                            Helpers.fillBet(bd1, betApp1, num1, bd1, game1, betApp1);
                            bets.add(betApp1);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp1);
                    }

                    Game game2 = new Game();
                    DataF betApp2 = new DataF();
                    String bd2 = "";
                    String num2 = "";


                    bd2 = this.TwoBet.getText().toString();
                    num2 = Helpers.textOf(TwoLabel);
                    if (AppUtils.isNotEmpty(bd2, num2)) {
                        if (AppUtils.isValidAmount(bd2)) {
                            Helpers.fillBet(bd2, betApp2, num2, bd2, game2, betApp2);
                            bets.add(betApp2);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp2);
                    }

                    Game game3 = new Game();
                    DataF betApp3 = new DataF();
                    String bd3 = "";
                    String num3 = "";



                    bd3 = this.ThreeBet.getText().toString();
                    num3 = Helpers.textOf(ThreeLabel);
                    if (AppUtils.isNotEmpty(bd3, num3)) {
                        if (AppUtils.isValidAmount(bd3)) {
                            Helpers.fillBet(bd3, betApp3, num3, bd3, game3, betApp3);
                            bets.add(betApp3);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp3);
                    }

                    Game game4 = new Game();
                    DataF betApp4 = new DataF();
                    String bd4 = "";
                    String num4 = "";



                    bd4 = this.FourBet.getText().toString();
                    num4 = Helpers.textOf(FourLabel);
                    if (AppUtils.isNotEmpty(bd4, num4)) {
                        if (AppUtils.isValidAmount(bd4)) {
                            Helpers.fillBet(bd4, betApp4, num4, bd4, game4, betApp4);
                            bets.add(betApp4);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp4);
                    }

                    Game game5 = new Game();
                    DataF betApp5 = new DataF();
                    String bd5 = "";
                    String num5 = "";


                    bd5 = this.FiveBet.getText().toString();
                    num5 = Helpers.textOf(FiveLabel);
                    if (AppUtils.isNotEmpty(bd5, num5)) {
                        if (AppUtils.isValidAmount(bd5)) {
                            Helpers.fillBet(bd5, betApp5, num5, bd5, game5, betApp5);
                            bets.add(betApp5);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp5);
                    }

                    Game game6 = new Game();
                    DataF betApp6 = new DataF();
                    String bd6 = "";
                    String num6 = "";



                    bd6 = this.SixBet.getText().toString();
                    num6 = Helpers.textOf(SixLabel);
                    if (AppUtils.isNotEmpty(bd6, num6)) {
                        if (AppUtils.isValidAmount(bd6)) {
                            Helpers.fillBet(bd6, betApp6, num6, bd6, game6, betApp6);
                            bets.add(betApp6);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp6);
                    }

                    Game game7 = new Game();
                    DataF betApp7 = new DataF();
                    String bd7 = "";
                    String num7 = "";



                    bd7 = this.SevenBet.getText().toString();
                    num7 = Helpers.textOf(SevenLabel);
                    if (AppUtils.isNotEmpty(bd7, num7)) {
                        if (AppUtils.isValidAmount(bd7)) {
                            Helpers.fillBet(bd7, betApp7, num7, bd7, game7, betApp7);
                            bets.add(betApp7);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp7);
                    }

                    Game game8 = new Game();
                    DataF betApp8 = new DataF();
                    String bd8 = "";
                    String num8 = "";



                    bd8 = this.EightBet.getText().toString();
                    num8 = Helpers.textOf(EightLabel);
                    if (AppUtils.isNotEmpty(bd8, num8)) {
                        if (AppUtils.isValidAmount(bd8)) {
                            Helpers.fillBet(bd8, betApp8, num8, bd8, game8, betApp8);
                            bets.add(betApp8);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp8);
                    }

                    Game game9 = new Game();
                    DataF betApp9 = new DataF();
                    String bd9 = "";
                    String num9 = "";



                    bd9 = this.NineBet.getText().toString();
                    num9 = Helpers.textOf(NineLabel);
                    if (AppUtils.isNotEmpty(bd9, num9)) {
                        if (AppUtils.isValidAmount(bd9)) {
                            Helpers.fillBet(bd9, betApp9, num9, bd9, game9, betApp9);
                            bets.add(betApp9);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        bets.remove(betApp9);
                    }


                    // bet refers to the same list object as bets, not a copy.
                    ArrayList<DataF> bet = bets;
                    // The user id is read from preferences again here, so a user change since
                    // onCreate is picked up.
                    String userId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                    String market = this.market_name;
                    String selected = this.selectedDate;
                    // Converts the spinner's dd-MM-yyyy text to yyyy-MM-dd. Day and year swap
                    // ends, and the month stays in the middle.
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    String expire = "";
                    try {
                        date = inputDateFormat.parse(selected);
                        expire = formattedDate.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String gameType = this.Gtype;
                    // totalPoints only takes part in the check below; it is not set on the bid.
                    String totalPoints = Helpers.textOf(totalText);
                    String time = this.selectedTime;



                    // If any required value fails the check, the loader is dismissed and
                    // submitState reset so the user can tap again.
                    if (AppUtils.isNotEmpty(userId, "sattamatkaapp", market, expire, gameType, totalPoints, time)) {

                        UserBidKing bid = new UserBidKing();
                        bid.setApp("sattamatkaapp");
                        bid.setTime(time);
                        bid.setBazar_name(market);
                        bid.setDate(expire);
                        bid.setDp_id(userId);
                        bid.setGame_type(gameType);
                        bid.setList_game(bet);

                        // The loader stays up and submitState stays "yes" until a reply handler
                        // clears them.
                        submitBid(bid);


                    } else {

                        this.submitState = "no";
                        loader.dismiss();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }

                }

                return;
            }
        } else {

            msg = "Please Select Time!!!";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }




    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {


    }


    /**
     * Ignores which field changed and its arguments, and rereads all ten fields in order. A blank
     * field, or one whose Helpers.inputOf text is empty, counts as 0. A valid field contributes
     * Helpers.amountOf. An invalid field counts as 0 and shows a toast. Example: "50" in the zero
     * field and "5" in the three field give zeroAmount 50, ThreeAmount 0 and a total of 50.0.
     * Every keystroke repeats the toast for each field that is still invalid.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        if (!isEmpty(zeroBet)) {

            String numbers2 = Helpers.inputOf(zeroBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    zeroAmount = Helpers.amountOf(zeroBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    zeroAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            zeroAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }
        if (!isEmpty(oneBet)) {
            String numbers1 = Helpers.inputOf(oneBet);

            if (AppUtils.isNotEmpty(numbers1)) {
                if (AppUtils.isValidAmount(numbers1)) {
                    oneAmount = Helpers.amountOf(oneBet);

                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
                } else {
                    oneAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                oneAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            oneAmount = 0;

            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }
        if (!isEmpty(TwoBet)) {

            String numbers2 = Helpers.inputOf(TwoBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    TwoAmount = Helpers.amountOf(TwoBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    TwoAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                TwoAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            TwoAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }
        if (!isEmpty(ThreeBet)) {

            String numbers2 = Helpers.inputOf(ThreeBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    ThreeAmount = Helpers.amountOf(ThreeBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
                } else {
                    ThreeAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                ThreeAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            ThreeAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        if (!isEmpty(FourBet)) {

            String numbers2 = Helpers.inputOf(FourBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    FourAmount = Helpers.amountOf(FourBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    FourAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                FourAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            FourAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        if (!isEmpty(FiveBet)) {

            String numbers2 = Helpers.inputOf(FiveBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    FiveAmount = Helpers.amountOf(FiveBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    FiveAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                FiveAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            FiveAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }
        if (!isEmpty(SixBet)) {

            String numbers2 = Helpers.inputOf(SixBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    SixAmount = Helpers.amountOf(SixBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    SixAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                SixAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            SixAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        if (!isEmpty(SevenBet)) {

            String numbers2 = Helpers.inputOf(SevenBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    SevenAmount = Helpers.amountOf(SevenBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    SevenAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                SevenAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            SevenAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        if (!isEmpty(EightBet)) {

            String numbers2 = Helpers.inputOf(EightBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    EightAmount = Helpers.amountOf(EightBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    EightAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                EightAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            EightAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        if (!isEmpty(NineBet)) {

            String numbers2 = Helpers.inputOf(NineBet);

            if (AppUtils.isNotEmpty(numbers2)) {

                if (AppUtils.isValidAmount(numbers2)) {

                    NineAmount = Helpers.amountOf(NineBet);
                    totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;


                } else {
                    NineAmount = 0;

                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                NineAmount = 0;
                totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
            }
        } else {
            NineAmount = 0;
            totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        }

        // The sum taken after the last field is the one displayed, so the partial totals inside
        // the branches above never reach the screen.
        totalAmount = FourAmount + zeroAmount + oneAmount + TwoAmount + ThreeAmount + FiveAmount + SixAmount + SevenAmount + EightAmount + NineAmount;
        // String.valueOf on a double always includes a decimal part, for example "50.0", and this
        // is the text place_bet parses back.
        totalText.setText(String.valueOf(totalAmount));


    }

    /**
     * Only logs the new text; all recalculation happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    public void back(View view) {
        finish();

    }

    /**
     * Queues the bid with a KingGameSecondDigitResponseHandler for this activity. If queuing
     * throws, the exception is only printed, and the loader and the "yes" state are left as they
     * were.
     */
    public final void submitBid(UserBidKing uc1) {
        try {
            apiService.placeKingBazarBet(uc1).enqueue(new KingGameSecondDigitResponseHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The label is set even when the value is empty. Only a non-empty balance is saved under
     * "sp_wallet" in the shared preferences; an empty one shows a toast instead.
     */
    public final void updateWallet(String wallet_amount) {
        System.out.println(wallet_amount);
        walletText.setText(wallet_amount);
        if (AppUtils.isNotEmpty(wallet_amount)) {
            Helpers.saveString((SharedPreferences.Editor) AppUtils.getPrefs(this).edit(), "sp_wallet", wallet_amount);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Treats the reply as success only when "Code" reads "200" as text. optString converts a
     * numeric 200 to "200", so both forms pass. A missing "data" key gives "" and leads to the
     * empty-balance toast in updateWallet. Malformed JSON is only printed.
     */
    public static void onWalletResponse(ActivityKingGameSecondDigit activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("Code").equals("200")) {
                String data = json.optString("data");
                System.out.println(data);
                activity.updateWallet(data);

            } else {
                Toast.makeText(activity, "" + json.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the message goes to showThankYouDialog and submitState stays "yes", so no
     * further bet can be placed before the activity closes. On failure, the loader is dismissed,
     * the state reset and the form and rows cleared before the server message is shown. A JSON
     * parse error resets the loader and state but keeps the entered amounts.
     */
    public static void onBidResponse(ActivityKingGameSecondDigit activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("Code").equals("200")) {
                String message = json.optString("message");
                new ArrayList<>();
                activity.showThankYouDialog(message);
            } else {
                activity.loader.dismiss();
                activity.submitState = "no";
                activity.bets.clear();
                // Each setText("") here fires onTextChanged, which already brings the total to 0.0
                // before it is set explicitly below.
                activity.zeroBet.setText("");
                activity.oneBet.setText("");
                activity.TwoBet.setText("");
                activity.ThreeBet.setText("");
                activity.FourBet.setText("");
                activity.FiveBet.setText("");
                activity.SixBet.setText("");
                activity.SevenBet.setText("");
                activity.EightBet.setText("");
                activity.NineBet.setText("");
                activity.totalText.setText("0.0");
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismiss();
            activity.submitState = "no";
        }
    }

    /**
     * The loader is dismissed first so it does not stay over the dialog. The layout is inflated
     * with the content view as parent only for its layout parameters, without attaching to it.
     * Because the dialog cannot be cancelled, OK is the only way out, and it dismisses the dialog
     * and finishes the activity.
     */
    public final void showThankYouDialog(String msg) {
        this.loader.dismiss();
        final AlertDialog dialog;
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(msg);
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Each emptied field triggers onTextChanged, so the amounts all fall to 0 before the total
     * text is reset. submitState is left unchanged.
     */
    public void clear(View view) {

        zeroBet.setText("");
        oneBet.setText("");
        TwoBet.setText("");
        ThreeBet.setText("");
        FourBet.setText("");
        FiveBet.setText("");
        SixBet.setText("");
        SevenBet.setText("");
        EightBet.setText("");
        NineBet.setText("");
        totalText.setText("0.0");
        bets.clear();
    }


    /**
     * Unlike the request in onCreate, this refresh does not check the user id for emptiness and
     * does not show the loader.
     */
    public void update(View view) {

        String userID = AppUtils.getPrefs(this).getString("sp_emp_id", null);


        try {

            this.apiService.getWalletBalance(userID).enqueue(new KingGameCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches market_name, ignoring case, against eleven fixed names. onCreate uses the result to
     * skip day 1 of a month when listing dates.
     */
    public boolean isFirstDayBazar() {
        if (market_name.equalsIgnoreCase("Disawar")
                || market_name.equalsIgnoreCase("Balaji")
                || market_name.equalsIgnoreCase("Janta")
                || market_name.equalsIgnoreCase("Metro")
                || market_name.equalsIgnoreCase("Gali Gold")
                || market_name.equalsIgnoreCase("Kalyan Gold")
                || market_name.equalsIgnoreCase("Disawar Gold")
                || market_name.equalsIgnoreCase("Rajdhani Gold")
                || market_name.equalsIgnoreCase("Kuber")
                || market_name.equalsIgnoreCase("Dhanlaxmi")
                || market_name.equalsIgnoreCase("Mumbai")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches market_name, ignoring case, against three fixed names. onCreate uses the result to
     * skip the month's last day when listing dates.
     */
    public boolean isLastDayBazar() {
        if (market_name.equalsIgnoreCase("Faridabad")
                || market_name.equalsIgnoreCase("Ghaziabad")
                || market_name.equalsIgnoreCase("Gali")
        ) {
            return true;
        } else {
            return false;
        }
    }
}
