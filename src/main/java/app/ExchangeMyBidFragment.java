package app;

/** The "My Bid" tab of ActivityExchangeHistory: exchange history rows with status "pending". */
public class ExchangeMyBidFragment extends GameHistoryFragment {
    public ExchangeMyBidFragment() {
        super("exchange", "pending");
    }
}
