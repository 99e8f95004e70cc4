/*
 * Handles the reply to a contact-details request for the ContactUs screen. On a successful HTTP
 * reply it parses the body as JSON. When its Code field is 200, it stores the contact number in
 * the screen's phone field and shows it in the screen's call text view.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.ContactUs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsCallback implements Callback<String> {
    public final ContactUs contactUs;
    
    public ContactUsCallback(ContactUs contactUs) {
        this.contactUs = contactUs;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body());
                // Code is read as an int. A missing or non-numeric Code throws JSONException,
                // which is logged and leaves the screen unchanged.
                int i = object.getInt("Code");
                if (i == 200) {
                    JSONObject data = object.getJSONObject("data");
                    data.getString("whatsApp");
                    contactUs.phone = data.getString("contact");
                    contactUs.txtCall.setText(contactUs.phone);
                }
            } catch (JSONException e) {
                Log.d("TAG", "JSONException " + e.getMessage());
            }
        }
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure is only logged, so the screen keeps whatever number it already showed.
        Log.d("", "onFailure " + t.getMessage());
    }
}
