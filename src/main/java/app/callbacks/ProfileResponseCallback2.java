/*
 * Applies a profile response to MyDetailsFragment. A "Code" of "200" hands name, mobile and
 * referral_code from "data" to MyDetailsFragment.saveProfile and stores them in preferences. "204"
 * shows the message and clears the referral field, and any other code shows the "message" from
 * the response body. When response.isSuccessful() is false, the message is read from response.errorBody().string(). The
 * progress dialog is dismissed on every path before any parsing.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;
import utils.AppUtils;

public class ProfileResponseCallback2 implements retrofit2.Callback<String>{

	public final MyDetailsFragment activity;

	public ProfileResponseCallback2(MyDetailsFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull retrofit2.Response<String> response) {
		if (response.isSuccessful()) {
			activity.progressDialog.dismiss();
			String body = response.body();
			try {
				JSONObject jsonMainNode = new JSONObject(body);
				String status = jsonMainNode.getString("Code");
				// Code is compared as text, so only the exact strings "200" and "204" pick the
				// named branches.
				if (status.equals("200")) {

					JSONObject dataAr = jsonMainNode.getJSONObject("data");

					// getString throws JSONException for a missing field, so if any of the three
					// is absent neither saveProfile nor the preference write happens.
					String name = dataAr.getString("name");
					String phone = dataAr.getString("mobile");
					String referralCode = dataAr.getString("referral_code");
					MyDetailsFragment.saveProfile(activity, name, phone, referralCode);

					SharedPreferences.Editor prefsEditor = (AppUtils.getPreferences(activity.getActivity())).edit();
					prefsEditor.putString("sp_emp_name", name);
					prefsEditor.putString("sp_emp_contact", phone);
					prefsEditor.putString("sp_referral_code", referralCode);
					prefsEditor.apply();
					prefsEditor.commit();
				} else if (status.equals("204")) {
					String string = jsonMainNode.getString("message");
					Toast.makeText(activity.getActivity(), string, Toast.LENGTH_LONG).show();
					activity.referralField.setText("");
				} else {
					// Any other code falls back to the response body's message
					try {
						activity.progressDialog.dismiss();
						JSONObject errorNode = jsonMainNode;
						String message = errorNode.getString("message");
						Toast.makeText(activity.getActivity(), message, Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			try {
				activity.progressDialog.dismiss();
				JSONObject jsonMainNode = new JSONObject(response.errorBody().string());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity.getActivity(), message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
		activity.progressDialog.dismiss();
		t.printStackTrace();
	}

}
