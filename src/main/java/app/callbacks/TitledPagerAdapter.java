/*
 * Reports a fixed count of 3 from c and answers e(position) by indexing the titles list, which the
 * constructor creates empty, so titles must hold an entry for every position asked for.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

public class TitledPagerAdapter extends e1.z_2 {

    public final List<String> titles;
    public final boolean hasTitles;

    public TitledPagerAdapter(e1.r_2 fm, boolean hasTitles) {
        super(fm);
        this.titles = new ArrayList<>();
        this.hasTitles = hasTitles;
    }

    @Override
    public int c() {
        // Number of pages in the pager
        return 3;
    }

    @Override
    public CharSequence e(int position) {
        // Returns the title for a given page
        return titles.get(position);
    }
}
