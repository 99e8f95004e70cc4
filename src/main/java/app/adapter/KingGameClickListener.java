/*
 * Opens ActivityKingGame for the tapped bazar row. It passes the GameItem's bazar name, id, time,
 * result, date and status as extras, under the keys that screen reads.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import model.GameItem;

import com.pritador.project.sm.ActivityKingGame;

public class KingGameClickListener implements View.OnClickListener {
    public final KingBazarAdapter adapter;
    public final GameItem item;

    public KingGameClickListener(KingBazarAdapter adapter, GameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is both the source of the intent and the starter of the activity.
        Intent intent = new Intent(adapter.context, ActivityKingGame.class);
        intent.putExtra("bazar", item.bazar);
        intent.putExtra("bazar_id", item.id);
        intent.putExtra("time", item.time);
        intent.putExtra("result", item.result);
        intent.putExtra("date", item.date);
        intent.putExtra("status", item.status);
        adapter.context.startActivity(intent);
    }
}
