/*
 * Shows a list of withdrawal records as rows with the particulars, the credited and debited
 * amounts, date, time, commission and market. Each row also gets an arrow icon chosen by whether
 * anything was debited. Each row's cancel button gets a CancelWithdrawClickListener holding this
 * adapter and the row position. That listener reads this adapter's items and fragment to send the
 * cancel request, so both fields must be set before a tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.CancelWithdraw;
import com.pritador.project.sm.ui.CancelWithdrawFragment;

import java.util.ArrayList;

public class CancelWithdrawAdapter extends RecyclerView.Adapter<CancelWithdrawAdapter.CancelWithdrawViewHolder> {

    public Context context;
    public ArrayList<CancelWithdraw> items;
    /**
     * Read by CancelWithdrawClickListener for the fragment's progress dialog, API service and
     * activity, so it must not be null when a cancel button is tapped.
     */
    public CancelWithdrawFragment fragment;



    public CancelWithdrawAdapter(Context context, ArrayList<CancelWithdraw> items, CancelWithdrawFragment fragment) {

        this.context = context;
        this.items = items;
        this.fragment = fragment;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CancelWithdrawViewHolder holder, final int position) {

        holder.particularText.setText(items.get(position).getParticular());
        // The credited string is parsed as a double before rounding, so a null or non-numeric
        // value throws and the row cannot be bound.
        holder.creditedText.setText(String.valueOf(AppUtils.roundAmount(Double.parseDouble(items.get(position).getCredited()))));
        holder.dateText.setText(items.get(position).getDate());
        System.out.println("debited"+items.get(position).getDebited());
        // Debited goes through the same parse and round as credited and has the same failure on
        // null or non-numeric text.
        holder.debitedText.setText(String.valueOf(AppUtils.roundAmount(Double.parseDouble(items.get(position).getDebited()))));
        holder.timeText.setText(items.get(position).getTime());
        holder.commissionText.setText(items.get(position).getCommission());
        holder.marketText.setText(items.get(position).getMarket());
        // An exact zero picks the up arrow and anything else picks the down arrow; for example "0"
        // or "0.00" gives up, and "150" gives down. Both branches set an image, so a recycled row
        // never keeps its old arrow.
        if (Double.parseDouble(items.get(position).getDebited()) == 0){
            holder.arrowImage.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);

        }else{
            holder.arrowImage.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);

        }


        // Cancel Button Click Event
        holder.cancelButton.setOnClickListener(new CancelWithdrawClickListener(this, position));

    }

    @Override
    public CancelWithdrawAdapter.CancelWithdrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.item_cancel_withdraw, parent, false);
        return new CancelWithdrawViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null; an empty list shows no rows.
        return items.size();
    }

    public class CancelWithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, particularText, creditedText, debitedText, timeText,commissionText,marketText;
        public ImageView arrowImage;
        public Button cancelButton;

        /**
         * Looks up every row widget once here so binding only sets values.
         */
        public CancelWithdrawViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            dateText = (TextView) itemView.findViewById(R.id.date_tv);
            particularText = (TextView) itemView.findViewById(R.id.particular_tv);
            creditedText = (TextView) itemView.findViewById(R.id.credited_tv);
            debitedText = (TextView) itemView.findViewById(R.id.debited_tv);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            arrowImage=(ImageView) itemView.findViewById(R.id.img_arrow);
            commissionText=(TextView) itemView.findViewById(R.id.commission_tv);
            marketText=(TextView) itemView.findViewById(R.id.market_tv);
            cancelButton=(Button) itemView.findViewById(R.id.btnCancel);

        }
    }
}
