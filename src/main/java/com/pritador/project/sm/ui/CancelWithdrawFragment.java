/*
 * Shows the user's wallet balance and a list of withdraw entries from the server. onCreateView
 * inflates the layout and reads the stored user id. If the id passes AppUtils.isValid, it enqueues
 * two asynchronous requests whose callback objects receive this fragment. The static handlers take
 * the fragment and a raw JSON body, parse it, and pass the results to showWalletBalance or
 * showWithdrawList. Those methods update views found in onCreateView, so they must run only after
 * it. withdrawList is shared state: the list handler clears and refills it in place and hands the
 * same object to the adapter.
 */
package com.pritador.project.sm.ui;

import network.ApiClient;

import app.adapter.CancelWithdrawAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import callbacks.WalletBalanceCallback;
import callbacks.WithdrawListCallback;

import com.pritador.game.ten.R;
import com.pritador.project.sm.pojo.CancelWithdraw;

import app.callbacks.LoadingDialog;

import helpers.Helpers;



import java.util.ArrayList;
import java.util.HashMap;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;




import utils.AppUtils;

public class CancelWithdrawFragment extends Fragment {

    public ApiService apiService;
    public ArrayList<CancelWithdraw> withdrawList;
    public CancelWithdrawAdapter adapter;
    public RecyclerView recyclerView;
    public TextView walletText, emptyText;
    public LinearLayoutManager layoutManager;
    public LoadingDialog progressDialog;

    /**
     * The list is created once here, so handleWithdrawList can clear and refill it without a null
     * check.
     */
    public CancelWithdrawFragment() {
        // Required empty public constructor
        withdrawList = new ArrayList<>();

    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_cancel_withdraw, viewGroup, false);

        progressDialog = new LoadingDialog(getActivity());

        walletText = view.findViewById(R.id.wallet_text_v_payment_wallet);

        SharedPreferences preferenceStore = AppUtils.getPreferences(getActivity());

        // The null default means a missing key gives a null id, which is then passed to
        // AppUtils.isValid.
        String user_id = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.recycler_history_his);
        emptyText = view.findViewById(R.id.live_orders_info_tv_his);

        //--------------------------Retrofit Body Builder----------------------------------//

        apiService = ApiClient.getRetrofit("https://backend.example/").create(ApiService.class);


        Log.d("USER_ID", "user_id: " + user_id);

        //------------------get Wallet Balance----------------------------//
        walletText.setText("point 0.0");

        if (AppUtils.isValid(user_id)) {
            // The loading dialog is shown only when the balance request is about to be sent.
            progressDialog.dialog.show();
            try {
                // enqueue returns at once; the response arrives later through the callback, which
                // holds a reference to this fragment.
                apiService.getWalletBalance(user_id).enqueue(new WalletBalanceCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (AppUtils.isValid(user_id)) {
            if (AppUtils.isValid(user_id)) {
                try {
                    apiService.getWithdrawList(user_id).enqueue(new WithdrawListCallback(this));

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            // Shown when the stored id fails the check; in that case neither request is sent.
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    /**
     * Builds a new layout manager and a new adapter on every non-empty call instead of reusing the
     * old ones; the adapter is also given this fragment.
     */
    public final void showWithdrawList(ArrayList<CancelWithdraw> withdrawList) {

        if (withdrawList.size() > 0) {
            System.out.println(withdrawList.size());
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CancelWithdrawAdapter(getActivity(), withdrawList, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            // In the empty case, the existing adapter, if any, was built with the same list object
            // that handleWithdrawList clears, so notifying it lets its rows be redrawn.
            emptyText.setVisibility(View.VISIBLE);
            if (adapter != null)
                adapter.notifyDataSetChanged();

        }
    }


    public final void showWalletBalance(String balance) {
        System.out.println(balance);


        // An invalid balance leaves both the placeholder text and the stored value unchanged.
        if (AppUtils.isValid(balance)) {

            SharedPreferences preferenceStore = AppUtils.getPreferences(getActivity());

            SharedPreferences.Editor editor = preferenceStore.edit();
            // Stores the balance under "sp_wallet" in the app preferences before the on-screen
            // text is updated.
            Helpers.putString(editor, "sp_wallet", balance);

            walletText.setText("point " + balance);
        } else {
            Toast.makeText(getActivity(), "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    public static void handleWalletResponse(CancelWithdrawFragment fragment, String s) {
        try {
            // Malformed JSON throws JSONException, which is caught below and only printed, so the
            // views stay as they were.
            JSONObject jsonObject_main = new JSONObject(s);
            if (jsonObject_main.optString("Code").equals("200")) {
                // optString returns the value as text. For example, {"Code":"200","data":"150"}
                // gives "150" and the label "point 150", while a missing "data" passes an empty
                // string to showWalletBalance.
                String wallet_balance = jsonObject_main.optString("data");
                System.out.println(wallet_balance);
                fragment.showWalletBalance(wallet_balance);

            } else {
                Toast.makeText(fragment.getActivity(), "" + jsonObject_main.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleWithdrawList(CancelWithdrawFragment fragment, String s) {
        try {

            JSONObject jsonObject_main = new JSONObject(s);

            if (jsonObject_main.optString("Code").equals("200")) {

                // getJSONArray throws if "data" is missing or is not an array; the catch below
                // then skips the update, and the list is not cleared.
                JSONArray jsonArray = jsonObject_main.getJSONArray("data");
                fragment.withdrawList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CancelWithdraw cancelWithdraw = new CancelWithdraw();
                    JSONObject objdata = jsonArray.getJSONObject(i);
                    // The first three values use optString and become empty when absent. The rest
                    // use getString, which throws on a missing key; that stops the loop with only
                    // the earlier rows added and no display update.
                    cancelWithdraw.setDate(objdata.optString("date"));
                    cancelWithdraw.setParticular(objdata.optString("particular"));
                    cancelWithdraw.setCredited(objdata.optString("credited"));
                    cancelWithdraw.setDebited(objdata.getString("debited"));
                    cancelWithdraw.setMarket(objdata.getString("market"));
                    cancelWithdraw.setCommission(objdata.getString("commission"));
                    cancelWithdraw.setTime(objdata.getString("time"));
                    cancelWithdraw.setPayment_id(objdata.getString("payment_id"));
                    cancelWithdraw.setId(objdata.getString("id"));

                    fragment.withdrawList.add(cancelWithdraw);
                    System.out.println(fragment.withdrawList.size());
                }
            } else if (!jsonObject_main.optString("data").equalsIgnoreCase("No Record Found") || !jsonObject_main.optString("Code").equals("203")) {
                Toast.makeText(fragment.getActivity(), "" + jsonObject_main.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for Code "200" and for the no-record case. In the no-record case the list is
            // not cleared first, so it shows whatever it already holds; on a fresh fragment that
            // is empty, which brings up the empty text.
            fragment.showWithdrawList(fragment.withdrawList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
