package app;

/** The "Loss" tab of ActivityExchangeHistory: exchange history rows with status "lose". */
public class ExchangeLossFragment extends GameHistoryFragment {
    public ExchangeLossFragment() {
        super("exchange", "lose");
    }
}
