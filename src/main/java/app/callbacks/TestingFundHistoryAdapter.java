/*
 * Binds HistoryFunds entries into fund_history_data_testing rows, adding a game type field and an
 * up or down arrow to the fields FundHistoryAdapter shows. onCreateViewHolder inflates the row,
 * and TestingFundViewHolder looks up its views once. onBindViewHolder then fills the text for each
 * position and picks the arrow from the debited value. funds is read by reference for both binding
 * and getItemCount.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.HistoryFunds;

import java.util.ArrayList;

import utils.AppUtils;

public class TestingFundHistoryAdapter extends RecyclerView.Adapter {

	public ArrayList<HistoryFunds> funds;
	public Context context;

	public TestingFundHistoryAdapter(Context context, ArrayList<HistoryFunds> funds) {
		this.context = context;
		this.funds = funds;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast relies on onCreateViewHolder always returning a TestingFundViewHolder.
		TestingFundViewHolder fundViewHolder = (TestingFundViewHolder) holder;
		fundViewHolder.particularTv.setText(funds.get(position).getParticular());
		double intCredit = Double.parseDouble(funds.get(position).getCredited());
		String credited = String.valueOf(AppUtils.formatAmount(intCredit));
		fundViewHolder.creditedTv.setText(credited);

		fundViewHolder.dateTv.setText(funds.get(position).getDate());
		System.out.println("debited" + funds.get(position).getDebited());
		// getDebited must return a numeric string: "25" parses to 25.0, while a null or
		// non-numeric value makes parseDouble throw before the arrow below is set.
		double intDebit = Double.parseDouble(funds.get(position).getDebited());
		String debited = String.valueOf(AppUtils.formatAmount(intDebit));
		fundViewHolder.debitedTv.setText(debited);
		fundViewHolder.timeTv.setText(funds.get(position).getTime());
		fundViewHolder.commissionTv.setText(funds.get(position).getCommission());
		fundViewHolder.gameTypeTv.setText(funds.get(position).getGameType());
		fundViewHolder.marketTv.setText(funds.get(position).getMarket());

		// The test compares the parsed value, so "0", "0.00" or " 0" all show the up arrow
		// because they parse to zero.
		if (intDebit == 0) {
			fundViewHolder.arrowIv.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
		} else {
			fundViewHolder.arrowIv.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.fund_history_data_testing, parent, false);
		return new TestingFundViewHolder(layout);
	}

	@Override
	public int getItemCount() {
		return funds.size();
	}


	public class TestingFundViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Each view is found once in the constructor and reused every time this holder is bound
		 * again.
		 */
		public TextView dateTv, particularTv, creditedTv, debitedTv, timeTv, commissionTv, gameTypeTv, marketTv;
		public ImageView arrowIv;


		public TestingFundViewHolder(@NonNull View itemView) {
			super(itemView);
			dateTv = itemView.findViewById(R.id.date_tv);
			particularTv = itemView.findViewById(R.id.particular_tv);
			creditedTv = itemView.findViewById(R.id.credited_tv);
			debitedTv = itemView.findViewById(R.id.debited_tv);
			timeTv = itemView.findViewById(R.id.time_tv);
			arrowIv = itemView.findViewById(R.id.img_arrow);
			commissionTv = itemView.findViewById(R.id.commission_tv);
			gameTypeTv = itemView.findViewById(R.id.game_type_tv);
			marketTv = itemView.findViewById(R.id.market_tv);
		}
	}
}
