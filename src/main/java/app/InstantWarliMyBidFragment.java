package app;

/** The "My Bid" tab of ActivityInstantWarliHistory: instant_warli history rows with status "pending". */
public class InstantWarliMyBidFragment extends GameHistoryFragment {
    public InstantWarliMyBidFragment() {
        super("instant_warli", "pending");
    }
}
