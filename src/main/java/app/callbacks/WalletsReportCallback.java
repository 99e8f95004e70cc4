/*
 * Receives the result of the wallet report request for a WalletsReport screen. Method b first
 * dismisses the screen's loading dialog. When response.isSuccessful() is true and the body in response.body() is
 * non-null, it passes that body to WalletsReport.onWalletResponse. Otherwise it parses the text
 * from response.errorBody().string() as JSON and shows its "message" field in a toast. Method a dismisses the dialog and prints the
 * Throwable's stack trace.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.WalletsReport;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletsReportCallback implements retrofit2.Callback<String> {

    public final WalletsReport report;

    public WalletsReportCallback(WalletsReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(retrofit2.Call<String> apiCall, retrofit2.Response<String> apiResponse) {
        System.out.println(apiResponse);
        report.loadingDialog.dismiss();
        if (apiResponse.isSuccessful()) {

            if (apiResponse.body() != null) {
                Log.i("onSuccess", apiResponse.body());

                String jsonResponse = apiResponse.body();
                try {
                    // Any exception from onWalletResponse is printed and swallowed, and both
                    // returns skip the log call at the end of b.
                    WalletsReport.onWalletResponse(report, jsonResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {
                report.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (apiResponse.errorBody() != null) {
                        jObjError = new JSONObject(apiResponse.errorBody().string());
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(report, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            report.loadingDialog.dismiss();
            try {
                System.out.println("dsegfff");
                // A JSONException or IOException here goes to the single catch, so no toast
                // appears when the error text is not valid JSON or lacks "message".
                JSONObject jObjError = new JSONObject(apiResponse.errorBody().string());
                Toast.makeText(report, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> apiCall, Throwable throwable) {
        throwable.printStackTrace();
        report.loadingDialog.dismiss();
    }
}
