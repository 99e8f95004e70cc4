/*
 * Screen for viewing and updating a user's bank details. On creation it reads the stored employee
 * id, shows the loading dialog and asks the server for existing details, passing the reply to
 * BankDetailsCallback2. Typing an IFSC code starts a lookup answered by
 * BankDetailsResponseHandler. Submitting validates all four fields and sends them with the id,
 * answered by BankDetailsCallback. Each callback gets this activity, so they share its public
 * fields.
 */
package com.pritador.project.sm;

import network.ApiClient;


import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;


import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;

import app.callbacks.BankDetailsCallback2;
import app.callbacks.BankDetailsCallback;
import app.callbacks.BankDetailsResponseHandler;
import app.callbacks.LoadingDialog;

import app.api.ApiService;




import java.util.ArrayList;
import java.util.HashMap;


import helpers.Helpers;

import android.content.SharedPreferences;

import utils.AppUtils;

import com.pritador.project.sm.BaseActivity;


public class ActivityBankDetails extends BaseActivity {
    public LoadingDialog progressDialog;
    public TextInputEditText nameField, accountNumberField, ifscField, bankNameField;
    public Button submitButton;
    public String empId = "";
    public ApiService apiService;
    public static final int FIRST_INDEX = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        getSupportActionBar().hide();

        progressDialog = new LoadingDialog(this);
        nameField = findViewById(R.id.txtName);
        accountNumberField = findViewById(R.id.txtAcNo);
        ifscField = findViewById(R.id.txtIfsc);
        bankNameField = findViewById(R.id.txtBankName);
        submitButton = findViewById(R.id.btnSubmit);

        // Null is the default, so a missing preference sends null as the id in every later
        // request.
        empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        apiService = ApiClient.getRetrofit("https://gameserver.example/").create(ApiService.class);

        // Shown before the asynchronous request starts, so the dialog is visible while it is
        // pending.
        progressDialog.dialog.show();
        this.apiService.getBankDetail(this.empId).enqueue(new BankDetailsCallback2(this));

        this.ifscField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // IFSC codes are 11 characters long; look up the bank once complete
                if (s.toString().length() == 11) {
                    // Any exception from validation or request setup is caught and printed, so
                    // typing never crashes the screen.
                    try {
                        // Inside the anonymous TextWatcher, this is the watcher, so the outer
                        // activity is captured for the handler.
                        ActivityBankDetails self = ActivityBankDetails.this;
                        if (AppUtils.validateField(ifscField, true, "Please enter valid IFSC code")) {
                            String ifscCode = ifscField.getText().toString().trim();
                            apiService.fetchBankNameFromIfsc(ifscCode).enqueue(new BankDetailsResponseHandler(self));
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The View parameter matches the signature of a layout onClick handler.
     */
    public void pressSubmit(View view) {
        // Every check runs even after an earlier one fails, so each field is validated in one
        // press.
        boolean _success = true;

        if (!AppUtils.validateNotEmpty(this.nameField, "Please enter bank holder name")) _success = false;
        // Only 9 to 18 digits pass, e.g. 123456789 passes while 12345678 or 1234-5678 fails.
        if (!AppUtils.validatePattern(this.accountNumberField, "^\\d{9,18}$", "Please enter valid bank account number", true)) _success = false;
        if (!AppUtils.validateField(this.ifscField, true, "Please enter valid IFSC code")) _success = false;
        if (!AppUtils.validateNotEmpty(this.bankNameField, "Please enter bank name")) _success = false;

        if (!_success) return;
        progressDialog.dialog.show();
        String name = Helpers.getText(nameField);
        String accountNumber = Helpers.getText(accountNumberField);
        String ifsc = Helpers.getText(ifscField);
        String bankName = Helpers.getText(bankNameField);
        this.apiService.updateBankDetails(empId, name, accountNumber, ifsc, bankName).enqueue(new BankDetailsCallback(this));
    }

    /**
     * Finishing returns to the previous screen and discards unsent input.
     */
    public void back(View view) {
        finish();
    }

}
