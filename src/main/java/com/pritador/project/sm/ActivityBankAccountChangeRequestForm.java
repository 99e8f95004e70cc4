/*
 * Shows a bank-account change form, fills it from the server when details already exist, and sends
 * the user's entries back as a change request. onCreate fetches the stored details for the
 * employee id saved in preferences, and the reply is expected at showAccountChangeResult.
 * pressSubmit validates every field and sends the encrypted values, and the reply is expected at
 * showAccountChangeMessage. Both requests show the shared loading dialog first and pass the
 * Encoder that encrypted them to their callback. The static handlers reach the views through the
 * activity reference they are given.
 */
package com.pritador.project.sm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.api.ApiService;
import app.AccountChangeCallback;
import app.AccountChangeOkListener;
import app.AccountDetailsCallback;
import app.AccountDetailsOkListener;
import app.AccountFormDelayedTask;
import app.DeviceMismatchEvent;
import common.Encoder;
import app.IfscTextWatcher;
import app.callbacks.LoadingDialog;
import network.ApiClient;
import utils.AppUtils;

public class ActivityBankAccountChangeRequestForm extends BaseActivity {

    /**
     * Form inputs: showAccountChangeResult fills and locks them, and pressSubmit reads them.
     */
    public TextInputEditText nameInput, accountNumberInput, ifscInput, bankNameInput, upiInput, aadhaarInput;
    public LoadingDialog dialog;
    public ApiService service;
    public MaterialButton btnSubmit;
    public TextView tv_kycAlertText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bank_account_change_request_form);

        getSupportActionBar().hide();

        nameInput = findViewById(R.id.txtName);
        accountNumberInput = findViewById(R.id.txtAcNo);
        ifscInput = findViewById(R.id.txtIfsc);
        bankNameInput = findViewById(R.id.txtBankName);
        upiInput = findViewById(R.id.txtUpiId);
        aadhaarInput = findViewById(R.id.txtAadhaarNo);
        btnSubmit = findViewById(R.id.btnBankAccountChangeRequestForm);
        tv_kycAlertText = findViewById(R.id.tvKycVerifyAlertString);

        // Each 3000 ms cycle drops alpha from 1 to 0.1. With an infinite repeat count it jumps
        // back to full and fades again, so the KYC alert keeps pulsing. The accelerate
        // interpolator puts most of the fade near the end of each cycle.
        Animation animation = new AlphaAnimation(1, 0.1f); // Fade from fully visible to nearly transparent
        animation.setDuration(3000); // duration - three seconds
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateInterpolator());
        tv_kycAlertText.startAnimation(animation);

        dialog = new LoadingDialog( ActivityBankAccountChangeRequestForm.this);
        service = ApiClient.getClient().create(ApiService.class);

        ifscInput.addTextChangedListener(new IfscTextWatcher(ActivityBankAccountChangeRequestForm.this));

        // The loading dialog is shown before the request is built. If reading the id, encrypting
        // or enqueueing throws, the catch dismisses it so the screen is not left blocked.
        try {
            dialog.dialog.show();
            // Null when no id was stored under "sp_emp_id".
            String employeeId =  AppUtils.getPreferences( ActivityBankAccountChangeRequestForm.this).getString("sp_emp_id", null);
            Encoder encoder = new Encoder();
            // The id is encrypted, then encoded and trimmed before it is sent, and the same
            // Encoder instance goes to the callback.
            service.getBankAccountDetails(Encoder.encode(encoder.encrypt(employeeId)).trim()).enqueue(new AccountDetailsCallback(ActivityBankAccountChangeRequestForm.this, encoder));
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    /**
     * Handles the stored-details reply. Code 203 fills each input from the JSON, disables it, and
     * shows a non-cancelable dialog with the server message; its Ok button receives both the
     * activity and the parsed object. Code 200 runs AccountFormDelayedTask 100 ms later through a
     * Handler. Any other code does nothing.
     */
    public static void showAccountChangeResult(ActivityBankAccountChangeRequestForm context, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("Code") == 203){

                // getString throws on a missing key, so fields are set one by one until that
                // point. For example, with no "bank_name", name, account number and IFSC are
                // filled and locked, the rest stay editable, and no dialog appears.
                context.nameInput.setText(jsonObject.getString("account_holder_name"));
                context.nameInput.setEnabled(false);
                context.accountNumberInput.setText(jsonObject.getString("account_number"));
                context.accountNumberInput.setEnabled(false);
                context.ifscInput.setText(jsonObject.getString("ifsc_code"));
                context.ifscInput.setEnabled(false);
                context.bankNameInput.setText(jsonObject.getString("bank_name"));
                context.bankNameInput.setEnabled(false);
                context.upiInput.setText(jsonObject.getString("upiid"));
                context.upiInput.setEnabled(false);
                context.aadhaarInput.setText(jsonObject.getString("adharnumber"));
                context.aadhaarInput.setEnabled(false);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                // Not cancelable, so it closes only through the Ok button.
                builder.setCancelable(false);
                Drawable drawable_close = context.getResources()
                        .getDrawable(R.drawable.ic_warning_20);
                builder.setIcon(drawable_close);
                builder.setTitle("Bank Account Change Request Form");
                String message = jsonObject.getString("message");
                builder.setMessage(message);
                builder.setPositiveButton("Ok", new AccountDetailsOkListener(context,jsonObject));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();



            }else if (jsonObject.getInt("Code") == 200){
                new Handler().postDelayed(new AccountFormDelayedTask(context), 100L);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the submit reply. A device-id mismatch is posted on the event bus but does not stop
     * the method, so a Code 200 reply still shows its message dialog.
     */
    public static void showAccountChangeMessage(ActivityBankAccountChangeRequestForm context, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string instead of throwing when "macid" is absent.
            String macid = jsonObject.optString("macid");
            // a response for another device id is reported on the event bus
            if (!macid.equalsIgnoreCase(AppUtils.getMacId(context))){
                EventBus.getDefault().post(new DeviceMismatchEvent());
            }
            // org.json getInt also accepts the code sent as a numeric string such as "200". A
            // missing or non-numeric Code throws and is only printed.
            if (jsonObject.getInt("Code") == 200){

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setCancelable(false);
                Drawable drawable_close = context.getResources()
                        .getDrawable(R.drawable.ic_warning_20);
                builder.setIcon(drawable_close);
                builder.setTitle("Bank Account Change Request Form");
                // optString leaves the dialog with an empty message, rather than failing, when
                // "message" is missing.
                String message = jsonObject.optString("message");
                builder.setMessage(message);
                builder.setPositiveButton("Ok", new AccountChangeOkListener(context));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates every field and sends the request only when all of them pass.
     */
    public void pressSubmit(View v){

        // every field is validated so that all errors are shown at once
        boolean flag = AppUtils.validateRequired(nameInput,
                "Please enter bank holder name");
        // The validator call sits left of && so it always runs. With flag first, the first failure
        // would skip the remaining checks and their error messages.
        flag = AppUtils.validateAccountNumber(accountNumberInput, true,
                "Please enter valid bank account number") && flag;
        flag = AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code") && flag;

        flag = AppUtils.validateRequired(bankNameInput, "Please enter bank name") && flag;
        flag = AppUtils.validateRequired(upiInput, "Enter Upi Id") && flag;
        flag = AppUtils.validateRequired(aadhaarInput, "Enter Aadhaar Number") && flag;

        if (flag){

            try {
                dialog.dialog.show();

                String employeeId =  AppUtils.getPreferences( ActivityBankAccountChangeRequestForm.this).getString("sp_emp_id", null);
                // Values are trimmed before encryption, so " 1234 " is sent as "1234".
                String name = nameInput.getText().toString().trim();
                String accountNumber = accountNumberInput.getText().toString().trim();
                String ifscCode = ifscInput.getText().toString().trim();
                String bankName = bankNameInput.getText().toString().trim();
                String upiId = upiInput.getText().toString().trim();
                String aadhaarNumber = aadhaarInput.getText().toString().trim();

                Encoder encoder = new Encoder();

                // All seven values go through the same Encoder (encrypt, encode, trim) in the
                // order the service method takes them.
                service.submitBankAccountChange(Encoder.encode(encoder.encrypt(employeeId)).trim(),
                        Encoder.encode(encoder.encrypt(name)).trim(),
                        Encoder.encode(encoder.encrypt(accountNumber)).trim(),
                        Encoder.encode(encoder.encrypt(ifscCode)).trim(),
                        Encoder.encode(encoder.encrypt(bankName)).trim(),
                        Encoder.encode(encoder.encrypt(upiId)).trim(),
                        Encoder.encode(encoder.encrypt(aadhaarNumber)).trim()
                ).enqueue(new AccountChangeCallback(ActivityBankAccountChangeRequestForm.this, encoder));
            } catch (Exception e) {
                // A throw while reading or encrypting leaves nothing queued, so the dialog is
                // dismissed here.
                dialog.dismiss();
            }

        }
    }

    /**
     * Takes a View so it can act as a click handler; it just closes the screen.
     */
    public void back(View v){
        finish();
    }

}
