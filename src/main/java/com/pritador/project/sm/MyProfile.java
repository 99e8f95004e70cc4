/*
 * Shows the profile as two swipeable tabs, My Details and Bank Details, backed by
 * FragmentTabAdapter. The adapter's fragments and titles lists are filled in step, so position i
 * pairs fragment i with title i, and the tab icons are set by those same positions.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import app.callbacks.BankDetailsFragment;
import app.callbacks.MyDetailsFragment;
import app.callbacks.FragmentTabAdapter;

import com.pritador.project.sm.BaseActivity;

public class MyProfile extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentTabAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);
        getSupportActionBar().hide();

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(new MyDetailsFragment());
        pagerAdapter.titles.add("My Details");
        pagerAdapter.fragments.add(new BankDetailsFragment());
        pagerAdapter.titles.add("Bank Details");

        // A limit of 2 covers both pages, so neither fragment is destroyed and rebuilt when the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager creates the tabs from the adapter. getTabAt(0) and getTabAt(1) return
        // tabs only after this call, and only because two pages were added.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_profile);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_account_balance_black_24dp);
    }

    public void back(View view) {
        finish();
    }

}
