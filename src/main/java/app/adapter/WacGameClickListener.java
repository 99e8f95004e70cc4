/*
 * Opens ActivityWacGameWebView for a tapped game from GameListAdapter. It passes the item's id,
 * its parent and its result field as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import model.GameItem;

import com.pritador.project.sm.ActivityWacGameWebView;

public class WacGameClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final GameItem item;

    public WacGameClickListener(GameListAdapter adapter, GameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Uses GameListAdapter's context field both to build the intent and to start it.
        Intent intent = new Intent(adapter.context, ActivityWacGameWebView.class);
        intent.putExtra("id", item.id);
        intent.putExtra("parent", item.parent);
        // The "provider" extra is filled from the item's result field.
        intent.putExtra("provider", item.result);
        adapter.context.startActivity(intent);
    }
}
