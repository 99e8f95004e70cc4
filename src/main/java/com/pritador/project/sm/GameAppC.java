/*
 * Backs an Android betting screen where the user types a stake against each of ten digit labels,
 * picks a date and an Open or Close session, and submits everything as one bid. onCreate binds the
 * views and starts two asynchronous Retrofit requests, one for the wallet balance and one for the
 * bazaar's dates. The static handle*Response methods parse JSON reply strings and write into the
 * activity's public fields: the wallet text, the shared dates list and the spinner. As text
 * changes, onTextChanged recomputes every digit's amount and the running total. place_bet reads
 * that total and the bet fields, builds a UserBid and hands it to submitBid, using bidStatus to
 * block a second submission while one is pending.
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


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBid;

import app.callbacks.GameAppResponseCallback;
import app.callbacks.GameAppResponseCallback2;
import app.callbacks.GameAppResponseCallbackAlt;
import app.callbacks.LoadingDialog;


import java.util.ArrayList;
import java.util.HashMap;


import helpers.Helpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import app.api.ApiService;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers itself as the one TextWatcher for all ten bet fields, so a keystroke in any field
 * recomputes every per-digit amount and the total together.
 */
public class GameAppC extends AppCompatActivity implements TextWatcher {

    public TextView zeroLabel;
    public TextView oneLabel;
    public TextView twoLabel;
    public TextView threeLabel;
    public TextView fourLabel;
    public TextView fiveLabel;
    public TextView sixLabel;
    public TextView sevenLabel;
    public TextView eightLabel;
    public TextView nineLabel;
    public TextView gameTitleView;
    public TextView totalBetView;
    public EditText zeroBetField;
    public EditText oneBetField;
    public EditText twoBetField;
    public EditText threeBetField;
    public EditText fourBetField;
    public EditText fiveBetField;
    public EditText sixBetField;
    public EditText sevenBetField;
    public EditText eightBetField;
    public EditText nineBetField;
    /**
     * Last accepted stake for each digit; it is set to 0 when its field is empty, blank or
     * rejected by AppUtils.isAtLeastTen, so it never keeps a stale value after such an edit.
     */
    public double zeroAmount;
    public double oneAmount;
    public double twoAmount;
    public double threeAmount;
    public double fourAmount;
    public double fiveAmount;
    public double sixAmount;
    public double sevenAmount;
    public double eightAmount;
    public double nineAmount;
    /**
     * Sum of the ten digit amounts, recomputed on each text change and shown in totalBetView;
     * place_bet reads the shown text rather than this field.
     */
    public double totalAmount;

    /**
     * Game entries collected by place_bet for the current submission; emptied by clear and on
     * every failed or rejected submission path.
     */
    public ArrayList<Game> bets = new ArrayList<>();
    public RadioButton closeRadio,openRadio;

    public ArrayAdapter<String> dateAdapter;

    public String bazarName ;
    public String  gameName ;

    public Spinner citySpinner;
    /**
     * Date entries appended by handleDatesResponse and never cleared here; the spinner listener
     * searches this list by date text to enable or disable the session radios.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();

    public ApiService apiService;
    /**
     * Submission gate holding "no" or "yes": place_bet sets "yes" before sending and returns early
     * while it stays so, and it goes back to "no" only on the failure paths in place_bet and
     * handleBidResponse.
     */
    public String bidStatus = "no";
    public LoadingDialog loadingHelper;

    public TextView walletView;

    /**
     * Reads the bazaar id and game name from the launching Intent, binds every view, then fires
     * the wallet-balance request only when an employee id is stored in preferences, while the
     * dates request is always sent. Both requests are enqueued, so their replies arrive later
     * through the callback objects, which receive this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_app_c);
        getSupportActionBar().hide();
        loadingHelper = new LoadingDialog(this);

        final String empId = ((SharedPreferences) AppUtils.getPreferenceStore(this)).getString("sp_emp_id", null);

        bazarName = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);
        zeroLabel = findViewById(R.id.zero_tv);
        oneLabel = findViewById(R.id.one_tv);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinate_l);
        twoLabel = findViewById(R.id.two_tv);
        threeLabel = findViewById(R.id.three_tv);
        fourLabel = findViewById(R.id.four_tv);
        fiveLabel = findViewById(R.id.five_tv);
        sixLabel = findViewById(R.id.six_tv);
        sevenLabel = findViewById(R.id.seven_tv);
        eightLabel = findViewById(R.id.eight_tv);
        nineLabel = findViewById(R.id.nine_tv);
        TextView submitBid = findViewById(R.id.total_tv);
        zeroBetField = findViewById(R.id.zero_et);
        oneBetField = findViewById(R.id.one_et);
        twoBetField = findViewById(R.id.two_et);
        threeBetField = findViewById(R.id.three_et);
        fourBetField = findViewById(R.id.four_et);
        fiveBetField = findViewById(R.id.five_et);
        sixBetField = findViewById(R.id.six_et);
        sevenBetField = findViewById(R.id.seven_et);
        eightBetField = findViewById(R.id.eight_et);
        nineBetField = findViewById(R.id.nine_et);
        totalBetView = findViewById(R.id.total_et);
        gameTitleView = findViewById(R.id.text_v_game_app);
        gameTitleView.setText(bazarName);
        citySpinner = findViewById(R.id.city_spinner_architech);
        walletView = findViewById(R.id.text_v_wallet_gameAppC);

        // Starts the total at "0.0" so place_bet can parse it and compare it against "0.0" before
        // any amount has been typed.
        totalBetView.setText("0.0");

         // Builds the service once here; place_bet, submitBid and update all reuse this instance,
         // so it must be set before any of them runs.
         apiService = ApiClient.getRetrofit("https://game-server.example/").create(ApiService.class);


        // The loading dialog is shown only when an id exists, because only then is the balance
        // request sent.
        if (AppUtils.isNotEmpty(empId)) {
            loadingHelper.dialog.show();
            try {
                apiService.getWalletBalance(empId).enqueue(new GameAppResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sent regardless of login state; a reply with a non-200 Code only toasts its message, so
        // the spinner stays empty and place_bet stops with "Date Not Found!".
        try {
            apiService.getBazarDate(bazarName).enqueue(new GameAppResponseCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All ten fields share this activity as their watcher, which is why onTextChanged rechecks
        // every field instead of only the one being edited.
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


        // Selecting the whole text when a field gains focus lets the next keystroke replace the
        // old stake instead of appending to it; the same listener is repeated for each of the ten
        // fields.
        zeroBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        oneBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        twoBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        threeBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        fourBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        fiveBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        sixBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        sevenBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        eightBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });
        nineBetField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        // Matches the chosen date text against every entry in dates and greys out a session whose
        // game type is the literal string "NULL". Example: an entry with game_type1 "NULL" and
        // game_type2 "Close" leaves Open unchecked, disabled and in the error color, and Close
        // enabled and green. If the same date appears more than once, each match is applied in
        // turn, so the last one decides.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                String selectedItem = adapterView.getItemAtPosition(pos).toString();

                System.out.println("selected categaries "+selectedItem+"");
                for(DatesResponse datesResponse : dates){
                    if(datesResponse.getDate1().equals(selectedItem)) {
                        System.out.println("dff" + datesResponse.getGameType1());
                        if(datesResponse.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            // Unchecking before disabling keeps a session that is no longer
                            // offered from staying selected, which would otherwise pass the
                            // game-type check in place_bet.
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            // Re-enabling a session does not check it; the user still has to pick
                            // Open or Close.
                            openRadio.setEnabled(true);
                        }
                        if(datesResponse.getGameType2().equals("NULL")){
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setChecked(false);
                            closeRadio.setEnabled(false);
                        }  else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Bound to a view click; closes this screen without touching any pending request.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Validates in a fixed order: session chosen, no submission already pending, wallet parseable,
     * total below wallet, total not "0.0", total at least 10. It then requires a selected date,
     * locks bidStatus, collects one Game per accepted digit field and sends a UserBid. The first
     * failing check toasts and returns before the loader is shown.
     */
    public void place_bet(View view){
        String gameType = getGameType();
        String message = "";
        // getGameType returns only "Open", "Close" or null, so in practice this branch fires when
        // neither radio is checked.
        if (!AppUtils.isNotEmpty(gameType) || gameType.equals("NULL")){
            message = "Please Select Open Or Close!";
        }
        else if (bidStatus != "no") {
            return;
        }
        else {
            // Parsing once inside try catches an empty or non-numeric wallet text, such as the one
            // left when updateWallet received an empty amount, before the unguarded parse below.
            try {
                Double.parseDouble(walletView.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
                return;
            }
            Double walletAmount = Double.parseDouble(walletView.getText().toString());
            Double betAmount = Double.parseDouble(totalBetView.getText().toString());
            // Equality counts as insufficient: with wallet 100.0 and total 100.0 the deposit
            // message is shown. Because this check comes first, a wallet of 0.0 with a total of
            // 0.0 shows the deposit message rather than "Please Select Number !".
            if(betAmount >= walletAmount){
                message = "You don't have sufficient wallet amount Please Deposite your account !";
            }
            else if(totalBetView.getText().toString().equals("0.0")){
                message = "Please Select Number !";
            }
            else if(Double.parseDouble(totalBetView.getText().toString()) < 10){
                message = "Please Enter amount greater than or equal to 10";
            }
        }

        if (AppUtils.isNotEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null selection means handleDatesResponse never filled the spinner or the list was
        // empty.
        if (citySpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loader is shown and the gate closed before the digit entries are built, so every
        // later return path must undo both; the else branch at the end does so.
        loadingHelper.dialog.show();
        bidStatus = "yes";

        // Each digit block builds a fresh Game and DataF, and only a non-empty field whose amount
        // AppUtils.isAtLeastTen accepts is added to bets. The ten blocks below repeat this with
        // their own field and label.
        Game zeroBet = new Game();
        DataF zeroData = new DataF();
        String zeroBetValue = zeroBetField.getText().toString();
        String zeroGameType = Helpers.textOf(zeroLabel);
        if(AppUtils.isNotEmpty(zeroBetValue, zeroGameType)) {
            if(AppUtils.isAtLeastTen(zeroBetValue)) {
                Helpers.fillBet(zeroBetValue, zeroData, zeroGameType, zeroBetValue, zeroBet, zeroData);
                bets.add(zeroBet);
            } else {
                // A rejected digit only toasts; the remaining digits are still added and the bid
                // is still sent without it.
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // zeroBet was created just above and never added, so this removal leaves bets
            // unchanged.
            bets.remove(zeroBet);
        }

        Game oneBet = new Game();
        DataF oneData = new DataF();
        String oneBetValue = oneBetField.getText().toString();
        String oneGameType = Helpers.textOf(oneLabel);
        if(AppUtils.isNotEmpty(oneBetValue, oneGameType)) {
            if(AppUtils.isAtLeastTen(oneBetValue)) {
                Helpers.fillBet(oneBetValue, oneData, oneGameType, oneBetValue,oneBet, oneData);
                bets.add(oneBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(oneBet);
        }

        Game twoBet = new Game();
        DataF twoData = new DataF();
        String twoBetValue = twoBetField.getText().toString();
        String twoGameType = Helpers.textOf(twoLabel);
        if(AppUtils.isNotEmpty(twoBetValue, twoGameType)) {
            if(AppUtils.isAtLeastTen(twoBetValue)) {
                Helpers.fillBet(twoBetValue, twoData, twoGameType, twoBetValue, twoBet, twoData);
                bets.add(twoBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(twoBet);
        }

        Game threeBet = new Game();
        DataF threeData = new DataF();
        String threeBetValue = threeBetField.getText().toString();
        String threeGameType = Helpers.textOf(threeLabel);
        if(AppUtils.isNotEmpty(threeBetValue, threeGameType)) {
            if(AppUtils.isAtLeastTen(threeBetValue)) {
                Helpers.fillBet(threeBetValue, threeData, threeGameType, threeBetValue, threeBet, threeData);
                bets.add(threeBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(threeBet);
        }

        Game fourBet = new Game();
        DataF fourData = new DataF();
        String fourBetValue = fourBetField.getText().toString();
        String fourGameType = Helpers.textOf(fourLabel);
        if(AppUtils.isNotEmpty(fourBetValue, fourGameType)) {
            if(AppUtils.isAtLeastTen(fourBetValue)) {
                Helpers.fillBet(fourBetValue, fourData, fourGameType, fourBetValue, fourBet, fourData);
                bets.add(fourBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(fourBet);
        }


        Game fiveBet = new Game();
        DataF fiveData = new DataF();
        String fiveBetValue = fiveBetField.getText().toString();
        String fiveGameType = Helpers.textOf(fiveLabel);
        if(AppUtils.isNotEmpty(fiveBetValue, fiveGameType)) {
            if(AppUtils.isAtLeastTen(fiveBetValue)) {
                Helpers.fillBet(fiveBetValue, fiveData, fiveGameType, fiveBetValue, fiveBet, fiveData);
                bets.add(fiveBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(fiveBet);
        }




        Game sixBet = new Game();
        DataF sixData = new DataF();
        String sixBetValue = sixBetField.getText().toString();
        String sixGameType = Helpers.textOf(sixLabel);
        if(AppUtils.isNotEmpty(sixBetValue, sixGameType)) {
            if(AppUtils.isAtLeastTen(sixBetValue)) {
                Helpers.fillBet(sixBetValue, sixData, sixGameType, sixBetValue, sixBet, sixData);
                bets.add(sixBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(sixBet);
        }

        Game sevenBet = new Game();
        DataF sevenData = new DataF();
        String sevenBetValue = sevenBetField.getText().toString();
        String sevenGameType = Helpers.textOf(sevenLabel);
        if(AppUtils.isNotEmpty(sevenBetValue, sevenGameType)) {
            if(AppUtils.isAtLeastTen(sevenBetValue)) {
                Helpers.fillBet(sevenBetValue, sevenData, sevenGameType, sevenBetValue, sevenBet, sevenData);
                bets.add(sevenBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(sevenBet);
        }


        Game eightBet = new Game();
        DataF eightData = new DataF();
        String eightBetValue = eightBetField.getText().toString();
        String eightGameType = Helpers.textOf(eightLabel);
        if(AppUtils.isNotEmpty(eightBetValue, eightGameType)) {
            if(AppUtils.isAtLeastTen(eightBetValue)) {
                Helpers.fillBet(eightBetValue, eightData, eightGameType, eightBetValue, eightBet, eightData);
                bets.add(eightBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(eightBet);
        }



        Game nineBet = new Game();
        DataF nineData = new DataF();
        String nineBetValue = nineBetField.getText().toString();
        String nineGameType = Helpers.textOf(nineLabel);
        if(AppUtils.isNotEmpty(nineBetValue, nineGameType)) {
            if(AppUtils.isAtLeastTen(nineBetValue)) {
                Helpers.fillBet(nineBetValue, nineData, nineGameType, nineBetValue, nineBet, nineData);
                bets.add(nineBet);
            } else {
                Toast.makeText(this,"Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            bets.remove(nineBet);
        }

        // Keeps a reference to the shared bets list rather than a copy, so later changes to bets
        // also show in the submitted UserBid.
        final ArrayList<Game> game = bets;
        final String empId = ((SharedPreferences) AppUtils.getPreferenceStore(this)).getString("sp_emp_id", null);
        // Fixed app identifier sent with every bid.
        final String appName = "sattamatkaapp";
        final String bazar = bazarName;
        Object selectedDate = citySpinner.getSelectedItem();
        // The selected spinner item is already known to be non-null from the check above; the null
        // guard keeps toString from failing.
        String date = selectedDate == null ? null : selectedDate.toString();
        String gameName1 = gameName;
        String gameType1 = getGameType();
        // Sends the total exactly as shown, such as "35.0", not a re-formatted number.
        String amount = Helpers.textOf(totalBetView);

        // gameType1 is not part of this check because the first branch of this method has already
        // required a chosen session.
        if(AppUtils.isNotEmpty(empId, appName, bazar, date, gameName1, amount)) {
            UserBid bid = new UserBid();
            bid.setList_game(game);
            bid.setDp_id(empId);
            bid.setApp(appName);
            bid.setGame_name(gameName1);
            bid.setTotal(amount);
            bid.setBazar_name(bazar);
            bid.setDate(date);
            bid.setGame_type(gameType1);
            submitBid(bid);
        } else {
            // Undoes the loader and gate set before the digit entries were built, so the user can
            // try again.
            bidStatus = "no";
            bets.clear();
            loadingHelper.dismiss();
            Toast.makeText(this,"Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound to a view click; each setText fires onTextChanged, which zeroes every amount, and the
     * total is then set to "0.0" directly. bidStatus is left as it is.
     */
    public void clear(View view) {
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
        totalBetView.setText("0.0");
        bets.clear();

    }





    /**
     * Open takes precedence if both radios report checked; null means no session is selected,
     * which place_bet rejects.
     */
    public final String getGameType() {
        String gameType = null;
        if(openRadio.isChecked()) {
            gameType = "Open";
        } else if(closeRadio.isChecked()) {
            gameType = "Close";
        }
        return gameType;
    }
    /**
     * Trims before measuring, so a field holding only spaces counts as empty and its amount drops
     * to 0.
     */
    public final boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Enqueues the bid asynchronously and returns at once; the reply goes to
     * GameAppResponseCallbackAlt with this activity. An exception while building or enqueuing the
     * call is only printed, so the loader and the "yes" gate stay as place_bet left them.
     */
    public final void submitBid(UserBid bid) {
        retrofit2.Call<String> loginCall;
        try {
            loginCall = apiService.placeUserBet(bid);
            Log.d("test_request", loginCall.toString());
            loginCall.enqueue(new GameAppResponseCallbackAlt(this));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Copies each entry's date text into a new list and installs a fresh adapter, which replaces
     * the spinner's previous items. Because the activity's dates list is only appended to, a
     * repeated fetch can show duplicate dates. An empty list leaves the spinner unchanged and
     * toasts "Date Not Found!".
     */
    public final void populateDates(ArrayList<DatesResponse> dates1){
        final ArrayList<String> dates = new ArrayList<>();
        if(dates1.size()>0) {
            for(int i=0;i<dates1.size();i++){
                dates.add(dates1.get(i).getDate1());
                System.out.println(dates.size());
            }
            // Setting the adapter selects the first date, which triggers the spinner listener and
            // configures the two session radios for that date.
            dateAdapter = new ArrayAdapter<>(this,R.layout.support_simple_spinner_dropdown_item,dates);
            citySpinner.setAdapter(dateAdapter);

        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows whatever amount arrives, even an empty one, but stores it under "sp_wallet" only when
     * non-empty; an empty display later makes place_bet stop with "Wallet Balance not Found!".
     */
    public final void updateWallet(String walletAmount){
        System.out.println(walletAmount);
        walletView.setText(walletAmount);
        if(AppUtils.isNotEmpty(walletAmount)){
            Helpers.putAndApply((SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferenceStore(this)).edit(), "sp_wallet", walletAmount);
        } else {
            Toast.makeText(this,"Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Ends a successful submission: dismisses the loader, then shows a non-cancelable dialog with
     * the server message whose OK button closes both the dialog and this screen. bidStatus is
     * never reset here because the activity finishes.
     */
    public final void showThankYou(String txt){

        loadingHelper.dismiss();
        //Custom Alert Dailog
        final ViewGroup contentParent = findViewById(android.R.id.content);
        // Passing the content view as parent with attachToRoot false lets the inflated layout keep
        // its layout params without being added to the screen; the AlertDialog then hosts it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, contentParent, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        //Alert Dialog should show the information
        alertDialog.show();
        // Non-cancelable means Back or an outside tap cannot dismiss it, so the OK button is the
        // only way out and always finishes the activity.
        alertDialog.setCancelable(false);

        final TextView message = dialogView.findViewById(R.id.txt_message);
        message.setText(txt);

        //When pressed ok
        TextView okBtn = dialogView.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Bound to a view click to refresh the balance; unlike onCreate it sends the request without
     * checking the stored id and without showing the loading dialog.
     */
    public void update(View view) {
        final String empId = ((SharedPreferences) AppUtils.getPreferenceStore(this)).getString("sp_emp_id", null);

        try {
            apiService.getWalletBalance(empId).enqueue(new GameAppResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the bid reply. A Code of "200" leads to the thank-you dialog with the "message"
     * field. Any other code resets the gate, the bets list, all ten fields and the total, then
     * toasts the server message. Malformed JSON only toasts a generic error, leaving the loader
     * and bidStatus unchanged.
     */
    public static void handleBidResponse(GameAppC activity, String jsonObj) {
        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            // optString returns "" for a missing key, so a reply without Code falls into the
            // failure branch instead of throwing.
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String data = jsonObject.optString("message");
                ArrayList<DataLin> dataLins = new ArrayList<>();
                DataLin updateData = new DataLin();
                // getJSONArray throws when "data" is missing or not an array, which sends a Code
                // 200 reply into the catch block instead of the thank-you dialog.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject keys = dataArray.getJSONObject(i);
                    String id = keys.getString("id");
                    String gameName = keys.getString("game");
                    String money = keys.getString("money");
                    // The same DataLin instance is refilled and added on each pass, and the list
                    // is not used after the loop.
                    updateData.setGame(gameName);
                    updateData.setId(id);
                    updateData.setMoney(money);
                    dataLins.add(updateData);
                    System.out.println(dataLins.size());
                }
                activity.showThankYou(data);
            }
            else {
                // Clearing the fields fires onTextChanged for each, so the stored amounts also
                // drop to 0 before the total is set.
                activity.loadingHelper.dismiss();
                activity.bidStatus = "no";
                activity.bets.clear();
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
                activity.totalBetView.setText("0.0");
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On Code "200" hands the "data" string to updateWallet; otherwise toasts the server message.
     * Parse errors are only printed, so the wallet view keeps its previous text.
     */
    public static void handleWalletResponse(GameAppC activity, String jsonObj) {
        try {
            String walletAmount;
            JSONObject jsonObject = new JSONObject(jsonObj);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                walletAmount = jsonObject.optString("data");
                System.out.println(walletAmount);
                activity.updateWallet(walletAmount);

            }
            else {
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On Code "200" turns each element of "data" into a DatesResponse holding its date and two
     * game types, appends them to the activity's shared dates list and refreshes the spinner from
     * that whole list. Any element missing one of the three keys throws, and the error is only
     * printed; entries already appended stay in the list, but the spinner is not refreshed.
     */
    public static void handleDatesResponse(GameAppC activity, String jsonArray) {
        try{
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonArray);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    DatesResponse bazarResponse = new DatesResponse();
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);

                    String gameName = jsonObject2.getString("date");
                    String openTime = jsonObject2.getString("game_type1");
                    String closeTime = jsonObject2.getString("game_type2");

                    bazarResponse.setDate1(gameName);
                    bazarResponse.setGameType1(openTime);
                    bazarResponse.setGameType2(closeTime);
                    // Entries go into the activity's list, not a local one, because the spinner
                    // listener later looks up the selected date there.
                    activity.dates.add(bazarResponse);
                    System.out.println(activity.dates.size());
                }
                activity.populateDates(activity.dates);

            } else {
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Required by TextWatcher; all work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes all ten amounts from their fields on every keystroke in any field, then writes
     * the sum to totalBetView. For each field: empty or blank gives 0; text accepted by
     * AppUtils.isAtLeastTen gives Helpers.amountOf; rejected text gives 0. Example: if the zero
     * field yields 25 and the one field is rejected, the total reads "25.0".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(isEmpty(zeroBetField)) {
            zeroAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            // An empty result from Helpers.amountTextOf, even when the field is not blank, also
            // sets the amount to 0.
            String amountString = Helpers.amountTextOf(zeroBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    zeroAmount = Helpers.amountOf(zeroBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    zeroAmount = 0;
                    // The toast is limited to the focused field because every field is rechecked
                    // on each keystroke; without this, every short field would toast whenever any
                    // other field changed.
                    if (zeroBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                zeroAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }


        if(isEmpty(oneBetField)) {
            oneAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(oneBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    oneAmount = Helpers.amountOf(oneBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    oneAmount = 0;
                    if (oneBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                oneAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if(isEmpty(twoBetField)) {
            twoAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(twoBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    twoAmount = Helpers.amountOf(twoBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    twoAmount = 0;
                    if (twoBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                twoAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if(isEmpty(threeBetField)) {
            threeAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(threeBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    threeAmount = Helpers.amountOf(threeBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    threeAmount = 0;
                    if (threeBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                threeAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if(isEmpty(fourBetField)) {
            fourAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(fourBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    fourAmount = Helpers.amountOf(fourBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    fourAmount = 0;
                    if (fourBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                fourAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if(isEmpty(fiveBetField)) {
            fiveAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(fiveBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    fiveAmount = Helpers.amountOf(fiveBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    fiveAmount = 0;
                    if (fiveBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                fiveAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if(isEmpty(sixBetField)) {
            sixAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(sixBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    sixAmount = Helpers.amountOf(sixBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    sixAmount = 0;
                    if (sixBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                sixAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }


        if(isEmpty(sevenBetField)) {
            sevenAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(sevenBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    sevenAmount = Helpers.amountOf(sevenBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    sevenAmount = 0;
                    if (sevenBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                sevenAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }


        if(isEmpty(eightBetField)) {
            eightAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(eightBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)){
                    eightAmount = Helpers.amountOf(eightBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    eightAmount = 0;
                    if (eightBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                eightAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }


        if(isEmpty(nineBetField)) {
            nineAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }else {
            String amountString = Helpers.amountTextOf(nineBetField);
            if (AppUtils.isNotEmpty(amountString)) {
                if (AppUtils.isAtLeastTen(amountString)) {
                    nineAmount = Helpers.amountOf(nineBetField);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = 0;
                    if (nineBetField.hasFocus()) Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                nineAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }
        // This final sum is the value that counts; the partial sums above are overwritten,
        // including in the rejected branches, which do not update the total themselves.
        totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf always yields a decimal form such as "0.0" or "35.0", which place_bet
        // depends on for its "0.0" comparison and its parsing.
        totalBetView.setText(String.valueOf(totalAmount));
    }

    /**
     * Only logs the edited text; no amounts are recalculated here.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Log.v("Log_tag","After TextChanged"+editable.toString());
    }








}
