package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** Jobs 27 to 30: the history tab's rows open the bet histories, which list what the backend holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private AppDriver driver;

    @Before
    public void signIn() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543240", "secret1");
        driver.settle(2000);
    }

    @After
    public void stop() {
        driver.close();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** How many views with that id show, e.g. rows of the lists. */
    private int count(String id) {
        int n = 0;
        try {
            while (true) driver.find(id + "@" + n++);
        } catch (IllegalArgumentException none) {
            return n - 1;
        }
    }

    /** Opens the history row: its screen shows three tabs of no rows, each with the empty state. */
    private void opensEmpty(String row, Class<? extends Activity> screen) {
        driver.act("click:navigation_dashboard").act("click:" + row);
        assertTrue(screen.isInstance(driver.current()));
        assertEquals(0, count("game_name_tv_transaction"));
        assertEquals(3, count("live_orders_info_tv") + count("live_orders_info_tv_lose"));
        assertEquals("No history found", text("live_orders_info_tv"));
    }

    @Test
    public void liveCasinoHistoryShowsNothingForSsgAndWac() {
        opensEmpty("llLiveGamesHistory", ActivityGameHistory.class);
        driver.act("click:rbWAC");
        assertEquals(0, count("game_name_tv_transaction"));
        assertEquals("No history found", text("live_orders_info_tv_lose"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void exchangeLotteryAndInstantWorliHistoriesShowNothing() {
        for (Object[] s : new Object[][]{{"llExchangeHistory", ActivityExchangeHistory.class}, {"llLotteryHistory", ActivityLotteryHistory.class},
                {"llInstantWarliHistory", ActivityInstantWarliHistory.class}}) {
            opensEmpty((String) s[0], (Class<? extends Activity>) s[1]);
            driver.act("back");
        }
    }
}
