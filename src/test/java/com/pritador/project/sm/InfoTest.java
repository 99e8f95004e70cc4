package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.Info;
import backend.StubBackend;

/** Contact, live chat, feedback; results and charts; rates; how to play, tutorials; winners. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private AppDriver driver;

    @Before
    public void signUp() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543230", "secret1");
        driver.settle(2000);
    }

    @After
    public void stop() {
        driver.close();
    }

    /** Every text shown inside the view, one a line. */
    private String texts(String id) {
        StringBuilder sb = new StringBuilder();
        collect(driver.find(id), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private String loadedPage(String webViewId) {
        return shadowOf((WebView) driver.find(webViewId)).getLastLoadedUrl();
    }

    private JsonObject data(String key, int i) {
        return StubBackend.data().getAsJsonArray(key).get(i).getAsJsonObject();
    }

    @Test
    public void contactUsShowsTheNumberLiveChatOpensAndFeedbackIsKept() {
        driver.act("click:navigation_notifications").act("click:contact_us_tv");
        assertTrue(driver.current() instanceof ContactUs);
        assertEquals(StubBackend.data().getAsJsonObject("contact").get("contact").getAsString(), driver.text("txt_call"));
        driver.act("back").act("click:navigation_home").act("click:txt_live_chat");
        assertEquals("live_chat", driver.current().getIntent().getStringExtra("type"));
        driver.act("back").act("click:txt_feedback");
        int kept = Info.feedback().size();
        driver.act("click:btn_feedback");
        assertEquals("Please Enter Note", driver.toast());
        assertEquals(kept, Info.feedback().size());
        driver.act("type:edit_note_tv=Results come late").act("click:btn_feedback");
        assertEquals("Sent Successfully ...", driver.toast());
        assertTrue(driver.current() instanceof ActivityDashboard);
        JsonObject note = Info.feedback().get(kept);
        assertEquals("Ravi Kumar", note.get("name").getAsString());
        assertEquals("Results come late", note.get("note").getAsString());
    }

    @Test
    public void liveResultSitesOpenTheirPageAndTheChartsOpen() {
        driver.act("click:navigation_notifications").act("click:llCheckLiveResult");
        assertEquals(data("result_sites", 0).get("sitename").getAsString(), driver.text("lblName@0"));
        driver.act("click:layoutMain@1");
        assertTrue(driver.current() instanceof ActivityWebView);
        assertEquals(StubBackend.start() + data("result_sites", 1).get("page").getAsString(), loadedPage("webview_content"));
        driver.act("back").act("back").act("click:about_panel");
        assertEquals("chart", driver.current().getIntent().getStringExtra("type"));
        assertTrue(served(loadedPage("webview_content")).contains("<th>MORNING DAY</th><td>123-60-578"));
        driver.act("back").act("click:about_jodi_panel");
        assertTrue(driver.current() instanceof JodiCharts);
        assertEquals(StubBackend.start() + "web/site/chartj", loadedPage("web_course_e_jodi"));
        assertTrue(served(loadedPage("web_course_e_jodi")).contains("Jodi Chart"));
    }

    /** The page at that address, as the backend serves it. */
    private static String served(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    @Test
    public void dailyBhavListsTheRatesOfEachMarket() {
        driver.act("click:navigation_notifications").act("click:bhav_more");
        JsonObject bhav = StubBackend.data().getAsJsonObject("bhav");
        String[][] lists = {{"games", "recycler_in_bhav"}, {"starline", "recyclerStarline"}, {"king", "recyclerKing"}};
        for (String[] list : lists) {
            JsonArray rates = bhav.getAsJsonArray(list[0]);
            StringBuilder expected = new StringBuilder();
            for (int i = 0; i < rates.size(); i++) {
                JsonObject rate = rates.get(i).getAsJsonObject();
                expected.append(rate.get("bhav").getAsString()).append('\n').append(rate.get("game").getAsString()).append('\n');
            }
            assertEquals(expected.toString(), texts(list[1]));
        }
    }

    @Test
    public void howToPlayShowsTheVideoAndATutorialOpensItsPage() {
        driver.act("click:navigation_notifications").act("click:how_tv_more");
        assertTrue(driver.text("txt_youtube").endsWith(StubBackend.data().get("how_to_play_video").getAsString()));
        driver.act("back").act("click:llTutorials");
        assertEquals(data("tutorial_pages", 0).get("title").getAsString() + "\n"
                + data("tutorial_pages", 1).get("title").getAsString() + "\n", texts("rvTutorials"));
        ((ViewGroup) driver.find("rvTutorials")).getChildAt(1).performClick();
        assertEquals(StubBackend.start() + data("tutorial_pages", 1).get("page").getAsString(), loadedPage("webView"));
    }

    @Test
    public void highestWinnersAndTheWinnersOfTheDayAreListed() {
        driver.act("click:navigation_notifications").act("click:llHighestWinners");
        assertEquals(data("highest_winners", 1).get("name").getAsString(), driver.text("tvWinnerName@1"));
        assertEquals(data("highest_winners", 1).get("amount").getAsString(), driver.text("tvWinnerAmount@1"));
        driver.act("back").act("click:layout_winner_of_the_day");
        assertEquals(data("todays_players", 0).get("name").getAsString(), driver.text("tvWinnerName@0"));
        assertEquals(data("todays_players", 0).get("money").getAsString(), driver.text("tvWinnerAmount@0"));
    }
}
