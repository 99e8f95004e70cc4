/*
 * Shows BhavResponse entries as bhav_card rows of a RecyclerView. Each row holds the entry's game
 * name and its bhav value. Rows are inflated from the stored context and bound by position from
 * the list passed to the constructor.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.BhavResponse;

import java.util.ArrayList;

public class BhavAdapter extends RecyclerView.Adapter {

    public ArrayList<BhavResponse> items ;

    public Context context;

    public class BhavHolder extends RecyclerView.ViewHolder {

        public TextView nameText, resultText;


        public BhavHolder(View itemView) {
            super(itemView);

            resultText = itemView.findViewById(R.id.bhav_tv_result);
            nameText = itemView.findViewById(R.id.bhav_name_tv);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies only layout parameters here; RecyclerView attaches the row itself.
        View root = LayoutInflater.from(context).inflate(R.layout.bhav_card, parent, false);
        return new BhavHolder(root);
    }

    public BhavAdapter(Context context, ArrayList<BhavResponse> items) {
        this.context = context;
        this.items=items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((BhavHolder)holder).nameText.setText(items.get(position).getGame());
        ((BhavHolder)holder).resultText.setText(items.get(position).getBhav());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }
}
