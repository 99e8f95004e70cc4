/*
 * Handles the wallet-balance reply requested by EmployeeInfoCallback. A successful, non-empty body
 * goes to HomeFragment.handleWalletResponse, and any exception thrown there is printed and
 * swallowed. Otherwise the error body, when present, is parsed as JSON and its "message" is shown
 * as a long toast, with read and parse errors only printed.
 */
package dashboard;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ui.home.HomeFragment;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeResponseCallback implements Callback<String> {

    public final HomeFragment fragment;

    public HomeResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        if (response.isSuccessful()) {
            if (response.body()!= null) {
                Log.i("onSuccess", response.body());
                String jsonResponse = response.body();
                try {
                    HomeFragment.handleWalletResponse(fragment, jsonResponse);
                    // Returning skips the empty-response log at the end, which therefore runs only
                    // on the error-body paths.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // A successful response with neither a body nor an error body ends here without
                // any message.
                if (response.errorBody() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else {
            try {
                System.out.println("dsegfff");
                // A non-successful Retrofit response carries its payload in errorBody; a null
                // error body or a missing "message" throws and is caught below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }


    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
