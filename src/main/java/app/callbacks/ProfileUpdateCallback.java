/*
 * Handles the update-profileps reply of MyProfileActivity (the email): the reply's "message" is shown,
 * whatever its Code. The loader is dismissed first.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.MyProfileActivity;

import org.json.JSONObject;

public class ProfileUpdateCallback extends ReplyCallback {
    public final MyProfileActivity activity;

    public ProfileUpdateCallback(MyProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        Toast.makeText(activity, new JSONObject(body).optString("message"), Toast.LENGTH_SHORT).show();
    }
}
