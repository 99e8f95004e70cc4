package app;

/** The "Win" tab of ActivityInstantWarliHistory: instant_warli history rows with status "win". */
public class InstantWarliWinFragment extends GameHistoryFragment {
    public InstantWarliWinFragment() {
        super("instant_warli", "win");
    }
}
