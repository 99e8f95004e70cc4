/*
 * Shows bid or transaction records as result rows. The amount is parsed and rounded, and a header
 * label reads "Today's Bid", "Yesterday's Bid" or the raw date. The label comes from comparing the
 * record's date with today and yesterday, formatted on the device clock in the default time zone.
 * The game type view is hidden, and the winning value fills both the winning and the transfer
 * views.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TransactionItem;
import utils.AppUtils;

import com.pritador.game.ten.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class KingResultAdapter extends RecyclerView.Adapter<KingResultAdapter.KingResultViewHolder> {

    public Context context;
    public ArrayList<TransactionItem> items;

    public KingResultAdapter(Context context, ArrayList<TransactionItem> items) {
        this.context = context;
        this.items = items;
    }


    public class KingResultViewHolder extends RecyclerView.ViewHolder {
        public TextView gameNameText, gameText, dateText, gameTypeText, statusText, bazarNameText, moneyText, popUpText, timeText, winningText, transferText, commissionText;

        /**
         * Caches each text view of the row once, so binding does no lookups.
         */
        public KingResultViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            gameNameText = (TextView) itemView.findViewById(R.id.game_name_tv_transaction);
            gameText = (TextView) itemView.findViewById(R.id.game_tv_transaction);
            dateText = (TextView) itemView.findViewById(R.id.date_tv_transaction);
            gameTypeText = (TextView) itemView.findViewById(R.id.game_type_tv_transation);
            statusText = (TextView) itemView.findViewById(R.id.status_tv_transaction);
            bazarNameText = (TextView) itemView.findViewById(R.id.bazar_name_tv_trasaction);
            moneyText = (TextView) itemView.findViewById(R.id.money_tv_transaction);
            popUpText = (TextView) itemView.findViewById(R.id.pop_uptexts);
            timeText = (TextView) itemView.findViewById(R.id.time_tv_transaction);
            popUpText = (TextView) itemView.findViewById(R.id.pop_uptexts);
            winningText = (TextView) itemView.findViewById(R.id.winning_tv_transaction);
            transferText = (TextView) itemView.findViewById(R.id.w_transfer_tv_tran);
            commissionText = (TextView) itemView.findViewById(R.id.commission_tv_transaction);



        }
    }

    @Override
    public void onBindViewHolder(final KingResultViewHolder holder, final int position) {
        holder.bazarNameText.setText(items.get(position).bazarName);
        holder.gameText.setText(items.get(position).game);

        holder.winningText.setText(items.get(position).winning);
        // The amount must be a numeric string; null or other text makes parseDouble throw before
        // anything else in the row is set.
        String money = String.valueOf(AppUtils.roundAmount(Double.parseDouble(items.get(position).amount)));
        String dates = items.get(position).time;
        Calendar calandra = Calendar.getInstance();
        Date currentLocalTime = calandra.getTime();
        // currentLocalTime is read before the calendar is moved forward, so the "today" string
        // still reflects the current moment.
        calandra.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDay = calandra.getTime();
        // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in
        // the default time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        calandra.add(Calendar.DAY_OF_YEAR, 2);
        Date dayAfterNext = calandra.getTime();

        String today = formatter.format(currentLocalTime);
        Calendar previousDay = Calendar.getInstance();
        // A separate Calendar steps back one day; add() also adjusts the month and year, so the
        // first day of a year gives the last day of the previous year.
        previousDay.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = formatter.format(previousDay.getTime());

        // The check is a substring match, so a stored date followed by a time still matches. For
        // example, a value made of today's formatted date plus " 10:30" shows "Today's Bid". Today
        // is tested before yesterday, and any other date is shown as stored.
        if (items.get(position).date.contains(today)) {
            holder.popUpText.setText("Today's Bid");
        } else if (items.get(position).date.contains(yesterday)) {
            holder.popUpText.setText("Yesterday's Bid");
        } else {
            holder.popUpText.setText(items.get(position).date);
        }

        // Every branch above uses the same white label colour, so it is set once after them.
        holder.popUpText.setTextColor(Color.WHITE);

        holder. moneyText.setText(money);
        // The game type view is hidden on every row, so it takes no space.
        holder.gameTypeText.setVisibility(View.GONE);
        holder.gameNameText.setText(items.get(position).gameName);
        holder.dateText.setText(items.get(position).date);
        holder.statusText.setText(items.get(position).status);
        // The transfer view shows the same winning value as winningText.
        holder.transferText.setText(items.get(position).winning);
        holder.commissionText.setText(items.get(position).commission);
        holder.timeText.setText(items.get(position).time);
    }

    @Override
    public KingResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.king_result_item, parent, false);
        return new KingResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return items.size();
    }


}
