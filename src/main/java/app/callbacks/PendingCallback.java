package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingCallback implements ga.d_2<String> {
    public final PendingTransactionsFragment contactsFrag;

    public PendingCallback(PendingTransactionsFragment contactsFrag) {
        this.contactsFrag = contactsFrag;
    }

    @Override
    public void b(ga.b<String> apiCall, ga.n_2<String> response) {
        System.out.println(response);
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    PendingTransactionsFragment.parseResponse(contactsFrag, response.b);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                System.out.println("dsegfff");
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(response.c.z());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    Toast.makeText(contactsFrag.h(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject jObj = new JSONObject(response.c.z());
                Toast.makeText(contactsFrag.h(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> apiCall, Throwable throwable) {
        throwable.printStackTrace();
    }
}
