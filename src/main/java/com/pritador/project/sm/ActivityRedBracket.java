/*
 * Runs a betting screen over a fixed set of twenty two-digit numbers. onCreate reads the user id
 * from shared preferences and the bazar and game from the intent. It then starts asynchronous
 * requests for dates, patti data and the wallet balance, and static handlers fill the date
 * spinner, the local database and the wallet text from those responses. Tapping the zero button
 * turns the number list into checkable chips, and totals and bets multiply one entered amount by
 * the number of children in chipGroup. place_bet_jodi builds a UserBid from those chips under the
 * betInProgress guard, and onBetResponse either shows a closing thank-you dialog or resets that
 * guard and gameList.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import network.ApiClient;


import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.JodiResponseJ;
import com.pritador.project.sm.pojo.UserBid;

import app.callbacks.RedBracketResponseCallback;
import app.callbacks.RedBracketCallback;
import app.callbacks.RedBracketCallback2;
import app.callbacks.RedBracketCallback3;
import app.callbacks.RedBracketChipListener;
import app.callbacks.LoadingDialog;

import app.api.ApiService;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;

import app.storage.BazarDatabaseHelper;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

/**
 * Keeps screen state in public fields so the static response handlers, which take the activity as
 * a parameter, can read and change it.
 */
public class ActivityRedBracket extends AppCompatActivity {

    public Spinner dtSpn;
    public TextView walletText,totalText;
    public TextView zero_tv;
    /**
     * ll_bets becomes visible once chips are added, and linearLayout_total once a total is
     * computed.
     */
    public LinearLayout ll_bets,linearLayout_total;
    public EditText amountEdit;

    public String empId,gameName;
    /**
     * Starts with one empty placeholder entry added in onCreate; a successful patti response
     * clears the list and refills it.
     */
    public ArrayList<JodiResponseJ> jodiResponses = new ArrayList<>();
    public ArrayAdapter dateAdapter;
    /**
     * Generated number chips go into singleZeroChips, but totals and bets iterate chipGroup, so
     * only chips present in chipGroup count toward an amount.
     */
    public ChipGroup singleZeroChips;
    public ChipGroup chipGroup;
    public BazarDatabaseHelper databaseHelper;
    public LoadingDialog loadingDialog;
    public static final int DEFAULT_INT = 0;
    /**
     * The twenty numbers offered as chips, filled in onCreate before any click can reach zero_tv.
     */
    public ArrayList<String> list = new ArrayList<>();
    public ApiService apiService;
    public TextView game_v;

    /**
     * Incremented on each zero_tv click that adds chips; the button is disabled after that click.
     */
    public int zero = 0;
    public String bazarName;
    /**
     * Holds "no" or "yes". It is set to "yes" while a bet is being prepared or sent and back to
     * "no" on each failure path, so repeated taps cannot start a second bet.
     */
    public String betInProgress = "no";


    @SuppressLint({"WrongViewCast", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_braces);
        getSupportActionBar().hide();
        // The user id read here feeds fetchWallet, whose emptiness check skips the request when
        // the key is missing and null comes back.
        SharedPreferences store = (SharedPreferences) AppUtils.getPreferences(ActivityRedBracket.this);
        empId = store.getString("sp_emp_id", null);
        String emp_name = store.getString("sp_emp_name", null);
        loadingDialog = new LoadingDialog(ActivityRedBracket.this);
        list.add("11");
        list.add("16");
        list.add("22");
        list.add("27");
        list.add("33");
        list.add("38");
        list.add("44");
        list.add("49");
        list.add("55");
        list.add("50");
        list.add("66");
        list.add("61");
        list.add("77");
        list.add("72");
        list.add("88");
        list.add("83");
        list.add("99");
        list.add("94");
        list.add("00");
        list.add("05");
        // HTTP client with body logging
        this.apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);
        game_v=findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout layout = findViewById(R.id.linear_one);
        dtSpn = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);
        chipGroup = findViewById(R.id.chip_group);
        ll_bets=findViewById(R.id.linear0);
        totalText=findViewById(R.id.total_tv_jodi);
        zero_tv = findViewById(R.id.zero_button);
        // The "bid" extra serves both as the title text and as the key for the date request.
        bazarName = getIntent().getStringExtra("bid");
        String bazarOpenTiming = getIntent().getStringExtra("open");
        String bazarCloseTiming = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        linearLayout_total= (LinearLayout) findViewById(R.id.linear_total);

        databaseHelper = new BazarDatabaseHelper(this);

        amountEdit.setText("");
        // Both names must be present, or no date or patti request is made; the spinner then stays
        // empty and a later bet fails the date check.
        if (AppUtils.isNotEmpty(gameName,bazarName)) {
            game_v.setText(bazarName);

                        try {
                            apiService.getJodiDate(bazarName).enqueue(new RedBracketCallback(ActivityRedBracket.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
            // Placeholder that keeps the list non-empty until the patti response replaces it.
            JodiResponseJ jodiResponse = new JodiResponseJ("","");
            jodiResponses.add(jodiResponse);
            try {
                apiService.getGamesPatti("Jodi").enqueue(new RedBracketResponseCallback(ActivityRedBracket.this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(ActivityRedBracket.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // The wallet is fetched whether or not the names were found.
        fetchWallet(empId);

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the shown total on every edit. Blank text shows 0.0; otherwise the
                // amount is added once per chipGroup child, so 10 with 4 chips shows 40. With no
                // chips the loop body never runs and the previous total stays.
                if (!isEmpty(amountEdit)) {
                    String amount=  Helpers.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidAmount(amount)) {
                            int amtt = Integer.parseInt(amountEdit.getText().toString());
                            int countTotal = 0;
                            // Each pass rewrites the total text, so the last pass leaves the full
                            // sum.
                            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                                countTotal += amtt;
                                String ammm = String.valueOf(amtt);
                                if (AppUtils.isValidAmount(ammm)) {
                                    linearLayout_total.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);

                                    totalText.setText(String.valueOf(countTotal));
                                } else {
                                    // When AppUtils.isValidAmount rejects the amount, a toast is
                                    // shown and updateTotal recomputes from the raw text.
                                    Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                                    updateTotal(ActivityRedBracket.this);

                                }
                            }
                        } else {
                            // Same fallback as inside the loop, reached when the whole entered
                            // amount fails validation.
                            Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                            updateTotal(ActivityRedBracket.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                }else {
                    totalText.setText("0.0");
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }


        });

    }


    /**
     * Adds the number chips once: the button is disabled after this call, so repeated taps cannot
     * add duplicate chips.
     */
    public void zero_tv(View view) {
        if (list.size() > 0) {
            zero += 1;
            ll_bets.setVisibility(View.VISIBLE);
            addChips(list);

            // Disable the button on click
            zero_tv.setEnabled(false);
        } else {
            Toast.makeText(ActivityRedBracket.this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates one checkable chip per string in ar and gives each its own RedBracketChipListener
     * bound to this activity and that chip. Each chip is added to singleZeroChips, which is made
     * visible.
     */
    public final void addChips(ArrayList ar) {
        for (int i = 0; i < ar.size(); i++) {
            Chip chip;
            String text = (String) ar.get(i);
            chip = new Chip(ActivityRedBracket.this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            singleZeroChips.setVisibility(View.VISIBLE);
            singleZeroChips.removeView(chip);
            chip.setOnCheckedChangeListener(new RedBracketChipListener(ActivityRedBracket.this, chip));

            singleZeroChips.addView(chip);
        }
    }


    /**
     * Text made only of whitespace counts as empty.
     */
    public final boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Shows the loading dialog, then requests the balance; with a null or empty id nothing is
     * requested and the dialog is not shown. Nothing in this method dismisses the dialog.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            loadingDialog.dialog.show();

            try {
                apiService.getWalletBalance(empId).enqueue(new RedBracketCallback2(ActivityRedBracket.this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Each successful dates response appends to this list, which is bound to the spinner; the
     * selected entry becomes the bid date.
     */
    public ArrayList<String> dateList = new ArrayList<>();

    /**
     * Holds one Game per non-blank chip for the pending bet. It is cleared on the failure paths
     * and in a failed bet response, not at the start of place_bet_jodi.
     */
    public ArrayList<Game> gameList = new ArrayList<>();

    /**
     * Checks run in this order: wallet, amount present, bet in progress, amount valid, date
     * selected, positive total. For example, a wallet of 100 with amount 10 and 3 chips passes
     * because 100 > 30. With no chips the factor is 1, so only 100 > 10 is needed, and the bet
     * then stops at the zero total.
     */
    public void place_bet_jodi(View view) {
        Double Dwallet = Double.parseDouble(walletText.getText().toString());
        // Appending ".0" makes "10" parse as 10.0, and empty text becomes ".0", which is 0.0, so
        // the wallet check passes before the missing-amount message appears.
        Double amount = Double.valueOf(Double.parseDouble(amountEdit.getText().toString() + ".0"));
        if (Dwallet > amount * Math.max(1, chipGroup.getChildCount())) {
            if (!amountEdit.getText().toString().equals("")) {
                // When a bet is already in progress the tap does nothing and shows no message.
                if (betInProgress == "no") {
                    betInProgress = "yes";
                    loadingDialog.dialog.show();

                    if (!isEmpty(amountEdit)) {
                        int finalAmount = Helpers.parseAmount(amountEdit);
                        String amt = String.valueOf(finalAmount);
                        if (AppUtils.isValidAmount(amt)) {

                            String gameNameValue = gameName;
                            String bazarNameValue = bazarName;
                            // Sums the amount once per chip, so 3 chips at 10 give 30, which is
                            // sent as the bid total.
                            int finalAmt = 0;
                            String selectedGameTypeValue = dtSpn.getSelectedItem() == null ? "" : dtSpn.getSelectedItem().toString();
                            SharedPreferences store = (SharedPreferences) AppUtils.getPreferences(ActivityRedBracket.this);

                            String dp_id = store.getString("sp_emp_id", null);
                            Game numerGame;
                            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                                numerGame = new Game();
                                DataF dataF = new DataF();
                                finalAmt += finalAmount;
                                System.out.println("jodi" + finalAmt);
                                String Number = ((Chip) chipGroup.getChildAt(i)).getText().toString().trim();
                                System.out.println("jodi"+ Number);
                                // Chips with blank text still add to finalAmt but get no Game
                                // entry.
                                if (AppUtils.isNotEmpty(Number)) {

                                    if (AppUtils.isValidAmount(amt)) {

                                        dataF.setGame(Number);


                                        dataF.setMoney(String.valueOf(finalAmount));

                                        numerGame.setDataF(dataF);
                                        gameList.add(numerGame);


                                    } else {
                                        Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    gameList.remove(numerGame);
                                }
                            }
                            // The date check runs after the loop has filled gameList, so the list
                            // must be cleared here before returning.
                            if (!AppUtils.isNotEmpty(selectedGameTypeValue)) {
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                betInProgress = "no";
                                gameList.clear();
                                loadingDialog.dismiss();
                                return;
                            }
                            System.out.println("amt" + finalAmt);
                            // A zero total here means chipGroup had no children.
                            if (finalAmt > 0) {
                                //                            UPLOADING PATTI AND AMOUNT
                                UserBid userBid = new UserBid();
                                // Sends the accumulated list with the user id freshly read from
                                // preferences, the spinner date and the fixed game type "Jodi".
                                userBid.setList_game(gameList);
                                userBid.setDp_id(dp_id);
                                userBid.setApp("YOUR_APP_ID");
                                userBid.setGame_name(gameNameValue);
                                userBid.setTotal(String.valueOf(finalAmt));
                                userBid.setBazar_name(bazarNameValue);
                                userBid.setDate(selectedGameTypeValue);
                                userBid.setGame_type("Jodi");
                                submitBid(userBid);
                            } else {
                                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                betInProgress = "no";
                                loadingDialog.dismiss();
                            }
                        } else {
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                            betInProgress = "no";
                            loadingDialog.dismiss();
                        }

                    } else {
                        // Reached when the amount text is blank or only whitespace.
                        Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();
                        betInProgress = "no";
                        loadingDialog.dismiss();
                        return;
                    }
                }
            } else {
                Toast.makeText(ActivityRedBracket.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ActivityRedBracket.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }
    }

    // Shows the running total of the entered amount over the selected chips
    public static void updateTotal(ActivityRedBracket bracket) {
        // Parses as a double and then truncates, so "12.7" counts as 12 per chip; with no chips
        // nothing is shown or changed.
        int amtt = (int) Double.parseDouble(bracket.amountEdit.getText().toString());
        int countTotal = 0;
        for (int i = 0; i < bracket.chipGroup.getChildCount(); i++) {
            countTotal += amtt;
            bracket.linearLayout_total.setVisibility(View.VISIBLE);
            bracket.totalText.setVisibility(View.VISIBLE);
            bracket.totalText.setText(String.valueOf(countTotal));
        }
    }

    /**
     * Clears the local jodi table before parsing, so a non-200 code or malformed JSON leaves it
     * empty. On success the in-memory list, placeholder included, is replaced, and each akda/patti
     * pair is also saved through databaseHelper.
     */
    public static void onJodiPattiResponse(ActivityRedBracket bracket, String response) {
        try {
            bracket.databaseHelper.clearData();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                bracket.jodiResponses.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JodiResponseJ jodiResponse = new JodiResponseJ();
                    // akda is read as an int and turned back into text for the list, while the
                    // database receives the raw string value.
                    jodiResponse.setAkda(String.valueOf(jsonObject.getInt("akda")));
                    jodiResponse.setPatti(jsonObject.getString("patti"));
                    bracket.jodiResponses.add(jodiResponse);
                    bracket.databaseHelper.addJodi(jsonObject.getString("akda"), jsonObject.getString("patti"));
                    System.out.println(bracket.jodiResponses.size());
                }
            } else {
                Toast.makeText(bracket, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each "date" field to dateList and binds a new adapter. Earlier entries are kept, so
     * a second response adds to the existing list.
     */
    public static void onDatesResponse(ActivityRedBracket bracket, String response) {
        try {
            System.out.println("any");
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    bracket.dateList.add(date);
                }
                bracket.dateAdapter = new ArrayAdapter<>(bracket, R.layout.support_simple_spinner_dropdown_item, bracket.dateList);
                bracket.dtSpn.setAdapter(bracket.dateAdapter);
            } else {
                Toast.makeText(bracket, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the "data" field as the balance string; a non-200 code shows the server message and
     * leaves the wallet text unchanged.
     */
    public static void onWalletResponse(ActivityRedBracket bracket, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String balance = object.optString("data");
                System.out.println(balance);
                bracket.updateWallet(balance);
            } else {
                Toast.makeText(bracket, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 200 the server message appears in the thank-you dialog, which ends the activity, so
     * betInProgress stays "yes". Any other code resets the flag, the dialog, the amount, the list
     * and the total so the user can retry. A JSON error resets the flag, the list and the dialog
     * but keeps the entered amount.
     */
    public static void onBetResponse(ActivityRedBracket bracket, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                DataLin dataLin = new DataLin();
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String game = jsonObject.getString("game");
                    String money = jsonObject.getString("money");
                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                }
                bracket.showThankYou(message);
            } else {
                bracket.betInProgress = "no";
                bracket.loadingDialog.dismiss();
                bracket.amountEdit.setText("0.0");
                bracket.gameList.clear();
                bracket.totalText.setText("");
                Toast.makeText(bracket, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            bracket.betInProgress = "no";
            bracket.gameList.clear();
            bracket.loadingDialog.dismiss();
        }
    }


    /**
     * Only enqueues the request with a RedBracketCallback3. If enqueue throws, the exception is
     * printed while betInProgress stays "yes" and the loading dialog keeps showing.
     */
    public final void submitBid(final UserBid userBid) {
        try {
            apiService.placeUserBet(userBid).enqueue(new RedBracketCallback3(ActivityRedBracket.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // WALLET BALANCE AMOUNT

    public final void updateWallet(String balance) {
        // The balance is written to walletText even when empty, and place_bet_jodi later parses
        // that text as the wallet amount. A non-empty balance is also stored under "sp_wallet".
        System.out.println(balance);

        walletText.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            SharedPreferences store = (SharedPreferences) AppUtils.getPreferences(ActivityRedBracket.this);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) store.edit();
            Helpers.putString(editor, "sp_wallet", balance);
        } else {
            Toast.makeText(ActivityRedBracket.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog and shows a dialog that cannot be cancelled, so its OK button
     * is the only way out, and that button also closes the activity.
     */
    public final void showThankYou(String msg){
        loadingDialog.dismiss();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(ActivityRedBracket.this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();
        // Called after show, but it still applies to the dialog already on screen.
        alertDialog.setCancelable(false);
        TextView message = dialogView.findViewById(R.id.txt_message);
        message.setText(msg);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });

    }


    public void back(View view) {
        finish();
    }

    public void clear_text_jodi(View view) {
        amountEdit.setText("");

    }

    /**
     * Fetches the balance again, which shows the loading dialog again.
     */
    public void update(View view) {
        fetchWallet(empId);

    }
}
