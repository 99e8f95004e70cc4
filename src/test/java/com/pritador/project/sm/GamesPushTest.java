package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.TokenStore;
import backend.StubBackend;

/** Live casino, casino providers and games, push messages and the token; the sports book has no starter. */
@RunWith(RobolectricTestRunner.class)
public class GamesPushTest {

    private AppDriver driver;
    private final String backend = StubBackend.start();

    @Before
    public void start() {
        StubBackend.reset();
    }

    private void signUp() {
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543230", "secret1");
        driver.settle(2000);
    }

    @After
    public void stop() {
        if (driver != null) driver.close();
    }

    @Test
    public void theLiveCasinoListsItsGamesAndATapOpensTheGameAtItsLaunchUrl() {
        signUp(); // data.json's "ssg" 1: the SSG tile opens the fancy-game lobby
        driver.act("click:layout_super_spade");
        assertEquals(backend + "pages/ssg/lobby?player=101", ((ActivitySsg) driver.current()).webView.getUrl());
        driver.act("back");
        StubBackend.data().addProperty("ssg", 0); // read again when the home tab comes back: the tile opens the game list
        driver.act("click:navigation_dashboard").act("click:navigation_home").act("click:layout_super_spade");
        assertEquals("Teen Patti Live", driver.text("txt_game_name@0"));
        assertEquals("Dragon Tiger", driver.text("txt_game_name@1"));
        driver.act("click:layout_game_row@1");
        assertEquals(backend + "pages/games/502?player=101", ((ActivityWacGameWebView) driver.current()).webView.getUrl());
    }

    @Test
    public void aProvidersGamesOpenFromItsRowAndACategoryWithoutGamesSaysSo() {
        signUp();
        driver.act("click:get_casino_gamelist");
        assertEquals("Online Games", driver.text("text_v"));
        assertEquals("Spin Works", driver.text("txt_provider_name@1"));
        driver.act("click:layout_provider_row@0");
        assertTrue(driver.current() instanceof ActivityWacGameList);
        assertEquals("Andar Bahar Classic", driver.text("txt_game_name@1"));
        driver.act("click:layout_game_row@1");
        assertEquals(backend + "pages/games/3102?player=101", ((ActivityWacGameWebView) driver.current()).webView.getUrl());
        driver.act("back").act("back").act("back").act("click:get_poker_gamelist");
        assertEquals("No Games Found!", driver.toast());
    }

    @Test
    public void aNewTokenIsStoredAndIsTheOneSignUpSends() {
        driver = new AppDriver().launch().settle(4000);
        driver.act("push:token:device-token-1");
        assertEquals("device-token-1", TokenStore.getInstance(driver.app).getToken());
        AccountTest.signUp(driver, "9876543230", "secret1");
        assertEquals("device-token-1", StubBackend.firebaseToken("9876543230"));
    }

    @Test
    public void aDataMessageShowsItsTitleAndBodyAndOpeningItStartsTheApp() throws Exception {
        driver = new AppDriver().launch().settle(4000);
        driver.act("push:from=/topics/news&title=Results declared&body=MORNING DAY 123-60-578");
        Notification shown = shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Results declared", shadowOf(shown).getContentTitle());
        assertEquals("MORNING DAY 123-60-578", shadowOf(shown).getContentText());
        shown.contentIntent.send();
        driver.settle(500);
        assertTrue(driver.current() instanceof SplashScreen);
    }
}
