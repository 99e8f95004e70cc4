/*
 * Handles the wallet reply for PayrollFragment. The fragment's loadingDialog is dismissed as soon as any
 * server reply arrives. A successful reply with a body goes to
 * PayrollFragment.parseWalletResponse. Other replies have errorBody parsed as JSON, and its
 * "message" is shown in a long Toast. The fragment object itself is passed as the Toast context,
 * so PayrollFragment must be a Context subclass.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.PayrollFragment;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayrollFragmentCallback implements Callback<String> {
    public final PayrollFragment fragment;
    public PayrollFragmentCallback(PayrollFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissal happens before branching, so the loader closes whatever the reply contains.
        fragment.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null){
                Log.i("onSuccess", response.body().toString());
                String json = response.body();
                try {
                    // Parsing and all screen updates for the wallet data happen in
                    // parseWalletResponse; its exceptions are printed and dropped.
                    PayrollFragment.parseWalletResponse(fragment, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here leaves the "onEmptyResponse" log to the error branches only.
                return;
            }  else {
                fragment.loadingDialog.dismiss();
                // Declared outside the first try so the second try can read it. Each try catches
                // only the checked exceptions of its own calls.
                JSONObject jsonObject1 = null;
                System.out.println("dsegfff");
                try {
                    if (response.errorBody() != null) {
                        jsonObject1 = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObject1 != null) {
                        Toast.makeText(fragment, jsonObject1.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            fragment.loadingDialog.dismiss();
            // On this path one catch of Exception covers reading errorBody, parsing it and looking
            // up "message".
            try {
                JSONObject jsonObject2 = null;
                System.out.println("dsegfff");
                jsonObject2 = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment, jsonObject2.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        t.printStackTrace();
    }
}
