/*
 * Fills the notice list of an ActivityNoticeBoard screen from a Retrofit response, dismissing the
 * loading dialog first on every reply and failure. A null body ends the handling there; otherwise
 * the body's text is parsed as JSON. When "Code" is "200", each "data" entry's "note" becomes a
 * NoticeItem added to the activity's notices, and the list is then bound to noticeBoardList
 * through a NoticeBoardAdapter. Any other code shows the body's "message" as a short toast.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NoticeBoardAdapter;

import com.pritador.project.sm.ActivityNoticeBoard;

import app.model.NoticeItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a raw Callback, so body() is an Object and is turned into JSON text through toString.
 */
public class NoticeBoardResponseHandler implements Callback {
    public final ActivityNoticeBoard noticeBoardActivity;

    public NoticeBoardResponseHandler(ActivityNoticeBoard activity) {
        this.noticeBoardActivity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        noticeBoardActivity.loadingDialog.dismiss();

        if (response.body() == null) {
            return;
        }

        try {
            JSONObject jsonObject1 = new JSONObject(response.body().toString());
            List<NoticeItem> list = new ArrayList<>();

            // optString returns "" for a missing key, so a body without "Code" takes the toast
            // branch instead of throwing.
            if (jsonObject1.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject model = jsonArray.getJSONObject(i);
                    String note = model.optString("note");
                    NoticeItem gameRateHelper = new NoticeItem(note);
                    // Items are appended to the activity's notices list, which this handler never
                    // clears, so they add to whatever it already holds.
                    noticeBoardActivity.notices.add(gameRateHelper);
                    System.out.println(list.size());
                }

                // The adapter and layout manager are attached only when the list holds at least
                // one notice; otherwise noticeBoardList keeps whatever it had.
                if (noticeBoardActivity.notices.size() > 0) {
                    System.out.println(noticeBoardActivity.notices.size());
                    NoticeBoardAdapter adapter = new NoticeBoardAdapter(noticeBoardActivity.notices, noticeBoardActivity);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(noticeBoardActivity);
                    noticeBoardActivity.noticeBoardList.setLayoutManager(layoutManager);
                    noticeBoardActivity.noticeBoardList.setAdapter(adapter);
                }
            } else {
                // The "" prefix makes the optString result the toast text, so a missing "message"
                // shows an empty toast.
                Toast.makeText(noticeBoardActivity, "" + jsonObject1.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        noticeBoardActivity.loadingDialog.dismiss();
    }
}
