/*
 * Runs shortly after ActivityBankAccountChangeRequestForm learns that no change request is pending:
 * the form is open for a new request, so the account holder field takes the focus.
 */
package app;

import com.pritador.project.sm.ActivityBankAccountChangeRequestForm;

public class AccountFormDelayedTask implements Runnable {
    public final ActivityBankAccountChangeRequestForm activity;

    public AccountFormDelayedTask(ActivityBankAccountChangeRequestForm activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nameInput.requestFocus();
    }
}
