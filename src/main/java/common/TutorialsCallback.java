/*
 * Handles the getTutorials reply of ActivityTutorials: the loading dialog is dismissed, then a Code
 * "200" reply's "data" rows ({"title", "url"}) are listed in rvTutorials; tapping a row opens its
 * page in the screen's web view (loadPage). Any other reply shows its "message".
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityTutorials;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialsCallback implements Callback<String> {
    public final ActivityTutorials activity;

    public TutorialsCallback(ActivityTutorials activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progress.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body());
            if (!json.optString("Code").equals("200")) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray rows = json.getJSONArray("data");
            RecyclerView list = activity.findViewById(R.id.rvTutorials);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
                    return new RecyclerView.ViewHolder(row) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    JSONObject row = rows.optJSONObject(position);
                    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row.optString("title"));
                    holder.itemView.setOnClickListener(v -> activity.loadPage(row.optString("url")));
                }

                @Override
                public int getItemCount() {
                    return rows.length();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progress.dismiss();
        t.printStackTrace();
    }
}
