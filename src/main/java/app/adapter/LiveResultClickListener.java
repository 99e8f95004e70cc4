/*
 * Opens ActivityWebView when a live result row is tapped, passing only the item's type under the
 * "type" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.live.LiveResultItem;

import com.pritador.project.sm.ActivityWebView;

public class LiveResultClickListener implements View.OnClickListener {
    public final LiveResultAdapter adapter;
    public final LiveResultItem item;

    public LiveResultClickListener(LiveResultAdapter adapter, LiveResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Started from the adapter's context, the same context that inflated the rows.
        Intent intent = new Intent(this.adapter.context, ActivityWebView.class);
        intent.putExtra("type", this.item.type);
        this.adapter.context.startActivity(intent);
    }
}
