/*
 * Handles the Retrofit reply after bank details are saved from a BankDetailsFragment, with the
 * body deserialized to SaveBankData. Any non-null body has its message toasted. When the code is
 * "200", the save button is relabelled for updates, and the details read from getDataBank are
 * stored in shared preferences and pushed into the fragment through fillFields. Other codes and
 * error statuses try to toast the "message" of the JSON error body.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.pojo.SaveBankData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helpers.Helpers;

import org.json.JSONObject;

import android.content.SharedPreferences;
import utils.AppUtils;

public class SaveBankDataResponseHandler implements Callback<SaveBankData> {
    public final BankDetailsFragment bankFragment;
    /**
     * The caller supplies this value, and this handler only prints it.
     */
    public final String deviceId;

    public SaveBankDataResponseHandler(BankDetailsFragment fragment, String deviceId) {
        this.bankFragment = fragment;
        this.deviceId = deviceId;
    }

    @Override
    public void onResponse(Call<SaveBankData> call, Response<SaveBankData> response) {
        if (response.isSuccessful()) {
            SaveBankData data = response.body();
            // A successful reply without a body ends here with no toast.
            if (data == null) {
                return;
            }
            System.out.println(data.getCode());

            // This toast shows for every code, so a non-200 reply can display both this message
            // and the error-body message below.
            Toast.makeText(bankFragment.getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
            if (data.getCode().equals("200")) {
                bankFragment.bank_but.setText("Update Bank Details");
                String acc_holder_name = data.getDataBank().getAcc_holder_names();
                String account_number = data.getDataBank().getAcc_numbers();
                String aurtel_number = data.getDataBank().getAirtel_moneys();
                String ifsc_code = data.getDataBank().getIfsc();
                String bankname = data.getDataBank().getBank_names();
                String phone_pay = data.getDataBank().getPhone_pays();
                String paytm_no = data.getDataBank().getPaytm_numbers();
                String google_pay_no = data.getDataBank().getGoogle_pays();

                System.out.println(Helpers.startText("dp_id1").append(deviceId).toString());

                // save bank data in prefs
                SharedPreferences sp = AppUtils.getPreferences(bankFragment.getActivity());
                // Values are stored under the sp_ keys here, and any code that reads them back
                // must use the same keys.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("sp_acc_holder", acc_holder_name);
                editor.putString("sp_acc_number", account_number);
                editor.putString("sp_ifsc", ifsc_code);
                editor.putString("sp_bank_d", bankname);
                editor.putString("sp_phone_pay", phone_pay);
                editor.putString("sp_paytm", paytm_no);
                editor.putString("sp_google_pay", google_pay_no);
                editor.apply();
                editor.commit();

                // The fields are filled after the preferences are written, from the same local
                // values.
                bankFragment.fillFields(acc_holder_name, account_number, ifsc_code, bankname, phone_pay, paytm_no, google_pay_no);

            } else {

                // Any failure reading or parsing the error body, including a null one, is caught
                // and only printed.
                try {
                    JSONObject jsonError = new JSONObject(response.errorBody().string());
                    Toast.makeText(bankFragment.getActivity(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Toast.makeText(bankFragment.getActivity(), jsonError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<SaveBankData> call, Throwable t) {
        t.printStackTrace();
    }
}
