package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.google.android.material.chip.Chip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.StubBackend;

/** A new user opens the bazar on the home tab, plays each regular game and sees the bid taken. */
@RunWith(RobolectricTestRunner.class)
public class BidsTest {

    private AppDriver driver;

    @Before
    public void openBazar() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543230", "secret1");
        driver.settle(2000).act("click:bazar_card@0");
        assertTrue(driver.current() instanceof PlayGames);
    }

    @After
    public void stop() {
        driver.close();
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** The bids the backend keeps, as "market|bazar|game|session|number|amount" (all placed for today by this user). */
    private static List<String> bids() {
        List<String> list = new ArrayList<>();
        for (String line : StubBackend.bidLines()) {
            String[] f = line.split("\\|");
            assertEquals(LocalDate.now().format(DATE) + "|101", f[6] + "|" + f[7]);
            list.add(String.join("|", Arrays.copyOf(f, 6)));
        }
        return list;
    }

    /** Taps the dialog's OK: the game closes and the game menu shows the wallet again. */
    private void thankYou(String wallet) {
        assertEquals("Your Bid Placed Successfully!", driver.text("txt_message"));
        driver.act("click:buttonOk");
        assertTrue(driver.current() instanceof PlayGames);
        assertEquals(wallet, driver.text("text_v_wallet_play"));
    }

    @Test
    public void singleDigit() {
        String tomorrow = LocalDate.now().plusDays(1).format(DATE);
        driver.act("click:singledigit").act("pick:city_spinner_architech=1");
        assertEquals(tomorrow, ((Spinner) driver.find("city_spinner_architech")).getSelectedItem());
        driver.act("click:open_rd").act("type:one_et=10").act("type:seven_et=20").act("click:place_bet");
        thankYou("970");
        assertEquals(List.of("regular|MORNING DAY|Single Digits|Open|1|10|" + tomorrow, "regular|MORNING DAY|Single Digits|Open|7|20|" + tomorrow),
                StubBackend.bidLines().stream().map(b -> b.substring(0, b.lastIndexOf('|'))).collect(Collectors.toList()));
    }

    @Test
    public void jodi() {
        driver.act("click:jodi").act("click:zero_tv");
        driver.chip("group_chips_single_zero", "03");
        driver.chip("group_chips_single_zero", "07");
        driver.act("type:amount_edt_jodi_game=15").act("click:place_bet_jodi");
        thankYou("970");
        assertEquals(List.of("regular|MORNING DAY|Jodi|Jodi|03|15", "regular|MORNING DAY|Jodi|Jodi|07|15"), bids());
    }

    @Test
    public void redBracket() {
        driver.act("click:layout_red_bracket").act("click:zero_tv");
        driver.chip("group_chips_single_zero", "05");
        driver.chip("group_chips_single_zero", "27");
        driver.act("type:amount_edt_jodi_game=600").act("click:place_bet_jodi"); // two of 600 are more than the wallet holds
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", driver.toast());
        assertEquals(List.of(), bids());
        for (String chosen : new String[]{"05", "27"}) ((Chip) driver.findText(chosen)).performCloseIconClick(); // the user takes them out
        driver.chip("group_chips_single_zero", "16");
        driver.chip("group_chips_single_zero", "50");
        driver.act("type:amount_edt_jodi_game=25").act("click:place_bet_jodi");
        thankYou("950");
        assertEquals(List.of("regular|MORNING DAY|Red Bracket|Jodi|16|25", "regular|MORNING DAY|Red Bracket|Jodi|50|25"), bids());
    }

    @Test
    public void digitBasedJodi() {
        driver.act("click:layout_digit_based_jodi").act("type:edt_left_digit=4").act("type:edt_right_digit=7")
                .act("type:amountEditText=10");
        assertEquals("2 *10 = 20", driver.text("txt_total"));
        driver.act("click:place_bet_jodi");
        thankYou("980");
        assertEquals(List.of("regular|MORNING DAY|Digit Based Jodi|Jodi|47|20"), bids());
    }

    @Test
    public void sangam() {
        driver.act("click:sangam").act("type:two_et_sangam=100").act("type:five_et_sangam=10000").act("click:place_bet_sangam");
        assertEquals("Bet amount should not be greater or equal to 10000!", driver.toast());
        assertEquals(List.of(), bids()); // the 10000 counts in the total shown: no part of the bid goes
        driver.act("type:five_et_sangam=").act("type:nine_et_sangam=50");
        driver.act("click:place_bet_sangam");
        thankYou("850");
        assertEquals(List.of("regular|MORNING DAY|Sangam|Sangam|2|100", "regular|MORNING DAY|Sangam|Sangam|9|50"), bids());
    }

    @Test
    public void singleAndDoublePatti() {
        driver.act("click:singlepatti").act("click:close_rd").act("click:one_tv");
        driver.chip("group_chips_single_one", "128");
        driver.chip("group_chips_single_one", "245");
        driver.act("type:amount_edt_single=20").act("click:place_bet_single");
        thankYou("960");
        driver.act("click:doublepatti").act("click:close_rd").act("click:five_tv");
        driver.chip("group_chips_single_five", "113");
        driver.chip("group_chips_single_five", "366");
        driver.act("type:amount_edt_single=10").act("click:place_bet_single");
        thankYou("940");
        assertEquals(List.of("regular|MORNING DAY|Single Patti|Close|128|20", "regular|MORNING DAY|Single Patti|Close|245|20",
                "regular|MORNING DAY|Double Patti|Close|113|10", "regular|MORNING DAY|Double Patti|Close|366|10"), bids());
    }

    @Test
    public void triplePatti() {
        driver.act("click:triplePatti").act("click:close_rd_triple").act("type:three_et_triple=30").act("type:eight_et_triple=5")
                .act("click:place_bet_triple");
        thankYou("965");
        assertEquals(List.of("regular|MORNING DAY|Triple Patti|Close|333|30", "regular|MORNING DAY|Triple Patti|Close|888|5"), bids());
    }

    @Test
    public void spMotor() {
        driver.act("click:layout_sp_motor").act("click:close_rd_triple").act("type:edt_four_digit_number=1246")
                .act("type:amountEditText=10");
        assertEquals("124", driver.text("txt_first"));
        driver.act("click:place_bet_triple");
        thankYou("960");
        assertEquals(List.of("regular|MORNING DAY|SP Motor|Close|1246|40"), bids());
    }

    @Test
    public void dpMotor() {
        driver.act("click:layout_dp_motor").act("click:close_rd_triple").act("type:edt_four_digit_number=2358")
                .act("type:amountEditText=100").act("click:place_bet_triple"); // 12 lines of 100 are more than the wallet holds
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", driver.toast());
        driver.act("type:amountEditText=5");
        assertEquals("223", driver.text("txt_first"));
        driver.act("click:place_bet_triple");
        thankYou("940");
        assertEquals(List.of("regular|MORNING DAY|DP Motor|Close|2358|60"), bids());
    }

    @Test
    public void choicePanna() {
        // the open session, chosen for tomorrow, has closed for today: picking today takes the choice away
        driver.act("click:layout_choice_panna").act("pick:city_spinner_architech_triple=1").act("click:open_rd_triple")
                .act("pick:city_spinner_architech_triple=0").act("click:radio_btn_sp")
                .act("pick:spinner_left_digit=1").act("pick:spinner_middle_digit=2").act("pick:spinner_right_digit=5")
                .act("type:amountEditText=10");
        assertEquals("3 *10 = 30", driver.text("txt_total"));
        driver.act("click:place_bet_triple");
        assertEquals("Please Select Open Or Close!", driver.toast());
        driver.act("click:close_rd_triple").act("click:place_bet_triple");
        thankYou("970");
        assertEquals(List.of("regular|MORNING DAY|Choice Panna-SP|Close|124|30"), bids());
    }

    /** Under the coded minimum, with no number chosen, or once the bazar has closed: the screen says so and no bid is kept. */
    @Test
    public void refusedBidsSendNothing() {
        driver.act("click:singledigit").act("click:close_rd");
        driver.find("three_et").requestFocus();
        driver.act("type:three_et=5");
        assertEquals("Please Enter amount greater than or equal to 10", driver.toast());
        driver.act("click:place_bet"); // the 5 is not counted in the total
        assertEquals("Please Select Number !", driver.toast());
        driver.act("click:back").act("click:singlepatti").act("click:close_rd").act("type:amount_edt_single=10")
                .act("click:place_bet_single");
        assertEquals("Bet amount should greater or equal to 5!", driver.text("snackbar_text"));
        driver.act("click:back").act("click:layout_digit_based_jodi").act("type:edt_left_digit=4").act("type:edt_right_digit=7")
                .act("type:amountEditText=3").act("click:place_bet_jodi"); // 2 *3 = 6, but each is under 5
        assertEquals("Bet amount should greater or equal to 5!", driver.text("snackbar_text"));
        driver.act("click:back").act("click:jodi").act("click:zero_tv");
        driver.chip("group_chips_single_zero", "05");
        driver.act("type:amount_edt_jodi_game=10");
        StubBackend.data().getAsJsonArray("bazars").get(0).getAsJsonObject().addProperty("close_time", "12:00 AM");
        driver.act("click:place_bet_jodi");
        assertEquals("Betting Is Closed For Today!", driver.toast());
        driver.act("click:back");
        assertEquals("1000", driver.text("text_v_wallet_play"));
        assertEquals(List.of(), bids());
    }
}
