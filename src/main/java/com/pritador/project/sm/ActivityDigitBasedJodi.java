/*
 * Lets the user place a Jodi bet. The user picks a date from a spinner, enters a left and a right
 * digit and an amount, and the two digits are sent as one number with a total of twice the amount.
 * onCreate reads the employee ID from preferences and builds an ApiService. When both the bazar
 * and game names arrived in the intent, it requests the jodi dates and the game's patti list, then
 * always requests the wallet balance. The static on*Response methods each take the activity and a
 * raw JSON reply and act only when Code is 200. They fill the patti cache, the date spinner or the
 * wallet label, or close the screen after a bid. betState keeps place_bet_jodi from starting a
 * second submission while one is pending.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import network.ApiClient;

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


import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.JodiResponseJ;
import com.pritador.project.sm.pojo.UserBid;

import app.callbacks.DigitBasedJodiCallback;
import app.callbacks.DigitBasedJodiResponseCallback;
import app.callbacks.DigitJodiCallback;
import app.callbacks.DigitJodiResponseCallback;
import app.callbacks.LoadingDialog;


import java.util.ArrayList;
import java.util.HashMap;

import app.storage.BazarDatabaseHelper;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import helpers.Helpers;

import utils.AppUtils;

public class ActivityDigitBasedJodi extends AppCompatActivity {
    /**
     * Amount per bet. Both the live total label and the submitted total are twice this value.
     */
    public EditText amountField;
    public ApiService digitbasedJodiServices;
    /**
     * Dates appended by onDatesResponse and used directly as the spinner adapter's list. Nothing
     * in this class clears it, so a second dates reply adds to the first.
     */
    public ArrayList<String> dates;
    /**
     * Bets collected for the next UserBid. Each accepted place_bet_jodi call adds one Game, the
     * whole list is sent, and a non-200 bid reply clears it.
     */
    public ArrayList<Game> games;
    public String bazarName;

    /**
     * Local store of akda and patti pairs. It is wiped and refilled on every patti reply.
     */
    public BazarDatabaseHelper cache;
    public String gameName;
    /**
     * In-memory copy of the patti reply. It is rebuilt from scratch on each Code 200 reply.
     */
    public ArrayList<JodiResponseJ> jodiResponses;
    public LoadingDialog loader;
    public String empId;
    public TextView txt_wallet;
    public Spinner spinner;
    public TextView txt_game;
    public EditText edt_right;
    public EditText edt_left;
    public TextView amountTotalTextView;
    /**
     * Holds "no" when a bet may be started and "yes" while one is being submitted. Validation
     * failures and a non-200 bid reply set it back to "no".
     */
    public String betState;
    public TextView textView1;
    public ArrayAdapter dateAdapters;

    /**
     * Starts with empty lists and betState "no", so the first tap on the place-bet button can
     * proceed.
     */
    public ActivityDigitBasedJodi() {
        this.jodiResponses = new ArrayList<JodiResponseJ>();
        this.dates = new ArrayList<String>();
        this.games = new ArrayList<Game>();
        this.betState = "no";
    }

    /**
     * The cache is deleted before the reply is parsed, so a non-200 reply or a JSON error leaves
     * it empty rather than holding stale pairs.
     */
    public static void onPattiResponse(final ActivityDigitBasedJodi activity, final String response) {
        try {
            activity.cache.deleteAll();
            final JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                final JSONArray jsonArray = object.getJSONArray("data");
                activity.jodiResponses.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JodiResponseJ jodiResponse = new JodiResponseJ();
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // akda is read as an int for the object and as a string for the cache. For a
                    // value of 7, both end up as "7".
                    jodiResponse.setAkda(String.valueOf(jsonObject.getInt("akda")));
                    jodiResponse.setPatti(jsonObject.getString("patti"));
                    activity.jodiResponses.add(jodiResponse);
                    activity.cache.insertPatti(jsonObject.getString("akda"), jsonObject.getString("patti"));
                    System.out.println(activity.jodiResponses.size());
                }
            }
            else {
                // Duration 0 is Toast.LENGTH_SHORT. The server's message is shown as is.
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void onDatesResponse(final ActivityDigitBasedJodi activity, final String response) {
        try {
            System.out.println("any");
            final JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                final JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    final String date = jsonArray.getJSONObject(i).getString("date");
                    activity.dates.add(date);
                }
                // A new adapter is built over the same dates list on every reply, replacing the
                // spinner's previous one, so the spinner shows every date collected so far.
                activity.dateAdapters = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.dates);
                activity.spinner.setAdapter(activity.dateAdapters);
            }
            else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On Code 200 the data string is handed to updateWallet, which both shows it and stores it in
     * preferences.
     */
    public static void onWalletResponse(final ActivityDigitBasedJodi activity, final String response) {
        try {
            final JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                final String data = object.optString("data");
                System.out.println(data);
                activity.updateWallet(data);
            }
            else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On Code 200 the server's message goes to showThankYouDialog, whose OK button finishes the
     * activity.
     */
    public static void onBidResponse(final ActivityDigitBasedJodi activity, final String response) {
        try {
            final JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                final String message = object.optString("message");
                final DataLin dataLin = new DataLin();
                final JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String id = jsonObject.getString("id");
                    final String gameText = jsonObject.getString("game");
                    final String money = jsonObject.getString("money");
                    dataLin.setGame(gameText);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                }
                activity.showThankYouDialog(message);
            }
            else {
                // Resets the screen for another try: the guard is released, the loader hidden, the
                // amount and total cleared, and pending games dropped so they are not sent again
                // with the next bid.
                activity.betState = "no";
                activity.loader.dismiss();
                activity.amountField.setText("");
                activity.games.clear();
                activity.textView1.setText("");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            activity.betState = "no";
            activity.loader.dismiss();
            activity.games.clear();
        }
    }

    /**
     * The loader is shown only when the ID is non-empty, just before the wallet request. A failure
     * to start the request is only printed.
     */
    public final void refreshData(final String s) {
        if (AppUtils.isNotEmpty(s)) {
            this.loader.dialog.show();
            try {
                this.digitbasedJodiServices.getWalletBalance(s).enqueue(new DigitBasedJodiCallback(this));
            }
            catch (Exception ex) {
                try {
                    ex.printStackTrace();
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * The loader shown by place_bet_jodi stays up while the request runs. Any exception thrown
     * while starting the request is only printed.
     */
    public final void submitBid(final UserBid userBid) {
        try {
            this.digitbasedJodiServices.placeUserBet(userBid).enqueue(new DigitBasedJodiResponseCallback(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The label is always updated, even with an empty value. Only a non-empty value is written to
     * preferences under sp_wallet, so an empty reply keeps the last stored balance.
     */
    public final void updateWallet(final String wallet) {
        System.out.println(wallet);
        this.txt_wallet.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            Helpers.putString(AppUtils.getPreferences(this).edit(), "sp_wallet", wallet);
        }
        else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loader first, then shows a dialog with the server message.
     */
    public final void showThankYouDialog(final String message) {
        this.loader.dismiss();
        final ViewGroup group = (ViewGroup)this.findViewById(android.R.id.content);
        // The content view is passed only for layout parameters. false keeps the view unattached
        // because the dialog owns it.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, group, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Not cancellable, so the OK button is the only way out, and it dismisses the dialog and
        // closes the screen.
        dialog.setCancelable(false);
        ((TextView)dialogView.findViewById(R.id.txt_message)).setText(message);
        ((TextView)dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
                ActivityDigitBasedJodi.this.finish();
            }
        });
    }

    public void back(final View view) {
        this.finish();
    }

    public void clear_text_jodi(final View view) {
        this.amountField.setText((CharSequence)"");
    }

    /**
     * Re-requests the wallet balance for the employee ID read in onCreate.
     */
    public void update(final View view) {
        this.refreshData(this.empId);
    }

    /**
     * Whitespace-only text counts as empty, since "  " trims to length 0.
     */
    public final boolean isEmpty(final EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_single_digit_based);
        this.getSupportActionBar().hide();
        // The stored employee ID becomes the key for the wallet requests on this screen.
        final SharedPreferences preferenceStore = AppUtils.getPreferences(this);
        this.empId = preferenceStore.getString("sp_emp_id", (String)null);
        preferenceStore.getString("sp_emp_name", (String)null);
        this.loader = new LoadingDialog(this);
        this.edt_left = (EditText)this.findViewById(R.id.edt_left_digit);
        this.edt_right = (EditText)this.findViewById(R.id.edt_right_digit);
        (this.amountField = (EditText)this.findViewById(R.id.amountEditText)).setText((CharSequence)"");
        this.amountTotalTextView = (TextView)this.findViewById(R.id.txt_total);

        // Builds the HTTP client with body-level logging and the JSON converter settings, then
        // creates the ApiService used by every request here.
        this.digitbasedJodiServices = ApiClient.getRetrofit("https://app-server.example/").create(ApiService.class);
        this.txt_game = (TextView)this.findViewById(R.id.text_v_game_app_jodi);
        final RelativeLayout relativeLayout = (RelativeLayout)this.findViewById(R.id.linear_one);
        this.spinner = (Spinner)this.findViewById(R.id.date_architecture);
        this.txt_wallet = (TextView)this.findViewById(R.id.text_v_wallet_jodi_game);
        this.edt_right = (EditText)this.findViewById(R.id.edt_right_digit);
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.linear0);
        this.textView1 = (TextView)this.findViewById(R.id.total_tv_jodi);
        final TextView textView = (TextView)this.findViewById(R.id.zero_button);
        // The bazar name arrives under the bid extra and is the text shown in txt_game.
        this.bazarName = this.getIntent().getStringExtra("bid");
        this.getIntent().getStringExtra("open");
        this.getIntent().getStringExtra("close");
        this.gameName = this.getIntent().getStringExtra("name");
        final LinearLayout linearLayout2 = (LinearLayout)this.findViewById(R.id.linear_total);
        this.cache = new BazarDatabaseHelper(this);
        // Both names are required. The dates request is keyed by bazar and the patti request by
        // game, and if either name is missing neither request is made.
        if (AppUtils.isNotEmpty(this.gameName, this.bazarName)) {
            this.txt_game.setText((CharSequence)this.bazarName);
            try {
                this.digitbasedJodiServices.getJodiDate(this.bazarName).enqueue(new DigitJodiCallback(this));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.digitbasedJodiServices.getGamesPatti(this.gameName).enqueue(new DigitJodiResponseCallback(this));
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        else {
            Toast.makeText(this, (CharSequence)"GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // The wallet refresh runs whether or not the name check passed.
        this.refreshData(this.empId);
        this.amountField.addTextChangedListener((TextWatcher)new TextWatcher() {
            public void afterTextChanged(final Editable editable) {
            }

            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) { 
                final String string = charSequence.toString();
                if (string.equals((Object)"")) {
                    ActivityDigitBasedJodi.this.amountTotalTextView.setText((CharSequence)"");
                }
                else {
                    // Shows the doubled total while typing: entering 10 shows "2 *10 = 20". An
                    // empty field clears the label instead.
                    try {
                        ActivityDigitBasedJodi.this.amountTotalTextView.setText((CharSequence)("2 *" + string + " = " + 2 * Integer.parseInt(string)));
                    }
                    catch (NumberFormatException ex) {
                        ActivityDigitBasedJodi.this.amountTotalTextView.setText((CharSequence)"");
                    }
                }
                // Checked on each keystroke. An amount that AppUtils.isValidAmount rejects shows
                // the minimum-five toast.
                if (!ActivityDigitBasedJodi.this.isEmpty(ActivityDigitBasedJodi.this.amountField)) {
                    final String amountText = Helpers.textOf(ActivityDigitBasedJodi.this.amountField);
                    if (AppUtils.isNotEmpty(amountText)) {
                        if (AppUtils.isValidAmount(amountText)) {
                            final Integer amount = Integer.parseInt(ActivityDigitBasedJodi.this.amountField.getText().toString());
                        }
                        else {
                            Toast.makeText(ActivityDigitBasedJodi.this, (CharSequence)"Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks run in this order: wallet balance, a selected date, non-empty amount, betState, amount again, right
     * digit, left digit, amount validity, then date. The wallet label is parsed first, and a
     * label that does not hold a number stops here with a toast.
     */
    public void place_bet_jodi(View view) {
        if (!AppUtils.canBet(this, txt_wallet, this.spinner)) {
            return;
        }
        final Double value = Double.parseDouble(txt_wallet.getText().toString());
        String message;
        // Appending ".0" parses the amount as a decimal, and the doubled amount must be strictly
        // below the balance. An amount of 50 gives 100.0, which is refused when the wallet shows
        // 100. An empty amount parses as 0.0, so with a positive balance it reaches the Please
        // Enter Amount message.
        if (Double.valueOf(Double.parseDouble(this.amountField.getText().toString() + ".0") * 2.0) >= value) {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
        }
        else {
            if (!this.amountField.getText().toString().equals("")) {
                // While a bet is pending this test fails, and the method returns without any
                // message.
                if (this.betState == "no") {
                    this.betState = "yes";
                    this.loader.dialog.show();
                    Snackbar snackbar;
                    if (!this.isEmpty(this.amountField)) {
                        // The total is twice the entered amount, matching the label built in
                        // onTextChanged.
                        final int total = Integer.parseInt(this.amountField.getText().toString().trim()) * 2;
                        if (this.edt_right.getText().toString().equals("")) {
                            this.betState = "no";
                            this.loader.dismiss();
                            // Each failure branch releases the guard and hides the loader before
                            // picking its snackbar, so the user can fix the field and retry.
                            snackbar = Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG);
                        }
                        else if (!this.edt_left.getText().toString().equals("")) {
                            // Validity is checked on the entered amount, not on the doubled total.
                            if (AppUtils.isValidAmount(this.amountField.getText().toString().trim())) {
                                final String date = this.spinner.getSelectedItem().toString();
                                final String dpId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                                final String bazar = this.bazarName;
                                final String name = this.gameName;
                                final Game game = new Game();
                                final DataF dataF = new DataF();
                                final int amount = total + 0;
                                System.out.println("jodi" + amount);
                                // The jodi is the left digit followed by the right: 4 and 7 give
                                // "47".
                                final String digits = this.edt_left.getText().toString().trim() + this.edt_right.getText().toString().trim();
                                Helpers.printJoined("jodi", digits, System.out);
                                if (AppUtils.isNotEmpty(digits)) {
                                    if (AppUtils.isValidAmount(String.valueOf(total))) {
                                        dataF.setGame(digits);
                                        dataF.setMoney(String.valueOf(total));
                                        game.setDataF(dataF);
                                        // The game joins the shared list, and the whole list goes
                                        // into the UserBid.
                                        this.games.add(game);
                                    }
                                    else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    this.games.remove(game);
                                }
                                if (!AppUtils.isNotEmpty(date)) {
                                    this.games.remove(game);
                                    this.betState = "no";
                                    this.loader.dismiss();
                                    snackbar = Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG);
                                }
                                else {
                                    System.out.println("amt" + amount);
                                    if (AppUtils.isNotEmpty(String.valueOf(amount))) {
                                        final UserBid userBid = new UserBid();
                                        // Builds the request with the whole games list, the stored
                                        // ID as dp_id, game type Jodi and the doubled total. It
                                        // returns right after submitting, so no snackbar appears
                                        // while the request runs.
                                        userBid.setList_game(this.games);
                                        userBid.setDp_id(dpId);
                                        userBid.setApp("sattamatkaapp");
                                        userBid.setGame_name(name);
                                        userBid.setTotal(String.valueOf(amount));
                                        userBid.setBazar_name(bazar);
                                        userBid.setDate(date);
                                        userBid.setGame_type("Jodi");
                                        this.submitBid(userBid);
                                        return;
                                    }
                                    this.betState = "no";
                                    this.loader.dismiss();
                                    snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                                }
                            }
                            else {
                                this.betState = "no";
                                this.loader.dismiss();
                                snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                            }
                        }
                        else {
                            this.betState = "no";
                            this.loader.dismiss();
                            snackbar = Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG);
                        }
                    }
                    else {
                        this.betState = "no";
                        this.loader.dismiss();
                        snackbar = Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG);
                    }
                    // Every path that reaches this line has assigned snackbar in one of the
                    // failure branches.
                    snackbar.show();
                }
                return;
            }
            // Reached when the amount text is empty but the wallet check passed.
            message = "Please Enter Amount !";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
