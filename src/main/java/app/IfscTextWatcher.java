/*
 * Watches the IFSC field of ActivityBankAccountChangeRequestForm: once it holds 11 characters that
 * form a valid IFSC code, the bank name is asked for (automatic-bankname) and a non-empty "bankname"
 * of the reply's "data" goes into the bank name field.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ReplyCallback;
import utils.AppUtils;

public class IfscTextWatcher implements TextWatcher {
    public final ActivityBankAccountChangeRequestForm activity;

    public IfscTextWatcher(ActivityBankAccountChangeRequestForm activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 11 && AppUtils.validateIfsc(activity.ifscInput, true, "Please enter valid IFSC code")) {
            activity.service.fetchBankNameFromIfsc(s.toString().trim()).enqueue(new ReplyCallback(activity) {
                @Override
                protected void onReply(String body) throws Exception {
                    JSONArray data = new JSONObject(body).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        String bankName = data.getJSONObject(i).getString("bankname");
                        if (!bankName.isEmpty()) activity.bankNameInput.setText(bankName);
                    }
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
