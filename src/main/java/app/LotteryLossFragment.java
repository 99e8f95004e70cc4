package app;

/** The "Loss" tab of ActivityLotteryHistory: lottery history rows with status "lose". */
public class LotteryLossFragment extends GameHistoryFragment {
    public LotteryLossFragment() {
        super("lottery", "lose");
    }
}
