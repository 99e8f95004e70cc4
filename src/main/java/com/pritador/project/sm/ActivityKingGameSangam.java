/*
 * Collects stake amounts for the ten digits 0 to 9 on one screen, keeps a running total, and sends
 * the accepted stakes with a chosen date as one request. onCreate reads intent extras and the
 * stored user id, wires the ten input fields to shared listeners, fills the date spinner and
 * requests the wallet balance. Every edit runs onTextChanged, which recomputes all ten amounts and
 * the total. place_bet_sangam validates each field in digit order, fills the shared bets list and
 * passes a UserBidKing to submitBid. The static handlers parse the JSON replies for the wallet and
 * the bid, while bettingState and loadingDialog mark a submission in flight.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import network.ApiClient;


import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import app.callbacks.KingGameCallback;
import app.callbacks.KingGameSangamCallback;
import app.callbacks.LoadingDialog;
import helpers.Helpers;
import utils.AppUtils;


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBidKing;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity registers itself as the TextWatcher of all ten stake fields, so a change in any one
 * of them lands in the same onTextChanged and recomputes the whole total.
 */
public class ActivityKingGameSangam extends AppCompatActivity implements TextWatcher {
    /**
     * Created in onCreate just before the first wallet request; fetchWalletBalance and submitBid
     * both call through it, so neither can run before onCreate has reached that point.
     */
    public ApiService apiService;
    /**
     * One input per digit, each paired with the label at the same position below; digit order 0 to
     * 9 is also the order in which accepted entries are appended to bets.
     */
    public EditText zeroBetInput, oneBetInput, twoBetInput, threeBetInput, fourBetInput, fiveBetInput, sixBetInput, sevenBetInput, eightBetInput, nineBetInput;

    /**
     * Last accepted amount per digit; a field that is empty or rejected contributes 0.0.
     * totalAmount is reassigned as the sum of all ten at the end of onTextChanged, so it is only
     * meaningful after that method has run.
     */
    public double zeroAmount, oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount, totalAmount;

    /**
     * The digit labels supply the text that becomes each entry's label at submit time; totalText
     * both shows the sum and is one of the values that must be non-empty before a request is
     * built.
     */
    public TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel, totalText, gameTitleText, walletText;
    /**
     * Filled once in onCreate with two or three dd-MM-yyyy strings and backs the spinner adapter,
     * so its order is the order shown to the user.
     */
    public ArrayList<String> dateOptions = new ArrayList<>();
    public Spinner dateSpinner;
    /**
     * Replaced in onCreate by the intent extras "name", "status" and "time"; gameName is sent as
     * the game type, gameTime as the time, and gameStatus only decides whether today appears in
     * the date list.
     */
    public String gameName = "", gameStatus = "", gameTime = "";
    /**
     * Entries built by place_bet_sangam, one per accepted digit; it is cleared by stopBid, clear
     * and the failure branch of handleBidResponse, and this same list object is handed to the
     * request.
     */
    public ArrayList<DataF> bets = new ArrayList<>();
    /**
     * Taken from the "bid" intent extra; shown as the screen title and sent as the bazar name.
     */
    public String bazarName;
    /**
     * Shown when a wallet request or a submission starts; the submission paths dismiss it on each
     * validation abort, on a failed reply and when the success dialog opens.
     */
    public LoadingDialog loadingDialog;

    /**
     * Holds "no" while idle and "yes" from the moment place_bet_sangam starts until a reset; a tap
     * while it is "yes" does nothing, which keeps a second request from starting during an
     * unanswered one.
     */
    public String bettingState = "no";

    /**
     * Handles the wallet balance response from the server.
     */
    public static void handleWalletResponse(ActivityKingGameSangam sangam, String response) {
        // Takes the activity as a parameter because the method is static. Only a "Code" of "200"
        // counts as success, and optString returns an empty string for a missing key, so a reply
        // without "Code" goes to the message branch.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                // The "data" value is passed on as text unchanged; for a reply carrying data 250
                // the wallet label reads "250" and the same text is stored in preferences.
                sangam.updateWalletDisplay(data);
            } else {
                // A failure reply only shows its "message"; the wallet label keeps whatever it
                // showed before.
                Toast.makeText(sangam, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and otherwise ignored, leaving the screen as it was.
            e.printStackTrace();
        }
    }

    /**
     * Handles the response to a placed bid; on failure the form is reset.
     */
    public static void handleBidResponse(ActivityKingGameSangam sangam, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // On success the loading dialog is closed inside showThankYouDialog, and bettingState
            // stays "yes", so no second submission can start before the dialog's OK button
            // finishes the activity.
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                sangam.showThankYouDialog(message);
            } else {
                // A rejected bid returns the form to its idle state: the flag goes back to "no" so
                // the next tap is accepted, and the collected entries are dropped so they are not
                // sent again with the next attempt.
                sangam.bettingState = "no";
                sangam.loadingDialog.dismiss();
                sangam.bets.clear();
                // Each setText fires onTextChanged, which sets that digit's amount to 0.0; after
                // the tenth call the total label reads "0.0", which the blanking of totalText
                // below then replaces.
                sangam.zeroBetInput.setText("");
                sangam.oneBetInput.setText("");
                sangam.twoBetInput.setText("");
                sangam.threeBetInput.setText("");
                sangam.fourBetInput.setText("");
                sangam.fiveBetInput.setText("");
                sangam.sixBetInput.setText("");
                sangam.sevenBetInput.setText("");
                sangam.eightBetInput.setText("");
                sangam.nineBetInput.setText("");
                sangam.totalText.setText("");
                // The server's reason is shown after the reset, so the user reads it over an empty
                // form.
                Toast.makeText(sangam, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // On an unparseable reply only the flag and the loading dialog are reset, so the
            // entered amounts stay on screen and a new tap can submit again.
            e.printStackTrace();
            sangam.bettingState = "no";
            sangam.loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);
        getSupportActionBar().hide();
        // Created before any request so the wallet fetch a few steps later can show it.
        loadingDialog = new LoadingDialog(ActivityKingGameSangam.this);
        SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);

        // The stored user id, or null when none has been saved; it feeds the wallet request here
        // and is read again at submit time.
        String dp_id = sp.getString("sp_emp_id", null);

        // The bazar name comes from the "bid" extra and the game name from "name"; both are set
        // once here and not refreshed while the screen is open.
        bazarName = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        RadioGroup group = findViewById(R.id.radio_group_r_sangam);
        RadioButton radiobutton_open = findViewById(R.id.open_rd_sangam);
        RadioButton radiobutton_close = findViewById(R.id.close_rd_sangam);
        zeroLabel = findViewById(R.id.zero_tv_sangam);
        oneLabel = findViewById(R.id.one_tv_sangam);
        CoordinatorLayout pl = findViewById(R.id.coordinate_l_sangam);
        twoLabel = findViewById(R.id.two_tv_sangam);
        threeLabel = findViewById(R.id.three_tv_sangam);
        fourLabel = findViewById(R.id.four_tv_sangam);
        fiveLabel = findViewById(R.id.five_tv_sangam);
        sixLabel = findViewById(R.id.six_tv_sangam);
        sevenLabel = findViewById(R.id.seven_tv_sangam);
        eightLabel = findViewById(R.id.eight_tv_sangam);
        nineLabel = findViewById(R.id.nine_tv_sangam);
        totalText = findViewById(R.id.total_tv_sangam);
        zeroBetInput = findViewById(R.id.zero_et_sangam);
        oneBetInput = findViewById(R.id.one_et_sangam);
        twoBetInput = findViewById(R.id.two_et_sangam);
        threeBetInput = findViewById(R.id.three_et_sangam);
        fourBetInput = findViewById(R.id.four_et_sangam);
        fiveBetInput = findViewById(R.id.five_et_sangam);
        sixBetInput = findViewById(R.id.six_et_sangam);
        sevenBetInput = findViewById(R.id.seven_et_sangam);
        eightBetInput = findViewById(R.id.eight_et_sangam);
        nineBetInput = findViewById(R.id.nine_et_sangam);
        totalText = findViewById(R.id.total_et_sangam);



        gameTitleText = findViewById(R.id.text_v_game_app_sangam);
        gameTitleText.setText(bazarName);



        dateSpinner = findViewById(R.id.city_spinner_architech_sangam);
        walletText = findViewById(R.id.text_v_wallet_sangam);




        // build the API service
        apiService = ApiClient.getRetrofit("https://game-api.example/").create(ApiService.class);



        // request the wallet balance
        fetchWalletBalance(dp_id);




        // gameStatus is searched with contains below and gameTime goes into the request, so both
        // extras are expected to be set by the caller.
        gameTime = getIntent().getStringExtra("time");
        gameStatus = getIntent().getStringExtra("status");


        // One Calendar is advanced in place, so currentDate, nextDate and nextDate1 are today,
        // tomorrow and the day after; each getTime call snapshots the calendar before the next add
        // changes it.
        Calendar c1 = Calendar.getInstance();
        Date currentDate = c1.getTime();

        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year is
        // followed by the first day of the next.
        c1.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDate = c1.getTime();

        // Uses the device's default locale and time zone; place_bet_sangam parses the spinner text
        // with the same pattern, so the two must stay identical.
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        c1.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDate1 = c1.getTime();
        String formattedCurrentDate = inputFormat.format(currentDate);
        String formattedNextDate = inputFormat.format(nextDate);
        String formattedOutputNextDate = inputFormat.format(nextDate1);

        // A status containing "Running For Tomorrow" drops today, leaving two choices with
        // tomorrow first; otherwise three choices start with today.
        if (!gameStatus.contains("Running For Tomorrow")) {
            dateOptions.add(formattedCurrentDate);
        }
        dateOptions.add(formattedNextDate);
        dateOptions.add(formattedOutputNextDate);

        // The spinner selects the first item by default, so a user who never touches it submits
        // for the first date in the list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);
        dateSpinner.setAdapter(dataAdapter);

        // Every field feeds the same watcher; since onTextChanged ignores which field changed, one
        // keystroke anywhere recomputes all ten amounts.
        zeroBetInput.addTextChangedListener(this);
        oneBetInput.addTextChangedListener(this);
        twoBetInput.addTextChangedListener(this);
        threeBetInput.addTextChangedListener(this);
        fourBetInput.addTextChangedListener(this);
        fiveBetInput.addTextChangedListener(this);
        sixBetInput.addTextChangedListener(this);
        sevenBetInput.addTextChangedListener(this);
        eightBetInput.addTextChangedListener(this);
        nineBetInput.addTextChangedListener(this);


        // Runs on key events before the field handles them and returns false, so the field still
        // processes the key afterwards; it fires for key-down and key-up alike.
        zeroBetInput.setOnKeyListener(new View.OnKeyListener() {
                                          @Override
                                          public boolean onKey(View v, int keyCode, KeyEvent event) {

                                              // A delete key press writes "0" into the field,
                                              // which in turn fires onTextChanged and recomputes
                                              // the total.
                                              if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                  zeroBetInput.setText("0");
                                              }
                                              return false;
                                          }
                                      }
        );

        // The same delete handling is attached to each remaining field, one listener per digit,
        // each writing only into its own field.
        oneBetInput.setOnKeyListener(new View.OnKeyListener() {
                                         @Override
                                         public boolean onKey(View v, int keyCode, KeyEvent event) {

                                             if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                 oneBetInput.setText("0");
                                             }
                                             return false;
                                         }
                                     }
        );

        twoBetInput.setOnKeyListener(new View.OnKeyListener() {
                                         @Override
                                         public boolean onKey(View v, int keyCode, KeyEvent event) {

                                             if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                 twoBetInput.setText("0");
                                             }
                                             return false;
                                         }
                                     }
        );

        threeBetInput.setOnKeyListener(new View.OnKeyListener() {
                                           @Override
                                           public boolean onKey(View v, int keyCode, KeyEvent event) {

                                               if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                   threeBetInput.setText("0");
                                               }
                                               return false;
                                           }
                                       }
        );

        fourBetInput.setOnKeyListener(new View.OnKeyListener() {
                                          @Override
                                          public boolean onKey(View v, int keyCode, KeyEvent event) {

                                              if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                  fourBetInput.setText("0");
                                              }
                                              return false;
                                          }
                                      }
        );

        fiveBetInput.setOnKeyListener(new View.OnKeyListener() {
                                          @Override
                                          public boolean onKey(View v, int keyCode, KeyEvent event) {

                                              if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                  fiveBetInput.setText("0");
                                              }
                                              return false;
                                          }
                                      }
        );

        sixBetInput.setOnKeyListener(new View.OnKeyListener() {
                                         @Override
                                         public boolean onKey(View v, int keyCode, KeyEvent event) {

                                             if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                 sixBetInput.setText("0");
                                             }
                                             return false;
                                         }
                                     }
        );

        sevenBetInput.setOnKeyListener(new View.OnKeyListener() {
                                           @Override
                                           public boolean onKey(View v, int keyCode, KeyEvent event) {

                                               if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                   sevenBetInput.setText("0");
                                               }
                                               return false;
                                           }
                                       }
        );

        eightBetInput.setOnKeyListener(new View.OnKeyListener() {
                                           @Override
                                           public boolean onKey(View v, int keyCode, KeyEvent event) {

                                               if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                   eightBetInput.setText("0");
                                               }
                                               return false;
                                           }
                                       }
        );

        nineBetInput.setOnKeyListener(new View.OnKeyListener() {
                                          @Override
                                          public boolean onKey(View v, int keyCode, KeyEvent event) {

                                              if (keyCode == KeyEvent.KEYCODE_DEL) {
                                                  nineBetInput.setText("0");
                                              }
                                              return false;
                                          }
                                      }
        );


        // Selecting all text on focus lets the next typed digit replace the current amount, such
        // as a "0" left by the delete listener, instead of being appended to it.
        zeroBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        // Same focus behaviour for each remaining field, so moving between digits always starts
        // with the old amount selected.
        oneBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        twoBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        threeBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        fourBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        fiveBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        sixBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        sevenBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        eightBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        nineBetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });


        // The listener only logs; the chosen date is read straight from the spinner when a bid is
        // placed.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(
                    AdapterView<?> parent, View view, int pos, long id) {
                System.out.println("selected categaries " + parent.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }


    /** Stops a bid that holds an amount of 10000 or more: nothing is sent, and the bid can be placed again. */
    public final void stopBid() {
        // Resetting to "no" is what lets the next tap pass the guard in place_bet_sangam.
        bettingState = "no";
        loadingDialog.dismiss();
        // Entries already added for lower digits are dropped, so a retry starts from an empty list
        // rather than adding them a second time.
        bets.clear();
    }

    /**
     * Takes a View so it can serve as a click handler. It walks the digits 0 to 9 in order,
     * applying the same steps to each: skip when empty, warn and skip when below the minimum,
     * abort everything at 10000 or more, otherwise append an entry.
     */
    public void place_bet_sangam(View view) {

        // Only an idle screen starts a submission; the flag is raised at once, before any
        // validation, and each early exit below lowers it again.
        if (bettingState == "no") {
            bettingState = "yes";

            // Stays visible until an abort, a failed reply or the success dialog dismisses it.
            loadingDialog.dialog.show();
            // A fresh Game is created per digit and given to Helpers.fillBet together with that
            // digit's DataF.
            Game bet1 = new Game();


            DataF zeroOpenPosBet = new DataF();

            // The amount comes from the digit's field and the label text from the matching digit
            // label, read through Helpers.labelText.
            String zeroBetAmount = zeroBetInput.getText().toString();
            String zeroTextLabel = Helpers.labelText(zeroLabel);

            // When the amount or the label is empty this digit contributes no entry and processing
            // moves on to the next digit.
            if (!AppUtils.isNotEmpty(zeroBetAmount, zeroTextLabel)) {
                bets.remove(bet1);
            } else {


                // An amount that isMinAmount rejects is not fatal: the toast at the end of this
                // branch warns and the digit is simply left out of the request.
                if (AppUtils.isMinAmount(zeroBetAmount)) {

                    // The limit is exclusive: 9999 is accepted while 10000 takes the abort branch.
                    if (Integer.parseInt(zeroBetAmount) < 10000) {


                        // The digit's label text and amount go into its DataF, which is then
                        // appended; entries therefore appear in bets in digit order.
                        Helpers.fillBet(zeroOpenPosBet, zeroTextLabel, zeroBetAmount, bet1, zeroOpenPosBet);
                        bets.add(zeroOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        // One amount at or above the limit cancels the whole submission, including
                        // digits already accepted, and nothing is sent.
                        stopBid();
                        return;


                    }
                } else {

                    // Only a warning; unlike the upper limit this does not stop the submission.
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }

            // Digit one goes through the same checks as digit zero; its entry, if any, lands after
            // digit zero's.
            Game bet2 = new Game();


            DataF oneOpenPosBet = new DataF();

            String oneBetAmount = oneBetInput.getText().toString();
            String oneTextLabel = Helpers.labelText(oneLabel);

            if (!AppUtils.isNotEmpty(oneBetAmount, oneTextLabel)) {
                bets.remove(bet2);
            } else {


                if (AppUtils.isMinAmount(oneBetAmount)) {

                    if (Integer.parseInt(oneBetAmount) < 10000) {


                        Helpers.fillBet(oneOpenPosBet, oneTextLabel, oneBetAmount, bet2, oneOpenPosBet);
                        bets.add(oneOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            // Digit two, checked the same way with its own Game and DataF pair.
            Game bet3 = new Game();


            DataF twoOpenPosBet = new DataF();

            String twoBetAmount = twoBetInput.getText().toString();
            String twoTextLabel = Helpers.labelText(twoLabel);

            if (!AppUtils.isNotEmpty(twoBetAmount, twoTextLabel)) {
                bets.remove(bet3);
            } else {


                if (AppUtils.isMinAmount(twoBetAmount)) {

                    if (Integer.parseInt(twoBetAmount) < 10000) {


                        Helpers.fillBet(twoOpenPosBet, twoTextLabel, twoBetAmount, bet3, twoOpenPosBet);
                        bets.add(twoOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            // Digit three, same checks; an abort here also discards entries for digits zero to
            // two.
            Game bet4 = new Game();


            DataF threeOpenPosBet = new DataF();

            String threeBetAmount = threeBetInput.getText().toString();
            String threeTextLabel = Helpers.labelText(threeLabel);

            if (!AppUtils.isNotEmpty(threeBetAmount, threeTextLabel)) {
                bets.remove(bet4);
            } else {


                if (AppUtils.isMinAmount(threeBetAmount)) {

                    if (Integer.parseInt(threeBetAmount) < 10000) {


                        Helpers.fillBet(threeOpenPosBet, threeTextLabel, threeBetAmount, bet4, threeOpenPosBet);
                        bets.add(threeOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            // Digit four, same checks.
            Game bet5 = new Game();


            DataF fourOpenPosBet = new DataF();

            String fourBetAmount = fourBetInput.getText().toString();
            String fourTextLabel = Helpers.labelText(fourLabel);

            if (!AppUtils.isNotEmpty(fourBetAmount, fourTextLabel)) {
                bets.remove(bet5);
            } else {


                if (AppUtils.isMinAmount(fourBetAmount)) {

                    if (Integer.parseInt(fourBetAmount) < 10000) {


                        Helpers.fillBet(fourOpenPosBet, fourTextLabel, fourBetAmount, bet5, fourOpenPosBet);
                        bets.add(fourOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            // Digits five through nine repeat the same pattern, each with its own Game and DataF
            // pair.
            Game bet6 = new Game();


            DataF fiveOpenPosBet = new DataF();

            String fiveBetAmount = fiveBetInput.getText().toString();
            String fiveTextLabel = Helpers.labelText(fiveLabel);

            if (!AppUtils.isNotEmpty(fiveBetAmount, fiveTextLabel)) {
                bets.remove(bet6);
            } else {


                if (AppUtils.isMinAmount(fiveBetAmount)) {

                    if (Integer.parseInt(fiveBetAmount) < 10000) {


                        Helpers.fillBet(fiveOpenPosBet, fiveTextLabel, fiveBetAmount, bet6, fiveOpenPosBet);
                        bets.add(fiveOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            Game bet7 = new Game();


            DataF sixOpenPosBet = new DataF();

            String sixBetAmount = sixBetInput.getText().toString();
            String sixTextLabel = Helpers.labelText(sixLabel);

            if (!AppUtils.isNotEmpty(sixBetAmount, sixTextLabel)) {
                bets.remove(bet7);
            } else {


                if (AppUtils.isMinAmount(sixBetAmount)) {

                    if (Integer.parseInt(sixBetAmount) < 10000) {


                        Helpers.fillBet(sixOpenPosBet, sixTextLabel, sixBetAmount, bet7, sixOpenPosBet);
                        bets.add(sixOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            Game bet8 = new Game();


            DataF sevenOpenPosBet = new DataF();

            String sevenBetAmount = sevenBetInput.getText().toString();
            String sevenTextLabel = Helpers.labelText(sevenLabel);

            if (!AppUtils.isNotEmpty(sevenBetAmount, sevenTextLabel)) {
                bets.remove(bet8);
            } else {


                if (AppUtils.isMinAmount(sevenBetAmount)) {

                    if (Integer.parseInt(sevenBetAmount) < 10000) {


                        Helpers.fillBet(sevenOpenPosBet, sevenTextLabel, sevenBetAmount, bet8, sevenOpenPosBet);
                        bets.add(sevenOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            Game bet9 = new Game();


            DataF eightOpenPosBet = new DataF();

            String eightBetAmount = eightBetInput.getText().toString();
            String eightTextLabel = Helpers.labelText(eightLabel);

            if (!AppUtils.isNotEmpty(eightBetAmount, eightTextLabel)) {
                bets.remove(bet9);
            } else {


                if (AppUtils.isMinAmount(eightBetAmount)) {

                    if (Integer.parseInt(eightBetAmount) < 10000) {


                        Helpers.fillBet(eightOpenPosBet, eightTextLabel, eightBetAmount, bet9, eightOpenPosBet);
                        bets.add(eightOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }

            Game bet10 = new Game();


            DataF nineOpenPosBet = new DataF();

            String nineBetAmount = nineBetInput.getText().toString();
            String nineTextLabel = Helpers.labelText(nineLabel);

            if (!AppUtils.isNotEmpty(nineBetAmount, nineTextLabel)) {
                bets.remove(bet10);
            } else {


                if (AppUtils.isMinAmount(nineBetAmount)) {

                    if (Integer.parseInt(nineBetAmount) < 10000) {


                        Helpers.fillBet(nineOpenPosBet, nineTextLabel, nineBetAmount, bet10, nineOpenPosBet);
                        bets.add(nineOpenPosBet);
                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                        stopBid();
                        return;


                    }
                } else {

                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }


            // placeBet refers to the same list object as bets; no copy is made here.
            ArrayList<DataF> placeBet = bets;

            // The user id is read again from preferences at submit time rather than reused from
            // onCreate.
            SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
            String dp_id = sp.getString("sp_emp_id", null);
            String bazarName1 = bazarName;


            // The spinner always holds at least two dates, so a selection exists; its text is in
            // the dd-MM-yyyy form built in onCreate.
            String toDate = dateSpinner.getSelectedItem().toString();
            // The date is re-encoded for the request, so a spinner value such as 05-03-YYYY
            // becomes YYYY-03-05 with the year moved to the front.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String formattedDate = "";
            try {
                date = inputFormat.parse(toDate);
                formattedDate = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date1 = formattedDate;
            // The game name, not the time, fills the game type; gameTime is sent separately.
            String time1 = gameName;

            // Six values are checked together, including the fixed app tag and the text currently
            // in the total label; if any fails, the flag and dialog are reset so the user can
            // correct the form and tap again.
            if (!AppUtils.isNotEmpty(dp_id, "sattamatkaapp", bazarName1, date1, time1, Helpers.labelText(totalText))) {
                bettingState = "no";
                loadingDialog.dismiss();
                Toast.makeText(ActivityKingGameSangam.this, "Please enter amount!", Toast.LENGTH_SHORT).show();

            } else {


                // The request carries the fixed app tag, the time from the intent, the bazar, the
                // converted date, the user id, the game name as game type and the collected
                // entries.
                UserBidKing userBidKing = new UserBidKing();

                userBidKing.setApp("sattamatkaapp");
                userBidKing.setTime(gameTime);
                userBidKing.setBazar_name(bazarName1);
                userBidKing.setDate(date1);
                userBidKing.setDp_id(dp_id);
                userBidKing.setGame_type(time1);
                userBidKing.setList_game(placeBet);


                // After this call bettingState stays "yes" until a reply handler resets it or the
                // activity finishes.
                submitBid(userBidKing);
            }


        }


    }

    /**
     * Whitespace is trimmed first, so a field holding only spaces counts as empty; returns true
     * for an empty field.
     */
    public final boolean isFieldEmpty(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.length() > 0 ? false : true;
    }


    /**
     * Closes the screen without sending anything; any amounts typed are discarded with it.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Required by TextWatcher; nothing needs to happen before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


    }

    /**
     * The arguments are ignored: each call re-derives all ten amounts from the fields themselves,
     * so the result does not depend on which field changed. If Helpers.inputAmount reads zero as
     * 10 and three as 25 with the rest empty, the total is 35.0, shown as "35.0" because
     * String.valueOf formats a double with a decimal part.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // For each digit an empty field gives 0.0, a value rejected by isMinAmount gives 0.0 plus
        // a warning, and any other value gives the amount read by Helpers.inputAmount.
        if (!isFieldEmpty(zeroBetInput)) {


            String zeroBetAmount = Helpers.inputText(zeroBetInput);

            // A second emptiness check via AppUtils on the text from Helpers.inputText; if it
            // fails the digit also counts as 0.0.
            if (AppUtils.isNotEmpty(zeroBetAmount)) {
                if (AppUtils.isMinAmount(zeroBetAmount)) {
                    zeroAmount = Helpers.inputAmount(zeroBetInput);

                    // These intermediate sums are overwritten by the final sum at the end of the
                    // method; only that one reaches the screen.
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    zeroAmount = 0.0;

                    // Because every field is re-checked on each change, a rejected amount in this
                    // field repeats the warning whenever any other field is edited, and it also
                    // appears while typing a longer amount whose first characters alone are
                    // rejected.
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                zeroAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }


        } else {
            zeroAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Digit one follows the same three-way rule; its amount falls back to 0.0 whenever the
        // field is empty or rejected.
        if (!isFieldEmpty(oneBetInput)) {


            String oneBetAmount = Helpers.inputText(oneBetInput);

            if (AppUtils.isNotEmpty(oneBetAmount)) {
                if (AppUtils.isMinAmount(oneBetAmount)) {
                    oneAmount = Helpers.inputAmount(oneBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                oneAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            oneAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Digit two, same rule.
        if (!isFieldEmpty(twoBetInput)) {


            String twoBetAmount = Helpers.inputText(twoBetInput);

            if (AppUtils.isNotEmpty(twoBetAmount)) {
                if (AppUtils.isMinAmount(twoBetAmount)) {
                    twoAmount = Helpers.inputAmount(twoBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                twoAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            twoAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Digit three, same rule.
        if (!isFieldEmpty(threeBetInput)) {


            String threeBetAmount = Helpers.inputText(threeBetInput);

            if (AppUtils.isNotEmpty(threeBetAmount)) {
                if (AppUtils.isMinAmount(threeBetAmount)) {
                    threeAmount = Helpers.inputAmount(threeBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    threeAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                threeAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            threeAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Digits four to nine repeat the same rule, each updating only its own amount field.
        if (!isFieldEmpty(fourBetInput)) {


            String fourBetAmount = Helpers.inputText(fourBetInput);

            if (AppUtils.isNotEmpty(fourBetAmount)) {
                if (AppUtils.isMinAmount(fourBetAmount)) {
                    fourAmount = Helpers.inputAmount(fourBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                fourAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            fourAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isFieldEmpty(fiveBetInput)) {


            String fiveBetAmount = Helpers.inputText(fiveBetInput);

            if (AppUtils.isNotEmpty(fiveBetAmount)) {
                if (AppUtils.isMinAmount(fiveBetAmount)) {
                    fiveAmount = Helpers.inputAmount(fiveBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                fiveAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            fiveAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isFieldEmpty(sixBetInput)) {


            String sixBetAmount = Helpers.inputText(sixBetInput);

            if (AppUtils.isNotEmpty(sixBetAmount)) {
                if (AppUtils.isMinAmount(sixBetAmount)) {
                    sixAmount = Helpers.inputAmount(sixBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                sixAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            sixAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isFieldEmpty(sevenBetInput)) {


            String sevenBetAmount = Helpers.inputText(sevenBetInput);

            if (AppUtils.isNotEmpty(sevenBetAmount)) {
                if (AppUtils.isMinAmount(sevenBetAmount)) {
                    sevenAmount = Helpers.inputAmount(sevenBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sevenAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                sevenAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            sevenAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isFieldEmpty(eightBetInput)) {


            String eightBetAmount = Helpers.inputText(eightBetInput);

            if (AppUtils.isNotEmpty(eightBetAmount)) {
                if (AppUtils.isMinAmount(eightBetAmount)) {
                    eightAmount = Helpers.inputAmount(eightBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    eightAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                eightAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            eightAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isFieldEmpty(nineBetInput)) {


            String nineBetAmount = Helpers.inputText(nineBetInput);

            if (AppUtils.isNotEmpty(nineBetAmount)) {
                if (AppUtils.isMinAmount(nineBetAmount)) {
                    nineAmount = Helpers.inputAmount(nineBetInput);

                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = 0.0;

                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();


                }


            } else {
                nineAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            nineAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // The total is recomputed here in every case, including when a digit was rejected and its
        // branch skipped the sum.
        totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // totalText is not watched, so writing it does not call this method again.
        totalText.setText(String.valueOf(totalAmount));


    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Only logs the new text; all recalculation happens in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + editable.toString());


    }

    /**
     * Click handler that empties the form: each setText fires onTextChanged and zeroes that
     * digit's amount, then the total label is blanked and collected entries are dropped;
     * bettingState is left as it is.
     */
    public void clear(View view) {

        zeroBetInput.setText("");
        oneBetInput.setText("");
        twoBetInput.setText("");
        threeBetInput.setText("");
        fourBetInput.setText("");
        fiveBetInput.setText("");
        sixBetInput.setText("");
        sevenBetInput.setText("");
        eightBetInput.setText("");
        nineBetInput.setText("");
        totalText.setText("");
        bets.clear();
    }


    /**
     * Sends the request asynchronously; the reply goes to a KingGameCallback built with this
     * activity, and an exception thrown while building or queuing the call is only printed.
     */
    public final void submitBid(UserBidKing userBidKing) {


        try {


            apiService.placeKingBazarBet(userBidKing).enqueue(new KingGameCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the wallet balance and stores it in the preferences.
     *
     * @param walletBalance Balance info from server
     */
    public final void updateWalletDisplay(String walletBalance) {

        System.out.println(walletBalance);
        // The label is updated even with an empty balance, while only a non-empty balance is saved
        // under "sp_wallet".
        walletText.setText(walletBalance);

        if (AppUtils.isNotEmpty(walletBalance)) {
            SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);
            SharedPreferences.Editor spe = (SharedPreferences.Editor) sp.edit();
            Helpers.putPreference(spe, "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Function to invoke a modal dialog on success
     *
     * @param message String containing the message to display to show success
     */
    public final void showThankYouDialog(String message) {

        // The loading dialog is closed first so it is not left behind the success dialog.
        loadingDialog.dismiss();
        // The content view only supplies layout parameters; with attachToRoot false the inflated
        // dialog view is not added to the activity.
        final ViewGroup nullParent = findViewById(android.R.id.content);
        // Inflate the dialog with custom view
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, nullParent, false);
        // Create and show the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Made non-cancelable, so back presses and outside touches do not close it and the OK
        // button is the only way out.
        alertDialog.setCancelable(false);

        TextView msg = dialogView.findViewById(R.id.txt_message);
        msg.setText(message);

        TextView okButton = dialogView.findViewById(R.id.buttonOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the OK button is clicked, dismiss the dialog and go back to previous activity
                alertDialog.dismiss();
                // Finishing after success returns to the previous screen, and the "yes"
                // bettingState ends with this activity.
                finish();
            }

        });

    }

    /**
     * Requests the wallet balance of the given user.
     *
     * @param dp_id User id from sp
     */
    public final void fetchWalletBalance(String dp_id) {

        // No request and no loading dialog when the id is empty, so the wallet label keeps its
        // layout text.
        if (AppUtils.isNotEmpty(dp_id)) {
            loadingDialog.dialog.show();
            try {

                // The reply is delivered to a KingGameSangamCallback built with this activity; an
                // exception while queuing is only printed.
                apiService.getWalletBalance(dp_id).enqueue(new KingGameSangamCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Click handler that re-reads the stored user id and requests a fresh balance through the same
     * path as onCreate.
     */
    public void update(View view) {
        SharedPreferences sp = (SharedPreferences) AppUtils.getPreferences(this);

        String dp_id = sp.getString("sp_emp_id", null);
        fetchWalletBalance(dp_id);


    }
}
