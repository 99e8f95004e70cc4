/*
 * Handles the switchUser reply of the profile tab (ProfileFragment), encrypted like its request
 * (common.Encoder): on a Code "200" reply the stored "sp_emp_id" is removed and Sign_in opens as a
 * new task, so another user can sign in; any other reply shows its "message". The progressDialog
 * is dismissed first.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.pritador.project.sm.Sign_in;
import com.pritador.project.sm.ui.notifications.ProfileFragment;

import org.json.JSONObject;

import common.Encoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class SwitchUserCallback implements Callback<String> {
    public final ProfileFragment fragment;

    public SwitchUserCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(new String(new Encoder().decrypt(response.body())).trim());
                if (json.optString("Code").equals("200")) {
                    SharedPreferences.Editor editor = AppUtils.getPreferences(fragment.getActivity()).edit();
                    editor.remove("sp_emp_id");
                    editor.apply();
                    Intent intent = new Intent(fragment.getActivity(), Sign_in.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    fragment.startActivity(intent);
                } else {
                    Toast.makeText(fragment.getActivity(), json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismiss();
        t.printStackTrace();
    }
}
