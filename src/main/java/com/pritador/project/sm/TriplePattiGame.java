/*
 * Runs a screen where the user types a stake against each of ten labelled numbers, watches the
 * running sum, picks a date and an Open or Close session, and submits the filled stakes as one
 * UserBid. onCreate binds the views, reads the bazar and game names from the launching Intent, and
 * enqueues two requests through ApiService: one for the wallet balance and one for the bazar's
 * dates. Any keystroke in any of the ten inputs re-runs onTextChanged, which rechecks all ten
 * amounts and writes their sum to totalView. place_bet_triple later parses totalView and
 * walletView back into numbers before building the bid. The static apply*Response methods take the
 * activity and a JSON response body and turn it into spinner dates, the wallet text, or a
 * thank-you dialog or form reset, while bidState stays "yes" from bid assembly until a failure
 * path sets it back to "no".
 */
package com.pritador.project.sm;

import network.ApiClient;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LoadingDialog;
import app.callbacks.TriplePattiCallback2;
import app.callbacks.TriplePattiGameCallback;
import app.callbacks.TriplePattiGameResponseCallback;

import com.pritador.game.ten.R;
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

public class TriplePattiGame extends AppCompatActivity implements TextWatcher {
    /**
     * Ten stake inputs, one per number, each paired by name prefix with the label below (zeroInput
     * with zeroLabel); place_bet_triple uses the input text as the stake and the label text as the
     * number bet on.
     */
    public EditText zeroInput;
    public EditText oneInput;
    public EditText twoInput;
    public EditText threeInput;
    public EditText fourInput;
    public EditText fiveInput;
    public EditText sixInput;
    public EditText sevenInput;
    public EditText eightInput;
    public EditText nineInput;
    /**
     * Labels whose text, read through Helpers.textOf, becomes the number part of each Game entry.
     */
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
    /**
     * Shows the sum from onTextChanged as String.valueOf(double), so an empty form reads "0.0";
     * place_bet_triple compares against that exact text and also parses it as a double.
     */
    public TextView totalView;
    public TextView bazarLabel;
    /**
     * Holds the balance text written by updateWallet; place_bet_triple parses it with
     * Double.parseDouble to compare against the total.
     */
    public TextView walletView;
    /**
     * Session choice; getGameType maps these to "Open" or "Close", and the date spinner listener
     * enables or disables each one per date.
     */
    public RadioButton openRadio;
    public RadioButton closeRadio;
    /**
     * Filled by populateDates with the date strings of dateList in list order, so spinner position
     * i matches dateList index i.
     */
    public Spinner dateSpinner;
    public ArrayAdapter<String> dateAdapter;
    /**
     * Taken from the Intent extra "bid"; shown in bazarLabel, sent to getBazarDate and stored as
     * the bid's bazar name.
     */
    public String bazarName;
    public String gameName;
    /**
     * Last accepted stake per input; set to 0.0 when the input is blank or rejected by
     * AppUtils.isValidAmount, so a rejected entry adds nothing to total.
     */
    public double zeroAmount;
    public double fourAmount;
    public double oneAmount;
    public double twoAmount;
    public double threeAmount;
    public double fiveAmount;
    public double sixAmount;
    public double sevenAmount;
    public double eightAmount;
    public double nineAmount;
    /**
     * Sum of the ten amounts, recomputed on every text change; only its value after the last check
     * is shown.
     */
    public double total;
    /**
     * Game entries built by place_bet_triple and sent as list_game; clear_triple and the failure
     * branches of applyBidResponse empty it.
     */
    public ArrayList<Game> gameList;
    /**
     * Filled by applyDatesResponse by appending; the spinner listener searches it for the selected
     * date to learn which sessions are open.
     */
    public ArrayList<DatesResponse> dateList;
    /**
     * Holds "no" when a submission may start and "yes" while one is being built or awaited;
     * place_bet_triple sets it, and its own failure branch and applyBidResponse's failure paths
     * reset it.
     */
    public String bidState;

    /**
     * Created in onCreate before loadWallet, which shows loader.dialog; dismissed by
     * showThankYouDialog and the bid failure paths.
     */
    public LoadingDialog loader;
    public ApiService apiService;

    /**
     * Creates both lists before onCreate so applyDatesResponse and place_bet_triple can append to
     * them; bidState starts at "no" so the first submission is allowed.
     */
    public TriplePattiGame() {
        gameList = new ArrayList<Game>();
        dateList = new ArrayList<DatesResponse>();
        this.bidState="no";
    }

    /**
     * Binds all views, reads the Intent extras, starts the wallet and date requests, then attaches
     * the text, focus and spinner listeners; the responses arrive asynchronously, so the spinner
     * stays empty until the dates come back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triple_patti);
        // Hide action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        // Must exist before loadWallet runs a few lines below, since loadWallet calls
        // loader.dialog.show().
        this.loader = new LoadingDialog(this);
        // Stored id under "sp_emp_id"; when no id is stored this yields null and loadWallet sends
        // no request.
        String userId = AppUtils.getPrefs(TriplePattiGame.this).getString("sp_emp_id", null);
        // bid get from intent
        this.bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        this.gameName = getIntent().getStringExtra("name");

        //initialize components
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio=findViewById(R.id.close_rd_triple);
        zeroLabel = findViewById(R.id.zero_tv_triple);
        oneLabel = findViewById(R.id.one_tv_triple);
        twoLabel = findViewById(R.id.two_tv_triple);
        threeLabel = findViewById(R.id.three_tv_triple);
        fourLabel = findViewById(R.id.four_tv_triple);
        fiveLabel = findViewById(R.id.five_tv_triple);
        sixLabel = findViewById(R.id.six_tv_triple);
        sevenLabel = findViewById(R.id.seven_tv_triple);
        eightLabel = findViewById(R.id.eight_tv_triple);
        nineLabel = findViewById(R.id.nine_tv_triple);
        zeroInput = findViewById(R.id.zero_et_triple);
        oneInput = findViewById(R.id.one_et_triple);
        twoInput = findViewById(R.id.two_et_triple);
        threeInput = findViewById(R.id.three_et_triple);
        fourInput = findViewById(R.id.four_et_triple);
        fiveInput = findViewById(R.id.five_et_triple);
        sixInput = findViewById(R.id.six_et_triple);
        sevenInput = findViewById(R.id.seven_et_triple);
        eightInput = findViewById(R.id.eight_et_triple);
        nineInput = findViewById(R.id.nine_et_triple);
        totalView = findViewById(R.id.total_et_triple);
        // Starts at the same text that place_bet_triple treats as "no stakes entered".
        totalView.setText("0.0");

        // Bazar Name
        this.bazarLabel = findViewById(R.id.text_v_game_app_triple);
        this.bazarLabel.setText(this.bazarName);
        this.dateSpinner=findViewById(R.id.city_spinner_architech_triple);
        walletView=findViewById(R.id.text_v_wallet_triple);

        /**
         * create httpClient client
         */
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);
        // Shows the loader and requests the balance for the stored user id; the reply is handled
        // by TriplePattiGameResponseCallback.
        this.loadWallet(userId);
        String bazarNameToSend = this.bazarName;
        try {
        // Asks for the dates of this bazar; TriplePattiGameCallback receives the reply, and until
        // then dateSpinner has no adapter.
        this.apiService.getBazarDate(bazarNameToSend).enqueue(new TriplePattiGameCallback(this));
        } catch (Exception e) {
        e.printStackTrace();
        }

        // bid amount listener
        zeroInput.addTextChangedListener(this);
        // All ten inputs share this activity as their TextWatcher, so a change in any one of them
        // recomputes the total over all ten.
        oneInput.addTextChangedListener(this);
        twoInput.addTextChangedListener(this);
        threeInput.addTextChangedListener(this);
        fourInput.addTextChangedListener(this);
        fiveInput.addTextChangedListener(this);
        sixInput.addTextChangedListener(this);
        sevenInput.addTextChangedListener(this);
        eightInput.addTextChangedListener(this);
        nineInput.addTextChangedListener(this);

        // select the whole amount when an input gains focus
        zeroInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }


        });
        oneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();

                }

            }
        });
        twoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();

                }

            }
        });
        threeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }

        });

        fourInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }

            }
        });
        fiveInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sixInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }

            }
        });
        sevenInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();

                }

            }
        });
        eightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();

                }
            }
        });
        nineInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }

            }
        });
        // On a date choice, each DatesResponse whose date equals the chosen text sets both radio
        // buttons: a game type equal to the literal "NULL" makes the button red, unchecked and
        // disabled; any other value makes it green and enabled but leaves it unchecked.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                //Get select categories
                String selectedItem = adapterView.getItemAtPosition(position).toString();
                Helpers.log("selected categaries ", selectedItem, System.out);
                ArrayList<DatesResponse> Dt= dateList;
                for (DatesResponse datesResponse1:Dt)
                {
                    // Exact string match against the spinner item, which populateDates built from
                    // the same getDate1 values, so the chosen item always finds its own entry.
                    if (datesResponse1.getDate1().equals(selectedItem))
                    {
                        System.out.println(Helpers.debugBuilder("dff").append(datesResponse1.getGameType1()).toString());
                        // Example: an entry with game_type1 "NULL" and game_type2 "Close" disables
                        // the Open button and enables only the Close button for that date.
                        if (datesResponse1.getGameType1().equals("NULL"))
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        }
                        else
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (datesResponse1.getGameType2().equals("NULL"))
                        {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setChecked(false);
                            closeRadio.setEnabled(false);
                        }
                        else
                        {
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
     * Checks in order: AppUtils.canBet, wallet balance, non-zero total, total of at least 5, and a
     * chosen session; only then does it build one Game per filled input and submit the bid. Each
     * failed check shows a toast and sends nothing.
     */
    public void place_bet_triple(View view) {
        String gameType=this.getGameType();
        if (!AppUtils.canBet(this, walletView, dateSpinner)) {
            return;
        }
        // walletAmoount
        Double walletAmount = Double.parseDouble(walletView.getText().toString());
        //totalBetAmount
        Double totalBetAmount = Double.parseDouble(totalView.getText().toString());
        // Equal counts as insufficient: a wallet of 100.0 with a total of 100.0 shows the deposit
        // toast, while a total of 99.0 passes.
        if (totalBetAmount >= walletAmount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !",
            Toast.LENGTH_SHORT).show();

        } else if(

        totalView.getText().toString().equals("0.0")){
            Toast.makeText(this, "Please Enter Amount !",
            Toast.LENGTH_SHORT).show();
        }else if (Double.parseDouble(totalView.getText().toString()) <5 ) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!",
            Toast.LENGTH_SHORT).show();

        }  else {
            // Game Type Validation radio button
            if (AppUtils.isNotEmpty(gameType) && !gameType.equals("NULL")) {
                // only one submission at a time
                if (this.bidState == "no") {
                    // Set before any entry is built so a second tap finds "yes" and does nothing;
                    // it is reset only by the build failure below or by applyBidResponse's failure
                    // paths.
                    bidState = "yes";
                    // Stays visible until the bid response is handled, by showThankYouDialog or
                    // the failure branches of applyBidResponse.
                    loader.dialog.show();
                    //user Entry 1
                    Game usr1 = new Game();
                    DataF dataF = new DataF();
                    String jodiNumber = zeroInput.getText().toString();
                    String pattiNumber = Helpers.textOf(zeroLabel);


                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            // Helpers.fillBet receives the amount text, the label text and the new
                            // Game and DataF, which it fills before the Game is appended.
                            Helpers.fillBet(jodiNumber, dataF, pattiNumber, jodiNumber, usr1, dataF);
                            // Fill Object
                            this.gameList.add(usr1);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr1);
                    }
                    //user Entry 2
                    Game usr2 = new Game();
                    DataF dataF2 = new DataF();
                    // Same steps for the second input, oneInput, paired with oneLabel.
                    jodiNumber = oneInput.getText().toString();
                    pattiNumber = Helpers.textOf(oneLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF2, pattiNumber, jodiNumber, usr2, dataF2);
                            // Fill Object
                            this.gameList.add(usr2);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr2);
                    }
                    //user Entry 3
                    Game usr3 = new Game();
                    DataF dataF3 = new DataF();
                    jodiNumber = twoInput.getText().toString();
                    pattiNumber = Helpers.textOf(twoLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF3, pattiNumber, jodiNumber, usr3, dataF3);
                            // Fill Object
                            this.gameList.add(usr3);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr3);
                    }
                    //user Entry 4
                    Game usr4 = new Game();
                    DataF dataF4 = new DataF();
                    jodiNumber = threeInput.getText().toString();
                    pattiNumber = Helpers.textOf(threeLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF4, pattiNumber, jodiNumber, usr4, dataF4);
                            // Fill Object
                            this.gameList.add(usr4);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr4);
                    }
                    //user Entry 5
                    Game usr5 = new Game();
                    DataF dataF5 = new DataF();
                    // Same steps for fourInput and fourLabel; the order of entries in gameList
                    // follows the order of these blocks, zero through nine.
                    jodiNumber = fourInput.getText().toString();
                    pattiNumber = Helpers.textOf(fourLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF5, pattiNumber, jodiNumber, usr5, dataF5);
                            // Fill Object
                            this.gameList.add(usr5);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr5);
                    }
                    //user Entry 6
                    Game usr6 = new Game();
                    DataF dataF6 = new DataF();
                    jodiNumber = fiveInput.getText().toString();
                    pattiNumber = Helpers.textOf(fiveLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF6, pattiNumber, jodiNumber, usr6, dataF6);
                            // Fill Object
                            this.gameList.add(usr6);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr6);
                    }
                    //user Entry 7
                    Game usr7 = new Game();
                    DataF dataF7 = new DataF();
                    jodiNumber = sixInput.getText().toString();
                    pattiNumber = Helpers.textOf(sixLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF7, pattiNumber, jodiNumber, usr7, dataF7);
                            // Fill Object
                            this.gameList.add(usr7);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr7);
                    }
                    //user Entry 8
                    Game usr8 = new Game();
                    DataF dataF8 = new DataF();
                    jodiNumber = sevenInput.getText().toString();
                    pattiNumber = Helpers.textOf(sevenLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF8, pattiNumber, jodiNumber, usr8, dataF8);
                            // Fill Object
                            this.gameList.add(usr8);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr8);
                    }
                    //user Entry 9
                    Game usr9 = new Game();
                    DataF dataF9 = new DataF();
                    jodiNumber = eightInput.getText().toString();
                    pattiNumber = Helpers.textOf(eightLabel);
                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF9, pattiNumber, jodiNumber, usr9, dataF9);
                            // Fill Object
                            this.gameList.add(usr9);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr9);
                    }
                    //user Entry 10
                    Game usr10 = new Game();
                    DataF dataF10 = new DataF();
                    // Last block, nineInput with nineLabel; after it gameList holds one Game per
                    // accepted input.
                    jodiNumber = nineInput.getText().toString();
                    pattiNumber = Helpers.textOf(nineLabel);

                    if ((AppUtils.isNotEmpty(jodiNumber, pattiNumber))) {
                        // BETAMOUNT VALIDATION
                        if (AppUtils.isValidAmount(jodiNumber)) {
                            Helpers.fillBet(jodiNumber, dataF10, pattiNumber, jodiNumber, usr10, dataF10);
                            // Fill Object
                            this.gameList.add(usr10);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.gameList.remove(usr10);
                    }

                    // This local shadows the field but points to the same list, so the entries
                    // added above are what the bid carries.
                    ArrayList<Game> gameList = this.gameList;
                    String user_id = AppUtils.getPrefs(TriplePattiGame.this).getString("sp_emp_id", null);
                    String bet = this.bazarName;
                    // Yields null when the spinner has no selection, for instance before
                    // populateDates has set its adapter.
                    String date = dateSpinner.getSelectedItem() == null ? null : dateSpinner.getSelectedItem().toString();
                    String game_name = this.gameName;
                    // Read again from the radio buttons; it was already checked above, so it is
                    // not part of the emptiness check below.
                    String game_type = this.getGameType();
                    String total = Helpers.textOf(totalView);
                    // All bid fields except game_type, together with the app name literal, must be
                    // non-empty before the bid is sent.
                    if (AppUtils.isNotEmpty(user_id, "sattamatkaapp", bet, date, game_name, total)) {
                        UserBid userBid = new UserBid();
                        userBid.setList_game(gameList);
                        userBid.setDp_id(user_id);
                        userBid.setApp("sattamatkaapp");
                        userBid.setGame_name(game_name);
                        userBid.setTotal(total);
                        userBid.setBazar_name(bet);
                        userBid.setDate(date);
                        userBid.setGame_type(game_type);
                        // The request runs asynchronously; the loader and bidState "yes" stay in
                        // place until the response is handled.
                        this.submitBid(userBid);
                    } else {
                        // Undoes the "yes" set above and hides the loader so the user can try
                        // again.
                        this.bidState = "no";
                        loader.dismiss();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    }



                }

            }else{
                // Reached when neither session is checked or the checked one reports "NULL".
                Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void back(View view) {
        // Closes the screen without sending anything.
        finish();
    }

    /**
     * Requests the balance only for a non-empty user_id; with no stored id the loader is not shown
     * and nothing is sent. The reply reaches TriplePattiGameResponseCallback, and any exception
     * from building or enqueuing the call is only printed.
     */
    public final void loadWallet(String user_id) {
        if (AppUtils.isNotEmpty(user_id)) {
            try {
                this.loader.dialog.show();
                try {
                    this.apiService.getWalletBalance(user_id).enqueue(new TriplePattiGameResponseCallback(TriplePattiGame.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }




    /**
     * Required by TextWatcher; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Ignores which input changed and all its arguments, and rechecks the ten inputs in a fixed
     * order instead. Example: zeroInput "10" and threeInput "20" accepted, the rest blank, gives
     * 30.0 in totalView. Because every input is rechecked, a still-rejected value in one input
     * shows its toast again while the user types in another.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ///---------------------------------------------------------------------zeroInput
        if (!this.isEmptyInput(zeroInput)) {
            String edittext = Helpers.getTrimmedText(zeroInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.zeroAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    // Only reached after AppUtils.isValidAmount accepted the trimmed text, so the
                    // parsed value is one the validator allowed.
                    this.zeroAmount = Helpers.parseAmount(zeroInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.zeroAmount = 0.0;
                total = fourAmount + 0.0 + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.zeroAmount = 0.0;
            total = fourAmount + 0.0 + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        /// ----------------------------------------------------------------------oneInput
        if (!this.isEmptyInput(oneInput)) {
            String edittext = Helpers.getTrimmedText(oneInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.oneAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.oneAmount = Helpers.parseAmount(oneInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.oneAmount = 0.0;
                total = fourAmount + zeroAmount + 0.0 + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.oneAmount = 0.0;
            total = fourAmount + zeroAmount + 0.0 + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        /// ----------------------------------------------------------------- twoInput
        if (!this.isEmptyInput(twoInput)) {
            String edittext = Helpers.getTrimmedText(twoInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.twoAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.twoAmount = Helpers.parseAmount(twoInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.twoAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + 0.0 + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.twoAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + 0.0 + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        /// ----------------------------------------------------------------- threeInput
        if (!this.isEmptyInput(threeInput)) {
            String edittext = Helpers.getTrimmedText(threeInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.threeAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.threeAmount = Helpers.parseAmount(threeInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.threeAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + 0.0 + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.threeAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + 0.0 + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }




        /// ----------------------------------------------------------------- fourInput
        if (!this.isEmptyInput(fourInput)) {
            String edittext = Helpers.getTrimmedText(fourInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.fourAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.fourAmount = Helpers.parseAmount(fourInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.fourAmount = 0.0;
                total = zeroAmount + 0.0 + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.fourAmount = 0.0;
            total = zeroAmount + 0.0 + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        /// ----------------------------------------------------------------- fiveInput
        if (!this.isEmptyInput(fiveInput)) {
            String edittext = Helpers.getTrimmedText(fiveInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.fiveAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.fiveAmount = Helpers.parseAmount(fiveInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.fiveAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + 0.0 + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.fiveAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + 0.0 + sixAmount + sevenAmount + eightAmount + nineAmount;
        }



        /// ----------------------------------------------------------------- sixInput
        if (!this.isEmptyInput(sixInput)) {
            String edittext = Helpers.getTrimmedText(sixInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.sixAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.sixAmount = Helpers.parseAmount(sixInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.sixAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + 0.0 + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            this.sixAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + 0.0 + sevenAmount + eightAmount + nineAmount;
        }



        /// ----------------------------------------------------------------- sevenInput
        if (!this.isEmptyInput(sevenInput)) {
            String edittext = Helpers.getTrimmedText(sevenInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.sevenAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.sevenAmount = Helpers.parseAmount(sevenInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.sevenAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + 0.0 + eightAmount + nineAmount;
            }
        } else {
            this.sevenAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + 0.0 + eightAmount + nineAmount;
        }



        /// ----------------------------------------------------------------- eightInput
        if (!this.isEmptyInput(eightInput)) {
            String edittext = Helpers.getTrimmedText(eightInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.eightAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.eightAmount = Helpers.parseAmount(eightInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.eightAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + 0.0 + nineAmount;
            }
        } else {
            this.eightAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + 0.0 + nineAmount;
        }



        /// ----------------------------------------------------------------- nineInput
        if (!this.isEmptyInput(nineInput)) {
            String edittext = Helpers.getTrimmedText(nineInput);
            if (AppUtils.isNotEmpty(edittext)) {
                if (!AppUtils.isValidAmount(edittext)) {
                    this.nineAmount = 0.0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }  else {
                    this.nineAmount = Helpers.parseAmount(nineInput);
                    total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }
            } else {
                this.nineAmount = 0.0;
                total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + 0.0;
            }
        } else {
            this.nineAmount = 0.0;
            total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + 0.0;
        }


        // The sum after all ten checks; this is the value that reaches totalView, whatever the
        // branches above assigned.
        total = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf gives text such as "30.0", and "0.0" when everything is blank, which
        // place_bet_triple relies on.
        totalView.setText(String.valueOf(total));


    }

    /**
     * Returns true when the input holds no text besides whitespace.
     */
    public final boolean isEmptyInput(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Required by TextWatcher; no work after the edit.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }


   /////------------------------------------------- Bid Submit
    public final void submitBid(UserBid userBid) {
        // Sends the bid asynchronously; TriplePattiCallback2 receives the reply, and an exception
        // while building or enqueuing is only printed.
        try {
        this.apiService.placeUserBet(userBid)
        .enqueue(new TriplePattiCallback2(TriplePattiGame.this));
        } catch (Exception e) {
        e.printStackTrace();
        }
    }



    /**
     * Build Game Type
     *
     * @return "Open", "Close" or null when no radio button is checked
     */
    public final String getGameType() {
        // Tests Open first, so "Open" wins if both buttons were somehow checked; with neither
        // checked the result is null.
        String type = null;
        if (this.openRadio.isChecked()) {
            type = "Open";
        } else if (this.closeRadio.isChecked()) {
            type = "Close";
        }
        return type;
    }

    /**
     * Success means the top-level "Code" string equals "200"; optString gives "" for a missing
     * key, so such a body takes the message branch. Each element of "data" needs "date",
     * "game_type1" and "game_type2"; getString throws JSONException on a missing key, which ends
     * the loop with earlier entries kept in dateList and the spinner not filled.
     */
    public static void applyDatesResponse(TriplePattiGame gameSJ, String responseBody) {
        try {

            // Debug output only; the parsed body is what drives the screen.
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(responseBody);

            if (jsonObject.optString("Code").equals("200"))
            {
                DatesResponse datesResponse;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    datesResponse = new DatesResponse();

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObject1.getString("date"));
                    datesResponse.setGameType1(jsonObject1.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject1.getString("game_type2"));

                    // Fill object
                    gameSJ.dateList.add(datesResponse);
                    System.out.println(gameSJ.dateList.size());
                }
                // Runs once after the loop, on the whole accumulated list.
                gameSJ.populateDates(gameSJ.dateList);
            }
            else{
                // Shows the server's "message", or an empty toast when the body has none.
                Toast.makeText(gameSJ, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies each date string in list order, so spinner position i matches dateList index i. An
     * empty list leaves the spinner adapter as it was and shows "Date Not Found!".
     */
    public final void populateDates(ArrayList<DatesResponse> dateList) {
        ArrayList<String> stringArrayList = new ArrayList<String>();
        if (dateList.size() >0){
            for (int i = 0; i < dateList.size(); i++) {
                stringArrayList.add(dateList.get(i).getDate1());
                System.out.println(stringArrayList.size());
            }
            // A new adapter each call replaces whatever list the spinner showed before.
            dateAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, stringArrayList);
            dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On Code "200", "data" is read with optString, so a missing key yields "" and updateWallet
     * then shows "Wallet Balance not Found!". A body that is not valid JSON is only printed.
     */
    public static void applyWalletResponse(TriplePattiGame gameSJ, String responseBody) {
        try {

            JSONObject jsonObject = new JSONObject(responseBody);

            if (jsonObject.optString("Code").equals("200")) {
                String amount = jsonObject.optString("data");
                System.out.println(amount);
                gameSJ.updateWallet(amount);
            } else {
                Toast.makeText(gameSJ, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * On Code "200" with a "data" array, it shows the thank-you dialog with the server's
     * "message"; on any other code it resets the whole form. A JSON error, including a success
     * body without a "data" array, resets the state but keeps the typed stakes.
     */
    public static void applyBidResponse(TriplePattiGame gameSJ, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);

            if (jsonObject.optString("Code").equals("200")) {
                String addinfo=jsonObject.optString("message");
                ArrayList<DataLin> datas = new ArrayList<DataLin>();
                DataLin datalin = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                   String id,game,money;
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    id=jsonObject1.getString("id");
                    game=jsonObject1.getString("game");
                    money=jsonObject1.getString("money");

                    datalin.setGame(game);
                    datalin.setId(id);
                    datalin.setMoney(money);

                    // Fill object
                    datas.add(datalin);
                    System.out.println(datas.size());
                }
               // The dialog dismisses the loader; bidState stays "yes" because the dialog's OK
               // button finishes the activity.
               gameSJ.showThankYouDialog(addinfo);


            } else {
                // Allows a new submission and clears the entries built for the rejected bid.
                gameSJ.bidState = "no";
                gameSJ.loader.dismiss();
                gameSJ.gameList.clear();
                // Each setText("") fires onTextChanged, which sets that input's amount to 0.0, so
                // the stored amounts match the empty inputs.
                gameSJ.zeroInput.setText("");
                gameSJ.oneInput.setText("");
                gameSJ.twoInput.setText("");
                gameSJ.threeInput.setText("");
                gameSJ.fourInput.setText("");
                gameSJ.fiveInput.setText("");
                gameSJ.sixInput.setText("");
                gameSJ.sevenInput.setText("");
                gameSJ.eightInput.setText("");
                gameSJ.nineInput.setText("");
                // Sets the same "0.0" that onTextChanged produces when all amounts are zero, which
                // place_bet_triple treats as no stakes.
                gameSJ.totalView.setText("0.0");
                Toast.makeText(gameSJ, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the non-200 branch, the inputs and totalView are kept, so the same stakes can
            // be resubmitted.
            gameSJ.bidState = "no";
            gameSJ.loader.dismiss();
            gameSJ.gameList.clear();
            Toast.makeText(gameSJ, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }

    }




    /**
     * Writes the text to walletView even when empty; only a non-empty amount is saved under
     * "sp_wallet" in the shared preferences.
     */
    public final void updateWallet(String walletAmount) {
        System.out.println(walletAmount);
        this.walletView.setText(walletAmount);
        if (AppUtils.isNotEmpty(walletAmount)) {
            Helpers.putString(AppUtils.getPrefs(TriplePattiGame.this).edit(), "sp_wallet", walletAmount);

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Hides the loader and shows a modal dialog with the server's message; since it cannot be
     * cancelled, only its OK button closes it, and that also finishes the activity.
     */
    public final void showThankYouDialog(String addinfo) {
        this.loader.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(TriplePattiGame.this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(TriplePattiGame.this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Disables back-press and outside-touch dismissal, so the OK button is the only way out.
        alertDialog.setCancelable(false);

        TextView resultText = dialogView.findViewById(R.id.txt_message);
        resultText.setText(addinfo);
        TextView ok = dialogView.findViewById(R.id.buttonOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Closes the screen after a successful bid, so the form is never reused with
                // bidState still "yes".
                finish();
            }
        });
    }

    /**
     * Each setText("") triggers onTextChanged, which sets every amount to 0.0; totalView is then
     * set to "0.0" and any built Game entries are dropped. bidState is not changed.
     */
    public void clear_triple(View view) {
        this.zeroInput.setText("");
        this.oneInput.setText("");
        this.twoInput.setText("");
        this.threeInput.setText("");
        this.fourInput.setText("");
        this.fiveInput.setText("");
        this.sixInput.setText("");
        this.sevenInput.setText("");
        this.eightInput.setText("");
        this.nineInput.setText("");
        totalView.setText("0.0");
        this.gameList.clear();
    }

    public void update(View view) {
        // Uses the same stored id as onCreate; with no stored id loadWallet does nothing.
        String userId = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        this.loadWallet(userId);
    }
}
