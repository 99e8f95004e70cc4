package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.ActivityWacSsg;
import com.pritador.project.sm.DataModel.Request;
import com.pritador.project.sm.DataModel.Root;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationCallback2 implements ga.d_2<String> {
    public final ActivityWacSsg contactsFrag;
    public final String mobile;
    public RegistrationCallback2(ActivityWacSsg contactsFrag, String num) {
        this.contactsFrag = contactsFrag;
        mobile=num;
    }

    @Override
    public void b(ga.b<String> apiCall, ga.n_2<String> response) {
        if (response.b()) {
            JSONObject mainObject = null;
            try {

                    mainObject = new JSONObject(response.b);
                    Log.d("TAG", "onResponse: "+mainObject);
                    if (mainObject.getString("Code").equals("200")) {
                        JSONObject jsonObject = mainObject.getJSONObject("data");
                        String str_uname = jsonObject.getString("name");
                        String str_mobile = jsonObject.getString("mobile");

                        contactsFrag.request = new Request("registration", ""+mobile, "INR", str_uname,
                                str_uname, "1", "1");
                        Log.d("test_request", contactsFrag.request.toString());
                        Log.d("test_request", mobile);
                        contactsFrag.root = new Root(contactsFrag.request);
                        try {
                            contactsFrag.api.getSsgGameList(contactsFrag.root).D(new WacSsgResponseCallback(contactsFrag));
                        } catch (Exception e) {
                            contactsFrag.progressDialog.dismiss();
                            e.printStackTrace();
                        }

                    } else if (mainObject.getString("Code").equals("204")) {
                    }
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void a(ga.b<String> apiCall, Throwable throwable) {
        Toast.makeText(contactsFrag, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
