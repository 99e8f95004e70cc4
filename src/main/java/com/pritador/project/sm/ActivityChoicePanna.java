/*
 * Runs a betting screen where the user picks three digits, enters an amount, chooses a date and an
 * open or close session, and sends the bet to a remote API. onCreate binds the views, fills the
 * digit lists and starts two asynchronous requests, one for the wallet balance and one for the
 * list of dates. Callback classes receive each response body, and the static methods
 * handleWalletResult, loadDates and handleBidResult parse it as JSON and update this activity. The
 * parsed dates in arrayList are shared by loadDates, populateDateSpinner and updateRadioButtons,
 * which enables or disables the open and close buttons for the chosen date. place_bet_triple
 * checks the inputs, sets bidStatus to "yes" while a request is pending, and hands a UserBid to
 * submitBid; handleBidResult then either shows a closing dialog or resets the flag, the list and
 * the amount.
 */
package com.pritador.project.sm;

import androidx.appcompat.app.AlertDialog;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBid;


import app.callbacks.ActivityChoiceCallback;
import app.callbacks.ChoicePannaResponseHandler;
import app.callbacks.ChoicePannaDatesCallback;
import app.callbacks.LoadingDialog;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;

import app.api.ApiService;



/**
 * Most state is kept in public fields because the static handlers and the callback objects reach
 * into the activity instance to read and change it.
 */
public class ActivityChoicePanna extends BaseActivity {


    /**
     * These lists back the three digit spinners. Each holds the placeholder "Select Digit" at
     * position 0, so a spinner left on that position still produces that text as its digit.
     */
    public List<String> leftDigits = new ArrayList<>();
    public List<String> middleDigits = new ArrayList<>();
    public List<String> rightDigits = new ArrayList<>();


    public Spinner spinnerLeftDigit, spinnerMiddleDigit, spinnerRightDigit;
    /**
     * Hold the text of the item currently picked in each digit spinner. place_bet_triple treats
     * both the initial "" and the placeholder "Select Digit" as "no digit picked".
     */
    public String leftDigit = "", middleDigit = "", rightDigit = "";
    public String gameName, bazarName;

    public LoadingDialog progressDialog;
    public EditText amountEditText;
    public TextView txtLeftDigit, txtMiddleDigit, txtRightDigit, totalPay;
    public RadioButton openRd, closeRd;

    public RadioButton spRadioButton, dpRadioButton, tpRadioButton;
    public TextView gameAppTextView;
    public TextView walletTextView;
    public Spinner dateSpinner;
    public ApiService gameApi;
    public ArrayAdapter<String> dateAdapter;

    /**
     * Date entries from the server. loadDates appends to this list, and updateRadioButtons
     * searches it whenever the date spinner changes.
     */
    public ArrayList<DatesResponse> arrayList = new ArrayList<>();

    /**
     * Game entries sent inside a UserBid. clear_triple empties it, and so does handleBidResult on
     * a failed or unparsable response.
     */
    public ArrayList<Game> gameList = new ArrayList<>();


    /**
     * "no" while no bid request is pending, "yes" from the moment a bet branch starts until a
     * failure path or a failed response resets it.
     */
    public String bidStatus = "no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_panna);
        getSupportActionBar().hide();


        // Must be created before fetchWallet runs below, because fetchWallet shows this dialog.
        progressDialog = new LoadingDialog(this);

        //text view pannel
        totalPay = findViewById(R.id.txt_total);

        //spiners
        spinnerLeftDigit = findViewById(R.id.spinner_left_digit);
        spinnerMiddleDigit = findViewById(R.id.spinner_middle_digit);
        spinnerRightDigit = findViewById(R.id.spinner_right_digit);

        //text view spinners
        txtLeftDigit = findViewById(R.id.txt_left_digit);
        txtMiddleDigit = findViewById(R.id.txt_middle_digit);
        txtRightDigit = findViewById(R.id.txt_right_digit);


        //edit text

        amountEditText = findViewById(R.id.amountEditText);

        // Radio button
        tpRadioButton = findViewById(R.id.radio_btn_tp);
        spRadioButton = findViewById(R.id.radio_btn_sp);
        dpRadioButton = findViewById(R.id.radio_btn_dp);




        // left digit
        leftDigits.add("Select Digit");
        leftDigits.add("1");
        leftDigits.add("2");
        leftDigits.add("3");
        leftDigits.add("4");
        leftDigits.add("5");
        leftDigits.add("6");
        leftDigits.add("7");
        leftDigits.add("8");
        leftDigits.add("9");


        // middle digit

        middleDigits.add("Select Digit");
        middleDigits.add("1");
        middleDigits.add("2");
        middleDigits.add("3");
        middleDigits.add("4");
        middleDigits.add("5");
        middleDigits.add("6");
        middleDigits.add("7");
        middleDigits.add("8");
        middleDigits.add("9");



        // right digit
        rightDigits.add("Select Digit");
        // The right digit adds "0" ahead of 1–9, so this list has eleven entries against ten in
        // the other two.
        rightDigits.add("0");
        rightDigits.add("1");
        rightDigits.add("2");
        rightDigits.add("3");
        rightDigits.add("4");
        rightDigits.add("5");
        rightDigits.add("6");
        rightDigits.add("7");
        rightDigits.add("8");
        rightDigits.add("9");

        // The user id saved under "sp_emp_id"; it is null when nothing was saved, and fetchWallet
        // only calls the API when AppUtils.isNotEmpty accepts it.
        String uuid = AppUtils.getPreferences(this)
                .getString("sp_emp_id", null);


        Intent intent = getIntent();
        // The "bid" extra holds the bazar name. It is shown in the header and used as the key for
        // the date request.
        bazarName = intent.getStringExtra("bid");
        String open = intent.getStringExtra("open");
        String close = intent.getStringExtra("close");
        gameName = intent.getStringExtra("name");


        // for widget


        final RadioGroup radioGroup = findViewById(R.id.radio_group_r_triple);
        openRd = findViewById(R.id.open_rd_triple);
        closeRd = findViewById(R.id.close_rd_triple);


        TextView t1 = findViewById(R.id.zero_tv_triple);
        TextView t2 = findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinate_l_triple);
        TextView t3 = findViewById(R.id.two_tv_triple);
        TextView t4 = findViewById(R.id.three_tv_triple);
        TextView t5 = findViewById(R.id.four_tv_triple);
        TextView t6 = findViewById(R.id.five_tv_triple);
        TextView t7 = findViewById(R.id.six_tv_triple);
        TextView t8 = findViewById(R.id.seven_tv_triple);
        TextView t9 = findViewById(R.id.eight_tv_triple);
        TextView t10 = findViewById(R.id.nine_tv_triple);


        // The header shows the bazar name received in the intent.
        gameAppTextView = findViewById(R.id.text_v_game_app_triple);


        gameAppTextView.setText(bazarName);
        dateSpinner = findViewById(R.id.city_spinner_architech_triple);
        walletTextView = findViewById(R.id.text_v_wallet_triple);


        // for retrofit





        gameApi = ApiClient.getRetrofit("https://betting.example/").create(ApiService.class);
        // Shows the loading dialog and requests the balance; the answer reaches showWallet through
        // handleWalletResult.
        fetchWallet(uuid);


        String bazar = bazarName;

        try {
            // The date request runs asynchronously; ChoicePannaDatesCallback is given this
            // activity so the response can be turned into spinner items.
            gameApi.getBazarDate(bazar).enqueue(new ChoicePannaDatesCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each date pick looks up the matching entry in arrayList by its exact text and updates
        // the open and close buttons.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                String date = item.toString();

                System.out.println("selected categaries "+date);
                updateRadioButtons(ActivityChoicePanna.this, arrayList, date);

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //setting adapter of left spinner

        ArrayAdapter<String> adapterl = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, leftDigits);

        // Each digit spinner gets its own adapter over its own list, so the three ranges stay
        // independent.
        spinnerLeftDigit.setAdapter(adapterl);


        //setting adapter of middle spinner

        ArrayAdapter<String> adapterm = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, middleDigits);

        spinnerMiddleDigit.setAdapter(adapterm);
        //setting adapter of right spinner

        ArrayAdapter<String> adapterr = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, rightDigits);

        spinnerRightDigit.setAdapter(adapterr);


        // A Spinner keeps a single OnItemSelectedListener, so this call replaces the one set
        // above; both do the same work.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                String date = item.toString();

                System.out.println("selected categaries "+date);
                updateRadioButtons(ActivityChoicePanna.this, arrayList, date);

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Stores whatever text is picked, including the placeholder. Because a Spinner reports its
        // first item once it is laid out, rightDigit becomes "Select Digit" even before the user
        // touches it.
        spinnerRightDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                String category = item.toString();
                System.out.println("selected categaries " + category);

                rightDigit = category;
                txtRightDigit.setText(rightDigit);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Same pattern for the middle digit. Only place_bet_triple reads middleDigit, and it
        // rejects the placeholder.
        spinnerMiddleDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                String category = item.toString();
                System.out.println("selected categaries " + category);

                middleDigit = category;
                txtMiddleDigit.setText(middleDigit);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Same pattern for the left digit, mirrored into txtLeftDigit so the chosen three digits
        // can be read at a glance.
        spinnerLeftDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                String category = item.toString();
                System.out.println("selected categaries " + category);
                leftDigit = category;

                txtLeftDigit.setText(leftDigit);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Keeps the total label in step with the amount field on every keystroke.
        amountEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = s.toString();

                // An empty field clears the total. clear_triple relies on this: setting the text
                // to "" passes through here.
                if (amount.equals("")) {
                    // Clear the text field
                    totalPay.setText("");
                } else {
                    try {
                        // Shows the entered amount tripled. For example, "50" gives "3 *50 = 150".
                        // Text that Integer.parseInt rejects, such as a value above the int range,
                        // clears the label instead.
                        totalPay.setText("3 *" + amount + " = " + Integer.parseInt(amount) * 3);
                    } catch (NumberFormatException e) {
                        totalPay.setText("");
                    }
                }
            }
        });


    }


    /**
     * Shows the loading dialog, then queues the balance request. This method never hides the
     * dialog itself. A missing or empty id skips both steps.
     */
    public final void fetchWallet(String uuid) {

        if (AppUtils.isNotEmpty(uuid)) {

            try {

                progressDialog.dialog.show();
                try {
                    gameApi.getWalletBalance(uuid).enqueue(new ActivityChoiceCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Puts the raw balance text in the wallet label. place_bet_triple later parses that label as a
     * double, so the label is the only source of the balance for the bet check.
     */
    public final void showWallet(String balance) {
        System.out.println(balance);

        walletTextView.setText(balance);
        // Only a non-empty balance is saved to preferences under "sp_wallet"; an empty one leaves
        // the stored value unchanged and shows a toast.
        if (AppUtils.isNotEmpty(balance)) {

            Helpers.putString(AppUtils.getPreferences(this)
                    .edit(), "sp_wallet", balance);

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Parses a wallet response body. "Code" is compared as the string "200", and optString gives
     * "" for a missing key, so a body without "Code" takes the message branch.
     */
    public static void handleWalletResult(ActivityChoicePanna activity, String bodyString) {

        try {
            JSONObject response = new JSONObject(bodyString);
            String status = response.optString("Code");
            if (status.equals("200")) {
                // The balance is read as a string from "data" and passed on unchanged, so a number
                // such as 250.5 arrives as "250.5".
                String balance = response.optString("data");
                System.out.println(balance);

                activity.showWallet(balance);

            } else {
                String message = (response.optString("message"));
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // Code for handling JSONException
            e.printStackTrace();
        }
    }


    /**
     * Parses the date list. Each item must have "date", "game_type1" and "game_type2"; a missing
     * key throws JSONException, which skips populateDateSpinner, while items parsed before it stay
     * in arrayList.
     */
    public static void loadDates(ActivityChoicePanna activity, String bodyString) {

        try {
            System.out.println("any");
            JSONObject response = new JSONObject(bodyString);
            String status = response.optString("Code");
            if (status.equals("200")) {
                JSONArray data = response.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();

                    JSONObject currentData = data.getJSONObject(i);
                    String start = currentData.getString("date");

                    datesResponse.setDate1(start);
                    datesResponse.setGameType1(currentData.getString("game_type1"));
                    datesResponse.setGameType2(currentData.getString("game_type2"));


                    // Entries are appended to the activity's shared list, not to a fresh one, so
                    // anything already in arrayList is kept ahead of them.
                    activity.arrayList.add(datesResponse);

                    System.out.println(activity.arrayList.size());


                }
                // Runs once, after the whole array is parsed, so the spinner is built from the
                // complete list.
                activity.populateDateSpinner(activity.arrayList);

            } else {
                String message = (response.optString("message"));
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            // Code for handling JSONException
            e.printStackTrace();
        }

    }

    /**
     * Builds the date spinner from the dates in arrayList, in list order. An empty list leaves the
     * spinner without an adapter, so its selected item stays null and place_bet_triple stops with
     * "Date Not Found!".
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> arrayList) {

// Create an ArrayList to hold the dates
        ArrayList<String> dateList = new ArrayList<>();

        if (arrayList.size() > 0) {


// Loop through the arrayList and add each date to the dateList
            for (int i = 0; i < arrayList.size(); i++) {
                // Only the date text is shown. updateRadioButtons later finds the full entry again
                // by comparing this text.
                String date = arrayList.get(i).getDate1();

                dateList.add(date);
                System.out.println(dateList.size());
            }

// Create an ArrayAdapter to display the dateList items in the Spinner
            dateAdapter = new ArrayAdapter<>(this,
                    R.layout.support_simple_spinner_dropdown_item
                    , dateList

            );

// Set the ArrayAdapter as the Adapter for the Spinner
            dateSpinner.setAdapter(dateAdapter);
        } else {
            // With no dates, the open and close buttons keep their layout defaults, because
            // updateRadioButtons never runs.
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }


    }






    /**
     * Checks every entry whose date equals the picked text. The literal string "NULL" in
     * game_type1 or game_type2 turns the open or close button red, unchecks it and disables it;
     * any other value turns it green and enables it. With duplicate dates, each match is applied
     * in turn and the last one wins.
     */
    public static void updateRadioButtons(ActivityChoicePanna activity, ArrayList<DatesResponse> arrayList, String selectedDate) {

        for (DatesResponse datesResponse : arrayList) {
            if (datesResponse.getDate1().equals(selectedDate)) {
                System.out.println("dff" + datesResponse.getGameType1());



                // For example, an entry with game_type1 "NULL" and game_type2 "CLOSE" leaves only
                // the close button usable.
                if (datesResponse.getGameType1().equals("NULL")) {
                    activity.openRd.setTextColor(activity.getResources().getColor(R.color.errorColor));
                    // Unchecking matters: place_bet_triple reads isChecked, so a button left
                    // checked after being disabled would still set gtype.
                    activity.openRd.setChecked(false);
                    activity.openRd.setEnabled(false);
                } else {
                    activity.openRd.setTextColor(activity.getResources().getColor(R.color.green));
                    activity.openRd.setEnabled(true);


                }
                if (datesResponse.getGameType2().equals("NULL")) {
                    activity.closeRd.setTextColor(activity.getResources().getColor(R.color.errorColor));
                    activity.closeRd.setChecked(false);
                    activity.closeRd.setEnabled(false);
                } else {
                    activity.closeRd.setTextColor(activity.getResources().getColor(R.color.green));
                    activity.closeRd.setEnabled(true);


                }




            }
        }
    }


    /**
     * Closes the screen without any cleanup.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Clearing the field also clears the total label through the text watcher. Emptying gameList
     * drops any entries added by an earlier bet attempt.
     */
    public void clear_triple(View view) {

        amountEditText.setText("");
        gameList.clear();

    }

    /**
     * Re-reads the stored id and fetches the balance again, refreshing the wallet label.
     */
    public void update(View view) {

        String uuid = AppUtils.getPreferences(this)
                .getString("sp_emp_id", null);


        fetchWallet(uuid);

    }

    // Method to check if the amount EditText is empty
    public final boolean isAmountEmpty(EditText amountEditText) {
        String amountStr = amountEditText.getText().toString().trim();
        if (amountStr.length() <= 0) {
            return true;
        }
        return false;
    }


    /**
     * Checks and submits one bet. gtype is "Open" or "Close" from the session buttons, or null
     * when neither is checked; a null gtype is rejected inside each bet-type branch.
     */
    public void place_bet_triple(View view) {
        String gtype = null;

        if (openRd.isChecked()) {
            gtype = "Open";
        } else if (closeRd.isChecked()) {
            gtype = "Close";
        }


        // The balance comes from the wallet label text. Before the wallet response arrives, or
        // with non-numeric text, parsing fails and the method stops here.
        double walletBalance;
        try {
            walletBalance = Double.parseDouble(walletTextView.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected item is null when populateDateSpinner never set an adapter.
        if (dateSpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Appending ".0" lets an empty field parse as 0.0, which falls through to the "Please
        // Enter Amount" branch. Otherwise the tripled amount must be below the balance: amount 20
        // with balance 100 gives 60 and passes, but with balance 60 it is refused, since equal
        // counts as insufficient.
        if (Double.valueOf(Double.parseDouble(amountEditText.getText().toString() + ".0") * 3) >= walletBalance) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (!amountEditText.getText().toString().equals("")) {

            // The SP, DP and TP branches are identical except for the game name they set. A change
            // to one usually has to be repeated in the other two.
            if (spRadioButton.isChecked()) {
                gameName = "Choice Panna-SP";


                // Stops a second submission while bidStatus is not "no", that is, while an earlier
                // request is still pending.
                if (bidStatus != "no") {
                    return;
                }
                // The flag is set and the dialog shown before validation, so every failure path
                // below must set bidStatus back to "no" and dismiss the dialog.
                bidStatus = "yes";
                progressDialog.dialog.show();
                // A null gtype (neither session button checked) fails here and goes to the "Please
                // Select Open Or Close!" branch.
                if (AppUtils.isNotEmpty(gtype)) {
                    if (gtype.equals("NULL")) {
                        bidStatus = "no";
                        progressDialog.dismiss();
                        Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();

                    } else {

                        if (isAmountEmpty(amountEditText)) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                            // amountEditText is empty, show a message or take appropriate action
                            return;
                        }
                        // Get the value of the amount EditText and proceed with your submission logic
                        int amount = Integer.parseInt(amountEditText.getText().toString().trim()) * 3;

                        // Digits are checked in the order right, left, middle, so only the first
                        // missing one is reported.
                        if (rightDigit.equals("") || rightDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                        } else if (leftDigit.equals("") || leftDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                        } else if (middleDigit.equals("") || middleDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();

                        } else if (AppUtils.isValidAmount(String.valueOf(amount))) {


                            String date = dateSpinner.getSelectedItem().toString();
                            String user_id = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                            String bazar_name = bazarName;
                            String game_name = gameName;
                            Game game = new Game();
                            DataF dataF = new DataF();
                            int total = 0;
                            total += amount;
                            System.out.println("jodi" + total);

                            // The bet is the three picked digits joined left to right; left 1,
                            // middle 2, right 0 give "120".
                            String digits = leftDigit.trim() + middleDigit.trim() + rightDigit.trim();
                            System.out.println("jodi" + digits);

                            if (AppUtils.isNotEmpty(digits)) {

                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    dataF.setGame(digits);
                                    dataF.setMoney(String.valueOf(amount));
                                    game.setDataF(dataF);
                                    // The new Game is appended to gameList, which is sent whole,
                                    // so entries still in the list from earlier attempts go out
                                    // with it.
                                    gameList.add(game);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                gameList.remove(game);
                            }


                            if (AppUtils.isNotEmpty(date)) {

                                System.out.println("amt" + total);
                                // total equals the tripled amount, and it is sent as a string
                                // alongside the per-game money.
                                if (AppUtils.isNotEmpty(String.valueOf(total))) {
                                    // Gathers the fields the bet endpoint receives: the game list,
                                    // user id, a fixed app tag, the SP, DP or TP game name, the
                                    // total, bazar, date and session.
                                    UserBid bid = new UserBid();
                                    bid.setList_game(gameList);
                                    bid.setDp_id(user_id);
                                    bid.setApp("sattamatkaapp");
                                    bid.setGame_name(game_name);
                                    bid.setTotal(String.valueOf(total));
                                    bid.setBazar_name(bazar_name);
                                    bid.setDate(date);
                                    bid.setGame_type(gtype);
                                    // On this path bidStatus stays "yes" and the dialog stays
                                    // visible until handleBidResult runs.
                                    submitBid(bid);
                                } else {
                                    bidStatus = "no";
                                    progressDialog.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }

                            } else {
                                bidStatus = "no";
                                progressDialog.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    bidStatus = "no";
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                }


            } else if (dpRadioButton.isChecked()) {
                // Same flow as the SP branch, with the DP game name.
                gameName = "Choice Panna-DP";


                if (bidStatus != "no") {
                    return;
                }
                bidStatus = "yes";
                progressDialog.dialog.show();
                if (AppUtils.isNotEmpty(gtype)) {
                    if (gtype.equals("NULL")) {
                        bidStatus = "no";
                        progressDialog.dismiss();
                        Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();

                    } else {

                        if (isAmountEmpty(amountEditText)) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                            // amountEditText is empty, show a message or take appropriate action
                            return;
                        }
                        // Get the value of the amount EditText and proceed with your submission logic
                        int amount = Integer.parseInt(amountEditText.getText().toString().trim()) * 3;

                        if (rightDigit.equals("") || rightDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                        } else if (leftDigit.equals("") || leftDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                        } else if (middleDigit.equals("") || middleDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();

                        } else if (AppUtils.isValidAmount(String.valueOf(amount))) {


                            String date = dateSpinner.getSelectedItem().toString();
                            String user_id = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                            String bazar_name = bazarName;
                            String game_name = gameName;
                            Game game = new Game();
                            DataF dataF = new DataF();
                            int total = 0;
                            total += amount;
                            System.out.println("jodi" + total);

                            String digits = leftDigit.trim() + middleDigit.trim() + rightDigit.trim();
                            System.out.println("jodi" + digits);

                            if (AppUtils.isNotEmpty(digits)) {

                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    dataF.setGame(digits);
                                    dataF.setMoney(String.valueOf(amount));
                                    game.setDataF(dataF);
                                    gameList.add(game);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                gameList.remove(game);
                            }


                            if (AppUtils.isNotEmpty(date)) {

                                System.out.println("amt" + total);
                                if (AppUtils.isNotEmpty(String.valueOf(total))) {
                                    UserBid bid = new UserBid();
                                    bid.setList_game(gameList);
                                    bid.setDp_id(user_id);
                                    bid.setApp("sattamatkaapp");
                                    bid.setGame_name(game_name);
                                    bid.setTotal(String.valueOf(total));
                                    bid.setBazar_name(bazar_name);
                                    bid.setDate(date);
                                    bid.setGame_type(gtype);
                                    submitBid(bid);
                                } else {
                                    bidStatus = "no";
                                    progressDialog.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }

                            } else {
                                bidStatus = "no";
                                progressDialog.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    bidStatus = "no";
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                }

            } else if (tpRadioButton.isChecked()) {
                // Same flow as the SP branch, with the TP game name.
                gameName = "Choice Panna-TP";


                if (bidStatus != "no") {
                    return;
                }
                bidStatus = "yes";
                progressDialog.dialog.show();
                if (AppUtils.isNotEmpty(gtype)) {
                    if (gtype.equals("NULL")) {
                        bidStatus = "no";
                        progressDialog.dismiss();
                        Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();

                    } else {

                        if (isAmountEmpty(amountEditText)) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                            // amountEditText is empty, show a message or take appropriate action
                            return;
                        }
                        // Get the value of the amount EditText and proceed with your submission logic
                        int amount = Integer.parseInt(amountEditText.getText().toString().trim()) * 3;

                        if (rightDigit.equals("") || rightDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                        } else if (leftDigit.equals("") || leftDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                        } else if (middleDigit.equals("") || middleDigit.equals("Select Digit")) {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();

                        } else if (AppUtils.isValidAmount(String.valueOf(amount))) {


                            String date = dateSpinner.getSelectedItem().toString();
                            String user_id = AppUtils.getPreferences(this).getString("sp_emp_id", null);
                            String bazar_name = bazarName;
                            String game_name = gameName;
                            Game game = new Game();
                            DataF dataF = new DataF();
                            int total = 0;
                            total += amount;
                            System.out.println("jodi" + total);

                            String digits = leftDigit.trim() + middleDigit.trim() + rightDigit.trim();
                            System.out.println("jodi" + digits);

                            if (AppUtils.isNotEmpty(digits)) {

                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    dataF.setGame(digits);
                                    dataF.setMoney(String.valueOf(amount));
                                    game.setDataF(dataF);
                                    gameList.add(game);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                gameList.remove(game);
                            }


                            if (AppUtils.isNotEmpty(date)) {

                                System.out.println("amt" + total);
                                if (AppUtils.isNotEmpty(String.valueOf(total))) {
                                    UserBid bid = new UserBid();
                                    bid.setList_game(gameList);
                                    bid.setDp_id(user_id);
                                    bid.setApp("sattamatkaapp");
                                    bid.setGame_name(game_name);
                                    bid.setTotal(String.valueOf(total));
                                    bid.setBazar_name(bazar_name);
                                    bid.setDate(date);
                                    bid.setGame_type(gtype);
                                    submitBid(bid);
                                } else {
                                    bidStatus = "no";
                                    progressDialog.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }

                            } else {
                                bidStatus = "no";
                                progressDialog.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            bidStatus = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    bidStatus = "no";
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Reached before the bidStatus flag or the dialog is touched, so nothing needs
                // resetting.
                Toast.makeText(this, "Please Select Any One Option At SP , DP & TP", Toast.LENGTH_SHORT).show();
            }


        } else {
            // Reached when the field is empty but the wallet check passed, because an empty amount
            // counts as zero there.
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues the bet request. ChoicePannaResponseHandler is given this activity so the result can
     * reach handleBidResult.
     */
    public final void submitBid(UserBid bid) {
        try {
            gameApi.placeUserBet(bid).enqueue(new ChoicePannaResponseHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the bet response. On "200" each "data" item must carry "id", "game" and "money"; a
     * missing key lands in the catch block and resets the screen instead of showing success.
     */
    public static void handleBidResult(ActivityChoicePanna activity, String bodyString) {

        try {
            JSONObject response = new JSONObject(bodyString);
            String status = response.optString("Code");

            if (status.equals("200")) {
                String message = response.optString("message");
                // The parsed entries are collected into dataLinList, which is local and dropped
                // when this method returns.
                ArrayList<DataLin> dataLinList = new ArrayList<>();
                DataLin dataLin = new DataLin();
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {

                    JSONObject currentData = data.getJSONObject(i);
                    String id = currentData.getString("id");
                    String game = currentData.getString("game");
                    String money = currentData.getString("money");


                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);

                    dataLinList.add(dataLin);
                    System.out.println(dataLinList.size());


                }


                // bidStatus is not reset on success, because the dialog's OK button finishes the
                // activity.
                activity.showThankYouDialog(message);

            } else {
                // A refused bet re-enables submission, hides the loading dialog, empties the game
                // list and clears the amount, which also clears the total label.
                activity.bidStatus = "no";
                activity.progressDialog.dismiss();
                activity.gameList.clear();
                activity.amountEditText.setText("");

                String message = (response.optString("message"));

                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // Code for handling JSONException
            e.printStackTrace();
            // Unparsable bodies get the same reset as a refused bet, except the amount is kept so
            // the user can retry.
            activity.bidStatus = "no";
            activity.progressDialog.dismiss();
            activity.gameList.clear();
            Toast.makeText(activity, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loading dialog, then shows a success dialog that can only be closed with its OK
     * button, which also ends the activity.
     */
    public final void showThankYouDialog(String successMessage) {

        progressDialog.dismiss();

        // Create a custom layout for the dialog box
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content root is passed only so the layout's parameters resolve; the false flag keeps
        // the view out of that root, because the AlertDialog holds it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Create an AlertDialog builder and set the custom layout
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        // Create the AlertDialog
        final AlertDialog alertDialog = builder.create();

        // Show the AlertDialog
        alertDialog.show();
        // Calling setCancelable after show still applies, so back presses and outside taps cannot
        // dismiss the dialog.
        alertDialog.setCancelable(false);

        // Set the success message in the TextView
        TextView successMessageTextView = dialogView.findViewById(R.id.txt_message);
        // The message is the server's "message" text, shown unchanged.
        successMessageTextView.setText(successMessage);


        // Set a click listener for the OK button to dismiss the dialog and go back to the previous activity
        TextView okButton = dialogView.findViewById(R.id.buttonOk);
        // Dismissing before finish closes the dialog while its window is still attached, then
        // returns to the previous screen.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });


    }


}
