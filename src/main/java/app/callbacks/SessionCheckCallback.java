/*
 * Acts on a session check made by SessionService. When the reply's JSON has data equal to 0, it
 * posts SharedPreferences SessionExpiredEvent, sends a logout for the stored sp_emp_id with SessionClearCallback
 * as its handler, starts MainActivity and finishes the current activity held by MyApplication. Any
 * other data value changes nothing. Error replies show their message field as a long Toast.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sm.MainActivity;
import com.pritador.project.sm.MyApplication;
import com.pritador.project.sm.SessionService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import common.SessionExpiredEvent;

import android.content.SharedPreferences;
import utils.AppUtils;

public class SessionCheckCallback implements retrofit2.Callback<String> {

    public final SessionService sessionService;

    public SessionCheckCallback(SessionService service) {
        this.sessionService = service;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.i("onSuccess", body);
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getInt throws if data is missing or not numeric, and the outer catch then
                    // skips the whole logout path.
                    if (json.getInt("data") == 0) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SessionExpiredEvent());
                        // empId is null when no sp_emp_id is stored, and it is passed to logout as
                        // is.
                        String empId = AppUtils.getPreferences(sessionService).getString("sp_emp_id", null);
                        try {
                            // A failure while building or queuing the logout call is caught here,
                            // so the switch to MainActivity below still happens. That switch does
                            // not wait for SessionClearCallback.
                            sessionService.apiService.logout(empId).enqueue(new SessionClearCallback(sessionService));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MyApplication.getInstance().currentActivity, MainActivity.class);
                        // Intent.FLAG_ACTIVITY_NEW_TASK is what Android requires when
                        // an activity is started from a Service context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sessionService.startActivity(intent);
                        MyApplication.getInstance().currentActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (response.errorBody() != null) {
                try {
                    JSONObject error = new JSONObject(response.errorBody().string());
                    Toast.makeText(sessionService, error.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(sessionService, error.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
