/*
 * Binds a list of HistoryFunds entries into a RecyclerView, one inflated fund_history_data row per
 * entry. onCreateViewHolder inflates the row, and FundViewHolder looks up its seven TextViews
 * once, so onBindViewHolder only sets text for the given position. The adapter holds the passed
 * list by reference and never changes it, so its current size drives getItemCount and callers must
 * notify the adapter after they change it.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.HistoryFunds;

import java.util.ArrayList;

import utils.AppUtils;

public class FundHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and every count.
     */
    public ArrayList<HistoryFunds> funds;
    public Context context;

    public FundHistoryAdapter(Context context, ArrayList<HistoryFunds> funds) {
        this.context = context;
        this.funds = funds;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a FundViewHolder, whatever
        // viewType is.
        FundViewHolder fundViewHolder = (FundViewHolder) holder;
        fundViewHolder.particularTv.setText(funds.get(position).getParticular());
        // Credited and debited arrive as strings and must parse as doubles: "150.5" becomes 150.5
        // before formatting, while an empty or non-numeric string makes Double.parseDouble throw
        // and the bind fails.
        double intCredit = Double.parseDouble(funds.get(position).getCredited());
        String credited = String.valueOf(AppUtils.formatAmount(intCredit));
        fundViewHolder.creditedTv.setText(credited);

        fundViewHolder.dateTv.setText(funds.get(position).getDate());
        System.out.println("debited" + funds.get(position).getDebited());
        double intDebit = Double.parseDouble(funds.get(position).getDebited());
        String debited = String.valueOf(AppUtils.formatAmount(intDebit));
        fundViewHolder.debitedTv.setText(debited);
        fundViewHolder.timeTv.setText(funds.get(position).getTime());
        fundViewHolder.commissionTv.setText(funds.get(position).getCommission());
        fundViewHolder.marketTv.setText(funds.get(position).getMarket());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to it.
        View layout = LayoutInflater.from(context).inflate(R.layout.fund_history_data, parent, false);
        return new FundViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return funds.size();
    }


    public class FundViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTv, particularTv, creditedTv, debitedTv, timeTv, commissionTv, marketTv;


        public FundViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.date_tv);
            particularTv = itemView.findViewById(R.id.particular_tv);
            creditedTv = itemView.findViewById(R.id.credited_tv);
            debitedTv = itemView.findViewById(R.id.debited_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            commissionTv = itemView.findViewById(R.id.commission_tv);
            marketTv = itemView.findViewById(R.id.market_tv);
        }
    }
}
