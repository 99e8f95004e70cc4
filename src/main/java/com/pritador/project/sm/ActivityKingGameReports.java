/*
 * King Bazar bet history (opened from ReportsFragment and the History tab): Win, Lose and My Bid
 * tabs, each a list from king-bazar-game-list (TransactionFragment, LoseTransactionsFragment,
 * PendingTransactionFragment).
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.callbacks.LoseTransactionsFragment;
import app.callbacks.PendingTransactionFragment;
import app.callbacks.ReportsPagerAdapter;
import app.callbacks.TransactionFragment;

public class ActivityKingGameReports extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ReportsPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_game_reports);
        getSupportActionBar().hide();
        viewPager = findViewById(R.id.viewpager_reports);
        tabLayout = findViewById(R.id.tablayout_reports);
        pagerAdapter = new ReportsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragmentList.add(new TransactionFragment());
        pagerAdapter.titleList.add("Win");
        pagerAdapter.fragmentList.add(new LoseTransactionsFragment());
        pagerAdapter.titleList.add("Lose");
        pagerAdapter.fragmentList.add(new PendingTransactionFragment());
        pagerAdapter.titleList.add("My Bid");
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void back(View view) {
        finish();
    }
}
