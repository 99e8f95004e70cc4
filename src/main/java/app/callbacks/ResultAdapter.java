/*
 * Binds a list of ResultResponse items to result_card rows in a RecyclerView. Each row shows the
 * bazar name, the date, and the open, close and jodi results. For bazar type "King Bazar" or
 * "Starline Bazar", the result and open labels become "Result" and "Time", and the close label,
 * divider and value are hidden. Every other row gets back the labels read from the layout and
 * shows the close views. The adapter keeps the caller's list by reference, so later changes to it
 * show only after the adapter is notified.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.ResultResponse;

import java.util.ArrayList;

/**
 * This is a raw adapter, so onBindViewHolder casts each holder. The cast holds because
 * onCreateViewHolder only ever creates ResultViewHolder.
 */
public class ResultAdapter extends RecyclerView.Adapter {
    public ArrayList<ResultResponse> results;
    public Context context;

    public ResultAdapter(Context context, ArrayList<ResultResponse> gameList) {
        this.context = context;
        this.results = gameList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.result_card, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder holder1 = (ResultViewHolder) holder;
        holder1.jodiResultTv.setText(results.get(position).getJodiResult());
        holder1.closeResultTv.setText(results.get(position).getCloseResult());
        holder1.openResultTv.setText(results.get(position).getOpenResult());
        holder1.bazarNameTv.setText(results.get(position).getBazarName());
        holder1.dateTv.setText(results.get(position).getResultDate());
        // getBazarType() must not be null here, because equals is called on it.
        if (results.get(position).getBazarType().equals("King Bazar") || results.get(position).getBazarType().equals("Starline Bazar")) {
            holder1.resultLabelTv.setText("Result");
            holder1.openLabelTv.setText("Time");
            holder1.closeLabelTv.setVisibility(View.GONE);
            holder1.closeView.setVisibility(View.GONE);
            holder1.closeResultTv.setVisibility(View.GONE);
        } else {
            holder1.resultLabelTv.setText(holder1.defaultResultLabel);
            holder1.openLabelTv.setText(holder1.defaultOpenLabel);
            holder1.closeLabelTv.setVisibility(View.VISIBLE);
            holder1.closeView.setVisibility(View.VISIBLE);
            holder1.closeResultTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTv, openLabelTv, closeLabelTv, resultLabelTv, openResultTv, closeResultTv, jodiResultTv, bazarNameTv;
        public View closeView;
        private CharSequence defaultResultLabel, defaultOpenLabel;

        public ResultViewHolder(View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.date_tv_result);
            openResultTv = itemView.findViewById(R.id.open_result);
            closeResultTv = itemView.findViewById(R.id.close_result);
            jodiResultTv = itemView.findViewById(R.id.jodi_result);
            bazarNameTv = itemView.findViewById(R.id.bazar_name_tv_result);
            openLabelTv = itemView.findViewById(R.id.txt_open);
            closeLabelTv = itemView.findViewById(R.id.txt_close);
            resultLabelTv = itemView.findViewById(R.id.txt_result);
            // These labels are read once, right after inflation and before any bind rewrites them.
            // That keeps them equal to the layout's own text, so the else branch can restore them.
            defaultOpenLabel = openLabelTv.getText();
            defaultResultLabel = resultLabelTv.getText();
            itemView.findViewById(R.id.view_open);
            closeView = itemView.findViewById(R.id.view_close);

        }
    }
}
