/*
 * Lets a player enter stake amounts against ten labelled slots, keeps a running total, and submits
 * them as one starline bid. onCreate reads the intent extras, binds views, offers today (only when
 * status contains "Running For Today") and tomorrow in the date spinner, and requests the wallet
 * balance; picking a date requests that date's time list. Every edit re-sums all ten fields
 * through onTextChanged. place_bet_triple checks wallet, minimum and time, then builds betList and
 * calls submitBid. The betInProgress flag blocks repeat submits until handleBetResponse reports a
 * failure.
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


import app.callbacks.LoadingDialog;
import app.callbacks.StarLineGameTriplePattiCallback;
import app.callbacks.StarLineCallback2;
import app.callbacks.TriplePattiCallback;



import java.text.DateFormat;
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
import androidx.appcompat.app.AppCompatActivity;


/**
 * The activity is its own TextWatcher, so one listener instance serves all ten amount fields. The
 * watcher callbacks do not say which field changed, which is why onTextChanged re-reads every
 * field on each keystroke instead of updating only the edited one.
 */
public class ActivityStarLineGameTriplePatti extends AppCompatActivity implements TextWatcher {
      public TextView dateText;
      /**
       * The ten digit TextViews (zeroTv through nineTv) are labels paired by name with the ten
       * amount EditTexts. place_bet_triple reads each label through Helpers.textOf and sends it
       * alongside the amount typed in the matching field, so a label and its field must stay
       * paired in the layout.
       */
      public TextView oneTv;
      public TextView twoTv;
      public TextView threeTv;
      public TextView fourTv;
      public TextView fiveTv;
      public TextView sixTv;
      public TextView sevenTv;
      public TextView eightTv;
      public TextView nineTv;

      /**
       * Amount entry fields, one per slot. Their text is parsed twice: live in onTextChanged for
       * the on-screen total, and again in place_bet_triple when the bet list is built, so both
       * places must agree on what counts as a valid amount.
       */
      public EditText zeroEt;
      public EditText oneEt;
      public EditText twoEt;
      public EditText threeEt;
      public EditText fourEt;
      public EditText fiveEt;
      public EditText sixEt;
      public EditText sevenEt;
      public EditText eightEt;
      public EditText nineEt;
      /**
       * Shows the running sum as String.valueOf(double), such as "0.0" or "30.0". place_bet_triple
       * reads this text back both as the submitted amount and to detect that nothing was entered.
       */
      public TextView totalTv;
      public TextView timeText;
      public TextView zeroTv;
      /**
       * Both radio buttons are hidden in onCreate, so this screen never offers an open or close
       * choice.
       */
      public RadioButton openRadio, closeRadio;
      /**
       * Taken from the "bid" intent extra. It is used as the screen title, as the first argument
       * of the time-list request and as the bazar name in the submitted bid.
       */
      public String bazarName;
      public TextView gameTitleText;
      /**
       * Reset by fetchTimeList to hold only the "Select Time" placeholder before each time-list
       * request for a newly chosen date.
       */
      public ArrayList<String> timeList = new ArrayList<>();
      public ArrayList<String> dateList = new ArrayList<>();
      public Spinner timeSpinner, dateSpinner;
      public ArrayAdapter<String> listAdapter;
      public ApiService apiService;
      public TextView walletTv;
      /**
       * Both start from intent extras and are then overwritten by the date and time spinner
       * listeners. The values current at submit time are the ones placed in the UserBidStarLine.
       */
      public String selectedDate = "";
      public String selectedTime = "";
      public String gameName = "";
      /**
       * Read only once, in onCreate, where its text decides whether today's date is offered.
       */
      public String status = "";
      /**
       * Holds the DataF entries for the current submission. It is cleared at the start of every
       * submit attempt, by clear_triple and by the failure branch of handleBetResponse.
       */
      public ArrayList<DataF> betList=new ArrayList<>();
      public ArrayList<DatesResponse> datesList=new ArrayList<>();
      /**
       * Shown by fetchWallet and at the start of a submit. It is dismissed on a bet failure, on an
       * unparsable bet response, on a blocked submit and by showThankYouDialog.
       */
      public LoadingDialog loader;
      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.star_line_triple_patti);
            getSupportActionBar().hide();
            loader=new LoadingDialog(ActivityStarLineGameTriplePatti.this);
            // The stored user id, or null when no "sp_emp_id" preference exists. fetchWallet does
            // nothing when AppUtils.notEmpty rejects it.
            String user_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);

            // The activity expects these extras from its caller. status in particular must be
            // present, because status.contains below throws a NullPointerException when the extra
            // is missing.
            bazarName =getIntent().getStringExtra("bid");
            gameName =getIntent().getStringExtra("name");
            selectedTime =getIntent().getStringExtra("time");
            selectedDate =getIntent().getStringExtra("date");
            status =getIntent().getStringExtra("status");
            dateText = findViewById(R.id.txt_date);
            timeText = findViewById(R.id.txt_time);

            dateText.setText(selectedDate);
            timeText.setText(selectedTime);
            RadioGroup radio_group = (RadioGroup) findViewById(R.id.radio_group_r_triple);

            openRadio = (RadioButton) findViewById(R.id.open_rd_triple);
            closeRadio = (RadioButton) findViewById(R.id.close_rd_triple);
            // Hidden rather than removed, so the layout keeps its structure while the open/close
            // choice stays unavailable.
            openRadio.setVisibility(View.GONE);
            closeRadio.setVisibility(View.GONE);
            zeroTv = findViewById(R.id.zero_tv_triple);
            oneTv = findViewById(R.id.one_tv_triple);
            CoordinatorLayout coordinate_l = findViewById(R.id.coordinate_l_triple);
            twoTv = findViewById(R.id.two_tv_triple);
            threeTv = findViewById(R.id.three_tv_triple);
            fourTv = findViewById(R.id.four_tv_triple);
            fiveTv = findViewById(R.id.five_tv_triple);
            sixTv = findViewById(R.id.six_tv_triple);
            sevenTv = findViewById(R.id.seven_tv_triple);
            eightTv = findViewById(R.id.eight_tv_triple);
            nineTv = findViewById(R.id.nine_tv_triple);

            zeroEt = findViewById(R.id.zero_et_triple);
            oneEt = findViewById(R.id.one_et_triple);
            twoEt = findViewById(R.id.two_et_triple);
            threeEt = findViewById(R.id.three_et_triple);
            fourEt = findViewById(R.id.four_et_triple);
            fiveEt = findViewById(R.id.five_et_triple);
            sixEt = findViewById(R.id.six_et_triple);
            sevenEt = findViewById(R.id.seven_et_triple);
            eightEt = findViewById(R.id.eight_et_triple);
            nineEt = findViewById(R.id.nine_et_triple);
            totalTv = findViewById(R.id.total_et_triple);
            // Starting at "0.0" matches what onTextChanged writes when every field is empty.
            // place_bet_triple compares against exactly this string to show "Please Select Number
            // !".
            totalTv.setText("0.0");
            gameTitleText = findViewById(R.id.text_v_game_app_triple);
            gameTitleText.setText(bazarName);
            timeSpinner = findViewById(R.id.spinner_time);
            dateSpinner = findViewById(R.id.spinner_date);
            walletTv = findViewById(R.id.text_v_wallet_triple);

            // Retrofit client with body logging, scalar and Gson converters
            apiService = ApiClient.getRetrofit("https://starline-api.example/").create(ApiService.class);

            Calendar cal = Calendar.getInstance();
            Date today = cal.getTime();
            // After this shift cal holds today plus one day, and tomorrow is captured at once
            // because cal is shifted again two lines below.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            Date tomorrow = cal.getTime();
            // yyyy-MM-dd gives zero-padded year-month-day strings. These strings become the
            // spinner items and are sent unchanged as the date of both the time-list request and
            // the bid.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            cal.add(Calendar.DAY_OF_YEAR, 2);
            Date dayAfterTomorrow = cal.getTime();

            String todayAsString = dateFormat.format(today);
            String tomorrowAsString = dateFormat.format(tomorrow);
            String dayAfter2omorrowAsString = dateFormat.format(dayAfterTomorrow);
            // Today is offered only when status contains "Running For Today"; otherwise the
            // spinner holds tomorrow alone. In both cases tomorrow is the last entry, so the list
            // has one or two items.
            if (status.contains("Running For Today")) {
                  dateList.add(todayAsString);

            }
            dateList.add(tomorrowAsString);
            ArrayAdapter<String > aa = new ArrayAdapter<String>(this,
                    R.layout.support_simple_spinner_dropdown_item, dateList);
            // Android reports the spinner's first selection to the listener set further down, so
            // the first date's time list is requested without the user touching the spinner.
            dateSpinner.setAdapter(aa);
            System.out.println(todayAsString);
            System.out.println(tomorrowAsString);
            // Sends the wallet request; its result comes back through handleWalletResponse and
            // updateWallet.
            fetchWallet(user_id);

            // Registering the same watcher on all ten fields means any single edit re-totals every
            // slot.
            zeroEt.addTextChangedListener(this);
            oneEt.addTextChangedListener(this);
            twoEt.addTextChangedListener(this);
            threeEt.addTextChangedListener(this);
            fourEt.addTextChangedListener(this);
            fiveEt.addTextChangedListener(this);

            sixEt.addTextChangedListener(this);
            sevenEt.addTextChangedListener(this);
            eightEt.addTextChangedListener(this);
            nineEt.addTextChangedListener(this);
            // Selecting the whole text on focus lets a new amount replace the old one instead of
            // being appended to it. The same handler is repeated for each of the ten fields.
            zeroEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });

            oneEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            twoEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            threeEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            fourEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            fiveEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            sixEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            sevenEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            eightEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });
            nineEt
                    .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                          public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                      ((EditText) v).selectAll();
                                }
                          }
                    });

            // Stores the chosen time text as it appears in the spinner. Choosing a time sends no
            // request; the time is only read when the bid is built.
            timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedTime = parent.getItemAtPosition(position).toString();
                        System.out.println("selected categaries " + selectedTime);
                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {
                  }
            });
            // Each date choice replaces selectedDate and requests the time list for bazarName on
            // that date, so the time choices always follow the selected date.
            dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                  @Override
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedDate = parent.getItemAtPosition(position).toString();
                        System.out.println("selected categaries " + selectedDate);
                        fetchTimeList(bazarName, selectedDate);

                  }

                  @Override
                  public void onNothingSelected(AdapterView<?> parent) {
                  }
            });
      }

      /**
       * Click handler taking the pressed View; it re-reads the stored user id and refreshes the
       * wallet balance shown in walletTv.
       */
      public void update(View view) {
            String user_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            fetchWallet(user_id);
      }

      /**
       * Click handler that closes this screen without submitting anything.
       */
      public void back(View view) {
            finish();
      }

      /**
       * Each setText("") fires onTextChanged, which zeroes that slot's amount and re-totals. The
       * explicit "0.0" and betList.clear() leave the screen in the same state as a fresh start.
       */
      public void clear_triple(View view) {
            zeroEt.setText("");
            oneEt.setText("");
            twoEt.setText("");
            threeEt.setText("");
            fourEt.setText("");
            fiveEt.setText("");
            sixEt.setText("");
            sevenEt.setText("");
            eightEt.setText("");
            nineEt.setText("");
            totalTv.setText("0.0");
            betList.clear();
      }

      /**
       * Cached parsed amount per slot and their sum. They are fields so that each pass of
       * onTextChanged can add the value of every slot, including slots not re-parsed in that pass.
       */
      public double totalBet;
      public double zeroBet, fourBet, fiveBet, oneBet, twoBet, threeBet, sixBet, sevenBet, eightBet, nineBet;


      /**
       * True when the field holds nothing but whitespace. For example "" and "  " both give true,
       * while " 5" gives false.
       */
      public final boolean isEmpty(EditText etText) {
            return etText.getText().toString().trim().length() > 0 ? false : true;
      }

      /*Text writing on edittext*/
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      /**
       * Ignores its parameters and re-evaluates all ten fields in a fixed order. For each field,
       * blank text or an empty amountText sets that slot to 0.0. An amount accepted by
       * AppUtils.isValidAmount is parsed into the slot; a rejected one sets the slot to 0.0 and
       * shows a toast. Because every field is rechecked, a rejected amount in one field shows its
       * toast again whenever any field changes.
       */
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isEmpty(zeroEt)) {
                  // Helpers.amountText supplies the text to check, while Helpers.parseAmount below
                  // turns the same field into the number, so both helpers must agree on the
                  // format.
                  String eText = Helpers.amountText(zeroEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              zeroBet = Helpers.parseAmount(zeroEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              // A rejected amount counts as 0.0 and the total is not recomputed
                              // here. The final sum after the last field still includes this zero.
                              zeroBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        zeroBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }

            } else {
                  zeroBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;

            }


            if (!isEmpty(oneEt)) {
                  String eText = Helpers.amountText(oneEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              oneBet = Helpers.parseAmount(oneEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              oneBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        oneBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;

                  }
            } else {
                  oneBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;

            }

            if (!isEmpty(twoEt)) {
                  String eText = Helpers.amountText(twoEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              twoBet = Helpers.parseAmount(twoEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              twoBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        twoBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }
            } else {
                  twoBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }

            if (!isEmpty(threeEt)) {
                  String eText = Helpers.amountText(threeEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              threeBet = Helpers.parseAmount(threeEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              threeBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        threeBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }


            } else {
                  threeBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }


            if (!isEmpty(fourEt)) {
                  String eText = Helpers.amountText(fourEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              fourBet = Helpers.parseAmount(fourEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              fourBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        fourBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }
            } else {
                  fourBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
            if (!isEmpty(fiveEt)) {
                  String eText = Helpers.amountText(fiveEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              fiveBet = Helpers.parseAmount(fiveEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              fiveBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        fiveBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }


            } else {
                  fiveBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
            if (!isEmpty(sixEt)) {
                  String eText = Helpers.amountText(sixEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              sixBet = Helpers.parseAmount(sixEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              sixBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        sixBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }

            } else {
                  sixBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }

            if (!isEmpty(sevenEt)) {
                  String eText = Helpers.amountText(sevenEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              sevenBet = Helpers.parseAmount(sevenEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              sevenBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        sevenBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }
            } else {
                  sevenBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }

            if (!isEmpty(eightEt)) {
                  String eText = Helpers.amountText(eightEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              eightBet = Helpers.parseAmount(eightEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              eightBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        eightBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }
            } else {
                  eightBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
            if (!isEmpty(nineEt)) {
                  String eText = Helpers.amountText(nineEt);
                  if (AppUtils.notEmpty(eText)) {
                        if (AppUtils.isValidAmount(eText)) {
                              nineBet = Helpers.parseAmount(nineEt);
                              totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                        } else {
                              nineBet = 0.0;
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                  } else {
                        nineBet = 0.0;
                        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                  }
            } else {
                  nineBet = 0.0;
                  totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }

            // This final sum is the value that reaches the screen. For example, zeroEt "10" and
            // twoEt "20" both accepted, with every other field blank, give 10.0 + 20.0 = 30.0,
            // shown as "30.0".
            totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            // When every slot is zero this writes "0.0", the exact string place_bet_triple checks
            // for an empty bet.
            totalTv.setText(String.valueOf(totalBet));

      }

      @Override
      public void afterTextChanged(Editable s) {}
      /**
       * A "yes"/"no" flag that blocks a second submit while one is in flight. It is set to "yes"
       * before the request and set back to "no" only on the failure paths; after a successful bet
       * the screen closes instead.
       */
      public String betInProgress="no";
      /**
       * Click handler that checks the chosen time, wallet balance, non-empty total and the minimum
       * of 5. It then builds one DataF per accepted slot and hands a UserBidStarLine to submitBid,
       * all in that order.
       */
      public void place_bet_triple(View view) {
            if (selectedTime != "Select Time") {
                  // parseDouble throws NumberFormatException when walletTv does not hold a number,
                  // for example after updateWallet has written an empty balance.
                  Double walletBal = Double.parseDouble(walletTv.getText().toString());
                  Double bidAmt = Double.parseDouble(totalTv.getText().toString());
                  // A total equal to the balance is refused as well. With a wallet of 100.0, a
                  // total of 100.0 is rejected, while 99.0 goes on.
                  if (bidAmt >= walletBal) {
                        Toast.makeText(ActivityStarLineGameTriplePatti.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();

                  } else {
                        // "0.0" means no slot contributed, because onTextChanged writes exactly
                        // this text when every amount is zero.
                        if (!totalTv.getText().toString().equals("0.0")) {
                              // Totals below 5 are refused, so, for example, 4.0 shows the toast
                              // while 5.0 continues.
                              if (Double.parseDouble(totalTv.getText().toString()) < 5) {
                                    Toast.makeText(ActivityStarLineGameTriplePatti.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                              } else {
                                    // A second tap while a request is pending reaches no branch,
                                    // so nothing happens and no toast is shown.
                                    if(betInProgress=="no"){
                                          loader.dialog.show();
                                          betInProgress="yes";
                                          // Clearing first rebuilds the list only from the current
                                          // field contents, so entries from an earlier failed
                                          // attempt are not sent again.
                                          betList.clear();
                                          // A fresh Game and DataF are made for each slot.
                                          // Helpers.fillBet fills them from the typed amount and
                                          // the slot's label text.
                                          Game game = new Game();
                                          DataF dataF = new DataF();

                                          String txt = zeroEt.getText().toString();
                                          String txtTv1 = Helpers.textOf(zeroTv);
                                          // A slot is included only when both its amount and its
                                          // label text are non-empty and the amount passes
                                          // AppUtils.isValidAmount. A slot that fails only the
                                          // amount check shows a toast, and submission continues
                                          // without it.
                                          if (AppUtils.notEmpty(txt, txtTv1)) {
                                                if (AppUtils.isValidAmount(txt)) {
                                                      Helpers.fillBet(txt, dataF, txtTv1, txt, game, dataF);
                                                      betList.add(dataF);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF);
                                          }
                                          Game game1 = new Game();
                                          DataF dataF1 = new DataF();
                                          String txt1 = oneEt.getText().toString();
                                          String txtTv2 = Helpers.textOf(oneTv);
                                          if (AppUtils.notEmpty(txt1, txtTv2)) {
                                                if (AppUtils.isValidAmount(txt1)) {
                                                      Helpers.fillBet(txt1, dataF1, txtTv2, txt1, game1, dataF1);
                                                      betList.add(dataF1);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF1);
                                          }
                                          Game game2 = new Game();
                                          DataF dataF2 = new DataF();
                                          String txt2 = twoEt.getText().toString();
                                          String txtTv3 = Helpers.textOf(twoTv);
                                          if (AppUtils.notEmpty(txt2, txtTv3)) {
                                                if (AppUtils.isValidAmount(txt2)) {
                                                      Helpers.fillBet(txt2, dataF2, txtTv3, txt2, game2, dataF2);
                                                      betList.add(dataF2);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF2);
                                          }
                                          Game game3 = new Game();
                                          DataF dataF3 = new DataF();
                                          String txt3 = threeEt.getText().toString();
                                          String txtTv4 = Helpers.textOf(threeTv);
                                          if (AppUtils.notEmpty(txt3, txtTv4)) {
                                                if (AppUtils.isValidAmount(txt3)) {
                                                      Helpers.fillBet(txt3, dataF3, txtTv4, txt3, game3, dataF3);
                                                      betList.add(dataF3);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF3);
                                          }
                                          Game game4 = new Game();
                                          DataF dataF4 = new DataF();
                                          String txt4 = fourEt.getText().toString();
                                          String txtTv5 = Helpers.textOf(fourTv);
                                          if (AppUtils.notEmpty(txt4, txtTv5)) {
                                                if (AppUtils.isValidAmount(txt4)) {
                                                      Helpers.fillBet(txt4, dataF4, txtTv5, txt4, game4, dataF4);
                                                      betList.add(dataF4);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF4);
                                          }
                                          Game game5 = new Game();
                                          DataF dataF5 = new DataF();
                                          String txt5 = fiveEt.getText().toString();
                                          String txtTv6 = Helpers.textOf(fiveTv);
                                          if (AppUtils.notEmpty(txt5, txtTv6)) {
                                                if (AppUtils.isValidAmount(txt5)) {
                                                      Helpers.fillBet(txt5, dataF5, txtTv6, txt5, game5, dataF5);
                                                      betList.add(dataF5);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF5);
                                          }
                                          Game game6 = new Game();
                                          DataF dataF6 = new DataF();
                                          String txt6 = sixEt.getText().toString();
                                          String txtTv7 = Helpers.textOf(sixTv);
                                          if (AppUtils.notEmpty(txt6, txtTv7)) {
                                                if (AppUtils.isValidAmount(txt6)) {
                                                      Helpers.fillBet(txt6, dataF6, txtTv7, txt6, game6, dataF6);
                                                      betList.add(dataF6);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF6);
                                          }
                                          Game game7 = new Game();
                                          DataF dataF7 = new DataF();
                                          String txt7 = sevenEt.getText().toString();
                                          String txtTv8 = Helpers.textOf(sevenTv);
                                          if (AppUtils.notEmpty(txt7, txtTv8)) {
                                                if (AppUtils.isValidAmount(txt7)) {
                                                      Helpers.fillBet(txt7, dataF7, txtTv8, txt7, game7, dataF7);
                                                      betList.add(dataF7);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF7);
                                          }

                                          Game game8 = new Game();
                                          DataF dataF8 = new DataF();
                                          String txt8 = eightEt.getText().toString();
                                          String txtTv9 = Helpers.textOf(eightTv);
                                          if (AppUtils.notEmpty(txt8, txtTv9)) {
                                                if (AppUtils.isValidAmount(txt8)) {
                                                      Helpers.fillBet(txt8, dataF8, txtTv9, txt8, game8, dataF8);
                                                      betList.add(dataF8);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF8);
                                          }
                                          Game game9 = new Game();
                                          DataF dataF9 = new DataF();
                                          String txt9 = nineEt.getText().toString();
                                          String txtTv10 = Helpers.textOf(nineTv);
                                          if (AppUtils.notEmpty(txt9, txtTv10)) {
                                                if (AppUtils.isValidAmount(txt9)) {
                                                      Helpers.fillBet(txt9, dataF9, txtTv10, txt9, game9, dataF9);
                                                      betList.add(dataF9);
                                                } else {
                                                      Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                          } else {
                                                betList.remove(dataF9);
                                          }
                                          // list_game is the same ArrayList object as betList, not
                                          // a separate list.
                                          ArrayList<DataF> list_game = betList;
                                          String user_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                                          String bazar_name = bazarName;
                                          String date = selectedDate;
                                          String gn = gameName;
                                          // The amount sent is the displayed total text, which
                                          // onTextChanged built only from the slots it accepted.
                                          String amt = Helpers.textOf(totalTv);
                                          // If AppUtils.notEmpty rejects any of these values, such
                                          // as a missing user id, the request is not sent and the
                                          // else branch undoes the in-progress state.
                                          if (AppUtils.notEmpty(user_id, "sattamatkaapp", bazar_name, date, gn, amt)) {
                                                UserBidStarLine userBid = new UserBidStarLine();
                                                userBid.setApp("sattamatkaapp");
                                                // The time comes from the spinner field
                                                // selectedTime, while the bazar, date and game name
                                                // come from the values captured above.
                                                userBid.setTime(selectedTime);
                                                userBid.setBazar_name(bazar_name);
                                                userBid.setDate(date);
                                                userBid.setDp_id(user_id);
                                                userBid.setGame_name(gn);
                                                userBid.setList_game(list_game);
                                                // Asynchronous; the loader stays shown and
                                                // betInProgress stays "yes" until the response
                                                // reaches handleBetResponse.
                                                submitBid(userBid);


                                          } else {
                                                // Resetting the flag and dismissing the loader here
                                                // lets the user try again after the failure toast.
                                                betInProgress="no";
                                                loader.dismiss();
                                                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();

                                          }
                                    }
                              }
                        } else {
                              Toast.makeText(ActivityStarLineGameTriplePatti.this, "Please Select Number !", Toast.LENGTH_SHORT).show();

                        }
                  }
            } else {
                  Toast.makeText(ActivityStarLineGameTriplePatti.this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();

            }

      }

      /**
       * Sends the wallet request only when AppUtils.notEmpty accepts the id. A TriplePattiCallback
       * built with this activity receives the result. The loader is shown before enqueue and is
       * not dismissed in this method.
       */
      public final void fetchWallet(String uid) {
            if (AppUtils.notEmpty(uid)) {
                  try {

                        loader.dialog.show();
                        try {

                              apiService.getWalletBalance(uid).enqueue(new TriplePattiCallback(this));


                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }

      }
      /**
       * Parses the raw response text as a JSON object. org.json's optString turns a numeric Code
       * of 200 into "200", so both the number and the string form count as success. A missing Code
       * gives "" and falls to the message toast.
       */
      public static void handleWalletResponse(ActivityStarLineGameTriplePatti activity, String result){
            try {
                  JSONObject response = new JSONObject(result);
                  if (response.optString("Code").equals("200")) {
                        // The balance is taken as the text of "data" and passed on to updateWallet
                        // unchanged.
                        String bal = response.optString("data");
                        System.out.println(bal);
                        activity.updateWallet(bal);
                  } else {
                        Toast.makeText(activity, "" + response.optString("message"), Toast.LENGTH_SHORT).show();
                  }
            } catch (JSONException e) {
                  // Text that is not a JSON object only prints the stack trace; the wallet display
                  // is left as it was.
                  e.printStackTrace();
            }
      }
      /**
       * On a Code of "200" the thank-you dialog takes over and the screen closes from there. Any
       * other code resets the guard, hides the loader, empties every field and the bet list, and
       * shows the server message. Unparsable text resets only the guard and the loader, so the
       * typed amounts stay for a retry.
       */
      public static void handleBetResponse(ActivityStarLineGameTriplePatti activity, String result){
            try {
                  JSONObject response = new JSONObject(result);
                  if (response.optString("Code").equals("200")) {

                        // betInProgress is left at "yes" on success, so the dialog is the only way
                        // forward and no second bet can be sent from this screen.
                        activity.showThankYouDialog(response.optString("message"));

                  } else {
                        activity.betInProgress="no";
                        activity.loader.dismiss();
                        activity.betList.clear();
                        // Each setText("") also runs onTextChanged, so the per-slot amounts and
                        // totalBet return to zero along with the fields.
                        activity.zeroEt.setText("");
                        activity.oneEt.setText("");
                        activity.twoEt.setText("");
                        activity.threeEt.setText("");
                        activity.fourEt.setText("");
                        activity.fiveEt.setText("");
                        activity.sixEt.setText("");
                        activity.sevenEt.setText("");
                        activity.eightEt.setText("");
                        activity.nineEt.setText("");
                        activity.totalTv.setText("0.0");
                        Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                  }
            } catch (JSONException e) {
                  e.printStackTrace();
                  activity.betInProgress="no";
                  activity.loader.dismiss();
            }

      }
      /**
       * Always writes the value to walletTv, even when it is empty. Only a value accepted by
       * AppUtils.notEmpty is saved under "sp_wallet" through Helpers.putString; an empty value
       * shows a toast instead.
       */
      public final void updateWallet(String amt) {
            System.out.println(amt);
            walletTv.setText(amt);
            if (AppUtils.notEmpty(amt)) {
                  SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
                  Helpers.putString(editor, "sp_wallet", amt);
            } else {
                  Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
            }
      }
      /**
       * Resets timeList to the single "Select Time" placeholder, then requests the times for the
       * given bazar and date. A StarLineCallback2 built with this activity receives the result, so
       * the placeholder stays first in the list.
       */
      private void fetchTimeList(String bid, String date) {
            timeList.clear();
            timeList.add("Select Time");

            try {

                  apiService.getStarlineTimeList(bid, date).enqueue(new StarLineCallback2(this));

            } catch (Exception e) {
                  e.printStackTrace();

            }
      }

      /**
       * Android creates activities through a public no-argument constructor; all setup happens in
       * onCreate instead.
       */
      public ActivityStarLineGameTriplePatti() {
      }

      /**
       * Enqueues the bet asynchronously with a StarLineGameTriplePattiCallback built with this
       * activity. An exception raised while creating or enqueuing the call is only printed.
       */
      public final void submitBid(UserBidStarLine userBid) {

            try {
                  apiService.placeStarlineBet(userBid).enqueue(new StarLineGameTriplePattiCallback(this));
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

      /**
       * Hides the loader, then shows the server message in a dialog that cannot be cancelled, so
       * only its OK button closes it.
       */
      public final void showThankYouDialog(String message) {
            loader.dismiss();
            ViewGroup viewGroup = findViewById(android.R.id.content);
            // The content root is passed only for layout parameters; attachToRoot is false because
            // the AlertDialog hosts the view.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStarLineGameTriplePatti.this);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();

            alertDialog.show();
            alertDialog.setCancelable(false);
            TextView txtMessage = dialogView.findViewById(R.id.txt_message);
            txtMessage.setText(message);
            TextView buttonOk = dialogView.findViewById(R.id.buttonOk);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                        alertDialog.dismiss();
                        // Closing the activity after OK is the only exit from the success path,
                        // since betInProgress stays "yes".
                        finish();
                  }
            });

      }

}
