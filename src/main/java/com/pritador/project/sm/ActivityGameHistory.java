/*
 * Report screen with three tabs, Win, Cancel and My Bid, whose content depends on which of two
 * radio buttons is checked. ssgSelected holds that choice. setupReports builds a fresh
 * TitledPagerAdapter with the flag and rebinds the pager and tabs. The first load, a radio button
 * change and a tap on the refresh icon all go through setupReports. Two layouts open
 * ActivityStarLineReports and ActivityKingGameReports.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.TitledPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.ten.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class ActivityGameHistory extends AppCompatActivity {
    public ImageView updateButton;
    public LinearLayout kingBazarLayout;
    public TitledPagerAdapter reportsAdapter;
    public TabLayout reportsTabs;
    public ViewPager reportsPager;
    public RadioButton ssgRadioButton;
    public RadioButton wacRadioButton;
    public LinearLayout starLineLayout;
    /**
     * Passed to every new adapter. true is set by rbSSG and false by rbWAC, and it starts true
     * before either button reports a change.
     */
    public boolean ssgSelected;

    public ActivityGameHistory() {
        this.ssgSelected = true;
    }

    /**
     * A new adapter is built on each call, which is how a changed ssgSelected takes effect. The
     * titles are added after construction, then notifyDataSetChanged() is called on the adapter.
     */
    public final void setupReports() {
        this.reportsAdapter = new TitledPagerAdapter(Objects.requireNonNull(getSupportFragmentManager()), this.ssgSelected);
        this.reportsAdapter.titles.add("Win");
        this.reportsAdapter.titles.add("Cancel");
        this.reportsAdapter.titles.add("My Bid");
        this.reportsAdapter.notifyDataSetChanged();
        // A limit of 3 keeps pages within three positions of the current one, which covers all
        // three tabs, so switching tabs does not recreate them.
        this.reportsPager.setOffscreenPageLimit(3);
        this.reportsPager.setAdapter(this.reportsAdapter);
        // Links the tabs to the pager so the tabs follow the adapter just set and selecting a tab
        // moves the pager.
        this.reportsTabs.setupWithViewPager(this.reportsPager);
    }

    public void back(final View view) {
        this.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_game_history);
        this.getSupportActionBar().hide();
        this.starLineLayout = (LinearLayout)this.findViewById(R.id.layout_star_line);
        this.kingBazarLayout = (LinearLayout)this.findViewById(R.id.layout_king_bazar);
        this.updateButton = (ImageView)this.findViewById(R.id.dash_report_update);
        this.reportsTabs = (TabLayout)this.findViewById(R.id.tablayout_reports);
        this.reportsPager = (ViewPager)this.findViewById(R.id.viewpager_reports);
        this.ssgRadioButton = (RadioButton)this.findViewById(R.id.rbSSG);
        this.wacRadioButton = (RadioButton)this.findViewById(R.id.rbWAC);
        // The listener also fires when this button is unchecked, and the isChecked test ignores
        // that call, so only the newly checked button rebuilds the reports.
        this.ssgRadioButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (isChecked) {
                    ActivityGameHistory.this.ssgSelected = true;
                    ActivityGameHistory.this.setupReports();
                }
            }
        });
        this.wacRadioButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (isChecked) {
                    ActivityGameHistory.this.ssgSelected = false;
                    ActivityGameHistory.this.setupReports();
                }
            }
        });
        // onResume relies on this call having set reportsAdapter, since it calls notifyDataSetChanged() on it without
        // a null check.
        this.setupReports();
        this.updateButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityGameHistory.this.setupReports();
            }
        });
        this.starLineLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityGameHistory.this.startActivity(new Intent(ActivityGameHistory.this, ActivityStarLineReports.class));
            }
        });
        this.kingBazarLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                ActivityGameHistory.this.startActivity(new Intent(ActivityGameHistory.this, ActivityKingGameReports.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls notifyDataSetChanged() on the current adapter each time the screen comes back to the foreground.
        this.reportsAdapter.notifyDataSetChanged();
    }
}
