package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** The home dashboard after sign-in and the notice board. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppDriver driver;

    @Before
    public void signIn() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543220", "secret1");
        driver.settle(2000);
    }

    private Fragment shownTab() {
        return ((FragmentActivity) driver.current()).getSupportFragmentManager()
                .findFragmentById(com.pritador.game.ten.R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void stop() {
        driver.close();
    }

    @Test
    public void theHomeTabShowsTheUserWalletMessageAndBazars() {
        assertTrue(driver.current() instanceof ActivityDashboard);
        assertEquals("Welcome, Ravi Kumar", driver.text("name_gamer_tv"));
        assertEquals("1000", driver.text("wallet_text_vs"));
        assertEquals(StubBackend.data().get("app_msg").getAsString(), driver.text("txt_marquee"));
        assertEquals("MORNING DAY", driver.text("text_bazar_name@0"));
        assertEquals("123-60-578", driver.text("result_tv_home@0"));
        assertEquals("SUNDAY STAR", driver.text("text_bazar_name@2"));
    }

    @Test
    public void anOpenBazarStartsItsGamesAndAHolidayOneSaysSo() {
        driver.act("click:bazar_card@2");
        assertEquals("TODAY IS HOLIDAY ! ", driver.toast());
        driver.act("click:bazar_card@0");
        assertTrue(driver.current() instanceof PlayGames);
        assertEquals("MORNING DAY", driver.current().getIntent().getStringExtra("name"));
    }

    @Test
    public void eachBottomTabOpensItsScreen() {
        driver.act("click:navigation_dashboard");
        assertTrue(shownTab() instanceof com.pritador.project.sm.ui.dashboard.HistoryFragment);
        driver.act("click:navigation_cancel_withdraw");
        assertTrue(shownTab() instanceof com.pritador.project.sm.ui.CancelWithdrawFragment);
        driver.act("click:navigation_notifications");
        assertTrue(shownTab() instanceof com.pritador.project.sm.ui.notifications.ProfileFragment);
        driver.act("click:navigation_home");
        assertTrue(shownTab() instanceof com.pritador.project.sm.ui.home.HomeFragment);
    }

    /** Closed, the dashboards give back their receiver; a token broadcast that comes before any token is issued is no crash. */
    @Test
    public void theDashboardsLetGoOfTheirReceiverWhenClosed() {
        driver.start(new Intent(driver.app, DashBoard.class)).settle(2000);
        driver.app.sendBroadcast(new Intent("token_broadcast"));
        driver.settle(500);
        driver.close();
        assertTrue(shadowOf(driver.app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction("YES_ACTION")));
    }

    @Test
    public void theNoticeBoardListsTheBackendsNotices() {
        driver.act("click:txt_more_home").act("click:notice_board_more");
        assertTrue(driver.current() instanceof ActivityNoticeBoard);
        assertEquals(StubBackend.data().getAsJsonArray("notices").get(1).getAsString(), driver.text("txt_label@1"));
    }
}
