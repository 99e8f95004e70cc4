/*
 * Delivers the pending-transaction JSON to a PendingTransactionFragment. A successful reply with a
 * body goes to PendingTransactionFragment.showOrders. An error reply has its JSON "message" field
 * shown in a long Toast, using the fragment's host activity as the context. Network failures are
 * only printed, and no progress indicator is touched on any path.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingTransferCallback implements Callback<String> {

    public final PendingTransactionFragment owner;

    public PendingTransferCallback(PendingTransactionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonresponse = response.body();
                try {
                    PendingTransactionFragment.showOrders(owner,jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // Both the error body and the parsed object are null-checked, so a 2xx reply
                    // with no content and no error body shows nothing.
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (IOException e){
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(owner.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                System.out.println("dsegfff");
                // There is no null check here; a missing error body or "message" key is caught
                // below, and no Toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                Toast.makeText(owner.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the error paths reach this log; the success path returns first.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();

    }

}
