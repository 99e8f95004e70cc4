package app;

/** The "Lose" tab of ActivityInstantWarliHistory: instant_warli history rows with status "lose". */
public class InstantWarliLoseFragment extends GameHistoryFragment {
    public InstantWarliLoseFragment() {
        super("instant_warli", "lose");
    }
}
