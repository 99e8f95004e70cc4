/*
 * Shows and edits a user's bank details and payment numbers. onCreateView fills the fields from
 * stored preferences, locks them, builds an ApiService, and requests getBankDetailInfo for the
 * stored sp_emp_id, with the reply going to GameResponseCallback. parseBankList turns a bank-list
 * JSON string into SaveBankData items and hands them to showBankDetails, which fills the form and
 * sets whether it is locked. The edit_my_details link flips editModeToggle between locked and
 * editable and shows bank_but. bank_but validates the form and sends updateBankDetail with a
 * SaveBankDataResponseHandler.
 */
package app.callbacks;

import android.content.SharedPreferences;
import network.ApiClient;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.SaveBankData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import helpers.Helpers;
import utils.AppUtils;

public class BankDetailsFragment extends Fragment {
    public CoordinatorLayout co_ordinator_lay;
    public TextInputEditText bank_name_edt;
    public TextInputEditText ifsc_code_edt;
    public TextInputEditText account_holder_name_edt;
    public TextInputEditText account_number_edt;
    public TextInputEditText phone_pay_number_edt;
    public TextInputEditText paytm_number_edt;
    public TextInputEditText google_pay_edt;
    /**
     * 0 means the fields are locked. The edit link raises it to 1 when unlocking and resets it to
     * 0 when locking, so in the shown code it only ever holds 0 or 1.
     */
    public int editModeToggle;
    /**
     * This is created in onCreateView before either listener is attached, and is used by both the
     * initial fetch and the save button.
     */
    public ApiService api;
    private String storedAirtelMoney;

    /**
     * This method is static so that a callback can call it with the fragment. With Code "200",
     * every data entry becomes a SaveBankData. With any other code, the message field is shown in
     * a Toast via context.getActivity() and an empty list is passed on, which makes showBankDetails unlock
     * the form.
     */
    public static void parseBankList(BankDetailsFragment context, String responseString) {

      try {
        JSONObject jsonObject = new JSONObject(responseString);

        ArrayList<SaveBankData> list = new ArrayList<SaveBankData>();

        if (jsonObject.optString("Code").equals("200")) {
          JSONArray jsonArray = jsonObject.getJSONArray("data");
          for (int i = 0; i < jsonArray.length(); i++) {
            SaveBankData device = new SaveBankData();
            JSONObject object = jsonArray.getJSONObject(i);
            String id = object.optString("dp_id");
            device.setUser_id(id);
            String bank_name = object.optString("bank_name");
            device.setBank_names(bank_name);
            String account_holder_name = object.optString("account_holder_name");
            device.setAcc_holder_names(account_holder_name);
            String account_number = object.optString("account_number");
            device.setAcc_numbers(account_number);
            // Every field is read with optString, so a missing field falls back to an empty
            // string.
            String ifsc_code = object.optString("ifsc_code");
            device.setIfsc(ifsc_code);
            device.setAirtel_moneys(object.optString("airtail_money_number"));
            device.setPhone_pays(object.optString("phone_pay_number"));
            device.setPaytm_numbers(object.optString("paytm_number"));
            device.setGoogle_pays(object.optString("google_pay_number"));

            list.add(device);
            System.out.println(list.size());

          }

        }else {
          Toast.makeText(context.getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

        }
        // This runs on both branches, so even a non-200 reply updates the form state, using an
        // empty list.
        context.showBankDetails(list);


      } catch (JSONException e) {
        e.printStackTrace();
        Toast.makeText(context.getActivity(), "Could not load bank details", Toast.LENGTH_SHORT).show();
        context.showBankDetails(new ArrayList<SaveBankData>());
      }

    }

    /**
     * The last three parameters are written one field later than their names suggest: airtel_money
     * fills phone_pay_number_edt, phone_pay fills paytm_number_edt, and google_pay fills
     * google_pay_edt. Callers must pass the phone-pay, paytm and google-pay values in those three
     * slots, as showBankDetails does.
     */
    public final void fillFields(String account_holder_name,String account_number,String ifsc_code,String bank_name,String airtel_money,String phone_pay,String google_pay){

      bank_name_edt.setText(bank_name);
      ifsc_code_edt.setText(ifsc_code);
      account_number_edt.setText(account_number);
      account_holder_name_edt.setText(account_holder_name);
      phone_pay_number_edt.setText(airtel_money);
      paytm_number_edt.setText(phone_pay);
      google_pay_edt.setText(google_pay);


    }
    public Button bank_but;
    public TextView edit_my_details;


   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      // Every view is looked up first, because the preference fill, the locking and both listeners
      // all write to these fields.
      View view = (View) inflater.inflate(R.layout.banks_details, container, false);
      co_ordinator_lay = (CoordinatorLayout) view.findViewById(R.id.co_ordinator_lay_bank);
      bank_name_edt = (TextInputEditText) view.findViewById(R.id.bank_name_edt);
      ifsc_code_edt = (TextInputEditText) view.findViewById(R.id.ifsc_code_edt);
      account_holder_name_edt = (TextInputEditText) view.findViewById(R.id.account_holder_name_edt);
      account_number_edt = (TextInputEditText) view.findViewById(R.id.acc_number_edt);
      phone_pay_number_edt = (TextInputEditText) view.findViewById(R.id.phone_pay_number);
      paytm_number_edt = (TextInputEditText) view.findViewById(R.id.paytm_number_edt);
      google_pay_edt = (TextInputEditText) view.findViewById(R.id.google_pay_edt);
      bank_but = (Button) view.findViewById(R.id.bank_button);
      edit_my_details=(TextView)view.findViewById(R.id.edit_my_details);
      // Preferences are read first so the form shows the last stored values straight away. A
      // missing key gives null, which TextView.setText displays as empty text.
      SharedPreferences prefs = 	(SharedPreferences) AppUtils.getPreferenceStore(getActivity());
      String sp_acc_holder = prefs.getString("sp_acc_holder",null);
      String sp_acc_number = prefs.getString("sp_acc_number",null);
      String sp_ifsc = prefs.getString("sp_ifsc",null);
      String sp_bank_d = prefs.getString("sp_bank_d",null);
      String sp_phone_pay = prefs.getString("sp_phone_pay",null);
      String sp_paytm = prefs.getString("sp_paytm", null);
      String sp_google_pay = prefs.getString("sp_google_pay",null);

      bank_name_edt.setText(sp_bank_d);
      ifsc_code_edt.setText(sp_ifsc);
      account_holder_name_edt.setText(sp_acc_holder);
      account_number_edt.setText(sp_acc_number);
      phone_pay_number_edt.setText(sp_phone_pay);
      paytm_number_edt.setText(sp_paytm);
      google_pay_edt.setText(sp_google_pay);
      // The fields start disabled, matching editModeToggle at 0, so nothing can be edited until
      // the edit link unlocks them.
      bank_name_edt.setEnabled(false);
      ifsc_code_edt.setEnabled(false);
      bank_name_edt.setEnabled(false);
      account_holder_name_edt.setEnabled(false);
      paytm_number_edt.setEnabled(false);
      google_pay_edt.setEnabled(false);
      bank_name_edt.setEnabled(false);
      account_number_edt.setEnabled(false);
      bank_name_edt.setEnabled(false);
      phone_pay_number_edt.setEnabled(false);
      edit_my_details.setTextColor(Color.parseColor("#f90606"));

      SharedPreferences prefs1 = 	(SharedPreferences) AppUtils.getPreferenceStore(getActivity());
      // The employee id read here is captured by the save listener and sent with both requests. A
      // missing key gives null.
      String sp_emp_id = prefs1.getString("sp_emp_id",null);
      api = ApiClient.getRetrofit("https://games.example/").create(ApiService.class);
      edit_my_details.setTextColor(Color.parseColor("#f90606"));
    try {

      // This is sent after the fields are already filled from preferences, so the server's record
      // replaces them when it arrives. Exceptions raised while making the call are only printed.
      api.getBankDetailInfo(sp_emp_id).enqueue(new GameResponseCallback(this));

    } catch (Exception e) {
      e.printStackTrace();
    }



      bank_but.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {


        String bank_name=Helpers.getText(bank_name_edt);
        String ifsc=Helpers.getText(ifsc_code_edt);
        String account_holder_name=Helpers.getText(account_holder_name_edt);
        String account_number=Helpers.getText(account_number_edt);
       String phone_pay=Helpers.getText(phone_pay_number_edt);
       String paytm=Helpers.getText(paytm_number_edt);
       String google_pay=Helpers.getText(google_pay_edt);
              // Only the employee id, bank name, holder name, account number and IFSC are passed
              // to the check. The three pay numbers can be left empty without blocking the save.
              boolean isAllFormFilled= AppUtils.isBankFormValid(sp_emp_id,bank_name,account_holder_name,account_number,ifsc);
              if(isAllFormFilled) {
            try {
              // The save reply goes to SaveBankDataResponseHandler, which receives this fragment
              // and the employee id.
              api.updateBankDetail(sp_emp_id,bank_name, account_holder_name,account_number, ifsc, storedAirtelMoney,phone_pay,paytm,google_pay).enqueue(new SaveBankDataResponseHandler(BankDetailsFragment.this, sp_emp_id));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }else{
            // The warning is shown over co_ordinator_lay. Its layout params get Gravity.TOP in
            // params.gravity before snack.show() is called.
            Snackbar snack = Snackbar.make(co_ordinator_lay, "FIELD SHOULD NOT BE EMPTY!", Snackbar.LENGTH_LONG);
            View snackView = snack.getView();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackView.setLayoutParams(params);
            snack.setActionTextColor(Color.parseColor("#ffffff"));
            snackView.setBackgroundColor(Color.parseColor("#aa000000"));
            snackView.bringToFront();
            snackView.animate();
            snack.show();

          }

      }});
      edit_my_details.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The first tap unlocks every field, recolours the link and shows bank_but. The next tap
          // locks the fields, hides bank_but and resets the counter to 0, so taps alternate
          // between the two states.
          if(editModeToggle==0){
            editModeToggle++;
            bank_name_edt.setEnabled(true);
            ifsc_code_edt.setEnabled(true);
            bank_name_edt.setEnabled(true);
            account_holder_name_edt.setEnabled(true);
            paytm_number_edt.setEnabled(true);
            google_pay_edt.setEnabled(true);
            bank_name_edt.setEnabled(true);
            account_number_edt.setEnabled(true);
            bank_name_edt.setEnabled(true);
            phone_pay_number_edt.setEnabled(true);
            edit_my_details.setTextColor(Color.parseColor("#00FF00"));
            bank_but.setVisibility(View.VISIBLE);

          }else{
            bank_name_edt.setEnabled(false);
            ifsc_code_edt.setEnabled(false);
            bank_name_edt.setEnabled(false);
            account_holder_name_edt.setEnabled(false);
            paytm_number_edt.setEnabled(false);
            google_pay_edt.setEnabled(false);
            bank_name_edt.setEnabled(false);
            account_number_edt.setEnabled(false);
            bank_name_edt.setEnabled(false);
            phone_pay_number_edt.setEnabled(false);
            editModeToggle=0;

            edit_my_details.setTextColor(Color.parseColor("#f90606"));
            bank_but.setVisibility(View.GONE);
          }
        }
      });
    return view;
  }
    /**
     * Non-empty data locks the form and shows the record, with bank_but hidden and labelled for
     * updating. Empty data unlocks the form and shows bank_but labelled for saving. With several
     * entries, each pass overwrites the fields, so the last entry is the one shown.
     */
    public final void showBankDetails(ArrayList<SaveBankData> data){

      if(data.size()>0) {
        for(int i =0;i<data.size();i++) {
          String acc_holder = data.get(i).getAcc_holder_names();
          String acc_number = data.get(i).getAcc_numbers();
          String ifsc = data.get(i).getIfsc();
          storedAirtelMoney = data.get(i).getAirtel_moneys();
          String phone_pay=data.get(i).getPhone_pays();
          String paytm=data.get(i).getPaytm_numbers();
          String google_pay=data.get(i).getGoogle_pays();
          String bank_d = data.get(i).getBank_names();
          // The pay values go into the shifted slots that fillFields expects, so each one lands in
          // its own field.
          fillFields(acc_holder, acc_number, ifsc, bank_d,phone_pay,paytm,google_pay);

          bank_name_edt.setEnabled(false);
          ifsc_code_edt.setEnabled(false);
          bank_name_edt.setEnabled(false);
          account_holder_name_edt.setEnabled(false);
          paytm_number_edt.setEnabled(false);
          google_pay_edt.setEnabled(false);
          bank_name_edt.setEnabled(false);
          account_number_edt.setEnabled(false);
          bank_name_edt.setEnabled(false);
          phone_pay_number_edt.setEnabled(false);

          edit_my_details.setTextColor(Color.parseColor("#f90606"));
          // bank_but stays hidden until the edit link is tapped, but its label is already set for
          // updating.
          bank_but.setVisibility(View.GONE);
          bank_but.setText("Update Bank Details");


        }
      }else{

        // When there is no saved record, the form opens editable. editModeToggle is left as it is,
        // so with it at 0, the first tap on the edit link keeps the form open and the second tap
        // locks it.
        bank_name_edt.setEnabled(true);
        ifsc_code_edt.setEnabled(true);
        bank_name_edt.setEnabled(true);
        account_holder_name_edt.setEnabled(true);
        paytm_number_edt.setEnabled(true);
        google_pay_edt.setEnabled(true);
        bank_name_edt.setEnabled(true);
        account_number_edt.setEnabled(true);
        bank_name_edt.setEnabled(true);
        phone_pay_number_edt.setEnabled(true);
        edit_my_details.setTextColor(Color.parseColor("#00FF00"));
        bank_but.setVisibility(View.VISIBLE);
        bank_but.setText("Save Bank Details");
      }
    }

}
