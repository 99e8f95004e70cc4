/*
 * Handles the OTP verification reply for OtpVerfications, and dismisses the screen's loader on
 * every outcome. A successful reply always shows its message. Only when its code is the string
 * "200" does it mark the contact as Active in shared preferences, pick the next screen from
 * verifyActivity.fromScreen and finish the verification screen. An unsuccessful reply shows the
 * "message" field from the JSON error body. A network failure only prints the stack trace.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityDashboard;
import com.pritador.project.sm.OtpVerfications;
import com.pritador.project.sm.OtpVerify;
import com.pritador.project.sm.ResetPassword;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.SharedPreferences;
import helpers.Helpers;
import utils.AppUtils;

public class OtpVerifyCallback implements Callback<OtpVerify> {

    public final OtpVerfications verifyActivity;


    public OtpVerifyCallback(OtpVerfications activity) {
        this.verifyActivity = activity;
    }

    @Override
    public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
        System.out.println("dgdg :" + response);
        if (response.isSuccessful()) {
            verifyActivity.loader.dismiss();
            OtpVerify body = response.body();
            System.out.println(body.getCode());
            Toast.makeText(verifyActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
            // Any code other than "200" stops after the Toast: the loader is gone, but the screen
            // stays open.
            if (body.getCode().equals("200")) {
                SharedPreferences sharedPreferences = AppUtils.getPreferences(verifyActivity);
                SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                prefsEditor.putString("sp_emp_contact_status", "Active");
                prefsEditor.apply();
                // commit() writes the same edit synchronously, so the Active status is stored
                // before the next screen starts.
                prefsEditor.commit();
                body.getDpId();

                Intent intent;

                // the screen that opened this check decides where to go next
                switch (verifyActivity.fromScreen) {
                    // Case 1 goes to the dashboard; CLEAR_TOP removes any activities above an
                    // existing dashboard instance in the task.
                    case 1:
                        intent = new Intent(verifyActivity, ActivityDashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        verifyActivity.startActivity(intent);
                        break;

                    case 2:
                        // Case 2 needs the "id" extra from the intent that opened this screen, and
                        // passes it on to ResetPassword.
                        String id = verifyActivity.getIntent().getStringExtra("id");
                        Helpers.log("id", id, System.out);
                        if (AppUtils.isNotEmpty(id)) {
                            intent = new Intent(verifyActivity, ResetPassword.class);
                            intent.putExtra("id", id);
                            verifyActivity.startActivity(intent);
                        } else {
                            Toast.makeText(verifyActivity, "SomeThing Went Wrong!", Toast.LENGTH_SHORT).show();
                            // Returning skips finish(), so the verification screen stays open when
                            // the id is missing, just as it does for an unknown fromScreen value.
                            return;
                        }
                        break;
                    default:
                        Toast.makeText(verifyActivity, "Error!", Toast.LENGTH_SHORT).show();
                        return;
                }

                // Reached only after case 1 or case 2 has started a new screen, which then
                // replaces this one.
                verifyActivity.finish();
            }
        } else {
            verifyActivity.loader.dismiss();
            try {
                verifyActivity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(verifyActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<OtpVerify> call, Throwable t) {
        verifyActivity.loader.dismiss();
        t.printStackTrace();
    }
}
