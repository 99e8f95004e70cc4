/*
 * Handles a string response for MyDetailsFragment. When response.b() holds and response.b is
 * non-null, the string goes to MyDetailsFragment.populateCities. Otherwise the fragment's progress
 * dialog is dismissed and the "message" field of the JSON in response.c.z() is shown as a long
 * toast. Parse failures are printed and swallowed, so the screen gets no further feedback.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResponseCallback implements ga.d_2<String> {

	public final MyDetailsFragment activity;

	public SimpleResponseCallback(MyDetailsFragment activity) {
		this.activity = activity;
	}

	@Override
	public void b(@NonNull ga.b<String> call, @NonNull ga.n_2<String> response) {
		// The dialog is not dismissed on this path; only the two other branches dismiss it here.
		if (response.b()) {
			if (response.b != null) {
				Log.i("onSuccess", response.b);
				String responseString = response.b;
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
					jsonMainNode = new JSONObject(response.c.z());
					String message = jsonMainNode.getString("message");
					Toast.makeText(activity.h(), message, Toast.LENGTH_LONG).show();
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
				JSONObject jsonMainNode = new JSONObject(response.c.z());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity.h(), message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("onEmptyResponse", "Returned empty response");
		}
	}

	@Override
	public void a(@NonNull ga.b<String> call, @NonNull Throwable t) {
		t.printStackTrace();
	}
}
