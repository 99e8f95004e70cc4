package app;

/** The "Win" tab of ActivityExchangeHistory: exchange history rows with status "win". */
public class ExchangeWinFragment extends GameHistoryFragment {
    public ExchangeWinFragment() {
        super("exchange", "win");
    }
}
