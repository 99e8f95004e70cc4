/*
 * Shows StarLine bazars as rows that show the name in upper case. Tapping a row opens that bazar's
 * results screen through StarLineBazarClickListener, which uses this adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StarLineBazarItem;

import com.pritador.game.ten.R;

import java.util.List;
import java.util.Random;

public class StarLineBazarAdapter extends RecyclerView.Adapter<StarLineBazarAdapter.StarLineBazarViewHolder> {

    public List<StarLineBazarItem> items;
    public Context context;

    public StarLineBazarAdapter(List<StarLineBazarItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final StarLineBazarViewHolder holder, final int position) {

        // The item's name must be non-null because it is upper-cased for display.
        StarLineBazarItem noticeItem = items.get(position);

        // Set Values
        holder.bazarNameText.setText(noticeItem.name.toUpperCase());

        // Random color is picked but not applied
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        // nextInt needs a positive bound, so the androidcolors array resource must have at least
        // one entry or binding throws.
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

        // Game Item Click Event
        holder.itemView.setOnClickListener(new StarLineBazarClickListener(this, noticeItem));
    }

    @Override
    public StarLineBazarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can attach the row.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.star_line_bazar_list_item, parent, false);
        return new StarLineBazarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return items.size();
    }

    public class StarLineBazarViewHolder extends RecyclerView.ViewHolder {
        public TextView bazarNameText;

        /**
         * Caches the only text view the row uses.
         */
        public StarLineBazarViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            bazarNameText = (TextView) itemView.findViewById(R.id.txt_bazar_name);

        }
    }
}
