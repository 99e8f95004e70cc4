/*
 * Binds a list of DataItem market entries into bazar_card rows of a RecyclerView. Each row shows
 * the item's name, result, open and close times and status. Rows alternate between two logo images
 * by position. Each row also gets a BazarClickListener built with this adapter and the row's
 * position. The constructor keeps the caller's list reference, so later changes to that list show
 * only once the adapter is notified.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.DataItem;

import java.util.ArrayList;
import java.util.Random;

public class BazarCardAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount; it must be
     * non-null.
     */
    public ArrayList<DataItem> bazars ;

    public Context context;

    public class BazarCardHolder extends RecyclerView.ViewHolder {

        public TextView bazarName,resultText,openTime,closeTime,statusText;

        public ImageView bazarImage;

        public BazarCardHolder(View itemView) {
            super(itemView);

            bazarImage = itemView.findViewById(R.id.bazar_iv);
            bazarName = itemView.findViewById(R.id.text_bazar_name);
            openTime = itemView.findViewById(R.id.open_time);
            closeTime = itemView.findViewById(R.id.close_time);
            resultText = itemView.findViewById(R.id.result_tv_home);
            statusText = itemView.findViewById(R.id.status_tv_bazar);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context and passes false so RecyclerView, not the
        // inflater, attaches the row to the parent.
        View root = LayoutInflater.from(context).inflate(R.layout.bazar_card, parent, false);
        return new BazarCardHolder(root);
    }

    public BazarCardAdapter(Context context, ArrayList<DataItem> bazars) {
        this.context = context;
        this.bazars=bazars;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Odd positions get one image and even positions the other: positions 0 and 2 show logo_s,
        // and positions 1 and 3 show shri_devi.
        if(position % 2 ==1){
            ((BazarCardHolder)holder).bazarImage.setImageResource(R.drawable.shri_devi);
        }else{
            ((BazarCardHolder)holder).bazarImage.setImageResource(R.drawable.logo_s);
        }

        // generating new random color value
        Random rnd = new Random();
        // Alpha is fixed at 255, so the colour is fully opaque, and each channel falls in 0..255
        // because nextInt(256) excludes 256. A new colour is drawn on every bind, so a rebound row
        // changes colour.
        int color = android.graphics.Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        ((BazarCardHolder)holder).openTime.setTextColor(color);
        ((BazarCardHolder)holder).closeTime.setTextColor(color);

        ((BazarCardHolder)holder).bazarName.setText(bazars.get(position).getBazarName());
        ((BazarCardHolder)holder).resultText.setText(bazars.get(position).getResult());
        ((BazarCardHolder)holder).openTime.setText(bazars.get(position).getOpenTime());
        ((BazarCardHolder)holder).closeTime.setText(bazars.get(position).getCloseTime());
        ((BazarCardHolder)holder).statusText.setText(bazars.get(position).getStatus());

        ((BazarCardHolder)holder).itemView.setOnClickListener(new BazarClickListener(BazarCardAdapter.this,position));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly; an empty list shows no rows.
        return bazars.size();
    }
}
