/*
 * Routes a string response for ActivityStarLineGame. When response.b() holds and response.b is
 * non-null, the string goes to ActivityStarLineGame.parseWalletResponse. Otherwise the "message"
 * from the JSON in response.c.z() is shown as a long toast. No dialog is touched here, and every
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

public class StarLineResponseCallback2 implements ga.d_2<String>{

	public final ActivityStarLineGame activity;

	public StarLineResponseCallback2(ActivityStarLineGame activity) {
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
		// a prints the throwable and shows nothing to the user.
		t.printStackTrace();
	}

}
