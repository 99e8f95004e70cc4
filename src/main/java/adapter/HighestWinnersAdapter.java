package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;

import java.util.List;

import model.Winner;

/** Rows of ActivityHighestWinners: each winner's name and amount (item_highest_winner). */
public class HighestWinnersAdapter extends RecyclerView.Adapter<HighestWinnersAdapter.WinnerHolder> {
    public final Context context;
    public final List<Winner> winners;

    public HighestWinnersAdapter(Context context, List<Winner> winners) {
        this.context = context;
        this.winners = winners;
    }

    @Override
    public WinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WinnerHolder(LayoutInflater.from(context).inflate(R.layout.item_highest_winner, parent, false));
    }

    @Override
    public void onBindViewHolder(WinnerHolder holder, int position) {
        holder.name.setText(winners.get(position).name);
        holder.amount.setText(winners.get(position).amount);
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    public static class WinnerHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView amount;

        public WinnerHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvWinnerName);
            amount = view.findViewById(R.id.tvWinnerAmount);
        }
    }
}
