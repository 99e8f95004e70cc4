/*
 * Runs the jodi betting screen for one bazar, with the bazar, game, time and status taken from the
 * launching intent. On create it builds up to three bet dates, requests the game's patti data and
 * the user's wallet balance, and wires a watcher that recomputes the total as amount times chip
 * count. The static handle methods each parse a JSON body whose "Code" of "200" means success, and
 * apply it to the activity passed in. The local store filled from the patti response feeds the
 * zero button's chips, and a "yes"/"no" flag blocks a second bet submission until a reply arrives.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import network.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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


import app.api.ApiService;

import app.callbacks.KingGameJodiAltCallback;
import app.callbacks.KingGameJodiCallback;
import app.callbacks.KingGameJodiCallback2;
import app.callbacks.KingJodiChipListener;
import app.callbacks.LoadingDialog;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.JodiResponseJ;
import com.pritador.project.sm.pojo.UserBidKing;

import helpers.Helpers;

import app.storage.BazarDatabaseHelper;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

public class ActivityKingGameJodi extends AppCompatActivity {
    public ChipGroup chipGroup, singleZeroChips;
    public EditText amountEdit;
    public Spinner dateSpinner;
    public LinearLayout chipLayout, totalLayout;
    public TextView totalText;
    public TextView walletText, titleText, zeroButton;
    public String empId;
    public String bazarName;
    public String gameName = "";
    public String gameTime = "";
    public LoadingDialog progress;
    /**
     * Parsed akda/patti pairs from the last successful patti response; cleared and refilled only
     * on a "200" reply.
     */
    public ArrayList<JodiResponseJ> jodiResponses = new ArrayList<>();
    public ApiService apiService;
    public BazarDatabaseHelper jodiStore;
    /**
     * Only dateOptions is created here; selectedChips stays null until zero_tv assigns it from the
     * store.
     */
    public ArrayList<String> selectedChips, dateOptions = new ArrayList<>();
    /**
     * Bets for the next submission, one per non-empty chip; place_bet_jodi appends without
     * clearing, and only the failure paths of handleBidResponse empty it.
     */
    public ArrayList<DataF> selectedBets = new ArrayList<>();
    public int zeroCount = 0;
    /**
     * Holds "no" or "yes"; "yes" means a bid is pending, and place_bet_jodi then returns without
     * doing anything.
     */
    public String betInProgress = "no";
    public String status = "";

    
    /**
     * Sets the total to the entered amount times the number of children in chipGroup, e.g. amount
     * 10 with 3 chips shows 30. With no children the loop never runs and the total text is left
     * unchanged. The amount text must parse as an int, or parseInt throws.
     */
    public static void updateTotalBet(ActivityKingGameJodi activity) {
        String enter_amount = activity.amountEdit.getText().toString();
        int enter_amt = Integer.parseInt(enter_amount);
        int chip_size = activity.chipGroup.getChildCount();
        int total_tv = 0;
        
        for (int i = 0; i < chip_size; i++) {
            total_tv = total_tv + enter_amt;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalText.setVisibility(View.VISIBLE);
            activity.totalText.setText(String.valueOf(total_tv));
        }
    }

    /**
     * A "200" code passes the "data" string to updateWallet; any other code toasts the reply's
     * "message". Malformed JSON is only printed, so the wallet text keeps its old value.
     */
    public static void handleWalletResponse(ActivityKingGameJodi activity, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String walletBalance = jsonObject.optString("data");
                System.out.println(walletBalance);
                activity.updateWallet(walletBalance);
            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each string into a checkable chip in singleZeroChips, each with its own
     * KingJodiChipListener bound to this activity and that chip. Calling it again appends more
     * chips instead of replacing them.
     */
    public final void addChipViews(ArrayList<String> return_list) {
        for (int i = 0; i < return_list.size(); i++) {
            Chip chip = new Chip(this, null);
            String name = return_list.get(i);
            chip.setText(name);
            chip.setClickable(true);
            chip.setCheckable(true);
            singleZeroChips.setVisibility(View.VISIBLE);
            singleZeroChips.removeView(chip);
            chip.setOnCheckedChangeListener(new KingJodiChipListener(this,chip));
            singleZeroChips.addView(chip);
        }
    }

    /**
     * Nothing is sent for an empty contact, and the progress dialog is then not shown; dismissing
     * it is left to whatever handles the reply.
     */
    public final void fetchWallet(String contact) {
        if (AppUtils.isNotEmpty(contact)) {
            progress.dialog.show();
            try {
                apiService.getWalletBalance(contact).enqueue(new KingGameJodiAltCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_jodi_games_ex);
        getSupportActionBar().hide();
        // The emp id read here is also the contact used for the wallet request below; it may be
        // null if it was never stored.
        SharedPreferences sl = (SharedPreferences) AppUtils.getPreferences(this);
        empId = sl.getString("sp_emp_id", null);
        String emp_name = sl.getString("sp_emp_name", null);
        // The loading dialog must exist before fetchWallet runs at the end of onCreate, since that
        // method shows it.
        progress = new LoadingDialog(this);
        apiService = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);
        titleText = findViewById(R.id.text_v_game_app_jodi);

        RelativeLayout linear_one = findViewById(R.id.linear_one);
        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);
        chipGroup = findViewById(R.id.chip_group);
        chipLayout = findViewById(R.id.linear0);
        totalText = findViewById(R.id.total_tv_jodi);
        // "0.0" is the sentinel for no total; place_bet_jodi compares the text against this exact
        // string to refuse an empty bet.
        totalText.setText("0.0");
        zeroButton = findViewById(R.id.zero_button);

        Intent i = getIntent();
        bazarName = i.getStringExtra("bid");
        String open_time = i.getStringExtra("open");
        String close_time = i.getStringExtra("close");
        gameName = i.getStringExtra("name");
        gameTime = i.getStringExtra("time");

        totalLayout = findViewById(R.id.linear_total);

        jodiStore = new BazarDatabaseHelper(ActivityKingGameJodi.this);

        // Must be present, since it is searched with contains further down.
        status = i.getStringExtra("status");

        Calendar calendar = Calendar.getInstance();

        // Get the total number of days in the month
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // Some bazars move one day ahead on the month's last day, others on its first day
        Calendar calendar1 = Calendar.getInstance();
        int reg_day = calendar1.get(Calendar.DATE);
        // A day is skipped when it is the last day of the current month for the bazars in
        // isSpecialDayBazar, or the 1st for those in isSpecialBazar. Example: in a 30-day month on
        // the 29th for Faridabad, day1 is the 29th; adding one gives the 30th, which equals
        // daysInMonth, so day2 becomes the 1st and day3 the 2nd. daysInMonth stays the length of
        // the current month even after the dates roll into the next one.
        if ((daysInMonth == reg_day && isSpecialDayBazar()) || (1 == reg_day && isSpecialBazar())) {
            calendar1.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date day1 = calendar1.getTime();

        // Each later date starts one day after the previous, possibly shifted, date, so one skip
        // pushes every following date along.
        calendar1.add(Calendar.DAY_OF_YEAR, 1);
        reg_day = calendar1.get(Calendar.DATE);
        if ((daysInMonth == reg_day && isSpecialDayBazar()) || (1 == reg_day && isSpecialBazar())) {
            calendar1.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date day2 = calendar1.getTime();

        calendar1.add(Calendar.DAY_OF_YEAR, 1);
        reg_day = calendar1.get(Calendar.DATE);
        if ((daysInMonth == reg_day && isSpecialDayBazar()) || (1 == reg_day && isSpecialBazar())) {
            calendar1.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date day3 = calendar1.getTime();

        String today = dateFormat.format(day1);
        String tomorrow = dateFormat.format(day2);
        String dayAfterTomorrow = dateFormat.format(day3);

        // A bazar whose status says it is running for tomorrow offers only the next two dates, so
        // the spinner holds two entries instead of three.
        if (!status.contains("Running For Tomorrow")) {
            dateOptions.add(today);
        }
        dateOptions.add(tomorrow);
        dateOptions.add(dayAfterTomorrow);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);
        dateSpinner.setAdapter(adapter);

        // The patti request is made only when both the game name and the bazar name are non-empty;
        // the title shows the bazar name.
        if (AppUtils.bothNotEmpty(gameName, bazarName)) {
            titleText.setText(bazarName);

            String game_name = gameName;
            try {
                apiService.getGamesPatti(game_name).enqueue(new KingGameJodiCallback(ActivityKingGameJodi.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityKingGameJodi.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(empId);

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the amount, or an amount that is empty after the helper's read, resets
                // the total to the "0.0" sentinel. A non-empty amount that fails validation shows
                // the toast and then recomputes the total through updateTotalBet. A valid amount
                // sets the total to amount times chipGroup's child count, e.g. 20 with 2 chips
                // gives 40.
                if (!isAmountEmpty(amountEdit)) {
                    String amt = Helpers.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amt)) {
                        if (AppUtils.isValidAmount(amt)) {
                            String enter_amount = amountEdit.getText().toString();

                            int enter_amt = Integer.parseInt(enter_amount);

                            int chip_size = chipGroup.getChildCount();
                            int total_tv = 0;

                            for (int i = 0; i < chip_size; i++) {
                                total_tv = total_tv + enter_amt;
                                if (AppUtils.isValidAmount(String.valueOf(enter_amt))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total_tv));
                                } else {
                                    Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to " + "5" + "!", Toast.LENGTH_SHORT).show();
                                    updateTotalBet(ActivityKingGameJodi.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to " + "5" + "!", Toast.LENGTH_SHORT).show();
                            updateTotalBet(ActivityKingGameJodi.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks run in order: a time must be chosen, the total must be strictly below the wallet
     * balance, the total must not be "0.0", and no bid may be pending. Only the first three
     * failures fall through to the toast. Both the wallet and total texts must parse as doubles.
     * Example: a balance of 100 with a total of 100 is refused as insufficient.
     */
    public void place_bet_jodi(View view) {
        String msg = "";



        if (!"Select Time".equals(gameTime)) {
            Double balance;
            Double wallet_amt;
            balance = Double.parseDouble(walletText.getText().toString());
            wallet_amt = Double.valueOf(Double.parseDouble(totalText.getText().toString()));
            if (wallet_amt < balance) {
                if (!totalText.getText().toString().equals("0.0")) {
                    // This compares references, which matches here because the flag is only ever
                    // assigned string literals.
                    if (betInProgress == "no") {
                        betInProgress = "yes";
                        progress.dialog.show();
                        if (!isAmountEmpty(amountEdit)) {
                            int total_amount = 0;

                            int total_tv;
                            int amt = Helpers.intOf(amountEdit);
                            if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                String spinner_date = dateSpinner.getSelectedItem().toString();

                                Date date;
                                String transformedDate = "";
                                try {
                                    // Turns the spinner's dd-MM-yyyy text into the yyyy-MM-dd form
                                    // sent to the server; if parsing fails, transformedDate stays
                                    // empty and the empty-fields branch below is taken.
                                    date = new SimpleDateFormat("dd-MM-yyyy").parse(spinner_date);
                                    transformedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String bazar_name = bazarName;
                                String game_name = gameName;
                                String dpid = ((SharedPreferences) AppUtils.getPreferences(ActivityKingGameJodi.this)).getString("sp_emp_id", null);
                                int chip_size = chipGroup.getChildCount();

                                // total_tv is reset on each pass, so total_amount ends as amt
                                // times the chip count, e.g. 15 across 4 chips gives 60. Each chip
                                // with non-empty trimmed text adds one DataF, holding the chip
                                // text as the game and amt as the money, to selectedBets.
                                for (int i = 0; i < chip_size; i++) {
                                    Game game = new Game();
                                    DataF dataF = new DataF();
                                    total_tv = 0;
                                    total_tv = total_tv + amt;
                                    total_amount = total_amount + total_tv;
                                    System.out.println("jodi" + total_amount);
                                    Chip chip = (Chip) chipGroup.getChildAt(i);
                                    String chip_text = chip.getText().toString().trim();
                                    Helpers.printLabeled("jodi", chip_text, System.out);
                                    if (AppUtils.isNotEmpty(chip_text)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                            dataF.setGame(chip_text);
                                            dataF.setMoney(String.valueOf(amt));
                                            game.setDataF(dataF);
                                            selectedBets.add(dataF);
                                        } else {
                                            Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to " + "5" + "!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        selectedBets.remove(game);
                                    }
                                }
                                // The dp id is the stored emp id read again from preferences, and
                                // the date is the converted yyyy-MM-dd value.
                                if (AppUtils.isNotEmpty(transformedDate)) {
                                    System.out.println("amt" + total_amount);

                                    if (AppUtils.isNotEmpty(String.valueOf(total_amount))) {
                                        UserBidKing data = new UserBidKing();
                                        data.setApp("your-app-id");
                                        data.setTime(gameTime);
                                        data.setBazar_name(bazar_name);
                                        data.setDate(transformedDate);
                                        data.setDp_id(dpid);
                                        data.setGame_type(game_name);
                                        data.setList_game(selectedBets);
                                        Log.e("POJO", "userBid " + data);
                                        submitBid(data);
                                    } else {
                                        // The failure branches each reset the flag and dismiss the
                                        // dialog so that another attempt can go through.
                                        betInProgress = "no";
                                        progress.dismiss();
                                        Snackbar.make(view, "Bet amount should greater or equal to " + "5" + "!", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    betInProgress = "no";
                                    progress.dismiss();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                betInProgress = "no";
                                progress.dismiss();
                                Snackbar.make(view, "Bet amount should greater or equal to " + "5" + "!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            betInProgress = "no";
                            progress.dismiss();
                            Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();
                        }
                    }

                    // Reached after a submission, a failed inner check or a pending bid; each of
                    // these returns without the toast.
                    return;

                } else {
                    msg = "Please Select Number !";
                }

            } else {
                msg = "You don't have sufficient wallet amount Please Deposite your account !";
            }

        } else {
            msg = "Please Select Time!!!";
        }

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the text is blank after trimming, so whitespace alone counts as empty.
     */
    public final boolean isAmountEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }
    /**
     * Case-insensitive name match deciding which bazars skip the 1st of the month in the date
     * options; bazarName must be non-null.
     */
    public boolean isSpecialBazar() {
        if (bazarName.equalsIgnoreCase("Disawar") ||
                bazarName.equalsIgnoreCase("Balaji") ||
                bazarName.equalsIgnoreCase("Janta") ||
                bazarName.equalsIgnoreCase("Metro") ||
                bazarName.equalsIgnoreCase("Gali Gold") ||
                bazarName.equalsIgnoreCase("Kalyan Gold") ||
                bazarName.equalsIgnoreCase("Disawar Gold") ||
                bazarName.equalsIgnoreCase("Rajdhani Gold") ||
                bazarName.equalsIgnoreCase("Kuber") ||
                bazarName.equalsIgnoreCase("Dhanlaxmi") ||
                bazarName.equalsIgnoreCase("Mumbai")
        ) {
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive name match deciding which bazars skip the last day of the current month in
     * the date options.
     */
    public boolean isSpecialDayBazar() {
        if (bazarName.equalsIgnoreCase("Faridabad") ||
                bazarName.equalsIgnoreCase("Ghaziabad") ||
                bazarName.equalsIgnoreCase("Gali")
        ) {
            return true;
        }
        return false;
    }

    /**
     * The reply goes to KingGameJodiCallback2, which gets this activity; the progress dialog and
     * pending flag stay set until a reply handler resets them.
     */
    public final void submitBid(UserBidKing user_bid) {
        try {
            apiService.placeKingBazarBet(user_bid).enqueue(new KingGameJodiCallback2(ActivityKingGameJodi.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleJodiResponse(ActivityKingGameJodi activity, String responseString) {
        try {
            // The store is wiped before the code is checked, so a failed or malformed reply leaves
            // it empty and zero_tv then finds no data.
            activity.jodiStore.clearAll();
            JSONObject response_json = new JSONObject(responseString);
            String code = response_json.optString("Code");
            if (code.equals("200")) {
                JSONArray dataArray = response_json.getJSONArray("data");

                activity.jodiResponses.clear();

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data_obj = dataArray.getJSONObject(i);
                    JodiResponseJ jodiResponse = new JodiResponseJ();

                    // akda is read as an int for the in-memory list but as a string for the store.
                    // A missing key throws, which stops the loop, so rows stored before it remain.
                    jodiResponse.setAkda(String.valueOf(data_obj.getInt("akda")));
                    String patti = data_obj.getString("patti");
                    jodiResponse.setPatti(patti);
                    activity.jodiResponses.add(jodiResponse);
                    activity.jodiStore.insertAkdaPatti(data_obj.getString("akda"), data_obj.getString("patti"));
                    System.out.println(activity.jodiResponses.size());

                }
            } else {
                String message = response_json.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On "200" the thank-you dialog takes over, and the pending flag stays "yes" because its OK
     * button finishes the activity. Any other code resets the flag, amount, bet list and total so
     * the user can start again. A JSON error resets the flag and bet list but leaves the amount
     * and total as they were.
     */
    public static void handleBidResponse(ActivityKingGameJodi activity, String ankResponse) {
        try {
            JSONObject jsonObject = new JSONObject(ankResponse);
            String status = jsonObject.optString("Code");
            if (status.equals("200")) {
                String message = jsonObject.optString("message");
                DataLin data = new DataLin();
                activity.showThankYouDialog(message);
            } else {
                activity.betInProgress = "no";
                activity.progress.dismiss();
                String message = jsonObject.optString("message");
                activity.amountEdit.setText("");
                activity.selectedBets.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.betInProgress = "no";
            activity.progress.dismiss();
            activity.selectedBets.clear();
        }
    }

    /**
     * The text view is always updated, even with an empty value, but only a non-empty balance is
     * saved under "sp_wallet".
     */
    public final void updateWallet(String walletBalance) {
        System.out.println(walletBalance);
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {
            Helpers.putAndApply((SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferences(ActivityKingGameJodi.this)).edit(), "sp_wallet", walletBalance);
        } else {
            Toast.makeText(ActivityKingGameJodi.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; only its OK button closes it, and
     * that also finishes the activity.
     */
    public final void showThankYouDialog(String message) {
        progress.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        Context context = ActivityKingGameJodi.this;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityKingGameJodi.this);
        alertDialogBuilder.setView(dialogView);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        dialog.setCancelable(false);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        txtMessage.setText(message);
        TextView btnOk = dialogView.findViewById(R.id.buttonOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityKingGameJodi.this.finish();
            }
        });
    }

    public void back(View view) {
        ActivityKingGameJodi.this.finish();
    }

    /**
     * Clearing the amount fires the text watcher, which resets the total to "0.0".
     */
    public void clear_text_jodi(View view) {
        amountEdit.setText("");
    }

    public void update(View view) {
        fetchWallet(empId);
    }

    /**
     * The patti list for "0" comes from the store that handleJodiResponse fills, so it is empty
     * until a successful patti reply arrives. On success the button is disabled so the chips are
     * added only once.
     */
    public void zero_tv(View view) {
        selectedChips = jodiStore.getPattiList("0");
        if (selectedChips.size() > 0) {
            zeroCount++;
            chipLayout.setVisibility(View.VISIBLE);
            addChipViews(selectedChips);

            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityKingGameJodi.this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
}
