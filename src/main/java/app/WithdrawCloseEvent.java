package app;

/** Posted on the EventBus to drop the Withdrawal tab of ActivityDepositWithdrawal. */
public class WithdrawCloseEvent {
}
