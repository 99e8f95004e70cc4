/*
 * Opens ActivityStarLineGame for a tapped StarLine slot. It passes the slot's bazar, bazar id,
 * time, date and status as extras under the keys that screen reads.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.StarLineGameItem;

import com.pritador.project.sm.ActivityStarLineGame;

public class StarLineGameClickListener implements View.OnClickListener {
    public final StarLineBazarResultAdapter adapter;
    public final StarLineGameItem item;

    public StarLineGameClickListener(StarLineBazarResultAdapter adapter, StarLineGameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Built and started from the adapter's context.
        Intent intent = new Intent(adapter.context, ActivityStarLineGame.class);
        intent.putExtra("bazar", item.bazar);
        intent.putExtra("bazar_id", item.bazarId);
        intent.putExtra("time", item.time);
        intent.putExtra("date", item.date);
        intent.putExtra("status",item.status);
        adapter.context.startActivity(intent);
    }
}
