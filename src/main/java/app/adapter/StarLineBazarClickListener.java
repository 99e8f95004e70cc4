/*
 * Opens ActivityStarLineResults for a tapped StarLine bazar, passing the bazar's name under
 * "bazar" and its id under "bazar_id".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.StarLineBazarItem;

import com.pritador.project.sm.ActivityStarLineResults;

public class StarLineBazarClickListener implements View.OnClickListener {
    public final StarLineBazarAdapter adapter;
    public final StarLineBazarItem item;

    public StarLineBazarClickListener(StarLineBazarAdapter adapter, StarLineBazarItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is used to build the intent and to start the activity.
        Intent intent = new Intent(adapter.context, ActivityStarLineResults.class);
        intent.putExtra("bazar", item.name);
        intent.putExtra("bazar_id", item.id);
        adapter.context.startActivity(intent);
    }
}
