/*
 * Shows one row per game bazar, with the name in upper case and the result, open time and status.
 * Tapping a row opens that bazar's game screen through KingGameClickListener, which reads this
 * adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.GameItem;

import com.pritador.game.ten.R;

import java.util.List;

public class KingBazarAdapter extends RecyclerView.Adapter<KingBazarAdapter.KingBazarViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public List<GameItem> items;
    /**
     * Inflates rows and is also used by KingGameClickListener to start the next activity.
     */
    public Context context;


    public KingBazarAdapter(List<GameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final KingBazarViewHolder holder, final int position) {

        // The item's bazar name must be non-null because it is upper-cased for display.
        GameItem noticeItem = items.get(position);

        // Set Values
        holder.bazarNameText.setText(noticeItem.bazar.toUpperCase());
        // Result, time and status are shown as received, with no formatting.
        holder.resultText.setText(noticeItem.result);
        holder.openTimeText.setText(noticeItem.time);
        holder.statusText.setText(noticeItem.status);



        // Game Item Click Event
        holder.itemView.setOnClickListener(new KingGameClickListener(this, noticeItem));
    }

    @Override
    public KingBazarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can add the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.item_king_bazar_list4, parent, false);
        return new KingBazarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list simply shows no rows.
        return items.size();
    }

    public class KingBazarViewHolder extends RecyclerView.ViewHolder {
        public TextView openTimeText, resultText, bazarNameText, statusText;

        /**
         * Caches the four text views of a row once, so binding only sets their text.
         */
        public KingBazarViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            bazarNameText = (TextView) itemView.findViewById(R.id.text_bazar_name);
            openTimeText = (TextView) itemView.findViewById(R.id.open_time);
            resultText = (TextView) itemView.findViewById(R.id.result_tv_home);
            statusText = (TextView) itemView.findViewById(R.id.status_tv_bazar);

        }
    }
}
