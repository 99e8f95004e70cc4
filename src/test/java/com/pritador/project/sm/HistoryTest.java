package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

/** The history tab's rows open the bet histories, which list what the backend holds for the user. */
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

    /** The rows of the list as the user scrolls through them, each as the texts of those views joined by "|". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> rows(String list, String... ids) {
        List<String> rows = new ArrayList<>();
        RecyclerView view = (RecyclerView) driver.find(list);
        RecyclerView.Adapter adapter = view.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            for (String id : ids) {
                TextView t = holder.itemView.findViewById(driver.app.getResources().getIdentifier(id, "id", driver.app.getPackageName()));
                texts.add(t.getText().toString());
            }
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    /** The admin declares the result of the draw (session, or slot for King and Starline) of the user's last bid: these numbers win. */
    private static void declare(String session, String... numbers) {
        List<String> bids = StubBackend.bidLines();
        String[] bid = bids.get(bids.size() - 1).split("\\|");
        JsonArray won = new JsonArray();
        Arrays.stream(numbers).forEach(won::add);
        JsonObject result = new JsonObject();
        result.addProperty("market", bid[0]);
        result.addProperty("bazar", bid[1]);
        result.addProperty("date", bid[6]);
        result.addProperty("session", session);
        result.add("numbers", won);
        StubBackend.data().getAsJsonArray("declared_results").add(result);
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
        assertEquals("No history found", driver.text("live_orders_info_tv"));
    }

    @Test
    public void regularHistoryListsABidAsPendingThenUnderWinOrLose() {
        driver.act("click:bazar_card@0").act("click:singledigit").act("click:open_rd").act("type:one_et=10").act("type:seven_et=20")
                .act("click:place_bet").act("click:buttonOk").act("back");
        driver.act("click:navigation_dashboard").act("click:llRegularBazarHistory");
        String[] row = {"game_name_tv_transaction", "status_tv_transaction", "money_tv_transaction"};
        assertEquals(List.of("MORNING DAY|Pending|0", "MORNING DAY|Pending|0"), rows("recycler_transaction_pending", row));
        assertEquals(List.of(), rows("recycler_transaction_win", row));
        declare("Open", "128", "1");
        driver.act("back").act("click:llRegularBazarHistory");
        assertEquals(List.of("MORNING DAY|Win|95.00"), rows("recycler_transaction_win", row));
        assertEquals(List.of("MORNING DAY|Lose|0"), rows("recycler_transaction_lose", row));
        assertEquals(List.of(), rows("recycler_transaction_pending", row));
        driver.act("back").act("click:navigation_home");
        assertEquals("1065.00", driver.text("wallet_text_vs"));
    }

    @Test
    public void kingHistoryListsBidsAsPendingThenUnderWinOrLoseAndStarlineItsWins() {
        driver.act("click:layout_king_bazar");
        ((View) driver.find("text_bazar_name@0").getParent()).performClick();
        driver.settle(1500).act("click:img_first_digit_game").act("pick:spinner_time=1").act("type:one_et=10").act("type:two_et=20")
                .act("click:place_bet").act("click:buttonOk").act("back").act("back");
        driver.act("click:navigation_dashboard").act("click:llKingBazarHistory");
        String[] row = {"bazar_name_tv_trasaction", "game_tv_transaction", "status_tv_transaction", "money_tv_transaction", "winning_tv_transaction"};
        assertEquals(List.of("King Day|2|Pending|20.0|0", "King Day|1|Pending|10.0|0"), rows("recycler_transaction_pending", row));
        assertEquals(List.of("Today's Bid", "Today's Bid"), rows("recycler_transaction_pending", "pop_uptexts"));
        assertEquals(List.of(), rows("recycler_transaction_win", row));
        declare("11:59 PM", "1");
        driver.act("back").act("click:llKingBazarHistory");
        assertEquals(List.of("King Day|1|Win|10.0|90.00"), rows("recycler_transaction_win", row));
        assertEquals(List.of("King Day|2|Lose|20.0|0"), rows("recycler_transaction_lose", row));
        String tomorrow = LocalDate.now().plusDays(1).toString(); // King Night runs for tomorrow: its bid is labelled with its date
        driver.act("back").act("click:navigation_home").act("click:layout_king_bazar");
        ((View) driver.find("text_bazar_name@1").getParent()).performClick();
        driver.settle(1500).act("click:img_first_digit_game").act("pick:spinner_time=1").act("type:three_et=10")
                .act("click:place_bet").act("click:buttonOk").act("back").act("back");
        driver.act("click:navigation_dashboard").act("click:llKingBazarHistory");
        assertEquals(List.of(tomorrow), rows("recycler_transaction_pending", "pop_uptexts"));

        driver.act("back").act("click:navigation_home").act("click:layout_star_line");
        ((View) driver.find("txt_bazar_name@0").getParent()).performClick();
        driver.settle(1500).act("click:layout_view@1").act("click:img_single_digit_game").act("pick:spinner_time=2")
                .act("type:one_et=10").act("type:two_et=20").act("click:place_bet").act("click:buttonOk").act("back").act("back").act("back");
        driver.act("click:navigation_dashboard").act("click:llStarLineHistory");
        assertEquals(List.of(), rows("recycler_transaction_win", row));
        assertEquals("No history found", driver.text("live_orders_info_tv"));
        declare("11:59 PM", "2");
        driver.act("back").act("click:llStarLineHistory");
        assertEquals(List.of("Star Mumbai|2|Win|20.0|190.00"), rows("recycler_transaction_win", row));
    }

    @Test
    public void liveCasinoHistoryShowsNothingForSsgAndWac() {
        opensEmpty("llLiveGamesHistory", ActivityGameHistory.class);
        driver.act("click:rbWAC");
        assertEquals(0, count("game_name_tv_transaction"));
        assertEquals("No history found", driver.text("live_orders_info_tv_lose"));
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
