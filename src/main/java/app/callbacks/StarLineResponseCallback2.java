/*
 * Routes a string response for ActivityStarLineGame. When response.isSuccessful() holds and response.body() is
 * non-null, the string goes to ActivityStarLineGame.parseWalletResponse. Otherwise the "message"
 * from the JSON in response.errorBody().string() is shown as a long toast. No dialog is touched here, and every
 * parse error is printed and swallowed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pritador.project.sm.ActivityStarLineGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineResponseCallback2 implements retrofit2.Callback<String>{

	public final ActivityStarLineGame activity;

	public StarLineResponseCallback2(ActivityStarLineGame activity) {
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

					// Any exception thrown inside parseWalletResponse is caught here, so a bad
					// payload only prints a stack trace.
					ActivityStarLineGame.parseWalletResponse(activity, responseString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				System.out.println("dsegfff");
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
		// a prints the throwable and shows nothing to the user.
		t.printStackTrace();
	}

}
