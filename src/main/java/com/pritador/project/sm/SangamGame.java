/*
 * Runs an Android screen where the user types an amount against each of ten digit rows, sees their
 * sum update live, picks a date from a list sent by the server, and submits all filled rows as one
 * UserBid through the Retrofit ApiService. onCreate reads the intent extras and the stored
 * employee id, then starts two asynchronous requests: one for the wallet balance and one for the
 * dates. The static handlers loadDates, handleWalletResponse and handleBidResponse turn raw JSON
 * replies into screen updates. The text watcher, the submit handler and the reply handlers all
 * share the ten amount fields, totalAmount, the bets list and the bidState flag.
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


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DataLin;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBid;

import app.api.ApiService;

import app.callbacks.SangamResponseCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.SangamGameCallback;
import app.callbacks.SangamGameCallback2;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

/**
 * Registers itself as the TextWatcher of all ten amount inputs, so one onTextChanged serves every
 * row. The public fields are read and written by the static handlers below, which receive the
 * activity as a parameter instead of running on it.
 */
public class SangamGame extends AppCompatActivity implements TextWatcher {

    /**
     * Created once in onCreate before any request is made; fetchWallet and submitBid both use it,
     * so neither may run before onCreate has built it.
     */
    public ApiService apiService;
    /**
     * Backing list of the date spinner; loadDates appends every date from a successful reply, and
     * the adapter shows them in that order.
     */
    public ArrayList<String> dates=new ArrayList<>();
    /**
     * Rebuilt by loadDates over the dates list each time a successful dates reply arrives.
     */
    public ArrayAdapter<String> dateAdapter;
    /**
     * Shown while the wallet request or a bid submission is pending. The bid paths dismiss it on
     * each outcome they handle; for success, that happens in showThankYouDialog.
     */
    public LoadingDialog loader;
    /**
     * totalText is a plain TextView with no watcher attached, so writing the sum into it does not
     * re-enter onTextChanged.
     */
    public TextView walletText,gameTitle,totalText;
    public Spinner dateSpinner;
    /**
     * One input per digit row; onCreate gives each the same watcher, backspace handler and focus
     * handler.
     */
    public EditText zeroInput, oneInput, twoInput,  threeInput, fourInput, fiveInput, sixInput, sevenInput, eightInput, nineInput;
    /**
     * Row labels whose text is sent with the matching amount; place_bet_sangam skips any row whose
     * label or input is empty.
     */
    public TextView zeroLabel,oneLabel,twoLabel,threeLabel,fourLabel,fiveLabel,sixLabel,sevenLabel,eightLabel,nineLabel;
    /**
     * Last accepted amount of each row, 0.0 when the row is empty or rejected; totalAmount is the
     * sum of all ten, recomputed at the end of every onTextChanged.
     */
    public double zeroAmount, oneAmount, twoAmount,  threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount,totalAmount;
    /**
     * bazarName comes from the "bid" extra and gameName from the "name" extra; both are copied
     * into the UserBid on submission.
     */
    public String bazarName,gameName;
    /**
     * Entries gathered for the submission in progress. The request sends this very list, and
     * stopBid, clear and both failure paths of handleBidResponse empty it.
     */
    public ArrayList<Game> bets = new ArrayList<>();
    /**
     * Submission flag holding only the literals "no" and "yes". It becomes "yes" when
     * place_bet_sangam starts and goes back to "no" on each failure path. String literals are
     * interned, so the identity test in place_bet_sangam matches them. After a successful reply it
     * stays "yes", and the activity finishes from the thank-you dialog.
     */
    public String bidState="no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or every lookup would find no
        // view.
        setContentView(R.layout.activity_sangam);
        getSupportActionBar().hide();
        loader = new LoadingDialog(SangamGame.this);
        // Employee id stored under sp_emp_id, null when absent. fetchWallet does nothing for a
        // null or empty id, so no wallet request starts and the loader is not shown.
        String empId = ((SharedPreferences) AppUtils.getPreferences(SangamGame.this)).getString("sp_emp_id", null);
        // The "bid" extra becomes the market name. It is used as the screen title, as the key of
        // the dates request and as the bazar name sent with the bid.
        bazarName=getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName=getIntent().getStringExtra("name");


        RadioGroup rd_not = findViewById(R.id.radio_group_r_sangam);
        final RadioButton open_r = findViewById(R.id.open_rd_sangam);
        final RadioButton close_r = findViewById(R.id.close_rd_sangam);
        zeroLabel = findViewById(R.id.zero_tv_sangam);
        oneLabel = findViewById(R.id.one_tv_sangam);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinate_l_sangam);
        twoLabel = findViewById(R.id.two_tv_sangam);
        threeLabel = findViewById(R.id.three_tv_sangam);
        fourLabel = findViewById(R.id.four_tv_sangam);
        fiveLabel = findViewById(R.id.five_tv_sangam);
        sixLabel = findViewById(R.id.six_tv_sangam);
        sevenLabel = findViewById(R.id.seven_tv_sangam);
        eightLabel = findViewById(R.id.eight_tv_sangam);
        nineLabel = findViewById(R.id.nine_tv_sangam);
        TextView totalLabel=findViewById(R.id.total_tv_sangam);
        zeroInput = findViewById(R.id.zero_et_sangam);
        oneInput = findViewById(R.id.one_et_sangam);
        twoInput = findViewById(R.id.two_et_sangam);
        threeInput = findViewById(R.id.three_et_sangam);
        fourInput = findViewById(R.id.four_et_sangam);
        fiveInput = findViewById(R.id.five_et_sangam);
        sixInput = findViewById(R.id.six_et_sangam);
        sevenInput = findViewById(R.id.seven_et_sangam);
        eightInput = findViewById(R.id.eight_et_sangam);
        nineInput = findViewById(R.id.nine_et_sangam);
        totalText=findViewById(R.id.total_et_sangam);

        gameTitle = findViewById(R.id.text_v_game_app_sangam);
        gameTitle.setText(bazarName);

        dateSpinner = findViewById(R.id.city_spinner_architech_sangam);
        walletText = findViewById(R.id.text_v_wallet_sangam);

        // Build the API service
        apiService = ApiClient.getRetrofit("https://service.example/").create(ApiService.class);
        // Requested before the listeners are attached; the replies arrive asynchronously, so the
        // screen can be used while they are pending.
        fetchWallet(empId);

        try {
            // Dates are fetched per market name. Until a reply fills the spinner, place_bet_sangam
            // stops at its Date Not Found check. An exception while creating or enqueuing the call
            // is only printed, which leaves the spinner empty.
            apiService.getJodiDate(bazarName).enqueue(new SangamResponseCallback(this));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // One shared watcher for all rows: an edit in any row reruns onTextChanged, which
        // recomputes all ten rows and the total, not just the edited one.
        zeroInput.addTextChangedListener(this);
        oneInput.addTextChangedListener(this);
        twoInput.addTextChangedListener(this);
        threeInput.addTextChangedListener(this);
        fourInput.addTextChangedListener(this);
        fiveInput.addTextChangedListener(this);
        sixInput.addTextChangedListener(this);
        sevenInput.addTextChangedListener(this);
        eightInput.addTextChangedListener(this);
        nineInput.addTextChangedListener(this);

        // Backspace rewrites the row to "0" instead of deleting digit by digit. That setText goes
        // through the watcher, so the row's amount and the total are recomputed at once. An
        // OnKeyListener sees both the down and the up event of one press, so this runs twice per
        // press.
        zeroInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        zeroInput.setText("0");
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view still gets its default
                // key handling after the text has been reset.
                return false;
            }
        });
        // Row one repeats the zero-row backspace handling on its own input; each row's listener
        // touches only its own field.
        oneInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        oneInput.setText("0");
                        break;

                    }
                }
                return false;
            }
        });
        twoInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        twoInput.setText("0");
                        break;

                    }
                }
                return false;
            }
        });
        threeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        threeInput.setText("0");
                        break;

                    }
                }
                return false;
            }
        });
        fourInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        fourInput.setText("0");
                        break;

                    }
                }
                return false;
            }
        });
        fiveInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        fiveInput.setText("0");
                        break;
                    }
                }
                return false;
            }
        });
        sixInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        sixInput.setText("0");
                        break;
                    }
                }
                return false;
            }
        });
        sevenInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        sevenInput.setText("0");
                        break;
                    }
                }
                return false;
            }
        });
        eightInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        eightInput.setText("0");
                        break;
                    }
                }
                return false;
            }
        });
        // Last of the ten identical backspace handlers; a new row would need the same listener
        // added here as well as the watcher above.
        nineInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: {
                        //this is for backspace
                        nineInput.setText("0");
                        break;
                    }
                }
                return false;
            }
        });

        // Selecting all text on focus makes the first keystroke replace the value, so a row
        // holding "0" after a backspace becomes "25", not "025", when the user types 25.
        zeroInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cast holds because this listener is attached only to the EditText rows.
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        oneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        twoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        threeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        fourInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        fiveInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        sixInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        sevenInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        eightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });
        // Last of the ten focus handlers; each selects only the text of the view that gained
        // focus.
        nineInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText editText = ((EditText)v);
                    editText.selectAll();
                }
            }
        });

        // Only logs the choice. place_bet_sangam reads the spinner's current item itself at submit
        // time, so nothing needs to be stored here.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String selectedCategory = adapterView.getItemAtPosition(position).toString();
                System.out.println("selected categaries "+selectedCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows the loader and starts the asynchronous balance request for the given employee id; a
     * null or empty id makes it return without either. It is called from onCreate and from update.
     * Any exception while enqueuing is only printed.
     */
    public final void fetchWallet(String id){
        if (AppUtils.isNotEmpty(id)) {
            loader.dialog.show();
            try {
                apiService.getWalletBalance(id).enqueue(new SangamGameCallback(this));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the dates reply. With Code "200", each element of data adds its date string to the
     * spinner list; any other code toasts the reply's message. Example:
     * {"Code":"200","data":[{"date":"d1"},{"date":"d2"}]} adds d1 and d2 and binds a new adapter,
     * after which place_bet_sangam passes its date check. Code is read with optString, so a
     * missing key gives "" and takes the message branch, while a numeric 200 becomes "200" and
     * still matches.
     */
    public static void loadDates(SangamGame sangamGame, String response) {
        try {
            System.out.println("any");
            JSONObject jsonObject=new JSONObject(response);
            String code=jsonObject.optString("Code");
            if (code.equals("200")) {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                // An element without a date key throws JSONException here. The catch then skips
                // binding the adapter, but dates already read stay in the list.
                for (int i=0;i<jsonArray.length();++i){
                    DatesResponse dates=new DatesResponse();
                    JSONObject object=jsonArray.getJSONObject(i);
                    String daTes=object.getString("date");
                    sangamGame.dates.add(daTes);
                }

                // The adapter is built only after the loop, so the spinner is bound once per reply
                // with every date already added.
                sangamGame.dateAdapter=new ArrayAdapter<String>(sangamGame,R.layout.support_simple_spinner_dropdown_item, sangamGame.dates);
                sangamGame.dateSpinner.setAdapter(sangamGame.dateAdapter);

            }
            else {
                Toast.makeText(sangamGame,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the balance reply. With Code "200", data is read as a string and passed to
     * showWallet; any other code toasts the reply's message. optString converts non-string values,
     * so {"Code":200,"data":150} shows "150". Malformed JSON is only printed and leaves the wallet
     * text unchanged.
     */
    public static void handleWalletResponse(SangamGame sangamGame,String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            String code=jsonObject.optString("Code");
            if (code.equals("200")){
                String wallet=jsonObject.optString("data");
                System.out.println(wallet);
                sangamGame.showWallet(wallet);
            }else {
                Toast.makeText(sangamGame,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the submission reply. With Code "200", each element of the data array must hold id,
     * game and money, and then the message opens the thank-you dialog, which closes the screen.
     * Any other code undoes the submission: the flag goes back to "no", the loader is dismissed,
     * bets is emptied, every row and the total are cleared, and the message is toasted.
     */
    public static void handleBidResponse(SangamGame sangamGame, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String message = jsonObject.optString("message");
                ArrayList<DataLin> list = new ArrayList<>();
                DataLin dataLin = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // A missing id, game or money in any element throws JSONException, which skips the
                // dialog and goes to the catch below.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String game = object.getString("game");
                    String money = object.getString("money");
                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                    list.add(dataLin);
                    System.out.println(list.size());
                }
                sangamGame.showThankYouDialog(message);
            } else {
                sangamGame.bidState="no";
                // Dismissed here because this path never reaches showThankYouDialog, which is the
                // success path's way of closing the loader.
                sangamGame.loader.dismiss();
                sangamGame.bets.clear();
                // Each setText on an amount row fires onTextChanged, which writes a number such as
                // "0.0" into totalText. Clearing totalText after all ten rows is what leaves it
                // empty.
                sangamGame.zeroInput.setText("");
                sangamGame.oneInput.setText("");
                sangamGame.twoInput.setText("");
                sangamGame.threeInput.setText("");
                sangamGame.fourInput.setText("");
                sangamGame.fiveInput.setText("");
                sangamGame.sixInput.setText("");
                sangamGame.sevenInput.setText("");
                sangamGame.eightInput.setText("");
                sangamGame.nineInput.setText("");
                sangamGame.totalText.setText("");
                Toast.makeText(sangamGame, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            sangamGame.bidState="no";
            sangamGame.loader.dismiss();
            sangamGame.bets.clear();
        }
    }

    /** Stops a bid that holds an amount of 10000 or more: nothing is sent, and the bid can be placed again. */
    public final void stopBid() {
        // Resetting the flag to "no" is what lets place_bet_sangam run again; the loader shown
        // when the submission started is dismissed on the next line.
        bidState = "no";
        loader.dismiss();
        // Clearing also drops the entries added for earlier rows of the aborted submission, so a
        // retry starts from an empty list.
        bets.clear();
    }

    /**
     * Walks the ten rows in order from zero to nine, adds one Game per accepted row to bets, then
     * wraps the list in a UserBid with the user, market, date, game name and total, and sends it.
     * Its View parameter is not read. Example: row zero "50", row one empty, row two "12000". Row
     * zero is added, row one is skipped, and row two toasts the 10000 limit; stopBid then empties
     * bets, and the method returns before anything is sent.
     */
    public void place_bet_sangam(View view) {
        // Without a selected date there is nothing to send, so the submission stops before the
        // flag or the loader is touched.
        if (dateSpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Allows one submission at a time. While a request is pending, bidState is "yes", so
        // further taps do nothing until a failure path or stopBid resets it.
        if (bidState == "no") {
            bidState = "yes";
            loader.dialog.show();
            // Each row gets its own new Game and DataF, so every entry added to bets is a distinct
            // object.
            Game game = new Game();
            DataF dataF = new DataF();
            {
                String zero_input = zeroInput.getText().toString();
                String zero_label = Helpers.textOf(zeroLabel);
                Toast toastInstance = null;

                // A row is considered only when both its input and its label are non-empty;
                // otherwise it adds no entry.
                if (AppUtils.isNotEmpty(zero_input, zero_label)) {

                    // An amount rejected by AppUtils.isValidAmount only toasts and skips this row.
                    // The remaining rows are still processed, and the bid can still be sent
                    // without this row.
                    if (AppUtils.isValidAmount(zero_input)) {
                        // The upper limit aborts the whole submission, not just this row: 9999 is
                        // accepted, while 10000 goes to stopBid and returns.
                        if (Integer.parseInt(zero_input) < 10000) {
                            // Helpers.fillBet receives the row label and amount together with the
                            // Game that is then added to bets.
                            Helpers.fillBet(dataF, zero_label, zero_input, game, dataF);
                            bets.add(game);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game);
                }
            }

            Game game1 = new Game();
            DataF dataF1 = new DataF();
            {
                // Row one repeats the zero-row checks on its own input and label. An over-limit
                // amount here also discards row zero's entry through stopBid.
                String one_input = oneInput.getText().toString();
                String one_label = Helpers.textOf(oneLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(one_input, one_label)) {

                    if (AppUtils.isValidAmount(one_input)) {
                        if (Integer.parseInt(one_input) < 10000) {
                            Helpers.fillBet(dataF1, one_label, one_input, game1, dataF1);
                            bets.add(game1);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game1);
                }
            }

            Game game2 = new Game();
            DataF dataF2 = new DataF();
            {
                // Rows are processed strictly in order, so an abort at any row leaves the rows
                // after it unread.
                String two_input = twoInput.getText().toString();
                String two_label = Helpers.textOf(twoLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(two_input, two_label)) {

                    if (AppUtils.isValidAmount(two_input)) {
                        if (Integer.parseInt(two_input) < 10000) {
                            Helpers.fillBet(dataF2, two_label, two_input, game2, dataF2);
                            bets.add(game2);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game2);
                }
            }

            Game game3 = new Game();
            DataF dataF3 = new DataF();
            {
                String three_input = threeInput.getText().toString();
                String three_label = Helpers.textOf(threeLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(three_input, three_label)) {

                    if (AppUtils.isValidAmount(three_input)) {
                        if (Integer.parseInt(three_input) < 10000) {
                            Helpers.fillBet(dataF3, three_label, three_input, game3, dataF3);
                            bets.add(game3);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game3);
                }
            }

            Game game4 = new Game();
            DataF dataF4 = new DataF();
            {
                String four_input = fourInput.getText().toString();
                String four_label = Helpers.textOf(fourLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(four_input, four_label)) {

                    if (AppUtils.isValidAmount(four_input)) {
                        if (Integer.parseInt(four_input) < 10000) {
                            Helpers.fillBet(dataF4, four_label, four_input, game4, dataF4);
                            bets.add(game4);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game4);
                }
            }

            Game game5 = new Game();
            DataF dataF5 = new DataF();
            {
                String five_input = fiveInput.getText().toString();
                String five_label = Helpers.textOf(fiveLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(five_input, five_label)) {

                    if (AppUtils.isValidAmount(five_input)) {
                        if (Integer.parseInt(five_input) < 10000) {
                            Helpers.fillBet(dataF5, five_label, five_input, game5, dataF5);
                            bets.add(game5);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game5);
                }
            }

            Game game6 = new Game();
            DataF dataF6 = new DataF();
            {
                String six_input = sixInput.getText().toString();
                String six_label = Helpers.textOf(sixLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(six_input, six_label)) {

                    if (AppUtils.isValidAmount(six_input)) {
                        if (Integer.parseInt(six_input) < 10000) {
                            Helpers.fillBet(dataF6, six_label, six_input, game6, dataF6);
                            bets.add(game6);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game6);
                }
            }

            Game game7 = new Game();
            DataF dataF7 = new DataF();
            {
                String seven_input = sevenInput.getText().toString();
                String seven_label = Helpers.textOf(sevenLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(seven_input, seven_label)) {

                    if (AppUtils.isValidAmount(seven_input)) {
                        if (Integer.parseInt(seven_input) < 10000) {
                            Helpers.fillBet(dataF7, seven_label, seven_input, game7, dataF7);
                            bets.add(game7);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game7);
                }
            }

            Game game8 = new Game();
            DataF dataF8 = new DataF();
            {
                String eight_input = eightInput.getText().toString();
                String eight_label = Helpers.textOf(eightLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(eight_input, eight_label)) {

                    if (AppUtils.isValidAmount(eight_input)) {
                        if (Integer.parseInt(eight_input) < 10000) {
                            Helpers.fillBet(dataF8, eight_label, eight_input, game8, dataF8);
                            bets.add(game8);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game8);
                }
            }

            Game game9 = new Game();
            DataF dataF9 = new DataF();
            {
                // Last row; after it, bets holds one entry per accepted row, in row order.
                String nine_input = nineInput.getText().toString();
                String nine_label = Helpers.textOf(nineLabel);
                Toast toastInstance = null;
                if (AppUtils.isNotEmpty(nine_input, nine_label)) {

                    if (AppUtils.isValidAmount(nine_input)) {
                        if (Integer.parseInt(nine_input) < 10000) {
                            Helpers.fillBet(dataF9, nine_label, nine_input, game9, dataF9);
                            bets.add(game9);

                        } else {
                            toastInstance = Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                            toastInstance.show();
                            stopBid();
                            return;
                        }
                    } else {
                        toastInstance = Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        toastInstance.show();
                    }
                } else {
                    bets.remove(game9);
                }
            }


            {
                // game_jodi is the bets list itself, so the UserBid carries the same list object
                // that stopBid, clear and handleBidResponse later empty.
                ArrayList<Game> game_jodi = bets;
                String app = "sattamatkaapp";

                // The employee id is read again from preferences at submit time rather than taken
                // from onCreate.
                String empId = ((SharedPreferences) AppUtils.getPreferences(SangamGame.this)).getString("sp_emp_id", null);
                String bazarName = this.bazarName;
                String super_g = "Sangam";
                Object selectedDate = dateSpinner.getSelectedItem();
                String date = selectedDate == null ? "" : selectedDate.toString();
                String game_name = gameName;
                // total is the text last written into totalText: for example "50.0" after
                // onTextChanged, or empty after clear. An empty total leads to the Please enter
                // amount branch.
                String total = Helpers.textOf(totalText);


                // All six values must be non-empty for the request to be sent; otherwise the flag
                // and the loader are reset so the user can try again.
                if (AppUtils.isNotEmpty(empId, app, bazarName, date, game_name, total)) {


                    if (AppUtils.isNotEmpty(super_g)) {
                        // setDp_id receives the employee id; the other setters copy the list, app
                        // name, game name, total, market, date and the fixed game type.
                        UserBid bid = new UserBid();
                        bid.setList_game(game_jodi);
                        bid.setDp_id(empId);
                        bid.setApp(app);
                        bid.setGame_name(game_name);
                        bid.setTotal(total);
                        bid.setBazar_name(bazarName);
                        bid.setDate(date);
                        bid.setGame_type(super_g);
                        // After submitBid, the loader stays up and bidState stays "yes". Only the
                        // reply handling closes the screen or resets them.
                        submitBid(bid);
                    } else {
                        bidState = "no";
                        loader.dismiss();
                        Toast.makeText(this, "Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    bidState = "no";
                    loader.dismiss();
                    Toast.makeText(this, "Please enter amount!", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Enqueues the bet asynchronously with a SangamGameCallback2 bound to this activity; an
     * exception thrown while enqueuing is only printed.
     */
    public final void submitBid(UserBid bid) {
        try {
            apiService.placeUserBet(bid).enqueue(new SangamGameCallback2(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the balance exactly as received, then stores a non-empty value under sp_wallet through
     * Helpers.saveString. An empty balance is shown as empty text and toasted instead of stored.
     */
    public final void showWallet(String wallet){
        System.out.println(wallet);
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)){
            SharedPreferences.Editor editor= (SharedPreferences.Editor) ((SharedPreferences) AppUtils.getPreferences(SangamGame.this)).edit();
            Helpers.saveString(editor,"sp_wallet",wallet);
        }else{
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Completes a successful submission. The loader is dismissed and a dialog with the server's
     * message is shown. Because the dialog cannot be cancelled, its OK button is the only way out,
     * and OK finishes the activity.
     */
    public final void showThankYouDialog(String message){
        loader.dismiss();
        AlertDialog dialog = null;
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating with the content view as parent but attachToRoot false gives the dialog layout
        // its layout parameters without adding it to the activity's views.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        dialog=builder.create();
        dialog.show();
        // Applied after show(). Back presses and touches outside the dialog then no longer dismiss
        // it.
        dialog.setCancelable(false);
        TextView msg   =(TextView) dialogView.findViewById(R.id.txt_message);
        msg.setText(message);
        TextView ok=(TextView)dialogView.findViewById(R.id.buttonOk);
        // The anonymous listener can capture only an effectively final variable, and dialog is
        // assigned twice, so a final copy is made.
        AlertDialog finalDialog = dialog;
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // Finishing ends the screen after a successful bid, which is why bidState needs no
                // reset on success.
                finish();
            }
        });
    }

    /**
     * Trims before measuring, so a row holding only spaces counts as empty and gets amount 0.0 in
     * onTextChanged.
     */
    public final boolean isEmpty(EditText et) {
        return et.getText().toString().trim().length() <= 0;
    }

    /**
     * Required by TextWatcher; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Recomputes every row on each change in any row; the arguments are not used. For each row,
     * empty text gives 0.0; an amount accepted by AppUtils.isValidAmount is read by
     * Helpers.amountOf; a rejected one gives 0.0 and a toast. Example: rows zero "20" and two "30"
     * with the rest empty give totalAmount 50.0 and totalText "50.0".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isEmpty(zeroInput)) {
            String zero = Helpers.inputText(zeroInput);
            if (AppUtils.isNotEmpty(zero)) {
                if (AppUtils.isValidAmount(zero)) {
                    zeroAmount = Helpers.amountOf(zeroInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    // A rejected amount counts as 0.0 in the sum. The toast reappears on every
                    // later edit in any row for as long as the text stays rejected.
                    zeroAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            zeroAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // Row one repeats the zero-row logic; its amount is recomputed from its own text each
        // time, not carried over.
        if (!isEmpty(oneInput)) {
            String one = Helpers.inputText(oneInput);
            if (AppUtils.isNotEmpty(one)) {
                if (AppUtils.isValidAmount(one)) {
                    oneAmount = Helpers.amountOf(oneInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    oneAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                oneAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            oneAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(twoInput)) {
            String two = Helpers.inputText(twoInput);
            if (AppUtils.isNotEmpty(two)) {
                if (AppUtils.isValidAmount(two)) {
                    twoAmount = Helpers.amountOf(twoInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    twoAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                twoAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            twoAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(threeInput)) {
            String three = Helpers.inputText(threeInput);
            if (AppUtils.isNotEmpty(three)) {
                if (AppUtils.isValidAmount(three)) {
                    threeAmount = Helpers.amountOf(threeInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    threeAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                threeAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            threeAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(fourInput)) {
            String four = Helpers.inputText(fourInput);
            if (AppUtils.isNotEmpty(four)) {
                if (AppUtils.isValidAmount(four)) {
                    fourAmount = Helpers.amountOf(fourInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    fourAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                fourAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            fourAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(fiveInput)) {
            String five = Helpers.inputText(fiveInput);
            if (AppUtils.isNotEmpty(five)) {
                if (AppUtils.isValidAmount(five)) {
                    fiveAmount = Helpers.amountOf(fiveInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    fiveAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                fiveAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            fiveAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(sixInput)) {
            String six = Helpers.inputText(sixInput);
            if (AppUtils.isNotEmpty(six)) {
                if (AppUtils.isValidAmount(six)) {
                    sixAmount = Helpers.amountOf(sixInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    sixAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                sixAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            sixAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(sevenInput)) {
            String seven = Helpers.inputText(sevenInput);
            if (AppUtils.isNotEmpty(seven)) {
                if (AppUtils.isValidAmount(seven)) {
                    sevenAmount = Helpers.amountOf(sevenInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    sevenAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                sevenAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            sevenAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmpty(eightInput)) {
            String eight = Helpers.inputText(eightInput);
            if (AppUtils.isNotEmpty(eight)) {
                if (AppUtils.isValidAmount(eight)) {
                    eightAmount = Helpers.amountOf(eightInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    eightAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                eightAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            eightAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // Last row of the recompute. Adding a row would mean adding its amount to every sum in
        // this method, including the final one below.
        if (!isEmpty(nineInput)) {
            String nine = Helpers.inputText(nineInput);
            if (AppUtils.isNotEmpty(nine)) {
                if (AppUtils.isValidAmount(nine)) {
                    nineAmount = Helpers.amountOf(nineInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    nineAmount = 0.0;
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                nineAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            nineAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Supersedes the sums inside the branches: this final sum uses all ten amounts just
        // computed, including rows whose rejected branch did not update the total.
        totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf on a double keeps a decimal part and switches to exponent form for large
        // values, so a sum of 50 shows as "50.0" and 10000000 as "1.0E7".
        totalText.setText(String.valueOf(totalAmount));



    }

    /**
     * Only logs the new text; the totals are already updated in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * Empties every row, which fires onTextChanged ten times. It then clears totalText so the
     * "0.0" written by those calls does not remain, and drops any collected bets.
     */
    public void clear(View view) {
        zeroInput.setText("");
        oneInput.setText("");
        twoInput.setText("");
        threeInput.setText("");
        fourInput.setText("");
        fiveInput.setText("");
        sixInput.setText("");
        sevenInput.setText("");
        eightInput.setText("");
        nineInput.setText("");
        totalText.setText("");
        bets.clear();
    }

    /**
     * Re-reads the stored employee id on each tap, so the refresh uses whatever id is saved at
     * that moment.
     */
    public void update(View view) {
        String empId = ((SharedPreferences) AppUtils.getPreferences(SangamGame.this)).getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    /**
     * Closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }
}
