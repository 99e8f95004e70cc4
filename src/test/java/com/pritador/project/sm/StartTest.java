package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;
import utils.AppUtils;

/** Start, version check, forced update and the session watch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver driver;

    @Before
    public void resetBackend() {
        StubBackend.reset();
    }

    @After
    public void stop() {
        driver.close();
    }

    @Test
    public void withoutUpdateTheSplashLeadsToMainActivity() {
        driver = new AppDriver().launch();
        assertEquals("App Version 23.4", driver.text("txt_id"));
        driver.settle(4000);
        assertTrue(driver.current() instanceof MainActivity);
        assertNotNull(driver.find("btnSignIn"));
        assertNotNull(driver.find("btnSignUp"));
        // the background is the image the backend names, not the placeholder
        assertNotEquals(90, ((ImageView) driver.find("ivMainBg")).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aForcedUpdateShowsTheUpdateDialog() {
        StubBackend.data().addProperty("force_update", true);
        driver = new AppDriver().launch().settle(4000);
        assertTrue(driver.current() instanceof SplashScreen);
        assertNotNull(driver.dialog());
        assertEquals("Update", driver.text("buttonOk"));
    }

    @Test
    public void theSessionWatchSignsOutAUserTheBackendNoLongerKnows() {
        driver = new AppDriver().launch().settle(4000);
        Activity main = driver.current();
        assertEquals(1, driver.services.size());
        AppUtils.getPreferences(driver.app).edit().putString("sp_emp_id", "999").apply();
        // the service asks the backend every 5 seconds
        long deadline = System.currentTimeMillis() + 10_000;
        while (!main.isFinishing() && System.currentTimeMillis() < deadline) {
            driver.settle(200);
        }
        assertTrue(main.isFinishing());
        assertTrue(driver.current() instanceof MainActivity);
        assertNotSame(main, driver.current());
    }
}
