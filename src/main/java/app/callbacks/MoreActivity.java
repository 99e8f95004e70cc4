/*
 * The "more" page of the home screens (HomeFragment.more and DashBoard.more, next to history and
 * wallet): one row for each page the home has no tile for. The notice board is reached only from
 * here; how to play and the daily bhav are the "_more" rows that the profile tab also shows.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityNoticeBoard;
import com.pritador.project.sm.DailyBhav;
import com.pritador.project.sm.HowToPlay;

public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        findViewById(R.id.notice_board_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoreActivity.this, ActivityNoticeBoard.class));
            }
        });
        findViewById(R.id.how_tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoreActivity.this, HowToPlay.class));
            }
        });
        findViewById(R.id.bhav_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoreActivity.this, DailyBhav.class));
            }
        });
    }
}
