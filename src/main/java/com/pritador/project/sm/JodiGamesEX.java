/*
 * Runs the jodi betting screen. onCreate reads the user id from preferences and the bazar and game
 * names from the intent, then enqueues requests for dates, patti numbers and the wallet balance,
 * each with a callback given this activity. The static handle methods take the activity and a raw
 * JSON string, check for Code 200 and fill its shared state: the number database, the date spinner
 * and the wallet text. The amount times the chip count in jodiGroup gives the running total.
 * place_bet_jodi turns that amount and chip set into a UserBid, guarded by betInProgress.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.content.Intent;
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

import app.callbacks.JodiChipListener;
import app.callbacks.JodiGamesCallback;
import app.callbacks.JodiGamesResponseHandler;
import app.callbacks.JodiGamesRetryCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.JodiGamesResponseCallback;

import app.api.ApiService;



import java.util.ArrayList;
import java.util.HashMap;

import app.storage.BazarDatabaseHelper;




import android.content.SharedPreferences;

import utils.AppUtils;

import helpers.Helpers;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JodiGamesEX extends AppCompatActivity {
    public TextView titleText,walletText,zeroButton,totalText;
    public EditText amountEdit;
    public ChipGroup singleZeroGroup,jodiGroup;
    public String bazarName;
    public Spinner dateSpinner;
    public LinearLayout zeroLayout,totalLayout;
    public ArrayList<JodiResponseJ> responses=new ArrayList<>();
    public BazarDatabaseHelper numberHelper;
    public String gameName;
    public String empId;
    public LoadingDialog progressDialog;
    public ArrayList<String> selectedNumbers;
    public static final int INITIAL_PAGE = 0;
    /**
     * Set to yes while a bid is built or sent, so a second tap does nothing. Every failure path
     * sets it back to no; a successful bid ends in the thank-you dialog, which finishes the
     * activity.
     */
    public String betInProgress = "no";
    public int zeroClicks =0;
    public ArrayList<String> dates=new ArrayList<>();
    public ArrayAdapter dateAdapter;
    /**
     * Rebuilt on each place_bet_jodi call from the jodiGroup chips, and passed as the bid's game
     * list.
     */
    public ArrayList<Game> games =new ArrayList<>();
    public ApiService api;

    /**
     * Adds one checkable chip per string to singleZeroGroup, each with a JodiChipListener bound to
     * this activity and that chip. Existing chips are not cleared, so a second call would
     * duplicate them; zero_tv prevents this by disabling its button.
     */
    public final void addChips(ArrayList<String> list) {
        for (int i = 0; i<list.size(); i++){
            String s = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            singleZeroGroup.setVisibility(View.VISIBLE);
            singleZeroGroup.removeView(chip);
            chip.setOnCheckedChangeListener(new JodiChipListener(this, chip));
            singleZeroGroup.addView(chip);

        }

    }





    /**
     * Runs only for a non-empty id. It shows the progress dialog and enqueues the balance request;
     * nothing here dismisses the dialog, and an exception while enqueuing is only printed.
     */
    public final void fetchWallet(String id) {
        if (AppUtils.isNotEmpty(id)) {
            progressDialog.dialog.show();

            try {
                api.getWalletBalance(id).enqueue(new JodiGamesResponseCallback(this));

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
        setContentView(R.layout.activity_jodi_games_ex);

        getSupportActionBar().hide();

        SharedPreferences tpSharedPreferences = AppUtils.getPreferences(this);
        // The same sp_emp_id key is read again in place_bet_jodi as the bid's dp id.
        empId = tpSharedPreferences.getString("sp_emp_id", null);
        tpSharedPreferences.getString("sp_emp_name", null);
        progressDialog = new LoadingDialog(this);
        api = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);


        titleText = findViewById(R.id.text_v_game_app_jodi);

        RelativeLayout layout = findViewById(R.id.linear_one);
        dateSpinner= findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroGroup = findViewById(R.id.group_chips_single_zero);
         jodiGroup = findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
         totalText = findViewById(R.id.total_tv_jodi);
        zeroButton = findViewById(R.id.zero_button);

        Intent intent = getIntent();
        // The bazar name comes from the bid extra and the game name from name; both must be
        // non-empty for the date and patti requests below.
        bazarName = intent.getStringExtra("bid");
        intent.getStringExtra("open");
        intent.getStringExtra("close");
         gameName = intent.getStringExtra("name");

        totalLayout = findViewById(R.id.linear_total);
        amountEdit.setText("");

        numberHelper = new BazarDatabaseHelper(JodiGamesEX.this);

        if (AppUtils.isNotEmpty(gameName, bazarName)) {
            titleText.setText(bazarName);

            try {
                api.getJodiDate(bazarName).enqueue(new JodiGamesRetryCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                api.getGamesPatti(gameName).enqueue(new JodiGamesCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // The wallet fetch runs even when the names are missing, checked only by fetchWallet's own
        // empty-id test.
        fetchWallet(empId);

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the total on each change. Empty or whitespace gives 0.0; a valid amount
            // gives amount times the jodiGroup chip count, so 20 with 4 chips shows 80. An invalid
            // amount falls back to updateTotal plus the minimum-amount toast. With no chips the
            // loop never runs, and the total keeps its last text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isAmountEmpty(amountEdit)){
                    totalText.setText("0.0");
                }else {
                        String amtStr = Helpers.getTextValue(amountEdit);
                        if (AppUtils.isNotEmpty(amtStr)){
                            if (AppUtils.isValidAmount(amtStr)) {
                                int amt = Helpers.getIntValue(amountEdit);
                                int sum = 0;
                                for (int j=0; j<jodiGroup.getChildCount(); j++){

                                    sum = sum+ amt;
                                    if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                        totalLayout.setVisibility(View.VISIBLE);
                                        totalText.setVisibility(View.VISIBLE);
                                        String finalSum = String.valueOf(sum);
                                        totalText.setText(finalSum);
                                    }else {
                                        updateTotal(JodiGamesEX.this);
                                        Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }else {
                              updateTotal(JodiGamesEX.this);
                                Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            totalText.setText("0.0");
                        }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Writes amount times the jodiGroup child count into the total, with the last loop pass
     * leaving the full product: if getIntValue gives 7 and there are 3 chips, it ends at 21. With
     * no chips it changes nothing.
     */
    public static void updateTotal(JodiGamesEX jodiGamesEX) {
        int amt = Helpers.getIntValue(jodiGamesEX.amountEdit);
        int sum = 0;
        for (int j=0; j<jodiGamesEX.jodiGroup.getChildCount(); j++){

            sum = sum+ amt;
            jodiGamesEX.totalLayout.setVisibility(View.VISIBLE);
            jodiGamesEX.totalText.setVisibility(View.VISIBLE);
            String finalSum = String.valueOf(sum);
            jodiGamesEX.totalText.setText(finalSum);
        }
    }



    public void back(View view) {
        finish();
    }


    /**
     * Clearing the field fires the text watcher, which resets the total to 0.0.
     */
    public void clear_text_jodi(View view) {
        amountEdit.setText("");
    }

    public void update(View view) {
        fetchWallet(empId);
    }

    /**
     * Asks the number helper for the list under "0" and shows it as chips. After a non-empty load
     * the zero button is disabled, so the chips are added only once; an empty list only toasts and
     * leaves the button enabled.
     */
    public void zero_tv(View view) {
        selectedNumbers = numberHelper.getPattiList("0");


        if (selectedNumbers.size()>0){
            zeroClicks +=1;
            zeroLayout.setVisibility(View.VISIBLE);
            addChips(selectedNumbers);
            zeroButton.setEnabled(false);
        }
        else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    public void place_bet_jodi(View view) {
        if (!AppUtils.canBet(this, walletText, dateSpinner)) {
            return;
        }
        // The wallet text is parsed as the balance, and any stake at or above it is refused: a
        // balance of 100 with amount 25 and 4 chips gives a stake of 100, which is refused.
        Double amt_check = Double.parseDouble(walletText.getText().toString());

        // Appending .0 turns an entry such as 10 into 10.0. An empty field becomes .0, which
        // parses to 0, so unless the balance is 0 or less it passes here and reaches the
        // empty-amount branch.
        if (Double.valueOf(Double.parseDouble(amountEdit.getText().toString()+".0")) * jodiGroup.getChildCount() >=amt_check){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }
        else if(amountEdit.getText().toString().equals("")){
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }

        else if (betInProgress == "no") {
            // The flag is taken before the bid is built, so a second tap cannot send a duplicate
            // while the first is pending.
            betInProgress = "yes";
            progressDialog.dialog.show();

            if (!this.isAmountEmpty(amountEdit)) {
                int betAmount = Helpers.getIntValue(amountEdit);
                String amt = String.valueOf(betAmount);
                if (AppUtils.isValidAmount(amt)) {
                    String dates = dateSpinner.getSelectedItem().toString();
                    SharedPreferences sharedPreferences = AppUtils.getPreferences(JodiGamesEX.this);
                    String dpId = sharedPreferences.getString("sp_emp_id", null);

                    String bazardName = bazarName;
                    String resultType = "Jodi";
                    String gameName1=gameName;

                    // Cleared first so that games from an earlier attempt are not sent again.
                    games.clear();
                    Game game=null;
                    DataF dataF;
                    int sum=0;
                    // Each child chip with non-blank trimmed text becomes one Game holding that
                    // text and the amount string, while sum grows by betAmount for every child; 3
                    // chips at 10 give sum 30.
                    for (int i=0;i<jodiGroup.getChildCount();i++){
                         game =new Game();
                         dataF=new DataF();
                        sum = sum+ betAmount;
                        System.out.println("jodi"+sum);



                        Chip c = (Chip) jodiGroup.getChildAt(i);
                        String chip = c.getText().toString();
                        String chip1 = chip.trim();
                        System.out.println("jodi"+chip1);


                        if (AppUtils.isNotEmpty(chip1)){
                            if (AppUtils.isValidAmount(amt)) {
                                dataF.setGame(chip1);
                                dataF.setMoney(amt);
                                game.setDataF(dataF);
                                games.add(game);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {

                        games.remove(game);

                    }}
                    // A blank selected date stops the bid and releases the flag and the dialog.
                    if (!AppUtils.isNotEmpty(dates)) {
                        betInProgress = "no";
                        progressDialog.dismiss();
                        Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                    }else {

                        System.out.println("amt"+sum);
                        // An empty games list, for example when every chip text is blank, also
                        // releases the flag instead of sending.
                        if (!games.isEmpty()){
                            UserBid userBid= new UserBid();
                            userBid.setList_game(games);
                            userBid.setDp_id(dpId);
                            userBid.setApp("sattamatkaapp");
                            userBid.setGame_name(gameName1);
                            userBid.setTotal(String.valueOf(sum));
                            userBid.setBazar_name(bazardName);
                            userBid.setDate(dates);
                            userBid.setGame_type(resultType);
                            submitBid(userBid);
                        }
                        else {
                            betInProgress = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }


                    }


                } else {
                    betInProgress = "no";
                    progressDialog.dismiss();

                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                betInProgress = "no";
                progressDialog.dismiss();

                Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();

            }
        }

    }
    /**
     * Trims before checking the length, so a field holding only spaces counts as empty.
     */
    public final boolean isAmountEmpty(EditText accumulatePatti) {
        return accumulatePatti.getText().toString().trim().length() <= 0;
    }


    /**
     * Wipes the local number table before parsing, so a non-200 reply or a parse error leaves it
     * empty. On Code 200, each entry's akda and patti go into responses and are inserted as a row.
     * optString gives an empty string when Code is missing, so that case takes the message branch.
     */
    public static void handleJodiResponse(JodiGamesEX ex, String respObj) {
        try {
            ex.numberHelper.deleteAll();
            JSONObject obj = new JSONObject(respObj);
            if (obj.optString("Code").equals("200")) {

                JSONArray datas = obj.getJSONArray("data");

                ex.responses.clear();
                for (int i = 0; i< datas.length(); i++) {
                    JSONObject dataObj = datas.getJSONObject(i);
                    JodiResponseJ response = new JodiResponseJ();

                    response.setAkda(String.valueOf(dataObj.getInt("akda")));
                    response.setPatti(dataObj.getString("patti"));

                    ex.responses.add(response);

                    ex.numberHelper.insertNumber(dataObj.getString("akda"), dataObj.getString("patti"));
                    System.out.println(ex.responses.size());

                }



            }else {
                Toast.makeText(ex, ""+obj.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * On Code 200, appends each entry's date to the shared dates list and sets a new spinner
     * adapter over it. Any other code shows the server message, and a parse error is only printed.
     */
    public static void handleDatesResponse(JodiGamesEX ex, String response) {

        try {

            System.out.println("any");
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {

                JSONArray jsonArray = obj.getJSONArray("data");

                for(int i=0;i<jsonArray.length();i++) {
                    DatesResponse responseJ = new DatesResponse();
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    String response1 = dataObj.getString("date");

                    ex.dates.add(response1);

                }

                ex.dateAdapter = new ArrayAdapter(ex, R.layout.support_simple_spinner_dropdown_item, ex.dates);
                ex.dateSpinner.setAdapter(ex.dateAdapter);

            }else {
                Toast.makeText(ex, ""+obj.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A missing data field gives an empty string, which showWallet reports as not found.
     */
    public static void handleWalletResponse(JodiGamesEX ex, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {
                String credits = obj.optString("data");
                System.out.println(credits);
                ex.showWallet(credits);
            } else {
                Toast.makeText(ex, ""+obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues the bid with a JodiGamesResponseHandler bound to this activity; the dialog and
     * betInProgress stay as place_bet_jodi set them.
     */
    public final void submitBid(UserBid userBid) {
       try {
     api.placeUserBet(userBid).enqueue(new JodiGamesResponseHandler(JodiGamesEX.this));
       }catch (Exception e){
           e.printStackTrace();
       }
    }
    /**
     * On Code 200, the server message goes to the thank-you dialog. Any other code resets the
     * flag, dialog, amount, games and total so the user can bet again. A JSON error resets the
     * flag, dialog and games and shows a generic toast.
     */
    public static void handleBetResponse(JodiGamesEX ex, String responseBid) {
        try {
            JSONObject jsonObject = new JSONObject(responseBid);

            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                DataLin dataLin = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                    String id = jsonObject2.getString("id");
                    String game_name = jsonObject2.getString("game");
                    String amt = jsonObject2.getString("money");

                    dataLin.setGame(game_name);
                    dataLin.setId(id);
                    dataLin.setMoney(amt);

                }

                ex.showThankYou(message);
            }
            else {

                ex.betInProgress = "no";
                ex.progressDialog.dismiss();

                // Clearing the amount also fires the text watcher, which sets the total to 0.0
                // before the explicit reset below.
                ex.amountEdit.setText("");
                ex.games.clear();

                ex.totalText.setText("0.0");

                Toast.makeText(ex, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            ex.betInProgress = "no";
            ex.progressDialog.dismiss();
            ex.games.clear();
            Toast.makeText(ex, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the balance text first, then saves it under sp_wallet only if it is non-empty; an
     * empty value is still shown but triggers a toast.
     */
    public final void showWallet(String credits) {
        System.out.println(credits);
        walletText.setText(credits);
        if (AppUtils.isNotEmpty(credits)) {
            Helpers.putString(
                    AppUtils.getPreferences(JodiGamesEX.this).edit(),
                    "sp_wallet", credits);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Dismisses the loading dialog and shows the server message in a dialog that cannot be
     * cancelled; its OK button closes both the dialog and the activity.
     */
    public final void showThankYou(String messageText) {
        progressDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView msg = dialogView.findViewById(R.id.txt_message);
        msg.setText(messageText);
        TextView okBtn = dialogView.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });



    }


}
