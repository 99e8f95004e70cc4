/*
 * Shows one StarLine game slot per row, with its time, result and status, on a fixed purple
 * background. The status text is red when the status is closed for the day and green otherwise.
 * Tapping a row's layout opens that game through StarLineGameClickListener, which reads this
 * adapter's context.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StarLineGameItem;

import com.pritador.game.ten.R;

import java.util.List;
import java.util.Random;

public class StarLineBazarResultAdapter extends RecyclerView.Adapter<StarLineBazarResultAdapter.StarLineBazarResultViewHolder> {

    public List<StarLineGameItem> items;
    public Context context;

    public StarLineBazarResultAdapter(List<StarLineGameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Suppresses the lint check for resource ids used as colours; the colours below are parsed hex
     * values, not resource ids.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final StarLineBazarResultViewHolder holder, final int position) {

        // The time and result must be non-null, since both are upper-cased; the "" prefix only
        // makes the text a String.
        StarLineGameItem starLineItem = items.get(position);

        // Set Values
        holder.timeText.setText("" + starLineItem.time.toUpperCase());
        holder.resultText.setText("" + starLineItem.result.toUpperCase());

        // The status is shown as given and must be non-null, because it is compared just below.
        holder.statusText.setText(starLineItem.status);

        // Set Status Color
        if (starLineItem.status.equalsIgnoreCase("Close For Today")) {
            // The match ignores case, so "close for today" is also red, while a value such as
            // "Running" is green. Both branches set a colour, so a recycled row never keeps the
            // old one.
            holder.statusText.setTextColor(Color.parseColor("#a91c19"));
        } else {
            holder.statusText.setTextColor(Color.parseColor("#6ce356"));
        }

        // Random color is picked but not applied
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        // The androidcolors array needs at least one entry, because nextInt with a bound of zero
        // throws.
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

        // Set background color for views
        holder.layoutView.setBackgroundColor(Color.parseColor("#553A86"));

        // Game Item Click Event
        holder.layoutView.setOnClickListener(new StarLineGameClickListener(this, starLineItem));
    }

    @Override
    public StarLineBazarResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated unattached, and RecyclerView places it in the parent.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.layout_for_star_line_bazar_results, parent, false);
        return new StarLineBazarResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no slots.
        return items.size();
    }

    public class StarLineBazarResultViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, resultText, statusText;
        public LinearLayout layoutView;

        /**
         * Finds the three text views and the layout that receives the background and the click.
         */
        public StarLineBazarResultViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            resultText = (TextView) itemView.findViewById(R.id.txt_result);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);
            layoutView = (LinearLayout) itemView.findViewById(R.id.layout_view);
        }
    }
}
