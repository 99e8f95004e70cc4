/*
 * The Deposit and Withdrawal pages of ActivityDepositWithdrawal: titles are filled by the screen;
 * getItem makes the page for a position (0 the deposit requests, FundRequestFragment; 1 the
 * withdraw requests, CancelWithdrawFragment). hideWithdraw == 1 leaves only the first page.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritador.project.sm.ui.CancelWithdrawFragment;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.FundRequestFragment;

public class ReportPagerAdapter2 extends FragmentPagerAdapter {
    public final List<String> titles = new ArrayList<>();
    public int hideWithdraw = 0;

    public ReportPagerAdapter2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return hideWithdraw == 1 ? Math.min(1, titles.size()) : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FundRequestFragment() : new CancelWithdrawFragment();
    }
}
