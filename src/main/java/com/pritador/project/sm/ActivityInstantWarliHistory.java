/*
 * Shows history in Win, Lose and My Bid tabs, each backed by its own fragment. setupTabs builds a
 * new adapter with fresh fragments and attaches it to the pager; it runs at creation and on each
 * tap of the refresh icon. The adapter is kept in a field so onResume can notify it each time the
 * screen comes back to the front.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.InstantWarliLoseFragment;
import app.InstantWarliMyBidFragment;
import app.InstantWarliWinFragment;
import app.callbacks.FragmentTabAdapter;

public class ActivityInstantWarliHistory extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ImageView img_update;
    /**
     * Replaced on every setupTabs call. onResume reads it, and onCreate always sets it before the
     * first resume.
     */
    public FragmentTabAdapter pagerAdapter;

    public void back(View v){
        finish();
    }

    public final void setupTabs(){
        pagerAdapter = new FragmentTabAdapter(ActivityInstantWarliHistory.this.getSupportFragmentManager());
        pagerAdapter.fragments.add(new InstantWarliWinFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new InstantWarliLoseFragment());
        pagerAdapter.titles.add("Lose");
        pagerAdapter.fragments.add(new InstantWarliMyBidFragment());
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
        setContentView(R.layout.instant_warli_history_activity_layout);
        getSupportActionBar().hide();

        img_update = findViewById(R.id.dash_report_update);
        mTabLayout = findViewById(R.id.tablayout_reports);
        mViewPager = findViewById(R.id.viewpager_reports);

        setupTabs();

        img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ids are looked up again, so the fields point at the same views before
                // the tabs are rebuilt.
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

        // Notifies whichever adapter the last setupTabs call created.
        pagerAdapter.notifyDataSetChanged();
    }
}
