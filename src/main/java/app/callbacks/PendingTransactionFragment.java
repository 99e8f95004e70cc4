/*
 * Shows the signed-in user's pending transactions in a vertical list, or an empty-state text when
 * no entries arrive. onCreateView inflates the layout, reads the user id from preferences,
 * schedules a PendingIdCheckTask for 300 ms later and builds the ApiService kept in gameApi.
 * The static showOrders takes a raw JSON reply, appends each entry to orders and puts a fresh
 * adapter on recyclerView. Both methods share orders, recyclerView and emptyText, so the view must
 * exist before showOrders runs.
 */
package app.callbacks;

import network.ApiClient;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.ten.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.KingResultAdapter;
import app.api.ApiService;
import app.model.TransactionItem;
import android.content.SharedPreferences;
import utils.AppUtils;

public class PendingTransactionFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned at the end of onCreateView and null until a view has been created.
     */
    public ApiService gameApi;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public KingResultAdapter orderAdapter;
    public TextView emptyText;
    /**
     * Lives on the fragment, so it survives view recreation, and showOrders only ever appends to
     * it.
     */
    public ArrayList<TransactionItem> orders = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.king_pending_fragment,
                container, false);
        SharedPreferences sp= AppUtils.getPreferences(getActivity());
        // Null when no employee id has been saved, and that null is passed unchanged to the
        // delayed runnable.
        String sp_user_id = sp.getString("sp_emp_id",null);
        Log.e("USER_ID", "user_id " + sp_user_id);
        sp.getString("sp_emp_name", null);
        recyclerView = rootView.findViewById(R.id.recycler_transaction_pending);
        emptyText = rootView.findViewById(R.id.live_orders_info_tv);

        String id = sp_user_id;

        // The check is made on a fixed string, not on id. When it fails, no fetch is scheduled and
        // only a toast is shown.
        if (AppUtils.isValid("sattamatkaapp")) {
            // The handler posts to the current thread's looper, so the runnable cannot run until
            // onCreateView returns, and gameApi below is assigned by then.
            new Handler().postDelayed(
                    new PendingIdCheckTask(this, id),
                    300
            );
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // showOrders appends without clearing, so without this a recreated view would list every
        // earlier order again.
        orders.clear();


        // Build HTTP client
        this.gameApi = ApiClient.getRetrofit("https://games.example/").create(ApiService.class);
        return rootView;
    }
    /**
     * Static so that a callback can pass in the target fragment along with the reply. Code is read
     * with optString, so a missing key gives an empty string and lands in the toast branch like
     * any value other than "200".
     */
    public static void showOrders(PendingTransactionFragment adminTransactionFragment,String result) {
        try {
            System.out.println("any");
            JSONObject object = new JSONObject(result);
            String Code = object.optString("Code");
            if (Code.equals("200")) {
                JSONArray data = object.getJSONArray("data");
                for(int i = 0; i<data.length(); i++){
                    JSONObject jsonObject =  data.getJSONObject(i);

                    // getString throws JSONException on a missing key, which ends the loop. For
                    // example, with three entries where the second lacks "bazar", orders keeps
                    // only the first, the catch prints the trace and the list shows that one.
                    TransactionItem wlItem = new TransactionItem(jsonObject.getString("id"),
                            jsonObject.getString("bazar"),
                            jsonObject.getString("game"),
                            jsonObject.getString("game_type"),
                            "",
                            jsonObject.getString("result_date"),
                            jsonObject.getString("money"),
                            jsonObject.getString("status"),
                            jsonObject.getString("winning_amount"),
                            jsonObject.getString("commission"));

                    adminTransactionFragment.orders.add(wlItem);
                    System.out.println("id"+adminTransactionFragment.orders.size());
                }

                // Tests the whole list rather than this reply's count, so entries kept from an
                // earlier call still show the list.
                if (adminTransactionFragment.orders.size() > 0) {
                    System.out.println(adminTransactionFragment.orders.size());
                    // A new layout manager and adapter are built on every successful reply,
                    // replacing whatever recyclerView held.
                    adminTransactionFragment.layoutManager = new LinearLayoutManager(adminTransactionFragment.getActivity());
                    adminTransactionFragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    adminTransactionFragment.recyclerView.setLayoutManager(adminTransactionFragment.layoutManager);
                    adminTransactionFragment.orderAdapter = new KingResultAdapter(adminTransactionFragment.getActivity(), adminTransactionFragment.orders);
                    adminTransactionFragment.orderAdapter.notifyDataSetChanged();
                    adminTransactionFragment.recyclerView.setAdapter(adminTransactionFragment.orderAdapter);
                    adminTransactionFragment.emptyText.setVisibility(View.GONE);
                } else {
                    adminTransactionFragment.emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                // The empty-string prefix makes the value a String for the toast, and a missing
                // message gives an empty toast.
                Toast.makeText(adminTransactionFragment.getActivity(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            if (adminTransactionFragment.orders.size() > 0) {
                adminTransactionFragment.layoutManager = new LinearLayoutManager(adminTransactionFragment.getActivity());
                adminTransactionFragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                adminTransactionFragment.recyclerView.setLayoutManager(adminTransactionFragment.layoutManager);
                adminTransactionFragment.orderAdapter = new KingResultAdapter(adminTransactionFragment.getActivity(), adminTransactionFragment.orders);
                adminTransactionFragment.recyclerView.setAdapter(adminTransactionFragment.orderAdapter);
                adminTransactionFragment.emptyText.setVisibility(View.GONE);
            } else {
                adminTransactionFragment.emptyText.setVisibility(View.VISIBLE);
            }
        }

    }
}
