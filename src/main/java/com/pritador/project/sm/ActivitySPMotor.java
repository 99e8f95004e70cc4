/*
 * Lets the user bet on a four-digit number with strictly increasing digits on a chosen date,
 * showing the four three-digit combinations the number contains and a total of four times the
 * entered amount. onCreate builds the Retrofit service, then asynchronously requests the wallet
 * balance and the available dates. The static parse methods take the activity explicitly and turn
 * raw JSON strings into UI updates: wallet text, date spinner entries and the outcome of a placed
 * bet. Picking a date enables or disables the open and close choices from datesList.
 * place_bet_triple validates the inputs, packs them into a UserBid and submits it, with betState
 * blocking a second submission until a failure path resets it.
 */
package com.pritador.project.sm;

import android.content.SharedPreferences;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.ApiService;

import app.callbacks.LoadingDialog;
import app.callbacks.SpMotorCallback2;
import app.callbacks.SpMotorCallback;
import app.callbacks.SpMotorResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBid;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class ActivitySPMotor extends AppCompatActivity {

    /**
     * The first four views show the three-digit combinations derived from a valid four-digit
     * entry, totalText shows the amount times four, and walletText holds the balance that
     * place_bet_triple parses as a number.
     */
    public TextView firstText, secondText, thirdText, fourthText, totalText,walletText, gameTitleView;
    /**
     * Hidden while the four-digit entry is incomplete or invalid, and shown only once all four
     * combinations have been written into the text views.
     */
    public LinearLayout possibilityLayout;
    /**
     * Enabled or disabled per selected date by updateRadioButtons; the checked one decides whether
     * the bet is sent as "Open" or "Close".
     */
    public RadioButton open_rd_triple,close_rd_triple;
    public EditText amountEditText, fourDigitEdit ;
    /**
     * betState is "no" when a bet may be submitted and "yes" while one is in flight; bazarName
     * comes from the "bid" extra and is also the key used to fetch dates.
     */
    public String bazarName, betState, gameName ;

    public LoadingDialog loadingDialog;

    public ApiService apiService;

    public Spinner citySpinner;
    public ArrayAdapter<String> dateAdapter;

    /**
     * Holds the Game entries sent with a bet; place_bet_triple appends to it, and only
     * clear_triple and the failure paths of parseBids empty it.
     */
    public ArrayList<Game> gameList = new ArrayList<>();

    /**
     * Filled by parseDates and read by updateRadioButtons to find the game types available for the
     * date picked in the spinner.
     */
    public ArrayList<DatesResponse> datesList = new ArrayList<>();


    // Enables or disables the open/close choice depending on which game types the selected date offers.
    public static void updateRadioButtons(ActivitySPMotor motor, ArrayList<DatesResponse>  arrayList , String selectedDate ) {

        // Every entry whose date equals the selection is applied in list order, so if a date
        // appears twice the later entry's settings are the ones left showing.
        for (DatesResponse listData1: arrayList) {

            if (listData1.getDate1().equals(selectedDate)) {

                System.out.println("dff" + listData1.getGameType1());
                // The literal string "NULL" marks a session as unavailable: that choice is
                // unchecked and disabled so place_bet_triple cannot read it as checked, while any
                // other value enables it in green.
                if (listData1.getGameType1().equals("NULL")) {
                    motor.open_rd_triple.setTextColor(motor.getResources().getColor(R.color.errorColor));
                    motor.open_rd_triple.setChecked(false);
                    motor.open_rd_triple.setEnabled(false);
                } else {
                    motor.open_rd_triple.setTextColor(motor.getResources().getColor(R.color.green));
                    motor.open_rd_triple.setEnabled(true);
                }

                if (listData1.getGameType2().equals("NULL")) {
                    motor.close_rd_triple.setTextColor(motor.getResources().getColor(R.color.errorColor));
                    motor.close_rd_triple.setChecked(false);
                    motor.close_rd_triple.setEnabled(false);
                } else {
                    motor.close_rd_triple.setTextColor(motor.getResources().getColor(R.color.green));
                    motor.close_rd_triple.setEnabled(true);
                }
            }
        }
     }

    /**
     * Shows the loading dialog and enqueues the balance request, whose callback receives this
     * activity; nothing is sent unless AppUtils.isNotEmpty accepts the employee id.
     */
    public final void fetchWallet(String empId) {
        if(AppUtils.isNotEmpty(empId)) {
            try {

                loadingDialog.dialog.show();

                try {
                    apiService.getWalletBalance(empId).enqueue(new SpMotorCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static so a network callback holding the activity can pass in the raw response body; on
     * success the "data" string becomes the wallet balance.
     */
    public static void parseWallet(ActivitySPMotor motor, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // optString returns an empty string for a missing key, so a response without "Code"
            // falls into the error branch instead of throwing.
            if (jsonResponse.optString("Code").equals("200")) {
                String walletBalance = jsonResponse.optString("data");
                System.out.println(walletBalance);
                motor.setWalletBalance(walletBalance);
            } else {
                Toast.makeText(motor, "" + jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
               }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry's date into a string list, in the same order, and binds it to the spinner,
     * so the spinner labels are exactly the values updateRadioButtons later compares against.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> mDateList) {
        ArrayList<String> dates = new ArrayList<>();

        // With no dates the adapter is left untouched and only a toast is shown.
        if(mDateList.size() > 0) {
            for (int i = 0; i < mDateList.size(); i++) {
                dates.add(mDateList.get(i).getDate1());
                System.out.println(dates.size());
            }


            dateAdapter = new ArrayAdapter<>(
                    this,
                    R.layout.support_simple_spinner_dropdown_item,
                    dates
            );

            citySpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one DatesResponse per element of "data", holding the date and both game types, then
     * hands the accumulated list to the spinner.
     */
    public static void parseDates(ActivitySPMotor motor, String response) {
        try {
           System.out.println("any");
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.optString("Code").equals("200")) {
               // getJSONArray and getString throw JSONException when a key is missing; the catch
               // below swallows it, so a malformed element stops parsing and the spinner is not
               // filled.
               JSONArray jsonArray = jsonResponse.getJSONArray("data");

                  for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse product = new DatesResponse();

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    product.setDate1(jsonObject.getString("date"));
                    product.setGameType1(jsonObject.getString("game_type1"));
                    product.setGameType2(jsonObject.getString("game_type2"));

                    // Entries are appended to the activity's list rather than replacing it, so
                    // repeated calls keep earlier dates.
                    motor.datesList.add(product);

                    System.out.println(motor.datesList.size());

                }
                  // Called once after the loop so the adapter is built from the complete list.
                  motor.populateDateSpinner(motor.datesList);

            } else {
                 Toast.makeText(motor, "" + jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
             }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_p_motor);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialog(ActivitySPMotor.this);
        possibilityLayout = findViewById(R.id.layout_posibility);
        firstText = findViewById(R.id.txt_first);
        secondText = findViewById(R.id.txt_second);
        thirdText = findViewById(R.id.txt_third);
        fourthText = findViewById(R.id.txt_fourth);

        amountEditText = findViewById(R.id.amountEditText);
        fourDigitEdit = findViewById(R.id.edt_four_digit_number);
        totalText = findViewById(R.id.txt_total);
        amountEditText.setText("");
        // The employee id stored under "sp_emp_id" identifies the user for both the wallet request
        // and the bet body.
        SharedPreferences spref = AppUtils.getPreferences(ActivitySPMotor.this);
        String empId = spref.getString("sp_emp_id", null);
        bazarName = getIntent().getStringExtra("bid");
        String open_Time = getIntent().getStringExtra("open");
        String close_time = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r_triple);
        open_rd_triple = (RadioButton) findViewById(R.id.open_rd_triple);
        close_rd_triple = (RadioButton) findViewById(R.id.close_rd_triple);

        TextView zero_tv_triple = (TextView) findViewById(R.id.zero_tv_triple);
        TextView one_tv_triple = (TextView) findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_l_triple);
        TextView two_tv_triple = (TextView) findViewById(R.id.two_tv_triple);
        TextView three_tv_triple = (TextView) findViewById(R.id.three_tv_triple);
        TextView four_tv_triple = (TextView) findViewById(R.id.four_tv_triple);
        TextView five_tv_triple = (TextView) findViewById(R.id.five_tv_triple);
        TextView six_tv_triple = (TextView) findViewById(R.id.six_tv_triple);
        TextView seven_tv_triple = (TextView) findViewById(R.id.seven_tv_triple);
        TextView eight_tv_triple = (TextView) findViewById(R.id.eight_tv_triple);
        TextView nine_tv_triple = (TextView) findViewById(R.id.nine_tv_triple);
        gameTitleView = (TextView) findViewById(R.id.text_v_game_app_triple);
        gameTitleView.setText(bazarName);
        citySpinner = (Spinner) findViewById(R.id.city_spinner_architech_triple);
        walletText = (TextView) findViewById(R.id.text_v_wallet_triple);


        // BODY level logs full request and response bodies, including the bet payload.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logging).build();

        // Lenient Gson accepts JSON that deviates slightly from strict syntax when parsing typed
        // responses.
        Gson gson = new GsonBuilder().setLenient().create();

        // The scalars converter is registered first so endpoints declared to return String get the
        // raw body, which the static parse methods read as JSON themselves; Gson handles the typed
        // request and response objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(network.ApiClient.backend("https://game-server.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);

        // The wallet and date requests are both enqueued here and run independently, so their
        // results may arrive in either order.
        fetchWallet(empId);

        try {
            final String triple = bazarName;

            apiService.getBazarDate(triple).enqueue(new SpMotorResultCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each spinner selection re-applies the open/close availability for the chosen date from
        // datesList.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                final String selectedName = parent.getItemAtPosition(position).toString();

                System.out.println("selected categaries "+selectedName);

                updateRadioButtons(ActivitySPMotor.this, datesList, selectedName) ;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                final String selectedName = parent.getItemAtPosition(position).toString();

                System.out.println("selected categaries "+selectedName);

                updateRadioButtons(ActivitySPMotor.this, datesList, selectedName) ;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The number must have strictly increasing digits and may not start with 0, 7, 8 or 9;
        // a complete number shows its four three-digit combinations.
        fourDigitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                int first, second, third, fourth;
                String fourDigit = String.valueOf(charSequence);
                // One digit: digits 0, 7, 8 and 9 are cleared immediately, because no valid number
                // may start with them.
                if (fourDigit.length() == 1) {
                    possibilityLayout.setVisibility(View.GONE);
                    Log.d("test_first_digit", String.valueOf(fourDigit.charAt(0)));
                    first = Integer.parseInt(String.valueOf(fourDigit.charAt(0)));
                    // Calling setText from inside the watcher fires this method again with the new
                    // text, so the check runs once more on the shortened value.
                    if(fourDigit.equals("0") || fourDigit.equals("9") || fourDigit.equals("8") || fourDigit.equals("7")) {
                        fourDigitEdit.setText("");
                    }
                }
                // Two digits: if the second digit is not greater than the first it is dropped,
                // e.g. typing "53" resets the field to "5".
                if (fourDigit.length() == 2) {
                    possibilityLayout.setVisibility(View.GONE);
                    Log.d("test_second_digit", String.valueOf(fourDigit.charAt(1)));
                    second = Integer.parseInt(String.valueOf(fourDigit.charAt(1)));
                    first = Integer.parseInt(String.valueOf(fourDigit.charAt(0)));
                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(0))) >= second) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                        fourDigitEdit.setText(""+fourDigit.charAt(0));
                    }


                    // Repeats the first-digit rule for text that reached two characters at once,
                    // such as a paste.
                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 0 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 9 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 8 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 7) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                        fourDigitEdit.setText("");
                    }
                }

                // Three digits: each adjacent pair must increase; e.g. "246" is kept, "244" is cut
                // back to "24" and "214" to "2".
                if (fourDigit.length() == 3) {
                    possibilityLayout.setVisibility(View.GONE);
                    Log.d("test_third_digit", String.valueOf(fourDigit.charAt(2)));
                    third = Integer.parseInt(String.valueOf(fourDigit.charAt(2)));
                    second = Integer.parseInt(String.valueOf(fourDigit.charAt(1)));
                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(0))) >= second) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                        fourDigitEdit.setText(""+fourDigit.charAt(0));
                    }

                    // Runs after the first check without stopping, so when both pairs fail the
                    // later setText overwrites the earlier one.
                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(1))) >= third) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                        fourDigitEdit.setText(String.valueOf(fourDigit.charAt(0)) + fourDigit.charAt(1));
                    }


                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 0 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 9 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 8 || Integer.parseInt(String.valueOf(fourDigit.charAt(0))) == 7) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                        fourDigitEdit.setText("");
                    }
                }
                // Four digits: a fourth digit not above the third is dropped, e.g. "1355" becomes
                // "135"; otherwise the whole number is checked again.
                if (fourDigit.length() == 4) {
                    Log.d("test_fourth_digit", String.valueOf(fourDigit.charAt(3)));
                    fourth = Integer.parseInt(String.valueOf(fourDigit.charAt(3)));
                    if(Integer.parseInt(String.valueOf(fourDigit.charAt(2))) >= fourth) {
                        Log.d("test_", String.valueOf(fourDigit.charAt(2)));
                        fourDigitEdit.setText("" + charSequence.charAt(0) + charSequence.charAt(1) + String.valueOf(charSequence.charAt(2)));
                    } else {
                        third = Integer.parseInt(String.valueOf(fourDigit.charAt(2)));
                        second = Integer.parseInt(String.valueOf(fourDigit.charAt(1)));
                        first = Integer.parseInt(String.valueOf(fourDigit.charAt(0)));
                        // Rechecks the first three digits as well, since a pasted four-digit value
                        // skips the shorter-length steps.
                        if(first >= second || second >= third) {
                            Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                            fourDigitEdit.setText("");
                            possibilityLayout.setVisibility(View.GONE);
                        }

                        else if (first == 0 || first == 9 || first == 8 || first == 7) {
                            Log.d("test_", String.valueOf(fourDigit.charAt(1)));
                            fourDigitEdit.setText("");
                        }
                        else {
                            Log.d("test_success1", "" +
                                    fourDigit.charAt(0) + fourDigit.charAt(1) + String.valueOf(fourDigit.charAt(2)));
                            Log.d("test_success2", "" +
                                    fourDigit.charAt(0) + fourDigit.charAt(1) + String.valueOf(fourDigit.charAt(3)));
                            Log.d("test_success3", "" +
                                    fourDigit.charAt(1) + fourDigit.charAt(2) + String.valueOf(fourDigit.charAt(3)));
                            Log.d("test_success4", "" +
                                    fourDigit.charAt(0) + fourDigit.charAt(2) + String.valueOf(fourDigit.charAt(3)));
                            // For "1357" the views show first 135, second 137, third 157 and
                            // fourth 357, which is every way of choosing three of the four digits
                            // in order.
                            possibilityLayout.setVisibility(View.VISIBLE);
                            firstText.setText("" + fourDigit.charAt(0) + fourDigit.charAt(1) + String.valueOf(fourDigit.charAt(2)));
                            secondText.setText(""+fourDigit.charAt(0) + fourDigit.charAt(1) + String.valueOf(fourDigit.charAt(3)));
                            fourthText.setText(""+fourDigit.charAt(1) + fourDigit.charAt(2) + String.valueOf(fourDigit.charAt(3)));
                            thirdText.setText(""+fourDigit.charAt(0) + fourDigit.charAt(2) + String.valueOf(fourDigit.charAt(3)));
                        }

                        // Refreshes the total when the amount was typed before the number; a
                        // non-integer amount clears it, e.g. an amount of 10 shows "4 * 10 = 40".
                        if(!amountEditText.getText().toString().equals("")) {
                            try {
                                Integer.parseInt(amountEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                totalText.setText("");
                                return;
                            }
                            int result1 = Integer.parseInt(amountEditText.getText().toString());
                            totalText.setText("4 * " + result1 + " = " + result1 * 4);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Keeps totalText in step with the amount: blank or non-integer input clears it, and an
        // integer n shows "4 * n = 4n".
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (amountEditText.getText().toString().equals("")) {
                    totalText.setText("");
                } else {
                    try {
                        Integer.parseInt(amountEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        totalText.setText("");
                        return;
                    }
                    int result1 = Integer.parseInt(amountEditText.getText().toString());
                    totalText.setText("4 * " + result1 + " = " + result1 * 4);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


      }

    /**
     * The bet guard starts open, before onCreate runs.
     */
    public ActivitySPMotor() {
        betState = "no";
    }
    /**
     * Bound to a button; the checks run in order (session choice, AppUtils.canBet, balance,
     * amount, four-digit number, amount validity) and the request is built only when all pass.
     */
    public void place_bet_triple(View v) {

        // Stays null when neither choice is checked, which the later AppUtils.isNotEmpty check
        // rejects with the "Open Or Close" message.
        String gameType = null;
        if (open_rd_triple.isChecked()) {
            gameType = "Open";

        } else if (close_rd_triple.isChecked()) {
            gameType = "Close";

        }
        if (!AppUtils.canBet(ActivitySPMotor.this, walletText, citySpinner)) {
            return;
        }
        // Both values are parsed before the empty-amount check below; ".0" is appended so an
        // integer string such as "25" parses as 25.0.
        final Double balance = Double.parseDouble(walletText.getText().toString());
        final Double bet = Double.parseDouble(amountEditText.getText().toString() + ".0");
        String msg = "";
        // Four bets are placed at once, so four times the amount must stay below the balance:
        // amount 50 with balance 200 is refused, because 200 is not less than 200.
        if (bet * 4 >= balance) {
            msg = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(ActivitySPMotor.this, "" + msg, Toast.LENGTH_SHORT).show();
        } else {
            if (amountEditText.getText().toString().equals("")) {
                msg = "Please Enter Amount !";
                Toast.makeText(ActivitySPMotor.this, "" + msg, Toast.LENGTH_SHORT).show();
            } else {

                // Once a submission is in flight this returns without feedback, so repeated taps
                // do not send duplicate bets.
                if(betState != "no"){
                    return;
                }

                // Every failure branch below sets betState back to "no" and dismisses the dialog;
                // the success path leaves it "yes" until parseBids runs.
                betState = "yes";
                loadingDialog.dialog.show();

                if (AppUtils.isNotEmpty(gameType) && !gameType.equals("NULL")) {

                        if (amountEditText.getText().toString().trim().length() > 0) {
                                // The money sent is four times the entered amount, e.g. 25 becomes
                                // 100, matching the total shown to the user.
                                int amt = Integer.parseInt(amountEditText.getText().toString().trim())*4;

                                // A length of 4 is required here; the text watcher has already
                                // trimmed the entry to a number with increasing digits.
                                if(!fourDigitEdit.getText().toString().equals("") && fourDigitEdit.getText().toString().length() == 4) {

                                    if(AppUtils.isValidAmount(String.valueOf(amt))) {
                                        String date = citySpinner.getSelectedItem().toString();
                                        SharedPreferences spref = AppUtils.getPreferences(ActivitySPMotor.this);
                                        String empId = spref.getString("sp_emp_id", null);
                                        String bazar = bazarName;
                                        String GameName = gameName;
                                        // One Game wraps one DataF holding the four-digit number
                                        // and the quadrupled amount.
                                        Game jsonPOJO = new Game();
                                        DataF results = new DataF();


                                        int total = 0;
                                        total = total + amt;
                                        System.out.println("jodi" + total);

                                        String jodi = fourDigitEdit.getText().toString();
                                        System.out.println("jodi" + jodi);
                                        if (AppUtils.isNotEmpty(jodi)) {

                                            if(AppUtils.isValidAmount(String.valueOf(amt))) {
                                                results.setGame(jodi);
                                                results.setMoney(String.valueOf(amt));
                                                jsonPOJO.setDataF(results);
                                                // The entry is appended to whatever gameList already
                                                // holds, so the list is sent along with any entries
                                                // left from earlier attempts.
                                                gameList.add(jsonPOJO);
                                            }else {
                                                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            gameList.remove(jsonPOJO);
                                        }


                                        // The date comes from the spinner's current item; an empty
                                        // value aborts with a snackbar and releases the guard.
                                        if (!AppUtils.isNotEmpty(date)) {
                                            betState = "no";

                                            loadingDialog.dismiss();

                                            Snackbar.make(v, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                        } else {
                                            String amount = String.valueOf(total);
                                            System.out.println("amt" + amount);
                                            if (AppUtils.isNotEmpty(amount)) {

                                                // Packs the user id, game name, the total as a
                                                // string, the bazar from the intent, the selected
                                                // date and "Open"/"Close" into the request body.
                                                UserBid config = new UserBid();
                                                config.setList_game(gameList);
                                                config.setDp_id(empId);
                                                config.setApp("sattamatkaapp");
                                                config.setGame_name(GameName);
                                                config.setTotal(amount);
                                                config.setBazar_name(bazar);
                                                config.setDate(date);
                                                config.setGame_type(gameType);

                                                // The loading dialog stays visible; parseBids
                                                // dismisses it when the response arrives.
                                                submitBid(config);

                                            } else {
                                                betState = "no";

                                                loadingDialog.dismiss();

                                                Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                            }
                                        }
                                    }else{
                                        betState = "no";

                                        loadingDialog.dismiss();

                                        Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                }else {
                                    betState = "no";

                                    loadingDialog.dismiss();

                                    Snackbar.make(v, "Please enter a 4 digit number", Snackbar.LENGTH_LONG).show();

                                }
                        } else {

                            betState = "no";

                            loadingDialog.dismiss();
                            Snackbar.make(v, "Please enter a amount!", Snackbar.LENGTH_LONG).show();

                        }

                } else {
                    betState = "no";

                    loadingDialog.dismiss();
                    msg = "Please Select Open Or Close!";
                    Toast.makeText(ActivitySPMotor.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Enqueues the bet request with a callback that receives this activity; an exception while
     * enqueuing is only logged, and betState and the loading dialog are left as they are.
     */
    public final void submitBid(UserBid body) {

        try {
            apiService.placeUserBet(body).enqueue(new SpMotorCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Bound to a refresh control; reloads the balance using the stored employee id.
     */
    public void update(View v) {

        SharedPreferences spref = AppUtils.getPreferences(ActivitySPMotor.this);
        String emp_id = spref.getString("sp_emp_id", null);

        fetchWallet(emp_id);
    }


    /**
     * Closes this screen and returns to the previous one.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Always writes the value into walletText; only a value accepted by AppUtils.isNotEmpty is
     * also saved under "sp_wallet".
     */
    public final void setWalletBalance(String wallet) {

        System.out.println(wallet);

        walletText.setText(wallet);

        // An empty balance is shown as empty text and not saved, leaving the previously stored
        // balance in preferences.
        if (AppUtils.isNotEmpty(wallet)) {

            SharedPreferences.Editor spref = AppUtils.getPreferences(ActivitySPMotor.this).edit();
            spref.putString("sp_wallet", wallet);
            spref.apply();

        } else {
            Toast.makeText(this, "" + "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On "200" each element of "data" is read for id, game and money, and the server message is
     * shown in the thank-you dialog.
     */
    public static void parseBids(ActivitySPMotor motor, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.optString("Code").equals("200")) {
                String message = jsonResponse.optString("message");

                ArrayList<DataLin> product = new ArrayList<DataLin>();

                DataLin datal = new DataLin();

                JSONArray jsonArray = jsonResponse.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {


                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    String betId = jsonObject1.getString("id");
                    String betGame = jsonObject1.getString("game");
                    String betAmount = jsonObject1.getString("money");
                    datal.setGame(betGame);
                    datal.setId(betId);
                    datal.setMoney(betAmount);
                    product.add(datal);

                    System.out.println(product.size());

                }

                // The dialog dismisses the loading indicator; betState stays "yes" because
                // confirming the dialog closes the activity.
                motor.showThankYouDialog(message);
            } else {

                // A rejected bet reopens the guard, empties gameList and the amount field, and
                // shows the server message so the user can try again.
                motor.betState = "no";
                motor.loadingDialog.dismiss();
                motor.gameList.clear();
                motor.amountEditText.setText("");
                Toast.makeText(motor, "" + jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();


            }
        } catch (JSONException e) {
            // Malformed JSON gets the same reset as a rejected bet, except the amount field is
            // kept, and a generic message is shown.
            e.printStackTrace();
            motor.betState = "no";
            motor.loadingDialog.dismiss();
            motor.gameList.clear();
            Toast.makeText(motor, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Empties the amount field, which also clears the total through its watcher, and drops the
     * queued game entries.
     */
    public void clear_triple(View view) {
        amountEditText.setText("");
        gameList.clear();


    }

    /**
     * Replaces the loading indicator with a modal confirmation showing the server message.
     */
    public final void showThankYouDialog(String message ) {
        loadingDialog.dismiss();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as the parent only so the layout's parameters are resolved;
        // attachToRoot is false and the dialog adds the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Not cancelable, so back presses and outside taps are ignored and the OK button is the
        // only way out.
        dialog.setCancelable(false);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message);

        txtMessage.setText(message);
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(
                new View.OnClickListener() {
               @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Finishing the activity after a successful bet also ends the betState "yes"
                    // lock.
                    finish();
                }
            });
    }
}
