/*
 * Shows a list of BitTrasaction entries, one game1_history row per item. Each row's holder looks
 * up its text views once. Binding copies the item's bazar name, winning amount, time, status and
 * date into those views. The adapter keeps the list reference it was given and reports that list's
 * size as the item count, so later changes to the list show only after the adapter is notified.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BitTrasaction;

import java.util.ArrayList;

public class WinTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<BitTrasaction> transactions;

    public WinTransactionAdapter(Context context, ArrayList<BitTrasaction> transactions) {
        this.context = context;

        this.transactions = transactions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.game1_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a HistoryViewHolder for every view
        // type.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.gameName.setText(transactions.get(position).getBazarName());
        historyViewHolder.money.setText(transactions.get(position).getWiningAmount());
        historyViewHolder.time.setText(transactions.get(position).getTime());
        historyViewHolder.status.setText(transactions.get(position).getStatus());
        historyViewHolder.date.setText(transactions.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return transactions.size();

    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter instance.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView money;
        public TextView gameName;
        public TextView status;
        public TextView time;
        public TextView date;

        public HistoryViewHolder(View view) {
            super(view);
            gameName = view.findViewById(R.id.game_name_tv_transaction);

            date = view.findViewById(R.id.date_tv_transaction);
            status = view.findViewById(R.id.status_tv_transaction);
            money = view.findViewById(R.id.money_tv_transaction);
            time = view.findViewById(R.id.time_tv_transaction);
            TextView wallet_tran = view.findViewById(R.id.w_transfer_tv_tran);
        }
    }

}
