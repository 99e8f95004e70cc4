/*
 * Shows notice messages as rows with one text label each. Binding copies each item's message into
 * its row's label, and no click handling is attached.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NoticeItem;

import com.pritador.game.ten.R;

import java.util.List;

public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.NoticeBoardViewHolder> {

    public List<NoticeItem> items;
    public Context context;

    public NoticeBoardAdapter(List<NoticeItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final NoticeBoardViewHolder holder, final int position) {

        // The item at this position; the message is shown as stored.
        NoticeItem noticeItem = items.get(position);

        // Set Values
        holder.labelText.setText(noticeItem.message);
    }

    @Override
    public NoticeBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, since RecyclerView adds it to the parent itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //Inflate the layout
        View view = layoutInflater.inflate(R.layout.layout_for_notice_board, parent, false);
        return new NoticeBoardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows an empty board.
        return items.size();
    }

    public class NoticeBoardViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;

        /**
         * Finds the single label once, when the row view is created.
         */
        public NoticeBoardViewHolder(View itemView) {
            super(itemView);
            // Get Reference From xml
            labelText = (TextView) itemView.findViewById(R.id.txt_label);

        }
    }
}
