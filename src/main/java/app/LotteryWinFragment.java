package app;

/** The "Win" tab of ActivityLotteryHistory: lottery history rows with status "win". */
public class LotteryWinFragment extends GameHistoryFragment {
    public LotteryWinFragment() {
        super("lottery", "win");
    }
}
