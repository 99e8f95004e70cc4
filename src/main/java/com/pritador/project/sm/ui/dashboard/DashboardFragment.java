/*
 * Builds a dashboard screen of seven tappable rows, each of which opens a different screen through
 * a plain Intent that carries no extras. onCreateView inflates the layout, stores each row in a
 * public field and then attaches a click listener to it. The listeners share no state and read no
 * result back, so the order of taps does not matter.
 */
package com.pritador.project.sm.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityGameHistory;
import com.pritador.project.sm.ActivityKingGameReports;
import com.pritador.project.sm.ActivityStarLineReports;
import com.pritador.project.sm.PaymentDepositOptions;
import com.pritador.project.sm.ReportsFragment;
import com.pritador.project.sm.WalletsReport;
import com.pritador.project.sm.WithdrawMoney;

public class DashboardFragment extends Fragment {

    /**
     * These fields are set again on every onCreateView call. They point into the view hierarchy
     * created by that call, so after the view is destroyed they still hold stale views until the
     * next inflate.
     */
    public LinearLayout liveCasinoHistoryLayout;
    public LinearLayout normalHistoryLayout;
    public LinearLayout kingHistoryLayout;
    public LinearLayout starHistoryLayout;
    public LinearLayout depositHistoryLayout;
    public LinearLayout withdrawHistoryLayout;
    public LinearLayout accountHistoryLayout;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The third argument is false because the fragment framework attaches the returned view to
        // the container itself. Attaching it here as well would add the view twice.
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Each lookup depends on fragment_dashboard containing that id. If an id is missing, the
        // field is null and the matching setOnClickListener call below throws a
        // NullPointerException during view creation.
        liveCasinoHistoryLayout = root.findViewById(R.id.layout_live_casino_history);
        normalHistoryLayout = root.findViewById(R.id.layout_normal_history);
        kingHistoryLayout = root.findViewById(R.id.layout_king_history);
        starHistoryLayout = root.findViewById(R.id.layout_star_history);
        depositHistoryLayout = root.findViewById(R.id.layout_deposit_history);
        withdrawHistoryLayout = root.findViewById(R.id.layout_withdraw_history);
        accountHistoryLayout = root.findViewById(R.id.layout_account_history);

        // This listener and the six after it follow one pattern: build an explicit Intent from the
        // host activity to a target class, then start it. The current screen stays on the back
        // stack beneath the new one.
        liveCasinoHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read when the tap happens, not when the listener is created, so
                // the Intent uses whichever activity hosts the fragment at that moment.
                Intent setIntent = new Intent(getActivity(), ActivityGameHistory.class);
                startActivity(setIntent);
            }
        });

        normalHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReportsFragment.class);
                startActivity(intent);
            }
        });

        kingHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityKingGameReports.class);
                startActivity(intent);
            }
        });

        starHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityStarLineReports.class);
                startActivity(intent);
            }
        });

        depositHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PaymentDepositOptions.class);
                startActivity(intent);
            }
        });

        withdrawHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WithdrawMoney.class);
                startActivity(intent);
            }
        });

        accountHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WalletsReport.class);
                startActivity(intent);
            }
        });
        // The inflated root is returned so the framework can place it in the container.
        return root;
    }
}
