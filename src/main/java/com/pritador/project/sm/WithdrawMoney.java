/*
 * Runs the withdrawal screen: it loads the wallet balance and the KYC, PAN and bank state from the
 * backend, collects bank or UPI details, uploads Aadhaar and PAN images, and sends a withdrawal
 * request. onCreate builds the HTTP client and ApiService, wires every widget listener and starts
 * the status calls. The withdraw and upload paths read the shared fields kycRequired, kycSubmitted
 * and panVerified, which the upload responses also update. Images come back through
 * onActivityResult under request codes 1001 to 1004 and are read into bytes before upload. The
 * user id always comes from the "sp_emp_id" preference.
 */
package com.pritador.project.sm;

import network.ApiClient;

import okhttp3.OkHttpClient;


import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;


import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callbacks.CaptchaRefresher;
import app.callbacks.LoadingDialog;
import app.callbacks.WithdrawBankNameResponseHandler;
import app.callbacks.WithdrawCallback;
import app.callbacks.WithdrawMoneyCallback;
import app.callbacks.WithdrawMoneyCallback2;
import app.callbacks.WithdrawMoneyCallback3;
import app.callbacks.WithdrawMoneyCallback4;
import app.callbacks.WithdrawResponseCallback;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;




import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;
import utils.AppUtils;
import helpers.Helpers;
import app.api.ApiService;

import com.pritador.project.sm.BaseActivity;

/**
 * Activity that holds all widget references and the verification flags, so that listeners, network
 * callbacks and the static helpers below can read and change one shared screen state.
 */
public class WithdrawMoney extends BaseActivity {

  public static final int NO_ERROR_CODE = 0;
  public String logTag = "WithdrawMoney";
  public TextInputEditText amountEdit, accountHolderEdit, accountNumberEdit, ifscCodeEdit, bankNameEdit, upiNumberEdit, upiIdEdit;
  public TextView walletText, kycStatusText, panStatusText;
  public ProgressDialog progressDialog;
  public CoordinatorLayout coordinatorLayout;
  public RadioButton bankAccountRadio, upiRadio, kycCameraRadio, kycGalleryRadio, panCameraRadio, panGalleryRadio;
  public LinearLayout upiLayout;
  public Spinner paymentTypeSpinner;
  /**
   * Spinner entries, filled in onCreate; position 0 is a "SELECT UPI" placeholder, not a real
   * payment type.
   */
  public List<String> paymentTypes = new ArrayList<String>();
  /**
   * Withdrawal guard: a request is sent only while this holds "no", and it is set to "yes" before
   * the call is enqueued. Nothing here sets it back, so each activity instance sends at most one
   * withdrawal.
   */
  public String withdrawRequested = "no";
  public ApiService apiService;
  /**
   * selectedPaymentType follows the spinner. When it equals savedPaymentType, the saved UPI number
   * and id are copied into the UPI fields.
   */
  public String selectedPaymentType = "", savedPaymentType = "", savedUpiNumber = "", savedUpiId = "";
  /**
   * Gates for withdraw: the request proceeds only if kycSubmitted is true or kycRequired is false,
   * and amounts above 10000 also need panVerified. A successful KYC upload clears kycRequired and
   * a successful PAN upload sets panVerified.
   */
  public boolean kycSubmitted = false, kycRequired, panVerified;
  public ImageView captchaRefreshButton;
  public CaptchaImageView captchaImageView;
  /**
   * Target files for camera captures. They are kept in fields because the camera writes to these
   * URIs and onActivityResult reads them back, since no data URI comes with the result.
   */
  public Uri cameraImageUri, panImageUri;
  public LoadingDialog progressHelper;
  public LinearLayout bankAccountLayout, kycLayout, panLayout;
  /**
   * Sent unchanged as the last argument of the withdrawal call.
   */
  public String withdrawToken;

  /**
   * Reads the stored user id and asks the backend for KYC state; WithdrawResponseCallback gets
   * both the activity and the id. Any exception while building or enqueuing the call is printed
   * and the screen continues.
   */
  public static void loadAccountDetails(WithdrawMoney withdrawMoney) {
    try {
      SharedPreferences preferences = AppUtils.getPreferences(withdrawMoney);
      String empId = preferences.getString("sp_emp_id", null);
      withdrawMoney.apiService.checkKyc(empId).enqueue(new WithdrawResponseCallback(withdrawMoney, empId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Parses a wallet reply. On success it passes the "data" field to updateWalletBalance; otherwise
   * it toasts the server's "message". Malformed JSON is only logged.
   */
  public static void handleWalletResponse(WithdrawMoney withdrawMoney, String response) {
    try {
      JSONObject jSONObject = new JSONObject(response);
      // "Code" is compared as text, so a reply with the string "200" and one with the number 200
      // both match through optString.
      if (jSONObject.optString("Code").equals("200")) {
        String balance = jSONObject.optString("data");
        withdrawMoney.updateWalletBalance(balance);
      } else {
        Toast.makeText(withdrawMoney, "" + jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the four bank strings (holder, account number, IFSC, bank name, in that order) for the
   * given user, with WithdrawMoneyCallback4 handling the reply. Any exception during the call
   * setup is ignored.
   */
  public static void saveBankDetails(WithdrawMoney withdrawMoney, String empId, String str, String str2, String str3, String str4) {
    try {
      withdrawMoney.apiService.updateBankDetails(empId, str, str2, str3, str4).enqueue(new WithdrawMoneyCallback4(withdrawMoney));
    } catch (Exception e) {
    }
  }

  /**
   * Returns true only when the account number has 9 to 18 digits (for example "123456789" passes
   * and "12345678" fails) and the IFSC check passes.
   */
  public boolean validateBankFields() {
    // Both checks run so that each field shows its own error
    boolean accountValid = AppUtils.matchesPattern(accountNumberEdit, "^\\d{9,18}$", "Please enter valid bank account number", true);
    if (!AppUtils.isValidIfsc(ifscCodeEdit, true, "Please enter valid IFSC code")) {
      return false;
    }
    return accountValid;
  }

  /**
   * Uploads a PAN image as a multipart request: the user id goes as a text/plain part and the
   * bytes go as the "pan" file part named pan.jpeg. The loading dialog is shown before enqueueing
   * and dismissed first in both callbacks.
   */
  public final void uploadPanImage(byte[] imageBytes) {
    String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
    MultipartBody.Part panPart = MultipartBody.Part.createFormData("pan", "pan.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
    ApiService service = this.apiService;
    Call<String> call = service.savePanCard(RequestBody.create(MediaType.parse("text/plain"), empId), panPart);
    this.progressHelper.dialog.show();
    call.enqueue(
        new Callback<String>() {
          @Override
          public void onFailure(Call<String> apiCall, Throwable throwable) {
            WithdrawMoney.this.progressHelper.dismiss();
            Log.d(WithdrawMoney.this.logTag, Helpers.newBuilder("onFailure: ").append(throwable.getLocalizedMessage()).toString());
          }

          @Override
          public void onResponse(Call<String> apiCall, Response<String> response) {
            WithdrawMoney.this.progressHelper.dismiss();
            JSONObject json;
            if (response.isSuccessful()) {
              try {
                String body = response.body();
                if (body != null) {
                  json = new JSONObject(body);
                  // Only status 1 marks the PAN as verified and hides its section. The server
                  // message is shown whatever the status.
                  if (json.getInt("status") == 1) {
                    WithdrawMoney withdrawMoney = WithdrawMoney.this;
                    withdrawMoney.panVerified = true;
                    withdrawMoney.panLayout.setVisibility(View.GONE);
                  }
                  Toast.makeText(WithdrawMoney.this, json.getString("message"), Toast.LENGTH_LONG)
                      .show();
                  // Both source radios are cleared so that picking the same option again fires its
                  // listener, which reacts only when a radio becomes checked.
                  WithdrawMoney.this.panCameraRadio.setChecked(false);
                  WithdrawMoney.this.panGalleryRadio.setChecked(false);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              try {
                // On a non-2xx reply the error body is expected to be JSON with a "message" field,
                // shown at the top in a snackbar. Parse or read failures are only logged.
                json = new JSONObject(response.errorBody().string());
                WithdrawMoney.this.showSnackbar(json.getString("message"));
              } catch (JSONException | IOException e) {
                e.printStackTrace();
              }
            }
          }
        });
  }

  /**
   * Shows a message in a snackbar placed at the top of coordinatorLayout, with white text on a
   * semi-transparent dark background. The layout-params cast works only because the snackbar's
   * view sits inside that CoordinatorLayout.
   */
  public final void showSnackbar(String message) {
    Snackbar snackbar = Snackbar.make(this.coordinatorLayout, message, Snackbar.LENGTH_LONG);
    View view = snackbar.getView();
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
    // Gravity.TOP moves the bar from the bottom to the top edge.
    layoutParams.gravity = Gravity.TOP;
    view.setLayoutParams(layoutParams);
    snackbar.setActionTextColor(Color.parseColor("#ffffff"));
    snackbar.getView().setBackgroundColor(Color.parseColor("#aa000000"));
    snackbar.getView().bringToFront();
    snackbar.getView().animate();
    snackbar.show();
  }

  /**
   * Uploads an Aadhaar image together with the bank details. It needs bank-account mode, four
   * non-empty fields and validateBankFields to pass. Any missing mode or empty field ends in one
   * toast naming the first problem found, in the order mode, holder, account, IFSC, bank name.
   */
  public final void uploadAadhaarKyc(byte[] imageBytes) {
    String str;
    if (!this.bankAccountRadio.isChecked()) {
      str = "Please select Withdraw Mode";
    } else {
      String holderName = this.accountHolderEdit.getText().toString();
      String accountNumber = this.accountNumberEdit.getText().toString();
      String ifscCode = this.ifscCodeEdit.getText().toString();
      String bankName = this.bankNameEdit.getText().toString();
      if (holderName.equals("")) {
        str = "Enter Account Holder Name";
      } else if (accountNumber.equals("")) {
        str = "Enter Account Number ";
      } else if (ifscCode.equals("")) {
        str = "Enter IFSC CODE ";
      } else if (bankName.equals("")) {
        str = "Enter Bank name ";
      } else {
        // When the format checks fail, the method returns without a toast and without a request.
        if (this.validateBankFields()) {
          String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
          MultipartBody.Part kycPart =
              MultipartBody.Part.createFormData("kyc", "aadhaar.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
          ApiService aPIService = this.apiService;
          // Title-case the account holder name
          String formattedName;
          if (holderName.length() != 0) {
            formattedName = holderName.toLowerCase();
            if (formattedName.length() != 0) {
              char[] chars = formattedName.toCharArray();
              boolean capitalizeNext = true;
              // Uppercases the first letter of each run of non-whitespace characters, so "abc
              // def" stays spaced and becomes "Abc  Def".
              for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (Character.isWhitespace(ch)) {
                  capitalizeNext = true;
                } else if (capitalizeNext) {
                  chars[i] = Character.toTitleCase(ch);
                  capitalizeNext = false;
                }
              }
              formattedName = new String(chars);
            }
          } else {
            formattedName = holderName;
          }
          // Five text parts (user id, formatted name, account number, IFSC, bank name) go in this
          // order, followed by the "kyc" file part.
          Call<String> call =
              aPIService.saveKycDocument(
                  RequestBody.create(MediaType.parse("text/plain"), empId),
                  RequestBody.create(MediaType.parse("text/plain"), formattedName),
                  RequestBody.create(MediaType.parse("text/plain"), accountNumber),
                  RequestBody.create(MediaType.parse("text/plain"), ifscCode),
                  RequestBody.create(MediaType.parse("text/plain"), bankName),
                  kycPart);
          this.progressHelper.dialog.show();
          call.enqueue(
              new Callback<String>() {
                @Override
                public void onFailure(Call<String> apiCall, Throwable throwable) {
                  WithdrawMoney.this.progressHelper.dismiss();
                  Log.d(WithdrawMoney.this.logTag, Helpers.newBuilder("onFailure: ").append(throwable.getLocalizedMessage()).toString());
                }

                @Override
                public void onResponse(Call<String> apiCall, Response<String> response) {
                  WithdrawMoney.this.progressHelper.dismiss();
                  JSONObject json;
                  if (response.isSuccessful()) {
                    try {
                      String body = response.body();
                      if (body != null) {
                        json = new JSONObject(body);
                        // Status 1 means the KYC was accepted: the KYC section is hidden, the bank
                        // fields are locked, and the unformatted bank values are saved through
                        // saveBankDetails.
                        if (json.getInt("status") == 1) {
                          WithdrawMoney withdrawMoney = WithdrawMoney.this;
                          withdrawMoney.kycRequired = false;
                          withdrawMoney.kycLayout.setVisibility(View.GONE);
                          WithdrawMoney.this.accountHolderEdit.setEnabled(false);
                          WithdrawMoney.this.accountNumberEdit.setEnabled(false);
                          WithdrawMoney.this.ifscCodeEdit.setEnabled(false);
                          WithdrawMoney.this.bankNameEdit.setEnabled(false);
                          saveBankDetails(
                              WithdrawMoney.this,
                              empId,
                              holderName,
                              accountNumber,
                              ifscCode,
                              bankName);
                        }
                        Toast.makeText(WithdrawMoney.this, json.getString("message"), Toast.LENGTH_LONG)
                            .show();
                        // Cleared whatever the outcome, so the user can pick camera or gallery
                        // again.
                        WithdrawMoney.this.kycCameraRadio.setChecked(false);
                        WithdrawMoney.this.kycGalleryRadio.setChecked(false);
                      }
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                  } else {
                    try {
                      json = new JSONObject(response.errorBody().string());
                      WithdrawMoney.this.showSnackbar(json.getString("message"));
                    } catch (JSONException | IOException e) {
                      e.printStackTrace();
                    }
                  }
                }
              });
          return;
        }
        // The validators have already reported the bad field, so no extra toast is shown here.
        return;
      }
    }
    // Reached only from the mode or empty-field checks above, with str naming the problem.
    Toast.makeText(this, str, Toast.LENGTH_LONG).show();
  }

  public void cancel(View view) {
    this.amountEdit.setText("");
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_withdraw);
    progressHelper = new LoadingDialog(this);
    getSupportActionBar().hide();
    LinearLayout bankDetailsLayout = findViewById(R.id.llBankDetails);
    kycLayout = findViewById(R.id.llKYC);
    panLayout = findViewById(R.id.llPAN);
    upiLayout = findViewById(R.id.layout_view_upi);
    bankAccountLayout = findViewById(R.id.layout_view_account_bank);
    accountHolderEdit = findViewById(R.id.edt_account_holder_name);
    accountNumberEdit = findViewById(R.id.edt_account_number);
    ifscCodeEdit = findViewById(R.id.edt_ifsc_code);
    bankNameEdit = findViewById(R.id.edt_bank_name);
    upiNumberEdit = findViewById(R.id.edt_upi_number);
    upiIdEdit = findViewById(R.id.edt_upi_id);
    paymentTypeSpinner = findViewById(R.id.spinner_payment_type);
    bankAccountRadio = findViewById(R.id.radio_bank_account);
    upiRadio = findViewById(R.id.radio_upi);
    kycCameraRadio = findViewById(R.id.radio_camera);
    kycGalleryRadio = findViewById(R.id.radio_gallery);
    panCameraRadio = findViewById(R.id.radio_pan_camera);
    panGalleryRadio = findViewById(R.id.radio_pan_gallery);
    // The order sets the spinner positions, with the placeholder at 0.
    paymentTypes.add("SELECT UPI");
    paymentTypes.add("GOOGLE PAY");
    paymentTypes.add("PHONE PAY");
    paymentTypes.add("PAYTM");
    paymentTypes.add("BHIM");
    coordinatorLayout = findViewById(R.id.co_ordinator_with);
    SharedPreferences preferences = AppUtils.getPreferences(this);
    preferences.getString("sp_emp_id", null);
    preferences.getString("sp_emp_name", null);
    amountEdit = findViewById(R.id.edit_amount_edt_withdraw);
    walletText = findViewById(R.id.wallet_text_v_withdraw);
    kycStatusText = findViewById(R.id.tvKyc);
    panStatusText = findViewById(R.id.tvPAN);
    coordinatorLayout = findViewById(R.id.co_ordinator_with);
    upiLayout = findViewById(R.id.layout_view_upi);
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MINUTES;
    clientBuilder.connectTimeout(1L, unit);
    clientBuilder.readTimeout(1L, unit);
    clientBuilder.writeTimeout(1L, unit);
    this.apiService = ApiClient.getRetrofit("https://withdraw-api.example/", clientBuilder.build()).create(ApiService.class);
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage(" ");
    this.progressDialog.setProgressStyle(0);
    String empId2 = AppUtils.getPreferences(this).getString("sp_emp_id", null);
    // First status call; WithdrawMoneyCallback2 also receives the user id.
    this.apiService.changeDecimal(empId2).enqueue(new WithdrawMoneyCallback2(this, empId2));
    ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(),
        android.R.layout.simple_list_item_1, this.paymentTypes);
    arrayAdapter
        .setDropDownViewResource(android.R.layout.simple_list_item_1);
    this.paymentTypeSpinner.setAdapter(arrayAdapter);
    // The two mode radios only switch which section is visible: UPI shows upiLayout and bank shows
    // bankAccountLayout. Each listener acts only on being checked, not on being unchecked.
    this.upiRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          WithdrawMoney.this.upiLayout.setVisibility(View.VISIBLE);
          WithdrawMoney.this.bankAccountLayout.setVisibility(View.GONE);
        }
      }
    });
    this.bankAccountRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          WithdrawMoney.this.upiLayout.setVisibility(View.GONE);
          WithdrawMoney.this.bankAccountLayout.setVisibility(View.VISIBLE);
        }
      }
    });
    // Camera capture for KYC: the photo is written to Pic.jpg in the app's external pictures
    // folder, and its URI is kept in cameraImageUri for request code 1001.
    this.kycCameraRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
          File file = new File(WithdrawMoney.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Pic.jpg");
          intent.putExtra("output", FileProvider.getUriForFile(WithdrawMoney.this, getPackageName() + ".provider", file));
          WithdrawMoney.this.cameraImageUri = Uri.fromFile(file);
          WithdrawMoney.this.startActivityForResult(intent, 1001);
        }
      }
    });
    // Gallery pick for KYC limited to JPEG; the chosen URI comes back in the result intent under
    // code 1002.
    this.kycGalleryRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          Intent intent = new Intent("android.intent.action.GET_CONTENT");
          intent.setType("image/jpeg");
          WithdrawMoney.this.startActivityForResult(intent, 1002);
        }
      }
    });
    // Same as the KYC camera path, but it writes Pan.jpg, stores panImageUri and uses code 1003.
    this.panCameraRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
          File file = new File(WithdrawMoney.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Pan.jpg");
          intent.putExtra("output", FileProvider.getUriForFile(WithdrawMoney.this, getPackageName() + ".provider", file));
          WithdrawMoney.this.panImageUri = Uri.fromFile(file);
          WithdrawMoney.this.startActivityForResult(intent, 1003);
        }
      }
    });
    // Gallery pick for PAN under code 1004.
    this.panGalleryRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
          Intent intent = new Intent("android.intent.action.GET_CONTENT");
          intent.setType("image/jpeg");
          WithdrawMoney.this.startActivityForResult(intent, 1004);
        }
      }
    });
    this.paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (WithdrawMoney.this.paymentTypeSpinner.getSelectedItemPosition() != i) WithdrawMoney.this.paymentTypeSpinner.setSelection(i);
        WithdrawMoney.this.selectedPaymentType = adapterView.getItemAtPosition(i).toString();
        // Restores the saved UPI details only when the chosen type matches the saved one; other
        // choices leave the fields as they were.
        if (WithdrawMoney.this.savedPaymentType.equals(WithdrawMoney.this.selectedPaymentType)) {
          WithdrawMoney.this.upiIdEdit.setText(WithdrawMoney.this.savedUpiId);
          WithdrawMoney.this.upiNumberEdit.setText(WithdrawMoney.this.savedUpiNumber);
        }
      }

      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    this.ifscCodeEdit.addTextChangedListener(new TextWatcher() {

      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      public void afterTextChanged(Editable editable) {
      }

      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Fires at exactly 11 characters, the IFSC length, so the bank-name lookup runs once the
        // code is complete. An edit that keeps the length at 11 triggers a new lookup.
        if (charSequence.toString().length() == 11) {
          WithdrawMoney withdrawMoney = WithdrawMoney.this;
          try {
            if (AppUtils.isValidIfsc(withdrawMoney.ifscCodeEdit, true, "Please enter valid IFSC code")) {
              String ifsc = withdrawMoney.ifscCodeEdit.getText().toString().trim();
              // The trimmed code is sent, and WithdrawBankNameResponseHandler handles the
              // bank-name reply.
              withdrawMoney.apiService.fetchBankNameFromIfsc(ifsc).enqueue(new WithdrawBankNameResponseHandler(withdrawMoney));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    this.captchaRefreshButton = findViewById(R.id.regen);
    TextInputEditText captchaInput = findViewById(R.id.captchaInput);
    this.captchaImageView = findViewById(R.id.image);
    this.captchaImageView.setIsDotNeeded(true);
    this.captchaRefreshButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        CaptchaImageView imageView = WithdrawMoney.this.captchaImageView;
        // The regeneration task is posted to the view's message queue, so it runs on the UI thread
        // after the current click event.
        imageView.post(new CaptchaRefresher(imageView));
      }
    });
    // Two checkState calls go out with WithdrawCallback and WithdrawMoneyCallback, and each shows
    // the loading dialog first.
    this.progressHelper.dialog.show();
    String empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);
    apiService.checkState(empId).enqueue(new WithdrawCallback(this));
    this.progressHelper.dialog.show();
    String empId3 = AppUtils.getPreferences(this).getString("sp_emp_id", null);
    apiService.checkState(empId3).enqueue(new WithdrawMoneyCallback(this));
    try {
      String empId4 = AppUtils.getPreferences(this).getString("sp_emp_id", null);
      // PAN status check; an exception while enqueuing is only printed.
      this.apiService.checkPan(empId4).enqueue(new WithdrawMoneyCallback3(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the whole stream into memory in 1024-byte chunks until read returns -1. A 2500-byte
   * image takes three reads of 1024, 1024 and 452 bytes.
   */
  public byte[] readBytes(InputStream stream) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    byte[] bArr = new byte[1024];
    while (true) {
      int read = stream.read(bArr);
      if (read == -1) {
        return byteArrayOutputStream.toByteArray();
      }
      byteArrayOutputStream.write(bArr, 0, read);
    }
  }

  private byte[] readUriBytes(Uri uri) throws IOException {
    try (InputStream stream = getContentResolver().openInputStream(uri)) {
      return readBytes(stream);
    }
  }

  /**
   * A non-empty balance is stored under "sp_wallet" and shown in walletText. withdraw later parses
   * that text as an int, so the balance must be whole-number text.
   */
  public final void updateWalletBalance(String balance) {
    if (AppUtils.hasText(balance)) {
      Helpers.saveString(AppUtils.getPreferences(this).edit(), "sp_wallet", balance);
      this.walletText.setText(balance);
      return;
    }
    Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
  }

  public void back(View view) {
    finish();
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    try {
      // Camera results carry no data URI, so the file URI saved when the camera started is read
      // instead.
      if (i == 1001 && i2 == -1) {
        uploadAadhaarKyc(readUriBytes(this.cameraImageUri));
      } else if ((i != 1001 || i2 != 0) && (i != 1002 || i2 != 0)) {
        if (i != 1002 || i2 != -1) {
          if (i != 1003 || i2 != -1) {
            // Cancelled PAN capture or pick clears both PAN radios so they can be chosen again.
            if ((i == 1003 && i2 == 0) || (i == 1004 && i2 == 0)) {
              this.panCameraRadio.setChecked(false);
              this.panGalleryRadio.setChecked(false);
              return;
            } else if (i == 1004 && i2 == -1) {
              uploadPanImage(
                  readUriBytes(intent.getData()));
              return;
            } else {
              return;
            }
          }
          uploadPanImage(
              readUriBytes(this.panImageUri));
          return;
        }
        // Gallery results carry the picked image's URI in the intent data.
        uploadAadhaarKyc(readUriBytes(intent.getData()));
        return;
      } else {
        this.kycCameraRadio.setChecked(false);
        this.kycGalleryRadio.setChecked(false);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void update(View view) {
    startActivity(new Intent(this, ActivityBankAccountChangeRequestForm.class));
  }

  /**
   * Checks the request in this order: KYC gate, bank format, non-empty amount, amount against
   * wallet, the 1000 to 50000 range, and the PAN rule above 10000. Then, once only, it checks bank
   * mode and fields and sends the withdrawal. For example, with a wallet of 20000, an amount of
   * 12000 and panVerified false, it shows the PAN section and toasts instead of sending.
   */
  public void withdraw(View view) {
    String toastMessage;

    // Withdrawal is allowed when KYC was submitted or is not required; otherwise the user is told
    // to upload KYC.
    if (kycSubmitted || !kycRequired) {
      String loadString = AppUtils.getPreferences(this).getString("sp_emp_id", null);
      // The limit comes from the displayed wallet text, which updateWalletBalance keeps current.
      int parseInt = Integer.parseInt(walletText.getText().toString());
      String b2 = Helpers.getText(amountEdit);

      if (validateBankFields()) {

        if (AppUtils.hasText(b2)) {
          int parseInt2 = Integer.parseInt(b2);
          // Wallet 5000 and amount 6000 stop here; wallet 60000 and amount 800 pass this check and
          // fail the range check below.
          if (parseInt2 > parseInt) {
            toastMessage = "AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!";
          } else if (parseInt2 < 1000 || parseInt2 > 50000) {
            toastMessage = "Minimum 1000 - Maximum  50000 Per Withdrawal";
          } else {
            // Amounts up to 10000 need no PAN. For example, 8000 passes with panVerified false,
            // while 12000 needs panVerified true.
            if (parseInt2 <= 10000 || panVerified) {

              // Small withdrawals lock the bank fields and hide both document sections, so they
              // cannot be changed during the request.
              if (parseInt2 <= 10000) {
                accountHolderEdit.setEnabled(false);
                accountNumberEdit.setEnabled(false);
                ifscCodeEdit.setEnabled(false);
                bankNameEdit.setEnabled(false);
                kycLayout.setVisibility(View.GONE);
                panLayout.setVisibility(View.GONE);
              }

              if (AppUtils.hasText("Withdraw")) {
                try {
                  if (withdrawRequested == "no") {
                    String message;
                    if (bankAccountRadio.isChecked()) {
                      String holderName = accountHolderEdit.getText().toString();
                      String accountNumber = accountNumberEdit.getText().toString();
                      String ifscCode = ifscCodeEdit.getText().toString();
                      String bankName = bankNameEdit.getText().toString();
                      if (holderName.equals("")) {
                        message = "Enter Account Holder Name";
                      } else if (accountNumber.equals("")) {
                        message = "Enter Account Number ";
                      } else if (ifscCode.equals("")) {
                        message = "Enter IFSC CODE ";
                      } else if (bankName.equals("")) {
                        message = "Enter Bank name ";
                      } else if (validateBankFields()) {

                        // Set before the call so that another tap while the request is in flight
                        // does not send a second withdrawal.
                        withdrawRequested = "yes";
                        try {
                          apiService.yaarPayWithdrawal(holderName,
                                  accountNumber,
                                  ifscCode,
                                  "bank_type",
                                  String.valueOf(parseInt2),
                                  loadString,
                                  withdrawToken).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> serverResponse) {
                              // Only 2xx replies are handled; on such a reply the bank details are
                              // saved before the body's Code is checked.
                              if (serverResponse.isSuccessful()) {
                                try {
                                  saveBankDetails(WithdrawMoney.this,
                                          loadString,
                                          holderName,
                                          accountNumber,
                                          ifscCode,
                                          bankName);
                                  JSONObject jsonObject = new JSONObject(serverResponse.body());
                                  // Code 200 opens a dialog whose title carries the amount, for
                                  // example "Payment Result 5000 INR".
                                  if (jsonObject.getInt("Code") == 200) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawMoney.this);
                                    builder.setCancelable(true);
                                    builder.setTitle("Payment Result " + parseInt2 + " INR");
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_success);
                                    AlertDialog.Builder builder2 = builder;
                                    builder2.setIcon(drawable);
                                    builder2.setMessage("Payment processing...");
                                    final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(WithdrawMoney.this, ActivityDashboard.class);
                                        // With FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK the dashboard comes to the
                                        // top and the activities above it are cleared.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                      }
                                    };
                                    builder2.setPositiveButton("Okay", onClickListener);
                                    builder.create().show();
                                    return;
                                  }

                                  // Any other Code shows a toast and closes this screen.
                                  Toast.makeText(WithdrawMoney.this, "Deposit faild. error code 1", Toast.LENGTH_SHORT).show();
                                  finish();
                                } catch (JSONException e) {
                                  e.printStackTrace();
                                }
                              }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable th) {
                              th.printStackTrace();
                            }
                          });
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                        return;
                      } else {
                        return;
                      }
                    } else {
                      message = "Please select Withdraw Mode";
                    }

                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                  }

                } catch (Exception e2) {
                  e2.printStackTrace();
                }
              } else {
                toastMessage = "DESCRIPTION NOT FOUND!";
                showSnackbar(toastMessage);
              }

            } else {
              // Large withdrawal without a verified PAN: the PAN section is revealed, and the KYC
              // section too when KYC is still required.
              panLayout.setVisibility(View.VISIBLE);

              SpannableString ss = new SpannableString("PAN (Upload Your PAN Card)");
              String findStr = ")";
              int index = "PAN (Upload Your PAN Card)".indexOf(findStr, 4);
              ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.red));
              // In "PAN (Upload Your PAN Card)", index 4 is "(" and the first ")" from there is at
              // 25. The span 4 to 26 colours "(Upload Your PAN Card)" red.
              ss.setSpan(fcsRed, 4, index + 1, 0);
              panStatusText.setText(ss);

              if (kycRequired) {
                // The bank fields are unlocked because a KYC upload resends them with the Aadhaar
                // image.
                accountHolderEdit.setEnabled(true);
                accountNumberEdit.setEnabled(true);
                ifscCodeEdit.setEnabled(true);
                bankNameEdit.setEnabled(true);
                kycLayout.setVisibility(View.VISIBLE);
                String kycPendingText = "KYC (Pending)";
                SpannableString ss0 = new SpannableString(kycPendingText);
                // In "KYC (Pending)", ")" is at 12, so the span 4 to 13 colours "(Pending)" red.
                // Reusing the PAN index would point past this string.
                index = kycPendingText.indexOf(findStr, 4);
                ForegroundColorSpan fcsRed0 = new ForegroundColorSpan(getResources().getColor(R.color.red));
                ss0.setSpan(fcsRed0, 4, index + 1, 0);
                kycStatusText.setText(ss0);

                toastMessage = "Pan Card and Aadhaar Card Is Mandatory For Withdrawal More Than Rs.10000";

              } else {
                toastMessage = "Pan Card Is Mandatory For Withdrawal More Than Rs.10000";
              }

              Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
              return;

            }
            return;
          }

        } else {
          // Reached when the amount field is empty; the message goes to the snackbar below with
          // the other amount errors.
          toastMessage = "AMOUNT SHOULD NOT BE 0 FOR WITHDRAW!";
        }

        showSnackbar(toastMessage);
      }
    } else {
      // Shown when kycRequired is true and kycSubmitted is false.
      Toast.makeText(this, "Please upload KYC", Toast.LENGTH_SHORT).show();
    }

  }

}
