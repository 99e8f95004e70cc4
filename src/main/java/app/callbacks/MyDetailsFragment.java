/*
 * Shows the user's stored name, mobile and referral code read-only, lets the user toggle editing,
 * and sends an update together with the chosen state and city. On view creation it requests the
 * state list. populateStates fills the state spinner from that response and then requests the
 * profile. loadDetails requests the cities for a state, and populateCities turns that response
 * into the city spinner. saveProfile applies saved values, restores read-only mode and writes them
 * to preferences. The callbacks and listeners receive this fragment and work on its public fields,
 * so those fields are state shared among these classes.
 */
package app.callbacks;

import network.ApiClient;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import utils.AppUtils;
import model.CityOption;
import models.StateItem;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import helpers.Helpers;

public  class MyDetailsFragment extends Fragment {
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public TextInputEditText nameField;
    public TextInputEditText mobileField;
    public TextInputEditText referralField;
    public Button updateButton;
    public TextView editButton;

    /**
     * 0 means read-only. The edit button toggles this to 1 and back, and saveProfile resets it to
     * 0.
     */
    public int editMode ;
    public Spinner stateSpinner;
    public Spinner citySpinner;
    public CoordinatorLayout coordinatorLayout;

    /**
     * After one populateStates call, stateNames holds "Select State" at index 0 and then the names
     * in response order. Name index i therefore matches states index i - 1.
     */
    public List<StateItem> states ;
    public List<String> stateNames;
    public List<CityOption> cities;
    /**
     * populateCities rebuilds this list with "Select City" at index 0.
     */
    public List<String> cityNames;

    /**
     * Sent unchanged by the update request, so it is an empty string until something assigns a
     * selection.
     */
    public String selectedState ="";

    /**
     * Sent unchanged by the update request. populateCities also uses it to preselect the city
     * spinner.
     */
    public String selectedCity ="";

    public ArrayAdapter<String> stateAdapter;
    public ArrayAdapter<String> cityAdapter;
    public MyDetailsFragment() {
        this.states = new ArrayList<>();
        this.stateNames = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.cityNames = new ArrayList<>();

    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.my_details_fragment, viewGroup, false);
        this.coordinatorLayout = (CoordinatorLayout) inflate.findViewById(R.id.co_ordinator_lay_bank);
        this.stateSpinner = (Spinner) inflate.findViewById(R.id.spinner_state);
        this.citySpinner = (Spinner) inflate.findViewById(R.id.spinner_city);

        // An absent key yields null, which setText shows as empty text.
        SharedPreferences preferenceStore = AppUtils.getPreferences(this.getActivity());
        preferenceStore.getString("sp_emp_id", null);
        String string2 = preferenceStore.getString("sp_emp_name", null);
        String string4 = preferenceStore.getString("sp_referral_code", null);
        String string3 = preferenceStore.getString("sp_emp_contact", null);
        preferenceStore.getString("sp_empemail", null);

        this.mobileField = (TextInputEditText) inflate.findViewById(R.id.user_mobile_et_update);
        this.nameField = (TextInputEditText) inflate.findViewById(R.id.name_edt_update);
        this.updateButton = (Button) inflate.findViewById(R.id.update_button_update);
        this.editButton = (TextView) inflate.findViewById(R.id.edit_my_details);
        this.referralField = (TextInputEditText) inflate.findViewById(R.id.user_referral_code);
        this.mobileField.setText(string3);
        this.nameField.setText(string2);
        this.referralField.setText(string4);
        // The fields start disabled to match the initial editMode of 0. A red label marks
        // read-only mode and green marks editing.
        this.mobileField.setEnabled(false);
        this.nameField.setEnabled(false);
        this.referralField.setEnabled(false);
        this.editButton.setTextColor(Color.parseColor("#f90606"));

        // Retrofit client with body logging, scalar and Gson converters
        ApiService service = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);

        this.apiService = service;
        try {
            // enqueue returns at once, and Retrofit on Android delivers the result on the main
            // thread after onCreateView has returned. The progress dialog and listeners assigned
            // below are therefore in place when the response arrives.
            service.getStateList().enqueue(new FragmentResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();

        }

        this.progressDialog = new ProgressDialog(this.getActivity());
        this.progressDialog.setMessage(" ");
        this.progressDialog.setProgressStyle(0);

        this.stateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this));
        this.citySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // Button update click listener
        this.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are read again on each click, so the employee id sent is the one
                // stored at that moment.
                SharedPreferences preferenceStore = AppUtils.getPreferences(MyDetailsFragment.this.getActivity());
                String empId = preferenceStore.getString("sp_emp_id", null);

                String name =  Helpers.textOf(MyDetailsFragment.this.nameField);
                String referral =  Helpers.textOf(MyDetailsFragment.this.referralField);
                String contact =  Helpers.textOf(MyDetailsFragment.this.mobileField);

                // Only name and contact are required. The referral code may be empty.
                if (!AppUtils.areNotEmpty(name, contact)) {
                    MyDetailsFragment.showSnackbar(MyDetailsFragment.this, "FIELD SHOULD NOT BE EMPTY!");
                } else if (AppUtils.isValidPhone(contact)) {

                    try {
                         // The current selectedState and selectedCity are sent, even if they are
                         // still empty strings.
                         apiService.updateProfile(empId,name,contact,referral,selectedState,selectedCity).enqueue(new ProfileResponseCallback2(MyDetailsFragment.this));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    MyDetailsFragment.showSnackbar(MyDetailsFragment.this, "ENTER VALID PHONE NUMBER!");
                }
            }
        });
        this.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than 0 counts as editing, so the next click always returns the
                // form to 0 and read-only mode.
                if (MyDetailsFragment.this.editMode == 0) {
                    MyDetailsFragment.this.editMode = MyDetailsFragment.this.editMode + 1;
                    MyDetailsFragment.this.mobileField.setEnabled(true);
                    MyDetailsFragment.this.nameField.setEnabled(true);
                    MyDetailsFragment.this.referralField.setEnabled(true);
                    MyDetailsFragment.this.editButton.setTextColor(Color.parseColor("#00FF00"));
                    MyDetailsFragment.this.updateButton.setVisibility(View.VISIBLE);
                } else {
                    MyDetailsFragment.this.mobileField.setEnabled(false);
                    MyDetailsFragment.this.nameField.setEnabled(false);

                    MyDetailsFragment.this.editMode = 0;
                    MyDetailsFragment.this.referralField.setEnabled(false);
                    MyDetailsFragment.this.editButton.setTextColor(Color.parseColor("#f90606"));
                    MyDetailsFragment.this.updateButton.setVisibility(View.GONE);
                }
            }
        });
        return inflate;
    }

    /**
     * Expects {"Code":"200","data":[{"id":…,"state":…},…]}. For example, two entries give
     * stateNames ["Select State", first, second] and two StateItem objects in states. The
     * placeholder is added before parsing, so an error or bad JSON still leaves it in stateNames.
     * Any other Code shows the server message. A JSON error is only printed.
     */
    public static void populateStates(MyDetailsFragment myFragment, String response) {
        myFragment.stateNames.add("Select State");

        try {
            JSONObject responseObject = new JSONObject(response);
            List list = new ArrayList();


            // optString returns "" for a missing Code, which sends the flow to the message toast
            // instead of throwing.
            if (responseObject.optString("Code").equals("200")) {
              JSONArray dataArray = responseObject.getJSONArray("data");

              for(int i = 0; i < dataArray.length(); ++i) {
                           JSONObject stateObject = dataArray.getJSONObject(i);
                           StateItem stateItem = new StateItem(stateObject.getString("id"), stateObject.getString("state"));
                           myFragment.states.add(stateItem);
                           myFragment.stateNames.add(stateObject.getString("state"));
                           System.out.println(list.size());
              }

               myFragment.stateAdapter = new ArrayAdapter<String>(myFragment.getActivity(), android.R.layout.simple_list_item_1, myFragment.stateNames);
                myFragment.stateAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                myFragment.stateSpinner.setAdapter(myFragment.stateAdapter);
                SharedPreferences preferences = AppUtils.getPreferences(myFragment.getActivity());

                String empId = preferences.getString("sp_emp_id", null);
                // The profile is requested only after the state adapter is bound, so the spinner
                // already holds the states when that response arrives.
                myFragment.apiService.viewProfile(empId).enqueue(new StateLookupCallback(myFragment));
            } else {
                Toast.makeText(myFragment.getActivity(), "" +  responseObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Snackbar.make was given a CoordinatorLayout, so the snackbar view's layout params are
     * CoordinatorLayout.LayoutParams and the cast holds. Changing their gravity moves the snackbar
     * to the top. coordinatorLayout must have been set by onCreateView first.
     */
    public static void showSnackbar(MyDetailsFragment fragment, String message) {
        Snackbar snackbar = Snackbar.make( fragment.coordinatorLayout, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)snackbarView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(layoutParams);
        snackbar.setActionTextColor(Color.parseColor("#ffffff"));
        // The ARGB value "#aa000000" is black with alpha 0xaa, which is 170 of 255.
        snackbarView.setBackgroundColor(Color.parseColor("#aa000000"));
        snackbarView.bringToFront();
        snackbarView.animate();
        snackbar.show();
    }

    /**
     * Any exception while building or enqueueing the city request is printed and dropped. That
     * includes a null apiService before onCreateView has run.
     */
    public static void loadDetails(MyDetailsFragment fragment, String state) {
        try {
            fragment.apiService.getCityList(state).enqueue(new SimpleResponseCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores name, contact and referral under the same keys onCreateView reads, so the next view
     * creation shows the saved values. The form returns to read-only mode with the update button
     * hidden.
     */
    public static void saveProfile( MyDetailsFragment fragment, String name, String contact, String referral) {
        fragment.mobileField.setText(contact);
        fragment.nameField.setText(name);
        fragment.referralField.setText(referral);
        fragment.mobileField.setEnabled(false);
        fragment.nameField.setEnabled(false);
        fragment.referralField.setEnabled(false);
        fragment.editMode = 0;
        fragment.editButton.setTextColor(Color.parseColor("#f90606"));
        fragment.updateButton.setVisibility(View.GONE);
        SharedPreferences.Editor editor = AppUtils.getPreferences( fragment.getActivity()).edit();
        editor.putString("sp_emp_name", name);
        editor.putString("sp_emp_contact", contact);
        editor.putString("sp_referral_code", referral);
        editor.apply();
        editor.commit();
    }

    /**
     * Expects {"Code":"200","data":[{"city":…},…]}. After binding a new adapter it reselects
     * selectedCity. getPosition returns -1 for a name not in cityNames; for example, the initial
     * "" gives -1. Any other Code shows the server message.
     */
    public static void populateCities(MyDetailsFragment fragment, String response) {
        // Clearing first keeps cities from an earlier response out of the spinner names.
        fragment.cityNames.clear();
        fragment.cityNames.add("Select City");

        try {
            JSONObject responseObject = new JSONObject(response);
            List list = new ArrayList();
            int index;
            if (responseObject.optString("Code").equals("200")) {
         JSONArray dataArray = responseObject.getJSONArray("data");

         for(index = 0; index < dataArray.length(); ++index) {   JSONObject cityObject = dataArray.getJSONObject(index);
          CityOption cityItem = new CityOption(cityObject.getString("city"));
          fragment.cities.add(cityItem);
          fragment.cityNames.add(cityObject.getString("city"));
          System.out.println(list.size());
         }

          fragment.cityAdapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_list_item_1, fragment.cityNames);
                fragment.cityAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                fragment.citySpinner.setAdapter(fragment.cityAdapter);
                String city = fragment.selectedCity;
                if (city != null) {
                    index = fragment.cityAdapter.getPosition(city);
                    fragment.citySpinner.setSelection(index);
                }
            } else {
                Toast.makeText(fragment.getActivity(),  "" + responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
