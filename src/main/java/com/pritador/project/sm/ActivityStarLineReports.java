/*
 * Starline bet history (opened from ReportsFragment and the History tab): the winning bids of
 * starline-game-list, shown by WinFragment.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.ten.R;

import app.callbacks.WinFragment;

public class ActivityStarLineReports extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_reports);
        getSupportActionBar().hide();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.star_line_reports_container, new WinFragment()).commit();
        }
    }

    public void back(View view) {
        finish();
    }
}
