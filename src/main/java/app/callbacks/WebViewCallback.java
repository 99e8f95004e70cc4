/*
 * Handles the reply for ActivityWebView. A 2xx body is parsed as JSON and logged under "TAG". If
 * Code is "200", the name and mobile fields of data are read. Missing keys or a body that is not
 * JSON are caught and printed. A network failure shows the Throwable's message as a short toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewCallback implements retrofit2.Callback<String> {
    public final ActivityWebView webView;

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> ApiResponse) {
        if (ApiResponse.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(ApiResponse.body());
                Log.d("TAG", "onResponse: "+jsonObject);
                // getString returns a numeric Code as text, so both 200 and "200" match.
                if (jsonObject.getString("Code").equals("200")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String name = jsonObject1.getString("name");
                    String sattaMatkaAppMobileNumberWhatsapp = jsonObject1.getString("mobile");
                } else {
                    if (jsonObject.getString("Code").equals("204")) {

                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // The "" + prefix turns a null message into the text "null" rather than passing null to
        // makeText.
        Toast.makeText(webView, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public WebViewCallback(ActivityWebView webView) {
        this.webView = webView;
    }
}
