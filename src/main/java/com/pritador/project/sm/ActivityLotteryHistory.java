/*
 * Shows lottery history in Win, Loss and My Bid tabs, each backed by its own fragment. setupTabs
 * runs at creation and again on every tap of the refresh icon. Each run builds a new adapter
 * holding fresh fragment instances and attaches it to the pager, which reloads the lists. The
 * adapter is local, so nothing else keeps it.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.LotteryLossFragment;
import app.LotteryMyBidFragment;
import app.LotteryWinFragment;
import app.callbacks.FragmentTabAdapter;

public class ActivityLotteryHistory extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    public void back(View v){
        finish();
    }

    public final void setupTabs(){
        // Fragments and titles are appended in matching order, so the title at each index names
        // the fragment at that index.
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(ActivityLotteryHistory.this.getSupportFragmentManager());
        pagerAdapter.fragments.add(new LotteryWinFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new LotteryLossFragment());
        pagerAdapter.titles.add("Loss");
        pagerAdapter.fragments.add(new LotteryMyBidFragment());
        pagerAdapter.titles.add("My Bid");
        pagerAdapter.notifyDataSetChanged();

        // With three pages, a limit of 2 keeps every fragment alive: from page 0, pages 1 and 2
        // are within two positions.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_history_activity_layout);
        getSupportActionBar().hide();

        mTabLayout = findViewById(R.id.tablayout_reports);
        mViewPager = findViewById(R.id.viewpager_reports);
        ImageView imgUpdate = findViewById(R.id.dash_report_update);
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupTabs();
            }
        });

        setupTabs();
    }
}
