/*
 * Handles the reply to a wallet contact request. When the response's b() check passes, its b field
 * is parsed as JSON. If Code is 200, data.contact is stored in ActivityAddWallet.whatsappNumber.
 * JSON errors are logged under "TAG", and the a method passes the Throwable to m2.a.F.
 */
package app.callbacks;

import android.util.Log;

import com.pritador.project.sm.ActivityAddWallet;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletContactCallback implements ga.d_2<String> {
    public final ActivityAddWallet wallet;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> apiResponse) {
        if (apiResponse.b()) {
            try {
                JSONObject jsonObject = new JSONObject(apiResponse.b);
                // If "data", "whatsApp" or "contact" is missing, a JSONException is thrown before
                // whatsappNumber is assigned, so the old value stays.
                if(jsonObject.getInt("Code")==200){
                    JSONObject data = jsonObject.getJSONObject("data");
                    String msg = data.getString("whatsApp");
                    wallet.whatsappNumber = data.getString("contact");
                }
            }catch (JSONException e) {
                Log.d("TAG", "JSONException " + e.getMessage());
            }


        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        m2.a.F(t, m2.a.q("onFailure "), "");
    }

    public WalletContactCallback(ActivityAddWallet wallet) {
        this.wallet = wallet;
    }
}
