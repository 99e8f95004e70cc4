/*
 * Reports a fixed count of 3 from getCount and answers getPageTitle(position) by indexing the titles list, which the
 * constructor creates empty, so titles must hold an entry for every position asked for.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledPagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> titles;
    public final boolean hasTitles;

    public TitledPagerAdapter(FragmentManager fm, boolean hasTitles) {
        super(fm);
        this.titles = new ArrayList<>();
        this.hasTitles = hasTitles;
    }

    @Override
    public int getCount() {
        // Number of pages in the pager
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title for a given page
        return titles.get(position);
    }

    /** Win, Cancel and My Bid pages; each reads the SSG/WAC choice from its IS_SSG_ENABLE argument. */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new WinTransactionsFragment2() : position == 1 ? new LoseFragment2() : new PendingFragment2();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_SSG_ENABLE", hasTitles);
        fragment.setArguments(arguments);
        return fragment;
    }
}
