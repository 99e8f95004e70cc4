package app;

/** The "My Bid" tab of ActivityLotteryHistory: lottery history rows with status "pending". */
public class LotteryMyBidFragment extends GameHistoryFragment {
    public LotteryMyBidFragment() {
        super("lottery", "pending");
    }
}
