/*
 * Handles the getShareLink reply of the profile tab's share row (ProfileFragment): the reply is
 * decrypted with the request's Encoder, and a Code "200" reply's "data" (the link) is offered to
 * the share sheet; any other reply shows its "message". The progressDialog is dismissed first.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sm.ui.notifications.ProfileFragment;

import org.json.JSONObject;

import common.Encoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareLinkCallback implements Callback<String> {
    public final ProfileFragment fragment;
    public final Encoder encoder;

    public ShareLinkCallback(ProfileFragment fragment, Encoder encoder) {
        this.fragment = fragment;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(new String(encoder.decrypt(response.body())).trim());
                if (json.optString("Code").equals("200")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, json.optString("data"));
                    fragment.startActivity(Intent.createChooser(intent, "Share via"));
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
