/*
 * Registration screen that collects name, email, password, mobile, optional referral code, state
 * and city, validates them locally, then registers through the API. On creation it requests the
 * state list. populateStates and populateCities fill the two spinners from JSON replies, and the
 * spinner listeners are handed this activity. A valid form first calls blockMobile, whose callback
 * receives every form value plus the stored token. registerUser sends the sign-up request; on code
 * 200 it saves the new user as "Inactive" and opens OTP verification. The loading dialog is shown
 * before each request, and every request callback here dismisses it.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiService;


import callbacks.CaptchaRefresher;
import app.callbacks.SignUpSpinnerListener2;
import app.callbacks.LoadingDialog;
import app.callbacks.SignUpCallback3;
import app.callbacks.SignUpCallback2;
import app.callbacks.SignUpSpinnerListener;
import app.callbacks.TermsConditionCallback;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.SaveData;

import retrofit2.Callback;
import retrofit2.Response;

import helpers.Helpers;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import model.CityOption;
import model.SpinnerOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.TokenStore;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

public class Sign_Up extends AppCompatActivity {

    //Variables
    public int referralShown;

    /**
     * Form inputs read by sign_up. The referral field sits inside referralLayout, which
     * looking_around shows and hides.
     */
    public TextInputEditText emailEt, passwordEt, confirmPasswordEt, mobileEt ,firstNameEt, lastNameEt, referralCodeEt ;
    public TextInputLayout referralLayout;

    public TextView termsLabel;
    public MaterialCheckBox termsCheckBox;
    /**
     * Mirrors the checkbox, and sign_up refuses to submit while this is false.
     */
    public boolean termsAccepted = false;

    public CaptchaImageView captchaView;
    public ImageView captchaRegenButton;

    //Spinner
    public Spinner stateSpinner, citySpinner;
    /**
     * Start empty. Validation treats both an empty value and the spinner's placeholder text as no
     * choice.
     */
    public String selectedCity = "", selectedState = "";
    /**
     * Each name list has a placeholder at index 0, so the option at index i of states or cities
     * shows at index i + 1 of its name list.
     */
    public List<SpinnerOption> states = new ArrayList<>();
    public List<String> stateNames = new ArrayList<String>();
    public List<CityOption> cities = new ArrayList<CityOption>();
    public List<String> cityNames = new ArrayList<String>();

    public static final int DEFAULT_INDEX = 0;

    //Retrofit link...
    public ApiService apiService;
    /**
     * Shown before each request and dismissed by that request's callback.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sign_up);

        getSupportActionBar().hide();

        //Spinner
        stateSpinner = findViewById(R.id.spinner_state);
        citySpinner = findViewById(R.id.spinner_city);

        termsCheckBox = findViewById(R.id.checkBox);
        termsLabel = findViewById(R.id.lblTerms);

        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps termsAccepted in step with every check and uncheck.
                termsAccepted = isChecked;
            }
        });

        termsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Sign_Up signUp = Sign_Up.this;
                // The spinner is shown before the terms request; TermsConditionCallback gets this
                // activity so it can respond.
                signUp.loadingDialog.dialog.show();
                signUp.apiService.getTermsCondition().enqueue(new TermsConditionCallback(signUp));
            }
        });

        // ORs in the underline flag, so any paint flags already set on the label are kept.
        termsLabel.setPaintFlags(termsLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        captchaRegenButton = findViewById(R.id.regen);
        TextInputEditText textInputLayout = findViewById(R.id.captchaInput);

        captchaView = findViewById(R.id.image);
        // Asks the captcha view to draw dots.
        captchaView.setIsDotNeeded(true);

        captchaRegenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final  CaptchaImageView captchaImageView = captchaView;
                // Posts the refresh to the captcha view's message queue, so it runs on the UI
                // thread once the click handler returns.
                captchaImageView.post(new CaptchaRefresher(captchaImageView));

            }
        });

        //find Ids
        emailEt = findViewById(R.id.txtEmail);
        passwordEt = findViewById(R.id.create_password_et);
        confirmPasswordEt = findViewById(R.id.conform_password_et);
        mobileEt = findViewById(R.id.user_mobile_et);

        firstNameEt = findViewById(R.id.name_edt);
        lastNameEt = findViewById(R.id.last_name_edt);
        referralCodeEt = findViewById(R.id.create_Referal_code_et);
        referralLayout = findViewById(R.id.referral_code_text);

        // Created before any request is sent, because every callback that dismisses the dialog
        // depends on it.
        loadingDialog = new LoadingDialog(Sign_Up.this);


        //Retrofit Connect
        apiService = ApiClient.getRetrofit("https://api.example/").create(ApiService.class);

        try
        {

            // The state list is fetched as soon as the screen opens. The catch only covers errors
            // raised while building or queuing the call.
            apiService.getStateList().enqueue(new SignUpCallback2(this));

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // The listeners get the activity so they can act on the selections made in these spinners.
        stateSpinner.setOnItemSelectedListener(new SignUpSpinnerListener(this));
        citySpinner.setOnItemSelectedListener(new SignUpSpinnerListener2(this));
    }

//    Function for Post data in server.................
    public void sign_up(View view) {

        //Get data from EditText fields
        String firstName = Helpers.getText(firstNameEt);
        // Values are read once per tap; the checks below run in order, and the first failure
        // decides the message.
        String lastName = Helpers.getText(lastNameEt);
        String email = Helpers.getText(emailEt);
        String referalcode = Helpers.getText(referralCodeEt);
        String cfrmpass = Helpers.getText(confirmPasswordEt);
        String password = Helpers.getText(passwordEt);
        String mobile = Helpers.getText(mobileEt);

        String token = TokenStore.getInstance(this).getToken();

//        validations for the form fields
        Pattern pattern = Pattern.compile("^[a-zA-Z ]+$");
        // Letters and spaces only, with at least one character. A name such as "Ann" passes this
        // check but then fails the length rule, since 3 <= 3.
        Matcher matcher = pattern.matcher(firstName);
        String attention;

        if (firstName.isEmpty()) {
            attention = "Please enter first name";
        }
        else if(!matcher.matches()){
            attention = "First name field accept only alphabet character";
        }
        else if(firstName.length() <= 3){
            attention = "First name field accept min. 4 character";
        }
        else if (lastName.isEmpty()) {
            attention = "Please enter last name";
        }
        else if (email.isEmpty()) {
            attention = "Please enter email id";
        }
        else if (!Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(email).matches()){
            attention = "Please enter valid email id";
        }
        else if (!AppUtils.checkFields(firstName,lastName,cfrmpass,password,mobile,"sattamatkaapp")) {
            attention = "FIELDS CAN'T BE EMPTY!";
        }
        else if (selectedState == "Select State" || selectedState == "") {
            // Rejects an empty selection or the placeholder text.
            attention = " SELECT STATE !!!";
        }
        else if (selectedCity == "Select City" || selectedCity == "") {
            attention = " SELECT CITY !!!";
        }
        else if (!password.equals(cfrmpass))
        {
            // The password and its confirmation must match exactly, including case.
            attention = "PASSWORD MISMATCH!";
        }
        else if (AppUtils.isValidMobile(mobile) == false) {

            attention = "PLEASE ENTER VALID MOBILE NUMBER!";
        }
        else if (!termsAccepted) {

            attention = "Please Accept terms & conditions!";
        }

        else {


            // Submission shows the spinner before the mobile check call is queued.
            loadingDialog.dialog.show();
            // Call API
            try
            {
                // SignUpCallback3 takes password, mobile, app name, token and referral code in
                // that order, which differs from registerUser's parameter order. Keep each
                // signature's order when passing these values on.
                apiService.blockMobile(mobile).enqueue(new SignUpCallback3(this,firstName,lastName,email,password,mobile, "sattamatkaapp",token,referalcode));

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // A valid form returns here, so only a failed check reaches the Snackbar.
            return;
        }

        // Every failing branch above sets attention, so it always holds the first rule that
        // failed.
        Snackbar.make(view, attention, Snackbar.LENGTH_LONG).show();

    }

    /**
     * Sends the sign-up request with the selected state and city, a fixed "23.4" argument, the
     * device id from AppUtils and the platform ANDROID_ID.
     */
    public final void registerUser(String firstName, String lastName, String email, String referralCode, String password, String appName, String mobile, String token)
    {

        String androidName = AppUtils.getDeviceId(this);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        apiService.signUp(firstName,lastName,email,referralCode,password,appName,mobile, "23.4",selectedState,selectedCity,token, androidName,android_id).enqueue(new Callback<SaveData>() {

            @Override
            public void onResponse(retrofit2.Call<SaveData> call, Response<SaveData> apiResponse) {

                if (apiResponse.isSuccessful()) {


                    loadingDialog.dismiss();
                    SaveData res = apiResponse.body();
                    // A successful reply with no body closes the spinner and shows nothing.
                    if (res == null) return;
                    String code = res.getCode();

                    if (code.equals("200")) {

                        //get Data from response
                        String name = res.getData().getName();
                        String last_name = res.getData().getLastName();
                        String mobile2 = res.getData().getMobile();
                        String otp = res.getData().getOtp();
                        String dp_id = res.getData().getDpId();

                        SharedPreferences.Editor editor = AppUtils.getPrefs(Sign_Up.this).edit();

                        editor.putString("sp_emp_id", dp_id);
                        editor.putString("sp_emp_name", name);
                        editor.putString("sp_emp_last_name",last_name);
                        editor.putString("sp_emp_contact", mobile2);
                        // The new account is stored as "Inactive", unlike a completed login, which
                        // stores "Active".
                        editor.putString("sp_emp_contact_status", "Inactive");
                        editor.apply();
                        editor.commit();

                        // OTP verification receives the phone number, the OTP from the reply, the
                        // app name, the name and from = 1.
                        Intent intent = new Intent(Sign_Up.this, OtpVerfications.class);
                        intent.putExtra("phone", mobile2);
                        intent.putExtra("otp", otp);
                        intent.putExtra("app", appName);
                        intent.putExtra("name",name);
                        intent.putExtra("from",1);
                        startActivity(intent);
                        // Finishing removes the sign-up screen from the back stack.
                        finish();

                    } else if(code.equals("204")) {

                        // On code 204 the server message is shown and the referral field is
                        // cleared, while the rest of the form is kept.
                        Toast.makeText(Sign_Up.this, res.getMessage(), Toast.LENGTH_LONG).show();
                        referralCodeEt.setText("");
                    }
                    else {
                        Toast.makeText(Sign_Up.this, res.getMessage(), Toast.LENGTH_LONG).show();

                    }

                } else {
                    try {

                        loadingDialog.dismiss();

                        // The error body is expected to be JSON with a "message" field; if reading
                        // or parsing fails, a generic toast appears instead.
                        JSONObject obj = new JSONObject(apiResponse.errorBody().string());
                        Toast.makeText(Sign_Up.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Sign_Up.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SaveData> call, Throwable throwable) {
                throwable.printStackTrace();
                // A network failure closes the spinner and leaves the form as entered for another
                // try.
                loadingDialog.dismiss();
                Toast.makeText(Sign_Up.this, "Unable to sign up, please check your connection", Toast.LENGTH_LONG).show();
            }
        });

    }

//    redirect to login again page.........

    public void Log_in(View view) {

        // Opens sign-in and finishes this screen, so Back does not return to the form.
        Intent intent = new Intent(Sign_Up.this, Sign_in.class);
        startActivity(intent);
        finish();

    }

//    Referral code Visible function .............

    public void looking_around(View view) {

        // Works as a toggle: 0 shows the referral field and becomes 1, and any other value hides
        // it and resets to 0.
        if (referralShown== 0) {
            referralShown += 1;
            referralLayout.setVisibility(View.VISIBLE);
        }

        else {
            referralLayout.setVisibility(View.GONE);
            referralShown = 0;
        }

    }

    /**
     * Expects JSON such as {"Code":"200","data":[{"id":"5","state":"X"}]}. That reply adds the
     * option ("5","X") to states and leaves stateNames as ["Select State","X"].
     */
    public static void populateStates(Sign_Up activity, String statesResp) {
        activity.stateNames.add("Select State");

            try {
                JSONObject jsonObject = new JSONObject(statesResp);
                List<SpinnerOption> list = new ArrayList<>();
                String code = jsonObject.optString("Code");
                if (code.equals("200")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        SpinnerOption spinnerOption = new SpinnerOption(jobj.getString("id"),
                                jobj.getString("state"));
                        activity.states.add(spinnerOption);
                        activity.stateNames.add(jobj.getString("state"));

                    }
                    // The adapter is built from stateNames, so the spinner shows the placeholder
                    // first, followed by the states in reply order.
                    ArrayAdapter adapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.simple_list_item_1, activity.stateNames);
                    adapter.setDropDownViewResource(R.layout.simple_list_item_1);
                    activity.stateSpinner.setAdapter(adapter);
                }
                else
                {
                    // A code other than 200 shows the server message and leaves the spinner
                    // without an adapter. Bad JSON is only logged.
                    Toast.makeText(activity, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    /**
     * cityNames is cleared and the placeholder put back first, so each reply replaces the city
     * names shown.
     */
    public static void populateCities(Sign_Up activity, String citiesStr) {
        activity.cityNames.clear();
        activity.cityNames.add("Select City");
        try {
            JSONObject jsonObject = new JSONObject(citiesStr);
            List<SpinnerOption> list = new ArrayList<>();
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    // A city entry carries only its name; the reply gives no id for it.
                    CityOption cityOption = new CityOption(jobj.getString("city"));

                    activity.cities.add(cityOption);
                    activity.cityNames.add(jobj.getString("city"));
                }

                ArrayAdapter adapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.simple_list_item_1, activity.cityNames);
                adapter.setDropDownViewResource(R.layout.simple_list_item_1);
                // The city spinner is reset with a new adapter, so its selection starts at the
                // placeholder again.
                activity.citySpinner.setAdapter(adapter);
            }
            else
            {
                Toast.makeText(activity, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




}
