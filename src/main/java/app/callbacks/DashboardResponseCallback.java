/*
 * Passes a DashBoard response string to DashBoard.parseBazarResponse when response.b() holds and
 * response.b is non-null. Otherwise it shows the "message" from the JSON in response.c.z() as a
 * long toast. The callback dismisses no dialog itself. Exceptions from parsing, including those
 * inside parseBazarResponse, are printed and swallowed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pritador.project.sm.DashBoard;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardResponseCallback implements ga.d_2<String>{

	public final DashBoard activity;

	public DashboardResponseCallback(DashBoard activity) {
		this.activity = activity;
	}

	@Override
	public void b(@NonNull ga.b<String> call, @NonNull ga.n_2<String> response) {
		System.out.println(response);
		if (response.b()) {
			if (response.b != null) {
				Log.i("onSuccess", response.b);
				String responseString = response.b;
				try {

					DashBoard.parseBazarResponse(activity, responseString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// This branch runs when response.b() holds but response.b is null, and the message
				// then comes from response.c.z().
				JSONObject jsonMainNode = null;
				try {
					jsonMainNode = new JSONObject(response.c.z());
				} catch (JSONException | IOException e) {
					e.printStackTrace();
				}
				try {
					String string = jsonMainNode.getString("message");
					Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("onEmptyResponse", "Returned empty response");
			}
		} else {
			try {
				System.out.println("dsegfff");
				JSONObject jsonMainNode = new JSONObject(response.c.z());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("onEmptyResponse", "Returned empty response");
		}
	}

	@Override
	public void a(@NonNull ga.b<String> call, @NonNull Throwable t) {
		// Failures reaching a are printed, and nothing is shown.
		t.printStackTrace();
	}

}
