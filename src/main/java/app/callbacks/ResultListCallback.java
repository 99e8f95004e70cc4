package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultListCallback implements ga.d_2<String> {
    public final LoseTransactionFragment fragment;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        if (response.b()) {
            if (response.b == null) {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.h(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    LoseTransactionFragment.parseTransactions(this.fragment, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.h(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");

        }
    }

    public ResultListCallback(LoseTransactionFragment hostInstance) {
        this.fragment = hostInstance;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
