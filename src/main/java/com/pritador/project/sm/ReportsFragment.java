/*
 * Reports screen with three tabs, Win, Lose and My Bid. setupTabs fills a ReportsPagerAdapter with
 * one fragment and title per tab and binds it to the ViewPager and TabLayout. The refresh image
 * runs setupTabs again, replacing the adapter with new fragment instances. onResume asks the
 * current adapter to refresh. Two layouts open the star line and king game report screens.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.callbacks.WinTransactionsFragment;
import app.callbacks.PendingTransactionsFragment;
import app.callbacks.LoseTransactionFragment;
import app.callbacks.ReportsPagerAdapter;

import java.util.Objects;

public class ReportsFragment extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout kingBazarLayout;
    public ReportsPagerAdapter pagerAdapter;
    public ImageView refreshImage;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout starLineLayout;

    // Builds the Win, Lose and My Bid tabs
    public final void setupTabs() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Fails right here with a NullPointerException if there is no manager, rather than later
        // inside the adapter.
        Objects.requireNonNull(supportFragmentManager);
        this.pagerAdapter = new ReportsPagerAdapter(supportFragmentManager);
        // fragmentList and titleList are appended in step, so index i in each describes the same
        // tab. The order here is the tab order: Win 0, Lose 1, My Bid 2.
        this.pagerAdapter.fragmentList.add(new WinTransactionsFragment());
        this.pagerAdapter.titleList.add("Win");

        this.pagerAdapter.fragmentList.add(new LoseTransactionFragment());
        this.pagerAdapter.titleList.add("Lose");

        this.pagerAdapter.fragmentList.add(new PendingTransactionsFragment());
        this.pagerAdapter.titleList.add("My Bid");


        this.pagerAdapter.notifyDataSetChanged();
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is selected. For
        // example, from Win, Lose and My Bid are one and two pages away.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Must follow setAdapter, because the tabs are created from the adapter's pages and page
        // titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportfrag);
        getSupportActionBar().hide();
        this.starLineLayout = (LinearLayout) findViewById(R.id.layout_star_line);
        this.kingBazarLayout = (LinearLayout) findViewById(R.id.layout_king_bazar);
        this.refreshImage = (ImageView) findViewById(R.id.dash_report_update);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
        setupTabs();

        this.refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportsFragment.this.tabLayout = (TabLayout) ReportsFragment.this.findViewById(R.id.tablayout_reports);
                ReportsFragment.this.viewPager = (ViewPager) ReportsFragment.this.findViewById(R.id.viewpager_reports);
                // The same views are looked up again, and setupTabs builds a fresh adapter with
                // new fragment instances, which replaces the previous one.
                ReportsFragment.this.setupTabs();
                ReportsFragment.this.refreshImage = (ImageView) ReportsFragment.this.findViewById(R.id.dash_report_update);
            }
        });

        this.starLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportsFragment.this.startActivity(new Intent(ReportsFragment.this, ActivityStarLineReports.class));
            }
        });

        this.kingBazarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ReportsFragment.this.startActivity(new Intent(ReportsFragment.this, ActivityKingGameReports.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always runs setupTabs before the first onResume, so pagerAdapter is set by this
        // point.
        this.pagerAdapter.notifyDataSetChanged();
    }
}
