/*
 * Handles the reply to a request made by MainActivity. It dismisses the activity's loader, reads
 * the screen_link string from the JSON reply and loads that link into the activity's
 * backgroundImage, with R.drawable.sec1 set in the request's field t. A reply without screen_link
 * only prints the JSONException.
 */
package app.callbacks;

import com.pritador.game.ten.R;
import com.pritador.project.sm.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainScreenLinkCallback implements ga.d_2<String> {

    public final MainActivity activity;

    public MainScreenLinkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        try {
            // The loader is dismissed before parsing, so it closes even when the reply then fails
            // to parse.
            activity.loader.dismiss();
            String screenLink = new JSONObject(response.b).getString("screen_link");
            m3.b target = new m3.b(activity.backgroundImage);
            n2.c_2 request = h3.j_2.e.c(activity).d(String.class);
            request.p = screenLink;
            request.r = true;
            request.t = R.drawable.sec1;
            request.d(target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
