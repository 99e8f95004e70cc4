package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import j8.StateOption;

public class StateLookupCallback implements ga.d_2<String> {
    public final MyDetailsFragment contactsFrag;
    public StateLookupCallback(MyDetailsFragment contactsFrag) {
        this.contactsFrag=contactsFrag;
    }

    @Override
    public void b(ga.b<String> apiCall, ga.n_2<String> response) {
        if (response.b()) {
            contactsFrag.progressDialog.dismiss();
            JSONObject mainObject = null;
            try {

                mainObject = new JSONObject(response.b);
                Log.d("MyDetailsFragment", "onResponse: "+mainObject);
                if (mainObject.getString("Code").equals("200")) {
                    JSONObject jsonObject = mainObject.getJSONObject("data");
                    String state = jsonObject.getString("state");
                        contactsFrag.selectedCity = jsonObject.getString("city");
                        for (StateOption stateOption : contactsFrag.states) {
                            if (stateOption.name.contains(state)) {
                                contactsFrag.stateSpinner.setSelection(Integer.parseInt(stateOption.id));
                                MyDetailsFragment.loadDetails(contactsFrag,stateOption.id);
                            }
                        }
                    Log.d("MyDetailsFragment", "state "+state);
                    Log.d("MyDetailsFragment", "city "+contactsFrag.selectedCity);
                    return;

                } else if (mainObject.getString("Code").equals("204")) {
                    Toast.makeText(contactsFrag.h(), mainObject.getString("message"), Toast.LENGTH_LONG).show();
                    contactsFrag.referralField.setText("");
                    return;

                }

            } catch (
                    JSONException e) {
                e.printStackTrace();
                return;
            }

            // any other code: show the message from the error body
            try {
                contactsFrag.progressDialog.dismiss();
                JSONObject jObj = new JSONObject(response.c.z());
                Toast.makeText(contactsFrag.h(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    @Override
    public void a(ga.b<String> apiCall, Throwable throwable) {
        Toast.makeText(contactsFrag.h(), "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
