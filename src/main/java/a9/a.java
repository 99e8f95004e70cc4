/*
 * Hands the getHistoryTabs reply of the history menu (ui.dashboard.HistoryFragment) to
 * HistoryFragment.applyTabConfig, which shows, hides and renames the rows. The fragment's
 * progressDialog is dismissed first; an error reply shows its "message".
 */
package a9;

import android.widget.Toast;

import com.pritador.project.sm.ui.dashboard.HistoryFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class a implements Callback<String> {
    public final HistoryFragment fragment;

    public a(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            HistoryFragment.applyTabConfig(fragment, response.body());
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), error.getString("message"), Toast.LENGTH_LONG).show();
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
