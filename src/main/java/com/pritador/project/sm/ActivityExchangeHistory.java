/*
 * Shows exchange history in three tabs, Win, Loss and My Bid, each backed by its own fragment.
 * setupTabs runs once at creation and again on every tap of the refresh icon. Each run builds a
 * new adapter with fresh fragment instances and attaches it to the pager, which is how the lists
 * are reloaded.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.ExchangeLossFragment;
import app.ExchangeMyBidFragment;
import app.ExchangeWinFragment;
import app.callbacks.FragmentTabAdapter;

public class ActivityExchangeHistory extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    public void back(View v){
        finish();
    }

    /**
     * Fragments and titles are added in matching order, so index 0 pairs "Win" with
     * ExchangeWinFragment, index 1 "Loss" with ExchangeLossFragment, and so on.
     */
    public final void setupTabs(){
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(ActivityExchangeHistory.this.getSupportFragmentManager());
        pagerAdapter.fragments.add(new ExchangeWinFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new ExchangeLossFragment());
        pagerAdapter.titles.add("Loss");
        pagerAdapter.fragments.add(new ExchangeMyBidFragment());
        pagerAdapter.titles.add("My Bid");
        pagerAdapter.notifyDataSetChanged();

        // A limit of 2 keeps all three pages alive: from page 0, pages 1 and 2 are both within two
        // of it.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_history_activity_layout);
        getSupportActionBar().hide();

        mTabLayout = findViewById(R.id.tablayout_reports);
        mViewPager = findViewById(R.id.viewpager_reports);
        ImageView img_update = findViewById(R.id.dash_report_update);
        img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupTabs();
            }
        });

        setupTabs();
    }
}
