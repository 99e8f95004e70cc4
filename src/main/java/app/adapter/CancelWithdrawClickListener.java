/*
 * Handles a tap on one withdrawal row's cancel button. It reads the row's payment id and id from
 * the adapter's list and shows the fragment's progress dialog. It then enqueues an asynchronous
 * cancel request whose response goes to CancelWithdrawCallback together with the fragment and
 * employee id.
 */
package app.adapter;

import android.view.View;

import app.callback.CancelWithdrawCallback;
import android.content.SharedPreferences;
import utils.AppUtils;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

public class CancelWithdrawClickListener implements View.OnClickListener {
    public final CancelWithdrawAdapter adapter;
    /**
     * Fixed when the row is bound, and used to index the adapter's list as it stands at tap time.
     */
    public final int position;

    public CancelWithdrawClickListener(CancelWithdrawAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CancelWithdrawFragment fragment = this.adapter.fragment;
        String payId = this.adapter.items.get(this.position).getPayment_id();
        String id = this.adapter.items.get(this.position).getId();
        // The dialog is shown before the request is queued; closing it is left to the response
        // handling.
        fragment.progressDialog.dialog.show();

        // Uses the employee id stored under "sp_emp_id", or null if that key is absent; the value
        // is passed on unchanged.
        String empId = (AppUtils.getPreferences(fragment.getActivity())).getString("sp_emp_id", null);

        fragment.apiService.cancelWithdraw(empId, payId, id).enqueue(new CancelWithdrawCallback(fragment, empId));
    }
}
