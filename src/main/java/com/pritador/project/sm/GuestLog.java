/*
 * Runs a four-page onboarding pager. An ImagePagerAdapter built from layoutIds fills the
 * ViewPager, and a row of dots marks the current page. The page listener rebuilds the dots and
 * switches the button between next and start. The next button steps forward until the last page
 * and then opens Sign_Up; the skip text opens Sign_Up from any page. The length of layoutIds sets
 * the dot count, the last-page check and the limit for next.
 */
package com.pritador.project.sm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pritador.game.ten.R;

import app.callbacks.ImagePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class GuestLog extends AppCompatActivity {

    /**
     * Index i is page i, so adding or removing an entry changes the page count, the number of dots
     * and which page counts as last.
     */
    public int[] layoutIds = {
            R.layout.first_layout,
            R.layout.second_layout,
            R.layout.third_layout,
            R.layout.four_layout};
    public Button nextButton;
    public TextView skipView;

    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public LinearLayout dotsContainer;
    public ImageView[] dots;

    // the initial page position
    public static final int INITIAL_PAGE = 0;

    /**
     * Clears the indicator row and adds one dot per page, giving the active drawable only to
     * currentPage; a value outside 0 to length-1 leaves every dot inactive.
     */
    public final void showDots(int currentPage) {
        if (dotsContainer != null) dotsContainer.removeAllViews();

        dots = new ImageView[layoutIds.length];

        for (int i = 0; i < layoutIds.length; i++) {
            dots[i] = new ImageView(this);

            // For example, currentPage 2 makes the third dot active and the other three default.
            if (i == currentPage) {
                dots[i].setImageDrawable(getDrawable(R.drawable.active_dotts));
            } else {
                dots[i].setImageDrawable(getDrawable(R.drawable.default_dots));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(24, 0, 24, 0);

            dotsContainer.addView(dots[i], params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below need this layout, and dotsContainer must be found before
        // showDots(INITIAL_PAGE) adds dots to it.
        setContentView(R.layout.activity_guest_log);

        getSupportActionBar().hide();
        nextButton = findViewById(R.id.next_b);
        skipView = findViewById(R.id.skip_tv);

        // initialize views
        viewPager = findViewById(R.id.viewPager);

        //  the adapter
        pagerAdapter = new ImagePagerAdapter(layoutIds, GuestLog.this);

        // sets the adapter on the viewpager
        viewPager.setAdapter(pagerAdapter);

        // container for pager indicators (dots)
        dotsContainer = findViewById(R.id.pager_dots);

        // displays pager indicators (dots) according to the initial pager position
        showDots(INITIAL_PAGE);

        //  onPageChangeListener to viewPager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showDots(position);
                // With four layouts the last index is 3: there the button reads start and skip is
                // hidden, and any other page restores next and shows skip.
                if (position == layoutIds.length - 1) {
                    nextButton.setText("start");
                    skipView.setVisibility(View.GONE);
                } else {
                    nextButton.setText("next");
                    skipView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 3, nextItem is 4, which fails the bound check and opens Sign_Up; from
                // page 1 it is 2, and the pager just moves on.
                int nextItem = viewPager.getCurrentItem() + 1;
                if (nextItem < layoutIds.length) {
                    viewPager.setCurrentItem(nextItem);
                } else {
                    startActivity(new Intent(GuestLog.this, Sign_Up.class));
                    // Finishing takes the onboarding off the back stack, so Back from Sign_Up does
                    // not return here.
                    finish();
                }
            }
        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuestLog.this,Sign_Up.class));
                finish();
            }
        });
    }


}
