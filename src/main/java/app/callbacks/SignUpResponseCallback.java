/*
 * Checks a sign-up response, and when its JSON "status" is 0 it continues by calling
 * Sign_Up.registerUser with the form values captured at construction. Any other status dismisses
 * the loading dialog and shows the server's "message" as a long toast. JSON errors are printed and
 * swallowed.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pritador.project.sm.Sign_Up;

import java.util.Objects;

import org.json.JSONObject;

public class SignUpResponseCallback implements retrofit2.Callback<String> {

    /**
     * The strings below are stored so that onResponse can pass them unchanged to registerUser once the
     * status check passes.
     */
    public final Sign_Up activity;
    public final String fullName;
    public final String mobile;
    public final String email;
    public final String password;
    public final String referralCode;
    public final String state;
    public final String city;
    public final String pincode;

    public SignUpResponseCallback(Sign_Up activity, String fullName, String mobile, String email, String password, String referralCode, String state, String city, String pincode) {
        this.activity = activity;
        this.fullName = fullName;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.referralCode = referralCode;
        this.state = state;
        this.city = city;
        this.pincode = pincode;
    }

    @Override
    public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull retrofit2.Response<String> response) {
        if (!response.isSuccessful()) {
            activity.loadingDialog.dismiss();
            Objects.requireNonNull(activity);
            return;
        }

        String body = response.body();
        if (body == null) {
            activity.loadingDialog.dismiss();
            Objects.requireNonNull(activity);
            return;
        }

        try {
            JSONObject jsonMainNode = new JSONObject(body);
            int OTP_sta = jsonMainNode.getInt("status");

            // Only a status of 0 proceeds, and this path does not dismiss the loading dialog here.
            // getInt also accepts a numeric string such as "0", and a missing key throws
            // JSONException into the catch.
            if (OTP_sta == 0) {
                activity.registerUser(fullName, mobile, email, password, referralCode, state, city, pincode);
            } else {
                activity.loadingDialog.dismiss();
                String message = jsonMainNode.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
        // Failures reaching onFailure are printed, the loading dialog is dismissed and a toast is shown.
        t.printStackTrace();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
