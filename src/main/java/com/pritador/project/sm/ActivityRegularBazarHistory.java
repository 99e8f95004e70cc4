/*
 * Shows bazar history in Win, Lose and My Bid tabs. The My Bid tab is backed by
 * PendingTransactionsFragment. setupTabs builds a new adapter with fresh fragments and attaches it
 * to the pager; it runs at creation and on every tap of the refresh icon. The adapter is kept in a
 * field so onResume can notify it whenever the screen returns.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.callbacks.LoseTransactionFragment;
import app.callbacks.PendingTransactionsFragment;
import app.callbacks.WinTransactionsFragment;
import app.callbacks.FragmentTabAdapter;

public class ActivityRegularBazarHistory extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ImageView img_update;
    /**
     * Replaced on every setupTabs call. onResume reads it, and onCreate always sets it first.
     */
    public FragmentTabAdapter pagerAdapter;

    public void back(View v){
        finish();
    }

    public final void setupTabs(){
        // Each call creates new fragment instances, so a refresh tap starts all three lists over.
        pagerAdapter = new FragmentTabAdapter(ActivityRegularBazarHistory.this.getSupportFragmentManager());
        pagerAdapter.fragments.add(new WinTransactionsFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new LoseTransactionFragment());
        pagerAdapter.titles.add("Lose");
        pagerAdapter.fragments.add(new PendingTransactionsFragment());
        pagerAdapter.titles.add("My Bid");

        pagerAdapter.notifyDataSetChanged();

        // A limit of 2 keeps all three pages alive, since from any page the other two are within
        // two positions.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regular_bazar_history_activity_layout);
        getSupportActionBar().hide();

        img_update = findViewById(R.id.dash_report_update);
        mTabLayout = findViewById(R.id.tablayout_reports);
        mViewPager = findViewById(R.id.viewpager_reports);

        setupTabs();

        img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the same ids again, so the fields keep pointing at the same views
                // before the rebuild.
                mTabLayout = findViewById(R.id.tablayout_reports);
                mViewPager = findViewById(R.id.viewpager_reports);

                setupTabs();

                img_update = findViewById(R.id.dash_report_update);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Notifies whichever adapter the most recent setupTabs call created.
        pagerAdapter.notifyDataSetChanged();
    }
}
