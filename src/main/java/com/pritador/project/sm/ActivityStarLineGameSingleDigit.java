/*
 * Lets a user stake amounts on each digit from zero to nine for one starline session, keeps a
 * running total and sends all the stakes as one bid. onCreate reads the session from the launching
 * intent, requests the wallet balance and, through the date spinner's listener, requests the
 * session times for the chosen date. Every keystroke in any of the ten inputs reruns
 * onTextChanged, which rebuilds all ten per-digit amounts and the total shown on screen. place_bet
 * checks the time, wallet and total, turns each accepted input into a DataF in bets and hands a
 * UserBidStarLine to submitBid. The two static handlers parse a JSON reply string and route it to
 * showWallet, showThankYou or a reset. place_bet and those handlers share the submitting flag, the
 * loader and the bets list.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataF;
import com.pritador.project.sm.pojo.DatesResponse;
import com.pritador.project.sm.pojo.Game;
import com.pritador.project.sm.pojo.UserBidStarLine;

import retrofit2.Call;

import app.callbacks.StarLineSingleDigitCallback;
import app.callbacks.LoadingDialog;
import app.callbacks.StarLineGameSpinnerCallback;
import app.callbacks.StarLineGameSingleDigitCallback;



import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import helpers.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;

import utils.AppUtils;

import app.api.ApiService;

import androidx.appcompat.app.AlertDialog;
import com.pritador.project.sm.BaseActivity;


/**
 * The activity is its own TextWatcher, so one watcher instance serves all ten amount inputs. Which
 * input changed is never tracked, so onTextChanged rescans every field each time.
 */
public class ActivityStarLineGameSingleDigit extends BaseActivity implements TextWatcher {
    /**
     * The ten *Label views hold the digit text that place_bet reads with Helpers.textOf and pairs
     * with the matching *Input amount. The ten *Bid doubles cache each input's parsed amount
     * between keystrokes.
     */
    public TextView eightLabel;
    public TextView fiveLabel;
    public double fourBid;
    public TextView fourLabel;
    public TextView gameTitleText;
    public double nineBid;
    public TextView nineLabel;
    public TextView oneLabel;
    public double oneBid;
    public RadioButton openRadio;
    public TextView sevenLabel;
    public double sixBid;
    public TextView sixLabel;
    public TextView threeLabel;
    public double threeBid;
    public TextView totalAmountText;
    /**
     * Sum of the ten per-digit amounts, rebuilt by onTextChanged. An empty input, or one rejected
     * by AppUtils.isValidAmount, adds 0.0.
     */
    public double totalBid;
    public TextView twoLabel;
    public double twoBid;
    public double fiveBid;
    public double sevenBid;
    public double zeroBid;
    public TextView zeroLabel;
    /**
     * Amount inputs, one per digit. All ten share this activity as their TextWatcher, and each
     * selects its whole text when it gains focus.
     */
    public EditText eightInput;
    public EditText fiveInput;
    public EditText fourInput;
    public EditText nineInput;
    public EditText oneInput;
    public EditText sevenInput;
    public EditText sixInput;
    public EditText threeInput;
    public EditText twoInput;
    public EditText zeroInput;
    public double eightBid;

    public ArrayAdapter<String> timeAdapter;
    /**
     * Shown in onCreate before the wallet request and in place_bet before a bid. It is dismissed
     * on the bid paths: showThankYou, both failure branches of handleBidResponse, and the failed
     * field check in place_bet.
     */
    public LoadingDialog loader;
    ArrayList<String> list=new ArrayList<>();
    public ApiService apiService;
    /**
     * Taken from the intent extra "bid". It is shown as the title, used as the key for the
     * time-list request and sent as the bazaar name with the bid.
     */
    public String bazarName;
    public String gameName;
    /**
     * Starts as the intent's "date" extra and is overwritten by each date-spinner selection.
     * place_bet sends whatever value it holds at submit time.
     */
    public String date="";
    /**
     * Starts as the intent's "time" extra and is replaced by each time-spinner selection.
     * place_bet compares it with the "Select Time" placeholder before submitting.
     */
    public String time = "";
    public RadioButton closeRadio;
    public TextView dateText;
    public TextView timeText;
    /**
     * Emptied each time a date is picked, just before the time list for that date is requested.
     */
    public ArrayList<String> sessionNames = new ArrayList<String>();
    public Spinner timeSpinner;
    public Spinner dateSpinner;
    public TextView walletText;
    /**
     * Backs the date spinner. Tomorrow is always listed; today comes first only when status says
     * the session is running for today.
     */
    public ArrayList<String> dateOptions=new ArrayList<String>();
    /**
     * Entries built by place_bet for the current submission. The list is emptied by clear and by
     * every failed submission, so a retry starts from the inputs rather than from old entries.
     */
    public ArrayList<DataF> bets = new ArrayList<>();
    public ArrayList<DatesResponse> dateResponses=new ArrayList<>();
    /**
     * String flag holding "no" or "yes" that blocks a second submission while one is in flight.
     * place_bet sets it to "yes", and only failure paths set it back to "no", since a successful
     * bid closes the screen.
     */
    public String submitting = "no";
    /**
     * Intent extra, read once in onCreate to decide whether today is offered as a date.
     */
    public String status="";

    /**
     * Parses a wallet reply with the keys Code, data and message. Code "200" passes data to
     * showWallet; any other code toasts message. optString returns "" for a missing key, so a
     * reply without Code falls to the toast branch. Text that is not JSON at all is only printed.
     */
    public static void handleWalletResponse(ActivityStarLineGameSingleDigit activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                activity.showWallet(data);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a bid reply. On Code "200", showThankYou takes over. Any other code undoes the
     * submission: the loader goes away, submitting returns to "no", bets is emptied and all ten
     * inputs are blanked.
     */
    public static void handleBidResponse(ActivityStarLineGameSingleDigit activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                new ArrayList<>();
                // The loader and flag are not reset here. showThankYou dismisses the loader, and
                // the screen closes once its dialog is confirmed.
                activity.showThankYou(message);
            } else {
                activity.loader.dismiss();
                activity.submitting = "no";
                activity.bets.clear();
                // Each setText fires onTextChanged, so the cached amounts and totalBid fall back
                // to 0.0 as the inputs are blanked. The explicit "0.0" below matches what the last
                // recompute has already written.
                activity.zeroInput.setText("");
                activity.oneInput.setText("");
                activity.twoInput.setText("");
                activity.threeInput.setText("");
                activity.fourInput.setText("");
                activity.fiveInput.setText("");
                activity.sixInput.setText("");
                activity.sevenInput.setText("");
                activity.eightInput.setText("");
                activity.nineInput.setText("");
                activity.totalAmountText.setText("0.0");
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // For an unparseable reply, the submission state is reset so place_bet can run again.
            // The inputs and total stay as typed, so the user can resend the same stakes.
            e.printStackTrace();
            activity.loader.dismiss();
            activity.submitting = "no";
            activity.bets.clear();
        }
    }

    /**
     * Trims before measuring, so an input holding only spaces counts as empty and onTextChanged
     * treats its amount as 0.0.
     */
    public final boolean isEmptyText(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Order matters here. The views must be bound before intent values are written into them and
     * before listeners are attached. apiService must exist before the wallet request and before
     * the date spinner's listener can fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String uId;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_activity_game_app_c);
        getSupportActionBar().hide();
        loader = new LoadingDialog(this);
        // The user id is read from shared preferences under "sp_emp_id". When it is missing or
        // empty, no wallet request is sent and the loader stays hidden.
        uId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        // Intent extras: "bid" becomes the bazaar name, "name" the game, and "time", "date" and
        // "status" seed the session fields.
        this.bazarName = getIntent().getStringExtra("bid");
        this.gameName = getIntent().getStringExtra("name");
        this.time = getIntent().getStringExtra("time");
        this.date = getIntent().getStringExtra("date");
        this.status = getIntent().getStringExtra("status");
        this.dateText = (TextView) findViewById(R.id.txt_date);
        this.timeText = (TextView) findViewById(R.id.txt_time);
        this.dateText.setText(this.date);
        // Date and time from the intent are shown as received. Later spinner picks update the
        // fields but not these two labels.
        this.timeText.setText(this.time);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r);
        this.openRadio = (RadioButton) findViewById(R.id.open_rd);
        this.closeRadio = (RadioButton) findViewById(R.id.close_rd);

        // Both radio buttons are hidden, so this screen offers no open/close choice.
        this.openRadio.setVisibility(View.GONE);
        this.closeRadio.setVisibility(View.GONE);


        this.openRadio.setVisibility(View.GONE);
        this.closeRadio.setVisibility(View.GONE);

        this.zeroLabel = (TextView) findViewById(R.id.zero_tv);
        this.oneLabel = (TextView) findViewById(R.id.one_tv);
        CoordinatorLayout coordinate_l = (CoordinatorLayout) findViewById(R.id.coordinate_l);
        this.twoLabel = (TextView) findViewById(R.id.two_tv);
        this.threeLabel = (TextView) findViewById(R.id.three_tv);
        this.fourLabel = (TextView) findViewById(R.id.four_tv);
        this.fiveLabel = (TextView) findViewById(R.id.five_tv);
        this.sixLabel = (TextView) findViewById(R.id.six_tv);
        this.sevenLabel = (TextView) findViewById(R.id.seven_tv);
        this.eightLabel = (TextView) findViewById(R.id.eight_tv);
        this.nineLabel = (TextView) findViewById(R.id.nine_tv);
        TextView totalLabel = (TextView) findViewById(R.id.total_tv);
        this.zeroInput = (EditText) findViewById(R.id.zero_et);
        this.oneInput = (EditText) findViewById(R.id.one_et);
        this.twoInput = (EditText) findViewById(R.id.two_et);
        this.threeInput = (EditText) findViewById(R.id.three_et);
        this.fourInput = (EditText) findViewById(R.id.four_et);
        this.fiveInput = (EditText) findViewById(R.id.five_et);
        this.sixInput = (EditText) findViewById(R.id.six_et);
        this.sevenInput = (EditText) findViewById(R.id.seven_et);
        this.eightInput = (EditText) findViewById(R.id.eight_et);
        this.nineInput = (EditText) findViewById(R.id.nine_et);
        this.totalAmountText = (TextView) findViewById(R.id.total_et);
        // The total starts as "0.0", the same text onTextChanged writes for an empty form, so
        // place_bet's empty check works before anything is typed.
        this.totalAmountText.setText("0.0");
        this.gameTitleText = (TextView) findViewById(R.id.text_v_game_app);
        this.gameTitleText.setText(this.bazarName);
        this.timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        this.dateSpinner = (Spinner) findViewById(R.id.spinner_date);

        this.walletText = (TextView) findViewById(R.id.text_v_wallet_gameAppC);
        // The service is built before the first network call below. It is reused by the spinner
        // listener, update and submitBid.
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        if (AppUtils.notEmpty(uId)) {
            // The loader is shown only when a wallet request is actually sent.
            loader.dialog.show();
            try {
                // enqueue returns at once. The balance arrives later through a
                // StarLineGameSingleDigitCallback built on this activity.
                this.apiService.getWalletBalance(uId).enqueue(new StarLineGameSingleDigitCallback(this));
            }catch (Exception e) {
                try {
                    e.printStackTrace();
                }catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        }
        // All three calendars start from the same moment. c1 is moved one day forward to give
        // tomorrow, and the dates are formatted as yyyy-MM-dd, the form the spinner entries and
        // the bid's date take.
        Calendar c1 =Calendar.getInstance();
        Calendar c= Calendar.getInstance();
        Calendar c2=Calendar.getInstance();
        Date today=c.getTime();
        c1.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c1.getTime();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        c2.add(Calendar.DAY_OF_YEAR,2);
        Date d2= c2.getTime();
        String currentDate=sdf.format(today);
        String tomorrowDate=sdf.format(tomorrow);
        String after2days=sdf.format(d2);
        // status is dereferenced here, so the launching intent must carry it. When status contains
        // "Running For Today", the spinner lists today then tomorrow; otherwise tomorrow is the
        // only choice.
        if(status.contains("Running For Today"))  dateOptions.add(currentDate);
        dateOptions.add(tomorrowDate);
        ArrayAdapter<String> d2adapter = new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item, dateOptions);
        // Once a spinner has a non-empty adapter, it reports its first entry as selected after
        // layout. That runs the date listener set further down, so the time list for the first
        // date is requested without any user action.
        dateSpinner.setAdapter(d2adapter);
        System.out.println(currentDate);
        System.out.println(tomorrowDate);
        // The same watcher goes on all ten inputs, so a change in any one triggers a full
        // recompute of all ten amounts.
        this.zeroInput.addTextChangedListener(this);
        this.oneInput.addTextChangedListener(this);
        this.twoInput.addTextChangedListener(this);
        this.threeInput.addTextChangedListener(this);
        this.fourInput.addTextChangedListener(this);
        this.fiveInput.addTextChangedListener(this);
        this.sixInput.addTextChangedListener(this);
        this.sevenInput.addTextChangedListener(this);
        this.eightInput.addTextChangedListener(this);
        this.nineInput.addTextChangedListener(this);


        // Selecting all text on focus lets a new amount replace the old one in one go. The same
        // listener is repeated for each of the ten inputs.
        this.zeroInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.oneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.twoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.threeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.fourInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.fiveInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.sixInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.sevenInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.eightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.nineInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) view).selectAll();
                }
            }
        });
        this.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry is stored as a string and replaces the time from the intent.
                ActivityStarLineGameSingleDigit.this.time = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + ActivityStarLineGameSingleDigit.this.time);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The picked date replaces this.date, and the time list for this bazaar and date
                // is requested. The reply goes to a StarLineGameSpinnerCallback built on this
                // activity.
                ActivityStarLineGameSingleDigit.this.date = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + ActivityStarLineGameSingleDigit.this.date);
                String name = ActivityStarLineGameSingleDigit.this.bazarName;
                String date = ActivityStarLineGameSingleDigit.this.date;
                // Emptied before the request so that entries tied to the previously selected date
                // do not remain.
                sessionNames.clear();
                try {
                    ApiService service = ActivityStarLineGameSingleDigit.this.apiService;
                    service.getStarlineTimeList(name, date).enqueue(new StarLineGameSpinnerCallback(ActivityStarLineGameSingleDigit.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Only logs; all recomputation happens in onTextChanged.
     */
    public void afterTextChanged(Editable editable) {
        Log.v("Log_tag", "After TextChanged" + editable.toString());
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Ignores which field changed and reprocesses all ten inputs in order from zero to nine. A
     * blank input sets its amount to 0.0. Otherwise the trimmed text goes to
     * AppUtils.isValidAmount: if accepted, Helpers.parseAmount supplies the amount; if rejected,
     * the amount becomes 0.0 and a toast asks for 10 or more. Example: zero holds "50", three
     * holds "20" and the rest are blank, giving 50 + 20 = 70.0, shown as "70.0".
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isEmptyText(this.zeroInput)) {
            this.zeroBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.zeroInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.zeroBid = Helpers.parseAmount(this.zeroInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.zeroBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.zeroBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.oneInput)) {
            this.oneBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.oneInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.oneBid = Helpers.parseAmount(this.oneInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.oneBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.oneBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.twoInput)) {
            this.twoBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.twoInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.twoBid = Helpers.parseAmount(this.twoInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.twoBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.twoBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.threeInput)) {
            this.threeBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.threeInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.threeBid = Helpers.parseAmount(this.threeInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.threeBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.threeBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.fourInput)) {
            this.fourBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.fourInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.fourBid = Helpers.parseAmount(this.fourInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.fourBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fourBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.fiveInput)) {
            this.fiveBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.fiveInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.fiveBid = Helpers.parseAmount(this.fiveInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.fiveBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.fiveBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.sixInput)) {
            this.sixBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.sixInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.sixBid = Helpers.parseAmount(this.sixInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.sixBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.sixBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.sevenInput)) {
            this.sevenBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.sevenInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.sevenBid = Helpers.parseAmount(this.sevenInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.sevenBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.sevenBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.eightInput)) {
            this.eightBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.eightInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.eightBid = Helpers.parseAmount(this.eightInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.eightBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.eightBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        if (isEmptyText(this.nineInput)) {
            this.nineBid = 0.0d;
            this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        } else {
            String editAmountValue = Helpers.trimmedText(this.nineInput);
            if (AppUtils.notEmpty(editAmountValue)) {
                if (AppUtils.isValidAmount(editAmountValue)) {
                    this.nineBid = Helpers.parseAmount(this.nineInput);
                    this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
                } else {
                    this.nineBid = 0.0d;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                this.nineBid = 0.0d;
                this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
            }
        }
        // This final sum, taken after all ten fields are processed, overwrites the per-branch sums
        // above and alone decides what is displayed. Double's string form always has a decimal
        // part, for example 70.0, so an empty form shows "0.0", which place_bet tests for.
        this.totalBid = this.fourBid + this.zeroBid + this.oneBid + this.twoBid + this.threeBid + this.fiveBid + this.sixBid + this.sevenBid + this.eightBid + this.nineBid;
        this.totalAmountText.setText(String.valueOf(this.totalBid));
    }

    /**
     * Click handler with the View parameter that android:onClick requires; it only closes the
     * screen.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Blanking each input fires onTextChanged, so after the tenth the cached amounts and totalBid
     * are 0.0. bets is emptied too, so nothing from an earlier attempt carries into the next
     * place_bet.
     */
    public void clear(View v) {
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
        this.totalAmountText.setText("0.0");
        this.bets.clear();
    }

    /**
     * Checks run in this order: a time other than "Select Time", a numeric wallet balance, a total
     * below that balance, a total other than "0.0", a total of at least 10, and no submission in
     * flight. Each failed check toasts and stops before bets is touched, except the last: a tap
     * while submitting is "yes" does nothing at all. Only after every check passes are bets built
     * and sent.
     */
    public void place_bet(View v) {
        String gameMode;
        if (this.time != "Select Time") {
            Double walletBalance;
            try {
                // walletText is filled by showWallet. Until it holds a number, parsing fails here
                // and the bet is refused with a toast.
                walletBalance = Double.parseDouble(this.walletText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The total comes from the text onTextChanged wrote. The comparison is strict, so a
            // total equal to the balance, such as 100.0 against 100.0, is refused as insufficient.
            Double betA=  Double.parseDouble(this.totalAmountText.getText().toString());
            if (betA < walletBalance ) {
                // An empty form displays "0.0" (see onTextChanged), which is caught here before
                // the minimum of 10 is checked.
                if (this.totalAmountText.getText().toString().equals("0.0")) {
                    gameMode = "Please Select Number !";
                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                } else {
                    // onTextChanged has already counted rejected inputs as 0.0, so this total
                    // covers only accepted amounts. For example, 25 and 5 show 25.0 if the 5 was
                    // rejected.
                    if(Double.parseDouble(this.totalAmountText.getText().toString()) >= 10){
                        if (submitting == "no") {
                            // The loader and flag go up before any bet is built. The failure
                            // branch below and handleBidResponse are the places that put them
                            // back.
                            loader.dialog.show();
                            submitting = "yes";
                            // For each digit, the amount text is paired with the label's digit. If
                            // both are non-empty and the amount passes AppUtils.isValidAmount,
                            // Helpers.fillBet fills the DataF and it joins bets. A rejected amount
                            // only toasts; the remaining digits are still processed and the
                            // accepted ones are sent.
                            Game bt0_ = new Game();
                            DataF dbet_data = new DataF();
                            String bet_amount = zeroInput.getText().toString();
                            String s = Helpers.textOf(zeroLabel);
                            gameMode=s;
                            Boolean checkbetData = AppUtils.notEmpty(bet_amount, gameMode);
                            if (checkbetData) {
                                if(AppUtils.isValidAmount(bet_amount)) {
                                    Helpers.fillBet(bet_amount, dbet_data, s, bet_amount, bt0_, dbet_data);
                                    this.bets.add(dbet_data);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(bt0_);
                            }
                            Game bt1_ = new Game();
                            DataF dbet_data1 = new DataF();
                            String bet_amount1 = oneInput.getText().toString();
                            String s1 = Helpers.textOf(oneLabel);

                            Boolean checkbetData1 = AppUtils.notEmpty(bet_amount1, s1);
                            if (checkbetData1) {
                                if(AppUtils.isValidAmount(bet_amount1)) {
                                    Helpers.fillBet(bet_amount1, dbet_data1, s1, bet_amount1, bt1_, dbet_data1);
                                    this.bets.add(dbet_data1);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data1);
                            }
                            Game bt2_ = new Game();
                            DataF dbet_data2 = new DataF();
                            String bet_amount2 = twoInput.getText().toString();
                            String s2 = Helpers.textOf(twoLabel);

                            Boolean checkbetData2 = AppUtils.notEmpty(bet_amount2, s2);
                            if (checkbetData2) {
                                if(AppUtils.isValidAmount(bet_amount2)) {
                                    Helpers.fillBet(bet_amount2, dbet_data2, s2, bet_amount2, bt2_, dbet_data2);
                                    this.bets.add(dbet_data2);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data2);
                            }
                            Game bt3_ = new Game();
                            DataF dbet_data3 = new DataF();
                            String bet_amount3 = threeInput.getText().toString();
                            String s3 = Helpers.textOf(threeLabel);

                            Boolean checkbetData3 = AppUtils.notEmpty(bet_amount3, s3);
                            if (checkbetData3) {
                                if(AppUtils.isValidAmount(bet_amount3)) {
                                    Helpers.fillBet(bet_amount3, dbet_data3, s3, bet_amount3, bt3_, dbet_data3);
                                    this.bets.add(dbet_data3);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data3);
                            }
                            Game bt4_ = new Game();
                            DataF dbet_data4 = new DataF();
                            String bet_amount4 = fourInput.getText().toString();
                            String s4 = Helpers.textOf(fourLabel);
                            Boolean checkbetData4 = AppUtils.notEmpty(bet_amount4, s4);
                            if (checkbetData4) {
                                if(AppUtils.isValidAmount(bet_amount4)) {
                                    Helpers.fillBet(bet_amount4, dbet_data4, s4, bet_amount4, bt4_, dbet_data4);
                                    this.bets.add(dbet_data4);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data4);
                            }
                            Game bt5_ = new Game();
                            DataF dbet_data5 = new DataF();
                            String bet_amount5 = fiveInput.getText().toString();
                            String s5 = Helpers.textOf(fiveLabel);

                            Boolean checkbetData5 = AppUtils.notEmpty(bet_amount5, s5);
                            if (checkbetData5) {
                                if(AppUtils.isValidAmount(bet_amount5)) {
                                    Helpers.fillBet(bet_amount5, dbet_data5, s5, bet_amount5, bt5_, dbet_data5);
                                    this.bets.add(dbet_data5);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data5);
                            }
                            Game bt6_ = new Game();
                            DataF dbet_data6 = new DataF();
                            String bet_amount6 = sixInput.getText().toString();
                            String s6 = Helpers.textOf(sixLabel);
                            Boolean checkbetData6 = AppUtils.notEmpty(bet_amount6, s6);
                            if (checkbetData6) {
                                if(AppUtils.isValidAmount(bet_amount6)) {
                                    Helpers.fillBet(bet_amount6, dbet_data6, s6, bet_amount6, bt6_, dbet_data6);
                                    this.bets.add(dbet_data6);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data6);
                            }
                            Game bt7_ = new Game();
                            DataF dbet_data7 = new DataF();
                            String bet_amount7 = sevenInput.getText().toString();
                            String s7 = Helpers.textOf(sevenLabel);

                            Boolean checkbetData7 = AppUtils.notEmpty(bet_amount7, s7);
                            if (checkbetData7) {
                                if(AppUtils.isValidAmount(bet_amount7)) {
                                    Helpers.fillBet(bet_amount7, dbet_data7, s7, bet_amount7, bt7_, dbet_data7);
                                    this.bets.add(dbet_data7);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data7);
                            }
                            Game bt8_ = new Game();
                            DataF dbet_data8 = new DataF();
                            String bet_amount8 = eightInput.getText().toString();
                            String s8 = Helpers.textOf(eightLabel);
                            Boolean checkbetData8 = AppUtils.notEmpty(bet_amount8, s8);
                            if (checkbetData8) {
                                if(AppUtils.isValidAmount(bet_amount8)) {
                                    Helpers.fillBet(bet_amount8, dbet_data8, s8, bet_amount8, bt8_, dbet_data8);

                                    this.bets.add(dbet_data8);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(dbet_data8);
                            }
                            Game bt9_ = new Game();
                            DataF data9 = new DataF();
                            String bet_amount9 = nineInput.getText().toString();
                            Boolean checkbetData9;
                            String s9 = Helpers.textOf(nineLabel);

                            checkbetData9 = AppUtils.notEmpty(bet_amount9, s9);
                            if (checkbetData9) {
                                if(AppUtils.isValidAmount(bet_amount9)) {
                                    Helpers.fillBet(bet_amount9, data9, s9, bet_amount9, bt9_, data9);
                                    this.bets.add(data9);
                                }else {
                                    gameMode = "Bet amount should greater or equal to 10!";
                                    Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                this.bets.remove(data9);
                            }
                            ArrayList<DataF> list_game = bets;
                            // The user id is read from preferences again rather than kept from
                            // onCreate. It goes to AppUtils.notEmpty with the fixed app name, the
                            // session fields, the displayed total and the time, and the bid is
                            // built only if that check passes.
                            String uId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                            String bName = this.bazarName;
                            String date = this.date;
                            String gName = this.gameName;
                            String tAmount = Helpers.textOf(this.totalAmountText);
                            Boolean checkVal = AppUtils.notEmpty(uId, "sattamatkaapp", bName, date, gName, tAmount, time);

                            if (checkVal.booleanValue()) {
                                // The request carries the app name, time, bazaar, date, user id,
                                // game name and the bets list. The total is not set on it; it
                                // served only in the checks above.
                                UserBidStarLine ubs = new UserBidStarLine();
                                ubs.setApp("sattamatkaapp");
                                ubs.setTime(time);
                                ubs.setBazar_name(bName);
                                ubs.setDate(date);
                                ubs.setDp_id(uId);
                                ubs.setGame_name(gName);
                                ubs.setList_game(list_game);
                                submitBid(ubs);
                            } else {
                                // Undoes the in-flight state so the user can try again. The inputs
                                // are kept as typed.
                                submitting = "no";
                                this.bets.clear();
                                loader.dismiss();
                                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        gameMode = "Please Enter amount greater than or equal to 10";
                        Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                gameMode = "You don't have sufficient wallet amount Please Deposite your account !";
                Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
            }
        } else {
            gameMode = "Please Select Time!!!";
            Toast.makeText(this, gameMode, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refreshes the balance on demand with the same callback type as onCreate. Unlike onCreate, it
     * shows no loader and sends whatever id is stored.
     */
    public void update(View v) {
        String uId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        try {
            this.apiService.getWalletBalance(uId).enqueue(new StarLineGameSingleDigitCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the bid request asynchronously, and the reply goes to a StarLineSingleDigitCallback
     * built on this activity. The log line records the Call object's string form, not the request
     * body.
     */
    public final void submitBid(UserBidStarLine ubs) {
        try {
            Call<String> result = this.apiService.placeStarlineBet(ubs);
            Log.d("test_single",result.toString() );
            result.enqueue(new StarLineSingleDigitCallback(this));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is shown even when empty. Only a non-empty balance is also saved to preferences
     * under "sp_wallet"; an empty one brings a toast instead. place_bet later parses this same
     * text.
     */
    public final void showWallet(String walletString) {
        System.out.println(walletString);
        this.walletText.setText(walletString);
        if (AppUtils.notEmpty(walletString)) {
            Helpers.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", walletString);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success path of a bid: the loader goes away and a non-cancelable dialog shows the server's
     * message. Its OK button is the only way out and also closes this activity, so submitting
     * never needs resetting here.
     */
    public final void showThankYou(String message) {
        loader.dismiss();
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The content view is passed as parent only so the layout parameters resolve. attachToRoot
        // false leaves attaching the view to the dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        AlertDialog d = builder.create();
        d.show();
        d.setCancelable(false);
        ((TextView) inflate.findViewById(R.id.txt_message)).setText(message);
        ((TextView) inflate.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
                ActivityStarLineGameSingleDigit.this.finish();
            }
        });
    }
}
