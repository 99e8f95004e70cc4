/*
 * Passes a DashBoard response string to DashBoard.parseBazarResponse when response.isSuccessful() holds and
 * response.body() is non-null. Otherwise it shows the "message" from the JSON in response.errorBody().string() as a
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

public class DashboardResponseCallback implements retrofit2.Callback<String>{

	public final DashBoard activity;

	public DashboardResponseCallback(DashBoard activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull retrofit2.Response<String> response) {
		System.out.println(response);
		if (response.isSuccessful()) {
			if (response.body() != null) {
				Log.i("onSuccess", response.body());
				String responseString = response.body();
				try {

					DashBoard.parseBazarResponse(activity, responseString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// This branch runs when response.isSuccessful() holds but response.body() is null, and the message
				// then comes from response.errorBody().string().
				JSONObject jsonMainNode = null;
				try {
					if (response.errorBody() != null) {
						jsonMainNode = new JSONObject(response.errorBody().string());
					}
				} catch (JSONException | IOException e) {
					e.printStackTrace();
				}
				try {
					if (jsonMainNode != null) {
						String string = jsonMainNode.getString("message");
						Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("onEmptyResponse", "Returned empty response");
			}
		} else {
			try {
				System.out.println("dsegfff");
				JSONObject jsonMainNode = new JSONObject(response.errorBody().string());
				String message = jsonMainNode.getString("message");
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("onEmptyResponse", "Returned empty response");
		}
	}

	@Override
	public void onFailure(@NonNull retrofit2.Call<String> call, @NonNull Throwable t) {
		// Failures reaching a are printed, and nothing is shown.
		t.printStackTrace();
	}

}
