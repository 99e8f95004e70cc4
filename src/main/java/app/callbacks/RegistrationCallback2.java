/*
 * Handles the registration lookup for ActivityWacSsg. On Code "200" it reads name and mobile from
 * data and builds a "registration" Request with the mobile given to the constructor. It stores
 * that Request and a Root wrapping it on the activity, then enqueues getSsgGameList with a
 * WacSsgResponseCallback. Every other outcome dismisses the activity's progressDialog.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacSsg;
import com.pritador.project.sm.DataModel.Request;
import com.pritador.project.sm.DataModel.Root;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationCallback2 implements retrofit2.Callback<String> {
    public final ActivityWacSsg contactsFrag;
    /**
     * Used as the request's mobile value, rather than the mobile read from the response.
     */
    public final String mobile;
    public RegistrationCallback2(ActivityWacSsg contactsFrag, String num) {
        this.contactsFrag = contactsFrag;
        mobile=num;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            JSONObject mainObject = null;
            try {

                    mainObject = new JSONObject(response.body());
                    Log.d("TAG", "onResponse: "+mainObject);
                    // getString throws JSONException when Code is absent, and the catch then
                    // dismisses the dialog. data must hold both name and mobile for the same
                    // reason.
                    if (mainObject.getString("Code").equals("200")) {
                        JSONObject jsonObject = mainObject.getJSONObject("data");
                        String str_uname = jsonObject.getString("name");
                        String str_mobile = jsonObject.getString("mobile");

                        // The user name fills two arguments. The "" + mobile concatenation turns a
                        // null mobile into the text "null" rather than throwing.
                        contactsFrag.request = new Request("registration", ""+mobile, "INR", str_uname,
                                str_uname, "1", "1");
                        Log.d("test_request", contactsFrag.request.toString());
                        Log.d("test_request", mobile);
                        contactsFrag.root = new Root(contactsFrag.request);
                        try {
                            // On this path the dialog is not dismissed here. Only an exception
                            // thrown while building or enqueueing the call dismisses it.
                            contactsFrag.api.getSsgGameList(contactsFrag.root).enqueue(new WacSsgResponseCallback(contactsFrag));
                        } catch (Exception e) {
                            contactsFrag.progressDialog.dismiss();
                            e.printStackTrace();
                        }

                    } else if (mainObject.getString("Code").equals("204")) {
                        contactsFrag.progressDialog.dismiss();
                    } else {
                        contactsFrag.progressDialog.dismiss();
                    }
            } catch (
                    JSONException e) {
                contactsFrag.progressDialog.dismiss();
                e.printStackTrace();
            }

        } else {
            contactsFrag.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        contactsFrag.progressDialog.dismiss();
        // The activity serves as the Context. The "" + prefix keeps the toast text non-null when
        // the throwable has no message.
        Toast.makeText(contactsFrag, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
