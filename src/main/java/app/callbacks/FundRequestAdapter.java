/*
 * Shows a list of FundRequest records, one fund_request_data row each, in a RecyclerView.
 * onCreateViewHolder inflates a row, and FundRequestViewHolder looks up its TextViews once.
 * onBindViewHolder then fills those views from items.get(position), rounds the amount with
 * AppUtils.roundOff, colours the type label and shows the time part of the time field. The adapter
 * holds the caller's list itself, not a copy, so changes to that list show up once the adapter is
 * notified.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.FundRequest;

import utils.AppUtils;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and has to
 * cast it.
 */
public class FundRequestAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FundRequest> items;


    public FundRequestAdapter(Context context, ArrayList<FundRequest> items ) {
        this.context = context;
        this.items = items;

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FundRequestViewHolder
        // instances.
        final FundRequestViewHolder viewHolder = (FundRequestViewHolder) holder;



        viewHolder.dateView.setText(items.get(position).getDate());

       // getAmount must be text that Double.parseDouble accepts. A null value throws
       // NullPointerException and non-numeric text throws NumberFormatException, so binding fails
       // there. The parsed number goes through AppUtils.roundOff and String.valueOf before
       // display.
       double value = Double.parseDouble(items.get(position).getAmount());
       String amount=String.valueOf(AppUtils.roundOff(value));

        viewHolder.amountView.setText(amount);

        viewHolder.statusView.setText(items.get(position).getStatus());
        viewHolder.attachmentView.setText(items.get(position).getAttachment());
        viewHolder.idView.setText(items.get(position).getId());

        viewHolder.adminAllotView.setText(items.get(position).getAdminAllot());


        viewHolder.descriptionView.setText(items.get(position).getNote());
        viewHolder.paymentView.setText(items.get(position).getGet_way());
        // The comparison ignores case, so "Deposit" and "DEPOSIT" both get the first colour; every
        // other type value gets the second.
        if (items.get(position).getType().equalsIgnoreCase("deposit")){
            viewHolder.typeView.setTextColor(Color.parseColor("#25AA31"));
        }else{

            viewHolder.typeView.setTextColor(Color.parseColor("#e52d2b"));
        }
      viewHolder.typeView.setText(items.get(position).getType());
        // A value of exactly one space means no time is recorded. Otherwise the text is split on
        // spaces and the token at index 1 is shown, so "day 10:30:00" displays "10:30:00". A
        // non-blank value with no space has no index 1 and throws ArrayIndexOutOfBoundsException.
        if (!items.get(position).getTime().equals(" ")){
            String[] dateTime = items.get(position).getTime().split(" ");
            String date = dateTime[0];
            String time= dateTime[1];

            viewHolder.timeView.setText(time);


        }else {
            viewHolder.timeView.setText("NO Time Available");

        }



    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.fund_request_data, parent, false);
        return new FundRequestViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each row's TextViews once, when the row is created, so rebinding a recycled row
     * needs no further findViewById calls.
     */
    public class FundRequestViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, amountView, statusView,attachmentView,idView,adminAllotView,descriptionView,paymentView,timeView,typeView;

        public FundRequestViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date_tv_found_tv);
            amountView = itemView.findViewById(R.id.amount_tv_found_tv);
            statusView = itemView.findViewById(R.id.status_tv_found_tv);
            attachmentView = itemView.findViewById(R.id.attachment_tv_found_tv);
            adminAllotView = itemView.findViewById(R.id.admin_allot_tv_found_tv);

            idView = itemView.findViewById(R.id.id_tv_found_tv);
            typeView = itemView.findViewById(R.id.type_fund_request);
            timeView = itemView.findViewById(R.id.dtime_tv_found_tv);
            paymentView = itemView.findViewById(R.id.payment_tv_found_tv);

            descriptionView = itemView.findViewById(R.id.description_tv_found_tv);
        }
    }
}
