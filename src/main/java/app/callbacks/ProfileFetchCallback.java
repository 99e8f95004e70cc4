/*
 * Fills MyProfileActivity from the test-view-profile reply: on Code "200" the name, mobile and email of
 * "data" go into their fields; any other reply shows its "message". The loader is dismissed first.
 */
package app.callbacks;

import android.widget.Toast;

import com.pritador.project.sm.MyProfileActivity;

import org.json.JSONObject;

public class ProfileFetchCallback extends ReplyCallback {
    public final MyProfileActivity activity;

    public ProfileFetchCallback(MyProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void done() {
        activity.loader.dismiss();
    }

    @Override
    protected void onReply(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        if (json.optString("Code").equals("200")) {
            JSONObject data = json.getJSONObject("data");
            activity.nameField.setText(data.optString("name"));
            activity.mobileField.setText(data.optString("mobile"));
            activity.emailField.setText(data.optString("email"));
        } else {
            Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
