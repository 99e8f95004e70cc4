/*
 * Shows live result entries as rows that show only a name, with stripes of white and light gray.
 * Tapping a row opens a web view screen through LiveResultClickListener, which reads this
 * adapter's context and the row's item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.live.LiveResultItem;

import com.pritador.game.ten.R;

import java.util.ArrayList;

public class LiveResultAdapter extends RecyclerView.Adapter<LiveResultAdapter.LiveResultViewHolder> {

    public Context context;
    public ArrayList<LiveResultItem> items;

    public LiveResultAdapter(Context context, ArrayList<LiveResultItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final LiveResultViewHolder holder, final int position) {

        // Captured so that the click listener holds the item itself rather than the position.
        LiveResultItem history = items.get(position);
        holder.nameLabel.setText(history.name);

        // Live Result Item Click Event
        holder.itemView.setOnClickListener(new LiveResultClickListener(this, history));

        // Set Background Color of Cell
        if ((position % 2) == 0) {
            // Even positions are white and odd ones gray100; for example, rows 0 and 2 are white
            // and row 1 is gray. Both branches set a colour, so a recycled row never keeps the
            // stripe of its old position.
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.gray100));
        }
    }

    @Override
    public LiveResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.item_live_result, parent, false);
        return new LiveResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return items.size();
    }

    public class LiveResultViewHolder extends RecyclerView.ViewHolder {
        public TextView nameLabel;
        public LinearLayout mainLayout;

        /**
         * Finds the name label and the row layout whose background gets the stripe colour.
         */
        public LiveResultViewHolder(View itemView) {
            super(itemView);
            nameLabel = (TextView) itemView.findViewById(R.id.lblName);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.layoutMain);
        }
    }
}
