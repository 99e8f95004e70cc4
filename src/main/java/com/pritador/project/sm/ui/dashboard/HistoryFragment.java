/*
 * Shows a list of history and report rows, each of which opens its own activity when tapped, and
 * lets a server response decide which rows appear and what they are titled. onCreateView inflates
 * the layout, stores each row's layout and title view in public fields, creates the ApiService and
 * LoadingDialog, and attaches the click listeners. Each onResume shows the dialog and enqueues a
 * history-tabs request with a HistoryTabsCallback that holds this fragment. The static
 * applyTabConfig takes a fragment and the raw response text and shows, hides and retitles the
 * rows. Android runs onCreateView before onResume, so the fields are set before the request goes
 * out.
 */
package com.pritador.project.sm.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityDepositWithdrawal;
import com.pritador.project.sm.ActivityExchangeHistory;
import com.pritador.project.sm.ActivityGameHistory;
import com.pritador.project.sm.ActivityInstantWarliHistory;
import com.pritador.project.sm.ActivityKingGameReports;
import com.pritador.project.sm.ActivityLotteryHistory;
import com.pritador.project.sm.ActivityRegularBazarHistory;
import com.pritador.project.sm.ActivityStarLineReports;
import com.pritador.project.sm.ActivityWithdrawal;
import com.pritador.project.sm.WalletsReport;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiService;
import app.callbacks.HistoryTabsCallback;
import app.callbacks.LoadingDialog;

public class HistoryFragment extends Fragment {

    /**
     * Both stay null until onCreateView runs, and onResume dereferences both without a check.
     */
    public ApiService apiService;
    public LoadingDialog progressDialog;

    /**
     * The rows that applyTabConfig shows or hides. A row that is missing from a response keeps the
     * visibility it had from the layout file or from an earlier response.
     */
    public LinearLayout liveGamesHistoryLayout, regularBazarHistoryLayout, kingBazarHistoryLayout,
            starLineHistoryLayout, depositRequestLayout, withdrawRequestLayout, accountStatementLayout,
            exchangeHistoryLayout, lotteryHistoryLayout, instantWarliHistoryLayout;
    /**
     * The row titles. applyTabConfig overwrites one only when its entry has status 1, so a hidden
     * row keeps its previous text.
     */
    public TextView liveGamesHistoryText, regularBazarHistoryText, kingBazarHistoryText,
            starLineHistoryText, exchangeHistoryText, lotteryHistoryText, depositRequestText, withdrawRequestText, accountStatementText, instantWarliHistoryText;

    /**
     * Fetches the tab list each time this runs, so rows follow server changes while the fragment
     * stays alive. It relies on onCreateView having already set apiService and progressDialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown before the request starts. Closing it is left to the HistoryTabsCallback.
        progressDialog.dialog.show();
        apiService.getHistoryTabs().enqueue(new HistoryTabsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View rootView = layoutInflater.inflate(R.layout.history_fragment_layout, container, false);
        liveGamesHistoryLayout = rootView.findViewById(R.id.llLiveGamesHistory);
        regularBazarHistoryLayout = rootView.findViewById(R.id.llRegularBazarHistory);
        kingBazarHistoryLayout = rootView.findViewById(R.id.llKingBazarHistory);
        starLineHistoryLayout = rootView.findViewById(R.id.llStarLineHistory);
        depositRequestLayout = rootView.findViewById(R.id.llDepositRequest);
        withdrawRequestLayout = rootView.findViewById(R.id.llWithdrawRequest);
        accountStatementLayout = rootView.findViewById(R.id.llAccountStatement);
        exchangeHistoryLayout = rootView.findViewById(R.id.llExchangeHistory);
        lotteryHistoryLayout = rootView.findViewById(R.id.llLotteryHistory);
        instantWarliHistoryLayout = rootView.findViewById(R.id.llInstantWarliHistory);
        liveGamesHistoryText = rootView.findViewById(R.id.tvLiveGamesHistory);
        regularBazarHistoryText = rootView.findViewById(R.id.tvRegularBazarHistory);
        kingBazarHistoryText = rootView.findViewById(R.id.tvlKingBazarHistory);
        starLineHistoryText = rootView.findViewById(R.id.tvStarLineHistory);
        exchangeHistoryText = rootView.findViewById(R.id.tvExchangeHistory);
        lotteryHistoryText = rootView.findViewById(R.id.tvLotteryHistory);
        depositRequestText = rootView.findViewById(R.id.tvDepositRequest);
        withdrawRequestText = rootView.findViewById(R.id.tvWithdrawRequest);
        accountStatementText = rootView.findViewById(R.id.tvAccountStatement);
        instantWarliHistoryText = rootView.findViewById(R.id.tvInstantWarliHistory);

        // The service and dialog are created here, not in the constructor, because both need the
        // hosting context returned by getContext().
        apiService = network.ApiClient.getRetrofit().create(ApiService.class);
        progressDialog = new LoadingDialog(getContext());

        // Each listener starts a fixed activity through the fragment's context. No row result is
        // returned to this fragment.
        liveGamesHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityGameHistory.class);
            startActivity(intent);
        });

        regularBazarHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityRegularBazarHistory.class);
            startActivity(intent);
        });

        instantWarliHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityInstantWarliHistory.class);
            startActivity(intent);
        });

        kingBazarHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityKingGameReports.class);
            startActivity(intent);
        });

        starLineHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityStarLineReports.class);
            startActivity(intent);
        });

        depositRequestLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityDepositWithdrawal.class);
            // Only the deposit row adds an extra. The boolean "hide_withdraw" set to true goes to
            // ActivityDepositWithdrawal, while the withdraw row opens a different activity.
            intent.putExtra("hide_withdraw",true);
            startActivity(intent);
        });

        withdrawRequestLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityWithdrawal.class);
            startActivity(intent);
        });

        accountStatementLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WalletsReport.class);
            startActivity(intent);
        });

        exchangeHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityExchangeHistory.class);
            startActivity(intent);
        });

        lotteryHistoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityLotteryHistory.class);
            startActivity(intent);
        });

        return rootView;
    }

    // Shows or hides each history entry, and sets its title, as listed in the response's "data" array
    public static void applyTabConfig(HistoryFragment fragment, String response) {
        try {
            // Any JSON problem stops the whole loop. That includes text that is not JSON, a
            // missing "data" array, or an entry without "id", "status" or "tabname". Entries
            // already applied stay applied. For example, if the third entry lacks "status", the
            // rows for the first two entries change and the rest keep their old state.
            JSONObject obj = new JSONObject(response);
            JSONArray jsonArray = obj.getJSONArray("data");
            // Entries are applied in array order. If the same id appears twice, the later entry
            // decides that row's final state. Ids outside 1 to 10 match no branch and are skipped.
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject dataModel = jsonArray.getJSONObject(i);

                // The ids map to rows as follows: 1 live games, 2 regular bazar, 3 king bazar, 4
                // star line, 5 exchange, 6 lottery, 7 deposit, 8 withdraw, 9 account statement and
                // 10 instant warli. This order differs from the field order. For example,
                // {"id":7,"status":1,"tabname":"Deposits"} retitles and shows the deposit row.
                if (dataModel.getInt("id") == 1) {
                    // Only a status of exactly 1 shows the row. For example, 0 or 2 both hide it
                    // with GONE, so it takes no space in the list.
                    if (dataModel.getInt("status") == 1) {
                        // The title is read before the visibility is set. If "tabname" is missing,
                        // the exception leaves this row's visibility unchanged.
                        fragment.liveGamesHistoryText.setText(dataModel.getString("tabname"));
                        fragment.liveGamesHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.liveGamesHistoryLayout.setVisibility(View.GONE);
                    }
                } else if (dataModel.getInt("id") == 2) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.regularBazarHistoryText.setText(dataModel.getString("tabname"));
                        fragment.regularBazarHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.regularBazarHistoryLayout.setVisibility(View.GONE);
                    }

                } else if (dataModel.getInt("id") == 3) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.kingBazarHistoryText.setText(dataModel.getString("tabname"));
                        fragment.kingBazarHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.kingBazarHistoryLayout.setVisibility(View.GONE);
                    }

                } else if (dataModel.getInt("id") == 4) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.starLineHistoryText.setText(dataModel.getString("tabname"));
                        fragment.starLineHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.starLineHistoryLayout.setVisibility(View.GONE);
                    }

                }else if (dataModel.getInt("id") == 5) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.exchangeHistoryText.setText(dataModel.getString("tabname"));
                        fragment.exchangeHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.exchangeHistoryLayout.setVisibility(View.GONE);
                    }

                }  else if (dataModel.getInt("id") == 6) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.lotteryHistoryText.setText(dataModel.getString("tabname"));
                        fragment.lotteryHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.lotteryHistoryLayout.setVisibility(View.GONE);
                    }

                }  else if (dataModel.getInt("id") == 7) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.depositRequestText.setText(dataModel.getString("tabname"));
                        fragment.depositRequestLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.depositRequestLayout.setVisibility(View.GONE);
                    }

                }  else if (dataModel.getInt("id") == 8) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.withdrawRequestText.setText(dataModel.getString("tabname"));
                        fragment.withdrawRequestLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.withdrawRequestLayout.setVisibility(View.GONE);
                    }

                }  else if (dataModel.getInt("id") == 9) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.accountStatementText.setText(dataModel.getString("tabname"));
                        fragment.accountStatementLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.accountStatementLayout.setVisibility(View.GONE);
                    }

                }else if (dataModel.getInt("id") == 10) {
                    if (dataModel.getInt("status") == 1) {
                        fragment.instantWarliHistoryText.setText(dataModel.getString("tabname"));
                        fragment.instantWarliHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.instantWarliHistoryLayout.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
