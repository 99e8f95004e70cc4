/*
 * Handles a location lookup for MyDetailsFragment. On Code "200" it stores data's city in
 * selectedCity. For each StateItem whose name contains data's state, it moves stateSpinner to that
 * item's id read as an int and calls MyDetailsFragment.loadDetails with the id. Code "204" shows
 * the response message and clears referralField. Other codes, or a non-success status, show the
 * available message. progressDialog is dismissed on every response and on failure.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import models.StateItem;

public class StateLookupCallback implements retrofit2.Callback<String> {
    public final MyDetailsFragment contactsFrag;
    public StateLookupCallback(MyDetailsFragment contactsFrag) {
        this.contactsFrag=contactsFrag;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            contactsFrag.progressDialog.dismiss();
            JSONObject mainObject = null;
            try {

                mainObject = new JSONObject(response.body());
                Log.d("MyDetailsFragment", "onResponse: "+mainObject);
                if (mainObject.getString("Code").equals("200")) {
                    JSONObject jsonObject = mainObject.getJSONObject("data");
                    String state = jsonObject.getString("state");
                        // selectedCity is set before the loop, so it is already in place while
                        // loadDetails runs.
                        contactsFrag.selectedCity = jsonObject.getString("city");
                        // contains matches substrings, so every item whose name includes the state
                        // runs both steps, in list order. Example: with state "AB", items named
                        // "AB" and "XABY" both match, and the spinner ends on the second item's
                        // id.
                        for (StateItem stateOption : contactsFrag.states) {
                            if (stateOption.name.contains(state)) {
                                // The id is used as a spinner position. Integer.parseInt throws
                                // NumberFormatException for a non-numeric id, and the
                                // JSONException catch below does not handle that.
                                contactsFrag.stateSpinner.setSelection(Integer.parseInt(stateOption.id));
                                MyDetailsFragment.loadDetails(contactsFrag,stateOption.id);
                            }
                        }
                    Log.d("MyDetailsFragment", "state "+state);
                    Log.d("MyDetailsFragment", "city "+contactsFrag.selectedCity);
                    // Returning here skips the generic message block further down.
                    return;

                } else if (mainObject.getString("Code").equals("204")) {
                    Toast.makeText(contactsFrag.getActivity(), mainObject.getString("message"), Toast.LENGTH_LONG).show();
                    contactsFrag.referralField.setText("");
                    return;

                }

            } catch (
                    JSONException e) {
                e.printStackTrace();
                // A malformed body or a missing Code, data, state or city ends here, with no
                // toast.
                return;
            }

            // any other code: show the message from the response body
            try {
                contactsFrag.progressDialog.dismiss();
                // The body is parsed again only to read "message". A missing key throws and is
                // caught, so no toast is shown.
                JSONObject jObj = new JSONObject(response.body());
                Toast.makeText(contactsFrag.getActivity(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } else {
            contactsFrag.progressDialog.dismiss();
            try {
                JSONObject jObj = new JSONObject(response.errorBody().string());
                Toast.makeText(contactsFrag.getActivity(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
                // Falls back to the HTTP status message when the error body is absent or has no
                // readable "message".
                Toast.makeText(contactsFrag.getActivity(), "" + response.message(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        contactsFrag.progressDialog.dismiss();
        // The "" + prefix turns a null throwable message into the text "null" instead of passing
        // null.
        Toast.makeText(contactsFrag.getActivity(), "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
