/*
 * Opens PlayGames for the bazar at a fixed list position, passing its name, open and close times
 * and result as extras, or shows a holiday toast when the bazar is closed. The bazars list and
 * context are read from BazarCardAdapter at click time, so the stored position must still index
 * that list.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sm.PlayGames;

import utils.AppUtils;

public class BazarClickListener implements View.OnClickListener {
    public final BazarCardAdapter adapter;
    public final int position;

    public BazarClickListener(BazarCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The status must equal "Open" or "Close" exactly. Any other value, including a different
        // case, makes the click do nothing.
        if (adapter.bazars.get(position).getHoliday_status().equals("Open")) {
            String name = adapter.bazars.get(position).getBazarName();
            String open = adapter.bazars.get(position).getOpenTime();
            String close = adapter.bazars.get(position).getCloseTime();
            String result = adapter.bazars.get(position).getResult();
            // An empty name opens nothing, even when the bazar is open.
            if (AppUtils.isNotEmpty(name)) {
                Intent i1 = new Intent(adapter.context, PlayGames.class);
                i1.putExtra("name", name);
                i1.putExtra("open", open);
                i1.putExtra("close", close);
                i1.putExtra("result", result);

                adapter.context.startActivity(i1);
            }
        } else if (adapter.bazars.get(position).getHoliday_status().equals("Close")) {
            Toast.makeText(adapter.context, "Today is holiday ! ".toUpperCase(), Toast.LENGTH_SHORT).show();
        }
    }
}
