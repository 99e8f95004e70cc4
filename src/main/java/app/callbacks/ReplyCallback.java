/*
 * The shape shared by the callbacks that hand a String reply to their owner (activity or fragment):
 * done() runs first (where a subclass dismisses its loader), then a successful non-null body goes to
 * onReply, whose exceptions are printed; any other reply shows the "message" of its JSON error body
 * as a long Toast (an error body that cannot be read is printed). A failed call runs done() and
 * prints the failure.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReplyCallback implements Callback<String> {
    private final Context context;
    private final Fragment fragment;

    /** The error Toast shows in this context. */
    protected ReplyCallback(Context context) {
        this.context = context;
        this.fragment = null;
    }

    /** The error Toast shows in the fragment's activity as it is when the reply comes. */
    protected ReplyCallback(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    /** Runs first on every reply and failure; empty unless a loader is to be dismissed. */
    protected void done() {
    }

    /** Gets the body of a successful reply that has one. */
    protected abstract void onReply(String body) throws Exception;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        done();
        if (response.isSuccessful() && response.body() != null) {
            try {
                onReply(response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Context toastContext = fragment != null ? fragment.getActivity() : context;
                Toast.makeText(toastContext, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        done();
        t.printStackTrace();
    }
}
