/*
 * Handles a string response for MyDetailsFragment. When response.isSuccessful() holds and response.body() is
 * non-null, the string goes to MyDetailsFragment.populateCities. Otherwise the fragment's progress
 * dialog is dismissed and the "message" field of the JSON in response.errorBody().string() is shown as a long
 * toast. Parse failures are printed and swallowed, so the screen gets no further feedback.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResponseCallback implements retrofit2.Callback<String> {

	public final MyDetailsFragment activity;

	public SimpleResponseCallback(MyDetailsFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull retrofit2.Response<String> response) {
		// The dialog is not dismissed on this path; only the two other branches dismiss it here.
		if (response.isSuccessful()) {
			if (response.body() != null) {
				Log.i("onSuccess", response.body());
				String responseString = response.body();
				try {
					MyDetailsFragment.populateCities(activity, responseString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activity.progressDialog.dismiss();
				System.out.println("dsegfff");
				JSONObject jsonMainNode = null;
				try {
					jsonMainNode = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
					String message = jsonMainNode.getString("message");
					Toast.makeText(activity.getActivity(), message, Toast.LENGTH_LONG).show();
				} catch (JSONException | IOException e) {
					e.printStackTrace();
				}
				Log.i("onEmptyResponse", "Returned empty response");
			}
		} else {
			activity.progressDialog.dismiss();
			try {
				activity.progressDialog.dismiss();
				System.out.println("dsegfff");
				JSONObject jsonMainNode = new JSONObject(response.errorBody().string());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity.getActivity(), message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("onEmptyResponse", "Returned empty response");
		}
	}

	@Override
	public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
		t.printStackTrace();
	}
}
