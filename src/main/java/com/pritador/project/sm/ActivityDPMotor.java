/*
 * Runs a betting screen in which the user types a four-digit number with strictly rising digits,
 * sees the twelve three-digit combinations it yields, and submits one bet costing twelve times the
 * entered amount. onCreate wires the views, reads the bazar and game name from the launching
 * intent, and starts two async requests: one for the wallet balance and one for the bazar's dates.
 * The static handle methods parse JSON response bodies, treat a string "Code" of "200" as success,
 * and push the results into the activity. Dates fill the spinner, and the selected date enables or
 * disables the Open and Close radios; the wallet text feeds the balance check in place_bet_triple.
 * The submitState field blocks a second submission while one is pending.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.ApiService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MotorCallback;
import app.callbacks.DPMotorCallback;
import app.callbacks.DPMotorResultCallback;
import app.callbacks.LoadingDialog;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBid;



import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;



import utils.AppUtils;

public class ActivityDPMotor extends AppCompatActivity {
    /**
     * Shown before each network request. It is dismissed on every failed submission path and in
     * showThankYouDialog.
     */
    public LoadingDialog progressDialog;

    public ApiService apiService;

    /**
     * Holds the balance text shown to the user. place_bet_triple parses it as a double, so any
     * non-numeric text stops a bet with a toast.
     */
    public TextView walletText;
    public String gameName;

    /**
     * Filled by handleDatesResponse, which appends to the list rather than replacing it.
     * applyDateGameTypes searches it by the selected date string.
     */
    public ArrayList<DatesResponse> datesList = new ArrayList<>();

    public ArrayAdapter<String> dateAdapter;
    public Spinner citySpinner;
    public LinearLayout possibilityLayout;
    /**
     * The twelve combination views. They are written only when a full, valid four-digit number is
     * in the field.
     */
    public TextView firstText,secondText,thirdText,fourthText,fifthText,sixthText,seventhText,eighthText,ninthText,tenthText,eleventhText,twelfthText;
    public EditText fourDigitEditText,amountEditText;
    public TextView totalText;
    /**
     * Taken from the intent extra "bid". It is sent as the title of the dates request and as the
     * bazar name of the bet.
     */
    public String bazarName;
    public TextView gameAppText;

    public RadioButton openRadio, closeRadio;
    /**
     * Collects the Game entries sent as the bet's list. Failed submissions and clear_triple empty
     * it.
     */
    public ArrayList<Game> gameList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritador.game.ten.R.layout.activity_d_p_motor);
        getSupportActionBar().hide();

        // Must be created before loadWallet runs below, because loadWallet shows this dialog.
        progressDialog = new LoadingDialog(this);

        possibilityLayout=findViewById(com.pritador.game.ten.R.id.layout_posibility);
        firstText=findViewById(com.pritador.game.ten.R.id.txt_first);
        secondText=findViewById(com.pritador.game.ten.R.id.txt_second);
        thirdText=findViewById(com.pritador.game.ten.R.id.txt_third);
        fourthText=findViewById(com.pritador.game.ten.R.id.txt_fourth);
        amountEditText=findViewById(com.pritador.game.ten.R.id.amountEditText);
        fourDigitEditText=findViewById(com.pritador.game.ten.R.id.edt_four_digit_number);
        totalText=findViewById(com.pritador.game.ten.R.id.txt_total);
        fifthText=findViewById(com.pritador.game.ten.R.id.txt_fifth);
        sixthText=findViewById(com.pritador.game.ten.R.id.txt_sixth);
        seventhText=findViewById(com.pritador.game.ten.R.id.txt_7);
        eighthText=findViewById(com.pritador.game.ten.R.id.txt_8);
        ninthText=findViewById(com.pritador.game.ten.R.id.txt_9);
        tenthText=findViewById(com.pritador.game.ten.R.id.txt_10);
        eleventhText=findViewById(com.pritador.game.ten.R.id.txt_11);
        twelfthText=findViewById(com.pritador.game.ten.R.id.txt_12);

        amountEditText.setText("");
        SharedPreferences sharedPreferences2 = AppUtils.getPreferences(ActivityDPMotor.this);
        // Null when no id is stored, in which case loadWallet sends no request.
        String employeId = sharedPreferences2.getString("sp_emp_id", null);

        bazarName = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
       gameName = getIntent().getStringExtra("name");

        RadioGroup radioGroup = findViewById(com.pritador.game.ten.R.id.radio_group_r_triple);
        openRadio = findViewById(com.pritador.game.ten.R.id.open_rd_triple);
        closeRadio = findViewById(com.pritador.game.ten.R.id.close_rd_triple);

        TextView tvZero = findViewById(com.pritador.game.ten.R.id.zero_tv_triple);
        TextView tvOne = findViewById(com.pritador.game.ten.R.id.one_tv_triple);
        CoordinatorLayout coordinateLayout = findViewById(com.pritador.game.ten.R.id.coordinate_l_triple);
        TextView tvTwo = findViewById(com.pritador.game.ten.R.id.two_tv_triple);
        TextView tvThree = findViewById(com.pritador.game.ten.R.id.three_tv_triple);
        TextView tvFour = findViewById(com.pritador.game.ten.R.id.four_tv_triple);
        TextView tvFive = findViewById(com.pritador.game.ten.R.id.five_tv_triple);
        TextView tvSix = findViewById(com.pritador.game.ten.R.id.six_tv_triple);
        TextView tvSeven = findViewById(com.pritador.game.ten.R.id.seven_tv_triple);
        TextView tvEight = findViewById(com.pritador.game.ten.R.id.eight_tv_triple);
        TextView tvNine = findViewById(com.pritador.game.ten.R.id.nine_tv_triple);
        gameAppText = findViewById(com.pritador.game.ten.R.id.text_v_game_app_triple);
        // The header shows the bazar name from the intent, not a server value.
        gameAppText.setText(bazarName);
        citySpinner = findViewById(com.pritador.game.ten.R.id.city_spinner_architech_triple);
        walletText = findViewById(com.pritador.game.ten.R.id.text_v_wallet_triple);

        // Build the API service: logging HTTP client plus converter factories
        apiService = ApiClient.getRetrofit("https://bets.example/").create(ApiService.class);

        // Runs after apiService is built on the line above; calling it earlier would use a null
        // service.
        loadWallet(employeId);

        String title = bazarName;
        try {
            // The dates request is queued asynchronously, and the callback receives its result
            // later. A failure while building or enqueuing the request is only printed.
            apiService.getBazarDate(title).enqueue(new DPMotorCallback(this));
        }catch(Exception e){
            e.printStackTrace();
        }

        // Choosing a date in the spinner re-applies that date's game types to the Open and Close
        // radios.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedCity = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries "+selectedCity);
                applyDateGameTypes(ActivityDPMotor.this, datesList, selectedCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A spinner holds a single item-selected listener, so this registration replaces the one
        // set just above. Both do the same work.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedCity = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries "+selectedCity);

                applyDateGameTypes(ActivityDPMotor.this, datesList, selectedCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Enforces the number's shape while it is typed. A setText call inside onTextChanged
        // re-enters this watcher with the shortened text, but the outer call keeps checking its
        // original s, so the last setText in a pass decides what remains.
        fourDigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // s is the full current text, not just the typed characters, so each branch below
                // re-checks every digit typed so far.
                String s = String.valueOf(charSequence);

                if (s.length() == 1) {

                    possibilityLayout.setVisibility(View.GONE);

                    // JUST READ 1st DIGIT

                    Log.d("test_first_digit",String.valueOf(s.charAt(0)));

                    int ft = Integer.parseInt(String.valueOf(s.charAt(0)));

                    // A first digit of 0, 7, 8 or 9 is rejected by clearing the field, so only 1
                    // to 6 can start a number.
                    if (s.equals("0") || s.equals("9") || s.equals("8") || s.equals("7")){
                        fourDigitEditText.setText("");
                    }
                }

                // A second digit must be larger than the first. For example, "53" fails 5 >= 3 and
                // is cut back to "5".
                if (s.length() == 2){

                    possibilityLayout.setVisibility(View.GONE);

                    // JUST READ 2nd DIGIT

                    Log.d("test_second_digit",String.valueOf(s.charAt(1)));

                    int sd = Integer.parseInt(String.valueOf(s.charAt(1)));
                    int ft = Integer.parseInt(String.valueOf(s.charAt(0)));


                    if (Integer.parseInt(String.valueOf(s.charAt(0))) >= sd){
                        Log.d("test_",String.valueOf(s.charAt(1)));
                        fourDigitEditText.setText(""+s.charAt(0));
                    }

                    // This runs after the ordering check, so a bad first digit still empties the
                    // field even when a truncation has just happened. For example, "75" is first
                    // cut to "7" and then cleared.
                    if (Helpers.digitAt(s,0) == 0 ||  Helpers.digitAt(s,0) == 9 ||  Helpers.digitAt(s,0) == 8 ||  Helpers.digitAt(s,0) == 7){
                        Log.d("test_",String.valueOf(s.charAt(1)));
                        fourDigitEditText.setText("");
                    }

                }

                if (s.length() == 3){

                    possibilityLayout.setVisibility(View.GONE);

                    // JUST READ 3rd DIGIT

                    Log.d("test_third_digit",String.valueOf(s.charAt(2)));

                    int td = Integer.parseInt(String.valueOf(s.charAt(2)));

                    int sd = Helpers.digitAt(s,1);

                    // Both adjacent pairs are re-checked on each third digit. A failing first pair
                    // cuts back to one digit, and a failing second pair keeps two.
                    if (Helpers.digitAt(s,0) >= sd){
                        Log.d("test_",String.valueOf(s.charAt(1)));
                        fourDigitEditText.setText(""+s.charAt(0));
                    }

                    if (Helpers.digitAt(s,1) >= td){
                        Log.d("test_",String.valueOf(s.charAt(1)));
                        fourDigitEditText.setText(""+s.charAt(0)+s.charAt(1));
                    }

                    // Rejecting the first digit comes last, so in this pass it overrides both
                    // truncations above.
                    if (Helpers.digitAt(s,0) == 0 ||  Helpers.digitAt(s,0) == 9 ||  Helpers.digitAt(s,0) == 8 ||  Helpers.digitAt(s,0) == 7){
                        Log.d("test_",String.valueOf(s.charAt(1)));
                        fourDigitEditText.setText("");
                    }

                }

                // The combination panel stays hidden for one to three digits and appears only from
                // this branch.
                if (s.length() == 4){

                    // JUST READ 4th DIGIT

                    Log.d("test_fourth_digit",String.valueOf(s.charAt(3)));

                    int fd = Integer.parseInt(String.valueOf(s.charAt(3)));

                    // If the fourth digit does not exceed the third, only the last digit is
                    // dropped. For example, "1233" becomes "123".
                    if (Helpers.digitAt(s,2) >= fd){
                        Log.d("test_",String.valueOf(s.charAt(2)));
                        fourDigitEditText.setText(""+s.charAt(0)+s.charAt(1)+String.valueOf(s.charAt(2)));


                    }else {

                        int TEN_1st = Helpers.digitAt(s,2);
                        int TEN_2nd = Helpers.digitAt(s,1);

                        // If the first three digits are not rising, the whole entry is discarded
                        // rather than trimmed, and the panel is hidden.
                        if (Helpers.digitAt(s,0) >= TEN_2nd || Helpers.digitAt(s,1) >= TEN_1st) {
                            Log.d("test_", String.valueOf(s.charAt(1)));
                            fourDigitEditText.setText("");
                            possibilityLayout.setVisibility(View.GONE);

                        }
                        else if (Helpers.digitAt(s,0) != 0 &&  Helpers.digitAt(s,0) != 9 &&  Helpers.digitAt(s,0) != 8 &&  Helpers.digitAt(s,0) != 7){
                            // Every combination keeps the digits' order and repeats one of them.
                            // For "1234" the views show 112, 113, 122, 114, 133, 144, 223, 224,
                            // 233, 244, 334 and 344, which is twelve bets and is why totals use
                            // 12.
                            possibilityLayout.setVisibility(View.VISIBLE);

                            // Possible Combo Applying.

                            firstText.setText(""+s.charAt(0)+s.charAt(0)+String.valueOf(s.charAt(1)));
                            secondText.setText(""+s.charAt(0)+s.charAt(0)+String.valueOf(s.charAt(2)));
                            fourthText.setText(""+s.charAt(0)+s.charAt(0)+String.valueOf(s.charAt(3)));

                            thirdText.setText(""+s.charAt(0)+s.charAt(1)+String.valueOf(s.charAt(1)));
                            fifthText.setText(""+s.charAt(0)+s.charAt(2)+String.valueOf(s.charAt(2)));
                            sixthText.setText(""+s.charAt(0)+s.charAt(3)+String.valueOf(s.charAt(3)));

                            seventhText.setText(""+s.charAt(1)+s.charAt(1)+String.valueOf(s.charAt(2)));
                            eighthText.setText(""+s.charAt(1)+s.charAt(1)+String.valueOf(s.charAt(3)));

                            ninthText.setText(""+s.charAt(1)+s.charAt(2)+String.valueOf(s.charAt(2)));
                            tenthText.setText(""+s.charAt(1)+s.charAt(3)+String.valueOf(s.charAt(3)));

                            eleventhText.setText(""+s.charAt(2)+s.charAt(2)+String.valueOf(s.charAt(3)));
                            twelfthText.setText(""+s.charAt(2)+s.charAt(3)+String.valueOf(s.charAt(3)));
                        }
                        else{
                            Log.d("test_",String.valueOf(s.charAt(1)));
                            fourDigitEditText.setText("");
                        }

                        // Refreshes the total once a valid number is complete, provided an amount
                        // is already entered. A non-integer amount blanks the total and leaves
                        // onTextChanged early.
                        if (!amountEditText.getText().toString().equals("")){
                            try {
                                Integer.parseInt(amountEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                totalText.setText("");
                                return;
                            }
                            int entredAmount = Integer.parseInt(amountEditText.getText().toString());
                            // For example, an amount of 25 shows "12 * 25 = 300".
                            totalText.setText("12 * "+entredAmount+" = "+(12 * entredAmount));
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty amount blanks the total instead of failing the integer parse.
                if (amountEditText.getText().toString().equals("")){
                    totalText.setText("");
                }else {
                    try {
                        Integer.parseInt(amountEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        totalText.setText("");
                        return;
                    }
                    int entredAmount = Integer.parseInt(amountEditText.getText().toString());
                    // The total is always twelve times the amount, one unit per combination. For
                    // example, 10 shows "12 * 10 = 120".
                    totalText.setText("12 * "+entredAmount+" = "+(12 * entredAmount));
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Click handler for the submit button. It validates the balance, amount, radio choice, number
     * and date in that order, and every failure after the guard resets submitState and dismisses
     * the dialog before showing a message. When all checks pass it builds one UserBid and hands it
     * to submitBid.
     */
    public void place_bet_triple(View view) {
        String gameType = null;

        // gameType stays null when neither radio is checked. That case reaches the final else,
        // which asks the user to pick Open or Close.
        if (openRadio.isChecked()) {
            gameType = "Open";
        } else if (closeRadio.isChecked()) {
            gameType = "Close";
        }

        // The wallet text is test-parsed first so an unloaded or non-numeric balance gives a toast
        // instead of an exception.
        try {
            Double.parseDouble(walletText.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        Double coinsInWallet = Double.parseDouble(walletText.getText().toString());
        // Appending ".0" keeps the parse working for an empty field. "10" becomes 10.0 and a total
        // of 120.0, while "" becomes ".0", which is 0.0, so an empty amount passes this line and
        // is caught by the empty check below.
        double totalBid = 12 * Double.valueOf(Double.parseDouble(amountEditText.getText().toString() + ".0"));


       // A total equal to the balance is also refused. For example, a balance of 120 with an
       // amount of 10 fails.
       if (totalBid >= coinsInWallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (amountEditText.getText().toString().equals("")) {

            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();

        } else if (Helpers.amountOf(amountEditText) < 5.0) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }else {

        // Returns at once while a submission is pending, so repeated taps send no duplicate
        // request.
        if (submitState != "no") {
            return;

        }
        // Set before any request is made. Only the failure paths and handleBetResponse set it back
        // to "no".
        submitState = "yes";

        progressDialog.dialog.show();
        if (AppUtils.isNotEmpty(gameType)) {
            // A literal "NULL" game type is treated like having no selection.
            if (gameType.equals("NULL")) {
                submitState = "no";
                progressDialog.dismiss();
                Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
            } else {
                // flag is true when the trimmed amount is empty. The else branch of this check
                // handles that case.
                boolean flag = amountEditText.getText().toString().trim().length() > 0 ? false : true;

                if(!flag){

                    // The bet's money is the per-combination amount times twelve. For example, 10
                    // becomes 120, which is also sent as the total.
                    int amount = Integer.parseInt(amountEditText.getText().toString().trim());
                    amount = 12 * amount;

                    if (fourDigitEditText.getText().toString().equals("")){
                        submitState = "no";
                        progressDialog.dismiss();
                        Snackbar.make(view, "Please enter a 4 digit number", Snackbar.LENGTH_LONG).show();

                    }else {

                        // The number must be exactly four characters. The text watcher keeps only
                        // rising digits, so a four-character value has already passed its checks.
                        if (fourDigitEditText.getText().toString().length() < 4 || fourDigitEditText.getText().toString().length() > 4){
                            submitState = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Please enter a 4 digit number", Snackbar.LENGTH_LONG).show();

                        }else {
                            if (AppUtils.isValidAmount(String.valueOf(amount))) {

                                // The date is the spinner's current text, or empty when no dates
                                // were loaded. An empty date is rejected below.
                                String date = citySpinner.getSelectedItem() == null ? "" : citySpinner.getSelectedItem().toString();

                                String employeId = AppUtils.getPreferences(ActivityDPMotor.this).getString("sp_emp_id", null);
                                String bazarName = this.bazarName;
                                String nameOfGame = gameName;


                                // One Game with one DataF carries the whole four-digit number and
                                // the twelve-fold money, not twelve separate entries.
                                Game gameF = new Game();
                                DataF dataF = new DataF();

                                int total = 0;
                                total = total + amount;

                                System.out.println("jodi"+total);
// get jodi digit
                                String jodi = Helpers.textOf(fourDigitEditText);
                                Helpers.printJoined("jodi",jodi,System.out);


                                // The entry is added only when the number is non-empty and the
                                // amount passes AppUtils.isValidAmount.
                                if (AppUtils.isNotEmpty(jodi)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amount))) {

                                        dataF.setGame(jodi);
                                        dataF.setMoney(String.valueOf(amount));

                                        gameF.setDataF(dataF);
                                        gameList.add(gameF);
                                    } else {
                                       Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                     }
                                  else {
                                     gameList.remove(gameF);
                                }

                                // gameList is cleared here so a later retry does not send the
                                // entry added above twice.
                                if (!AppUtils.isNotEmpty(date)) {
                                    submitState = "no";
                                    progressDialog.dismiss();
                                    gameList.clear();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                } else {
                                    System.out.println("amt"+total);

                                    if (AppUtils.isNotEmpty(String.valueOf(total))) {

                                        // Assembles the request body: the game list, the employee
                                        // id from preferences, game and bazar names, the total,
                                        // the date and the Open or Close type.
                                        UserBid bid = new UserBid();
                                        bid.setList_game(gameList);
                                        bid.setDp_id(employeId);
                                        bid.setApp("sattamatkaapp");
                                        bid.setGame_name(nameOfGame);
                                        bid.setTotal(String.valueOf(total));
                                        bid.setBazar_name(bazarName);
                                        bid.setDate(date);
                                        bid.setGame_type(gameType);

                                        // From this point submitState stays "yes" until
                                        // handleBetResponse handles the reply.
                                        submitBid(bid);
                                    } else {
                                        submitState = "no";
                                        progressDialog.dismiss();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            }
                            else {
                                submitState = "no";
                                progressDialog.dismiss();
                                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }



                }else {
                    submitState = "no";
                    progressDialog.dismiss();
                    Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                }
            }
        } else {
            submitState = "no";
            progressDialog.dismiss();
            Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        }

    }
    }

    /**
     * Queues the bet request with a MotorCallback bound to this activity. A failure while building
     * or enqueuing the request is only printed, which leaves submitState at "yes" and the dialog
     * showing.
     */
    public final void submitBid(UserBid userBid) {

        try {
            apiService.placeUserBet(userBid).enqueue(new MotorCallback(this));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses the dates reply. Each element of "data" becomes a DatesResponse with its date and two
     * game types, and the list is then shown in the spinner. A non-"200" code shows the server's
     * message, and malformed JSON is only printed.
     */
    public static void handleDatesResponse(ActivityDPMotor motor, String response) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            // optString returns an empty string when "Code" is absent, so a missing code takes the
            // message branch instead of throwing.
            if (code.equals("200")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    DatesResponse game = new DatesResponse();

                    JSONObject DataJSON = dataArray.getJSONObject(i);
                    game.setDate1(DataJSON.getString("date"));
                    game.setGameType1(DataJSON.getString("game_type1"));
                    game.setGameType2(DataJSON.getString("game_type2"));
                    // Appends to the shared list, so a second reply would add its dates after the
                    // first one's.
                    motor.datesList.add(game);
                    System.out.println(motor.datesList.size());
                }
                motor.populateDateSpinner(motor.datesList);
            } else {
                String Msg = jsonObject.optString("message");
                Toast.makeText(motor, "" + Msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the spinner's items from the date strings in list order. An empty list shows "Date
     * Not Found!" and leaves the spinner's adapter as it was.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> datesList) {
        // Populate the date spinner with the returned dates
        ArrayList<String> cityNames = new ArrayList<>();
        if(datesList.size()>0) {
            for (int i = 0; i < datesList.size(); i++) {
                cityNames.add(datesList.get(i).getDate1());
                System.out.println(cityNames.size());
            }
            // Replacing the adapter resets the selection. Selecting a date then runs the listener
            // that updates the radios.
            dateAdapter = new ArrayAdapter<>(ActivityDPMotor.this,
                    com.pritador.game.ten.R.layout.support_simple_spinner_dropdown_item, cityNames);
            citySpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(ActivityDPMotor.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skips the request entirely when the id is null or empty. Otherwise it shows the progress
     * dialog and queues the balance request with a DPMotorResultCallback.
     */
    public final void loadWallet(String employeeId) {
        if(AppUtils.isNotEmpty(employeeId)){
            try {
                progressDialog.dialog.show();
                try {
                    apiService.getWalletBalance(employeeId).enqueue(new DPMotorResultCallback(this));
                }catch(Exception e){
                    e.printStackTrace();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * On code "200" the "data" field is read as a string and written to the wallet view. Otherwise
     * the server's message is shown in a toast.
     */
    public static void handleWalletResponse(ActivityDPMotor motor, String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                // optString yields an empty string when "data" is absent. updateWallet then shows
                // the "not found" toast.
                String walletBalance = jsonObject.optString("data");
                System.out.println(walletBalance);

                motor.updateWallet(walletBalance);
            } else {
                String Msg = jsonObject.optString("message");
                Toast.makeText(motor, "" + Msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the bet reply. On success the server's message is shown in a dialog that closes the
     * activity. On failure or bad JSON the state is reset so the user can submit again.
     */
    public static void handleBetResponse(ActivityDPMotor motor, String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                String message = jsonObject.optString("message");
                ArrayList<DataLin> lineItemsList = new ArrayList<>();

                DataLin lineItem = new DataLin();
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject DataJSON = dataArray.getJSONObject(i);
                    String id = DataJSON.getString("id");
                    String game = DataJSON.getString("game");
                    String money = DataJSON.getString("money");
                    lineItem.setGame(game);
                    lineItem.setId(id);
                    lineItem.setMoney(money);
                    lineItemsList.add(lineItem);
                    System.out.println(lineItemsList.size());
                }
                // submitState is not reset on success, so no further bet can be placed before the
                // dialog's OK closes the screen.
                motor.showThankYouDialog(message);

            } else {
                // Resets the guard, hides the dialog, drops the pending entry and blanks the
                // amount so a fresh bet can be entered.
                motor.submitState = "no";
                motor.progressDialog.dismiss();
                motor.gameList.clear();
                motor.amountEditText.setText("");
                String Msg = jsonObject.optString("message");
                Toast.makeText(motor, "" + Msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON is handled like a rejected bet, except that the amount field is kept.
            motor.submitState = "no";
            motor.progressDialog.dismiss();
            motor.gameList.clear();
            Toast.makeText(motor, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The view is updated even with an empty value. Only a non-empty balance is saved to
     * preferences under "sp_wallet".
     */
    public final void updateWallet(String walletBalance) {
        System.out.println(walletBalance);
        // Update the UI to display the wallet balance
        walletText.setText(walletBalance);

        if(AppUtils.isNotEmpty(walletBalance)) {

            Helpers.putString(AppUtils.getPreferences(ActivityDPMotor.this).edit(),"sp_wallet",walletBalance);
        }
        else {
            Toast.makeText(ActivityDPMotor.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blanks the amount and drops any pending entries. The four-digit field and the combinations
     * stay as they are.
     */
    public void clear_triple(View view) {
        amountEditText.setText("");

        gameList.clear();

    }


    /**
     * The message dialog replaces the progress dialog, which is dismissed first.
     */
    public final void showThankYouDialog(String message) {
        progressDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(com.pritador.game.ten.R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Without cancelling, the dialog can only be left through OK, which also finishes the
        // activity.
        dialog.setCancelable(false);

        // Update the message text
        TextView messageTextView = dialogView.findViewById(com.pritador.game.ten.R.id.txt_message);
        messageTextView.setText(message);

        // Get the OK button and set a click listener
        TextView okButton = dialogView.findViewById(com.pritador.game.ten.R.id.buttonOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Click handler that closes the screen without saving anything.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Click handler that re-reads the stored employee id and requests the balance again.
     */
    public void update(View view) {

        SharedPreferences sharedPreferences2 = AppUtils.getPreferences(ActivityDPMotor.this);
        String employeId = sharedPreferences2.getString("sp_emp_id", null);

        loadWallet(employeId);
    }

    /**
     * Finds the entries whose date equals the selected text and applies each one's two game types.
     * A literal "NULL" disables and unchecks the matching radio and colours it with errorColor;
     * any other value enables it and colours it green.
     */
    public static void applyDateGameTypes(ActivityDPMotor motor, ArrayList<DatesResponse> datesList, String selectedDate) {

        for (DatesResponse dr : datesList) {

            // Dates are matched by exact string equality. If several entries match, each is
            // applied in turn and the last one decides the radios' state.
            if (dr.getDate1().equals(selectedDate)) {

                System.out.println("dff"+dr.getGameType1());

                if (dr.getGameType1().equals("NULL")) {

                    motor.openRadio.setTextColor(motor.getResources().getColor(com.pritador.game.ten.R.color.errorColor));
                    motor.openRadio.setChecked(false);
                    motor.openRadio.setEnabled(false);
                } else {
                    motor.openRadio.setTextColor(motor.getResources().getColor(com.pritador.game.ten.R.color.green));
                    motor.openRadio.setEnabled(true);
                }

                if (dr.getGameType2().equals("NULL")) {

                    motor.closeRadio.setTextColor(motor.getResources().getColor(com.pritador.game.ten.R.color.errorColor));
                    motor.closeRadio.setChecked(false);
                    motor.closeRadio.setEnabled(false);
                } else {

                    motor.closeRadio.setTextColor(motor.getResources().getColor(com.pritador.game.ten.R.color.green));
                    motor.closeRadio.setEnabled(true);
                }
            }

        }
    }

    /**
     * Holds "no" when idle and "yes" while a bet is in flight. It is read by place_bet_triple and
     * reset by the failure paths and handleBetResponse.
     */
    public String submitState = "no"; // Class-level variable to track the submission state


}
