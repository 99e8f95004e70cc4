/*
 * RecyclerView adapter that shows each MonthlyReports item as a month_card row. ReportViewHolder
 * looks up its seven text views once, and onBindViewHolder copies the report at the given position
 * into them and colours the status by its value. The list passed to the constructor is kept by
 * reference, so changes to it appear once the adapter redraws.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.MonthlyReports;

import java.util.ArrayList;

public class MonthlyReportAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MonthlyReports> reports;

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView gameNameView;
        public TextView gameView;
        public TextView dateView;
        public TextView gameTypeView;
        public TextView statusView;
        public TextView bazarNameView;
        public TextView moneyView;
        private ColorStateList defaultStatusColors;

        public ReportViewHolder(View view) {
            super(view);
            gameNameView = (TextView) view.findViewById(R.id.game_name_tv_transaction);
            gameView = (TextView) view.findViewById(R.id.game_tv_transaction);
            dateView = (TextView) view.findViewById(R.id.date_tv_transaction);
            gameTypeView = (TextView) view.findViewById(R.id.game_type_tv_transation);
            statusView = (TextView) view.findViewById(R.id.status_tv_transaction);
            bazarNameView = (TextView) view.findViewById(R.id.bazar_name_tv_trasaction);
            moneyView = (TextView) view.findViewById(R.id.money_tv_transaction);
            defaultStatusColors = statusView.getTextColors();
        }
    }

    public MonthlyReportAdapter(Context context, ArrayList<MonthlyReports> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(this.context).inflate(R.layout.month_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        holder.bazarNameView.setText(reports.get(position).getBazarName());
        holder.gameView.setText(reports.get(position).getGame());
        holder.moneyView.setText(reports.get(position).getMoney());
        holder.gameTypeView.setText(reports.get(position).getGameType());
        // gameNameView shows the winning amount, not the game name.
        holder.gameNameView.setText(reports.get(position).getWinningAmount());
        holder.dateView.setText(reports.get(position).getDate());
        // getStatus must not return null, because equalsIgnoreCase is called on it.
        String status = reports.get(position).getStatus();

        // Status matching ignores case. "Pending", "lose" and "win" each get their own colour, and
        // the text keeps the item's own casing.
        if (status.equalsIgnoreCase("Pending")) {
            holder.statusView.setTextColor(Color.parseColor("#FFF44336"));
        } else if (status.equalsIgnoreCase("lose")) {
            holder.statusView.setTextColor(Color.parseColor("#b4002d"));
        } else if (status.equalsIgnoreCase("win")) {
            holder.statusView.setTextColor(Color.parseColor("#25AA31"));
        } else {
            // Any other status uses the layout's own status colour.
            holder.statusView.setTextColor(holder.defaultStatusColors);
        }
        holder.statusView.setText(reports.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the held list.
        return reports.size();
    }
}
