package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

/**
 * A new user opens the King bazar and Starline from the home tab, browses their games and slots
 * and bids on each game. The data file's "King Day" game and the 11:59 PM slots stay open all day, the 12:00 AM
 * ones are over.
 */
@RunWith(RobolectricTestRunner.class)
public class KingStarlineTest {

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

    /** Taps the list row holding that view. */
    private void row(String id) {
        ((View) driver.find(id).getParent()).performClick();
        driver.settle(1500);
    }

    /** The bids the backend keeps, as "market|bazar|game|number|amount" (all for today, by this user). */
    private static List<String> bids() {
        List<String> list = new ArrayList<>();
        for (String line : StubBackend.bidLines()) {
            String[] f = line.split("\\|");
            assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "|101", f[6] + "|" + f[7]);
            list.add(String.join("|", f[0], f[1], f[2], f[4], f[5]));
        }
        return list;
    }

    /** The success dialog shows; its OK closes the game and the menu shows the lowered wallet. */
    private void placed(String wallet) {
        assertEquals("Bid Placed Successfully!", driver.text("txt_message"));
        driver.act("click:buttonOk");
        assertTrue(driver.current() instanceof ActivityKingGame || driver.current() instanceof ActivityStarLineGame);
        assertEquals(wallet, driver.text("txt_wallet_amount"));
    }

    private void openKingDay() {
        driver.act("click:layout_king_bazar");
        row("text_bazar_name@0");
    }

    /** Opens the first Starline bazar's results and its slot (0: over for today, 1: open). */
    private void openStarMumbai(int slot) {
        driver.act("click:layout_star_line");
        row("txt_bazar_name@0");
        driver.act("click:layout_view@" + slot);
    }

    @Test
    public void theKingListShowsItsGamesAndOneOpensItsMenu() {
        driver.act("click:layout_king_bazar");
        assertTrue(driver.current() instanceof ActivityKingBazarList);
        assertEquals("1000", driver.text("txt_wallet_amount"));
        assertEquals("KING DAY|11:59 PM|47|Running For Today", driver.text("text_bazar_name@0") + "|" + driver.text("open_time@0")
                + "|" + driver.text("result_tv_home@0") + "|" + driver.text("status_tv_bazar@0"));
        assertEquals("KING NIGHT|12:00 AM|82|Running For Tomorrow", driver.text("text_bazar_name@1") + "|" + driver.text("open_time@1")
                + "|" + driver.text("result_tv_home@1") + "|" + driver.text("status_tv_bazar@1"));
        row("text_bazar_name@0");
        assertTrue(driver.current() instanceof ActivityKingGame);
        assertEquals("KING DAY|11:59 PM|47|1000", driver.text("game_name_tv") + "|" + driver.text("txt_time") + "|"
                + driver.text("result_tv_play") + "|" + driver.text("txt_wallet_amount"));
    }

    @Test
    public void kingFirstDigit() {
        openKingDay();
        driver.act("click:img_first_digit_game").act("pick:spinner_time=1").act("type:one_et=10").act("type:two_et=3");
        assertEquals("10.0", driver.text("total_et")); // an amount under the minimum is not counted
        driver.act("type:two_et=20");
        assertEquals("30.0", driver.text("total_et"));
        driver.act("click:place_bet");
        placed("970");
        assertEquals(List.of("king|King Day|First Digit|1|10", "king|King Day|First Digit|2|20"), bids());
    }

    @Test
    public void kingSecondDigit() {
        openKingDay();
        driver.act("click:img_second_digit_game").act("pick:spinner_time=1").act("type:zero_et=15").act("type:nine_et=25");
        driver.act("click:place_bet");
        placed("960");
        assertEquals(List.of("king|King Day|Second Digit|0|15", "king|King Day|Second Digit|9|25"), bids());
    }

    @Test
    public void kingJodi() {
        openKingDay();
        driver.act("click:jodi").act("click:zero_tv");
        driver.chip("group_chips_single_zero", "02");
        driver.chip("group_chips_single_zero", "05");
        driver.act("type:amount_edt_jodi_game=10");
        assertEquals("20", driver.text("total_tv_jodi"));
        driver.act("click:place_bet_jodi");
        placed("980");
        assertEquals(List.of("king|King Day|Jodi|02|10", "king|King Day|Jodi|05|10"), bids());
    }

    @Test
    public void kingSangam() {
        openKingDay();
        driver.act("click:sangam").act("type:three_et_sangam=10").act("type:five_et_sangam=10000").act("click:place_bet_sangam");
        assertEquals("Bet amount should not be greater or equal to 10000!", driver.toast());
        assertEquals(List.of(), bids()); // the 10000 counts in the total shown: no part of the bid goes
        driver.act("type:five_et_sangam=").act("type:seven_et_sangam=15").act("click:place_bet_sangam");
        placed("975");
        assertEquals(List.of("king|King Day|Sangam|3|10", "king|King Day|Sangam|7|15"), bids());
    }

    @Test
    public void theStarlineListOpensResultsBySlotAndThenTheGameMenu() {
        driver.act("click:layout_star_line");
        assertTrue(driver.current() instanceof ActivityStarLineBazarList);
        assertEquals("1000|STAR MUMBAI|STAR KALYAN", driver.text("txt_wallet_amount") + "|" + driver.text("txt_bazar_name@0") + "|" + driver.text("txt_bazar_name@1"));
        row("txt_bazar_name@0");
        assertTrue(driver.current() instanceof ActivityStarLineResults);
        assertEquals("STAR MUMBAI", driver.text("txt_bazar_name"));
        assertEquals("12:00 AM|128-1|Close For Today", driver.text("txt_time@0") + "|" + driver.text("txt_result@0") + "|" + driver.text("txt_status@0"));
        assertEquals("11:59 PM|***-*|Running For Today", driver.text("txt_time@1") + "|" + driver.text("txt_result@1") + "|" + driver.text("txt_status@1"));
        driver.act("click:layout_view@1");
        assertTrue(driver.current() instanceof ActivityStarLineGame);
        assertEquals("STAR MUMBAI|11:59 PM|" + LocalDate.now() + "|1000", driver.text("game_name_tv") + "|" + driver.text("txt_time") + "|"
                + driver.text("txt_date") + "|" + driver.text("txt_wallet_amount"));
    }

    @Test
    public void starlineSingleDigit() {
        openStarMumbai(1);
        driver.act("click:img_single_digit_game").act("pick:spinner_time=2").act("type:one_et=10").act("type:two_et=20");
        assertEquals("11:59 PM", ((android.widget.Spinner) driver.find("spinner_time")).getSelectedItem());
        driver.act("click:place_bet");
        placed("970");
        assertEquals(List.of("starline|Star Mumbai|Single Digits|1|10", "starline|Star Mumbai|Single Digits|2|20"), bids());
    }

    @Test
    public void starlineSingleAndDoublePatti() {
        openStarMumbai(1);
        driver.act("click:img_single_patti_game").act("pick:spinner_time=2").act("click:one_tv");
        driver.chip("group_chips_single_one", "128");
        driver.chip("group_chips_single_one", "245");
        driver.act("type:amount_edt_single=10").act("click:place_bet_single");
        placed("980");
        driver.act("click:img_double_patti_game").act("pick:spinner_time=2").act("click:five_tv");
        driver.chip("group_chips_single_five", "500");
        driver.chip("group_chips_single_five", "113");
        driver.act("type:amount_edt_single=20").act("click:place_bet_single");
        placed("940");
        assertEquals(List.of("starline|Star Mumbai|Single Patti|128|10", "starline|Star Mumbai|Single Patti|245|10",
                "starline|Star Mumbai|Double Patti|500|20", "starline|Star Mumbai|Double Patti|113|20"), bids());
    }

    @Test
    public void starlineTriplePatti() {
        openStarMumbai(1);
        driver.act("click:img_tripple_patti_game").act("pick:spinner_time=2").act("type:one_et_triple=10").act("type:five_et_triple=20");
        driver.act("click:place_bet_triple");
        placed("970");
        assertEquals(List.of("starline|Star Mumbai|Triple Patti|111|10", "starline|Star Mumbai|Triple Patti|555|20"), bids());
    }

    @Test
    public void noAmountAClosedSlotAndAnEmptySelectionAreRefused() {
        openKingDay();
        driver.act("click:img_first_digit_game").act("pick:spinner_time=1").act("click:place_bet");
        assertEquals("Please Select Number !", driver.toast());
        driver.act("click:back").act("click:img_back").act("click:img_back");
        openStarMumbai(1);
        driver.act("click:img_single_digit_game").act("pick:spinner_time=1").act("type:one_et=10").act("click:place_bet");
        assertEquals("Betting Is Closed For This Time!", driver.toast());
        driver.act("click:back").act("click:img_single_patti_game").act("pick:spinner_time=2").act("type:amount_edt_single=10")
                .act("click:place_bet_single");
        assertEquals("Please Select Number !", driver.toast());
        driver.act("click:back");
        assertEquals("1000", driver.text("txt_wallet_amount"));
        assertEquals(List.of(), bids());
    }
}
