package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.StubBackend;
import backend.Wallet;
import upi.TransactionResult;
import upi.TransactionStatus;

/** The wallet and its statement, the manual deposit request and each family of deposit gateways. */
@RunWith(RobolectricTestRunner.class)
public class WalletDepositTest {

    private static final String[] DETAILS = {"type:firstname=Ravi", "type:lastname=Sharma", "type:email=ravi@mail.com",
            "type:mobile=9876543230", "type:address=1 MG Road", "type:city=Mumbai", "type:postcode=400001"};

    private AppDriver driver;

    @Before
    public void signIn() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543230", "secret1");
        driver.settle(2000);
    }

    @After
    public void stop() {
        driver.close();
    }

    /** From the home tab to the deposit options with an amount typed in (and the terms accepted). */
    private void depositOptions(String amount, boolean terms) {
        driver.act("click:txt_wallet").act("click:txt_deposite").act("type:edit_amount_edt_deposit=" + amount);
        if (terms) driver.act("click:checkBox");
    }

    private void fillDetails() {
        for (String step : DETAILS) driver.act(step);
        driver.act("click:deposit_money");
    }

    private String page(String id) {
        return shadowOf((WebView) driver.find(id)).getLastLoadedUrl();
    }

    /** The wallet as its screen shows it now. */
    private String wallet() {
        driver.start(new Intent(driver.app, ActivityWallet.class)).settle(2000);
        return driver.text("wallet_text_v_payment_wallet");
    }

    @Test
    public void theWalletShowsTheBalanceAndTheStatement() {
        driver.act("click:bazar_card@0").act("click:singledigit").act("click:open_rd").act("type:one_et=10").act("click:place_bet");
        driver.act("click:buttonOk").act("back").act("click:txt_wallet");
        assertEquals("Point 990", driver.text("wallet_text_v_payment_wallet"));
        assertEquals("Bid Placed (MORNING DAY Single Digits)", driver.text("particular_tv"));
        assertEquals("10.0", driver.text("debited_tv"));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), driver.text("date_tv"));
        ((RecyclerView) driver.find("recycler_history_his")).scrollToPosition(1); // the user scrolls down the statement
        driver.settle(300);
        assertEquals("Opening Balance", driver.text("particular_tv"));
        assertEquals("1000.0", driver.text("credited_tv"));
        driver.act("back").act("click:txt_payroll_home");
        assertEquals("990", driver.text("wallet_text_v_payment"));
        driver.act("click:deposit_amount");
        assertTrue(driver.current() instanceof PaymentDepositOptions);
    }

    @Test
    public void aManualDepositRequestIsListedAsPending() {
        depositOptions("", false);
        driver.act("type:edit_note_tv=Paid by bank transfer").act("click:btn_deposit");
        assertEquals("Deposited Amount should be greater than or equal to 300!", driver.toast());
        driver.act("type:edit_amount_edt_deposit=500").act("click:btn_deposit");
        assertTrue(driver.current() instanceof WalletsReport);
        assertEquals("Fund Request Sent Successfully!", driver.toast());
        assertEquals("500.0", driver.text("amount_tv_found_tv"));
        assertEquals("Pending", driver.text("status_tv_found_tv"));
        assertEquals("Paid by bank transfer", driver.text("description_tv_found_tv"));
        assertEquals("1000", driver.text("wallet_text_v_payment_wallet"));
    }

    @Test
    public void amountsUnderTheMinimumAreRefused() {
        depositOptions("200", true);
        driver.act("click:btn_deposit");
        assertEquals("Deposited Amount should be greater than or equal to 300!", driver.toast());
        driver.act("click:layoutRushpay");
        assertEquals("Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", driver.toast());
        driver.act("type:edit_amount_edt_deposit=400").act("click:layoutRupeepay");
        assertEquals("Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", driver.toast());
        assertTrue(driver.current() instanceof PaymentDepositOptions);
        assertTrue(Wallet.kept("fund-request").isEmpty());
    }

    @Test
    public void aUpiAppPaymentIsRecordedWithItsResultAndTransactionId() {
        depositOptions("600", false);
        driver.act("click:btn_pressRechargeUPIGooglePay");
        assertEquals("Cancelled", driver.toast());
        assertEquals("600", Wallet.kept("upi-request").get(0).get("amount"));
        assertEquals("Cancelled", Wallet.kept("upi-request").get(0).get("status"));
        // a UPI app that took the payment: the library hands over the transaction's details, then its success
        PaymentDepositOptions options = (PaymentDepositOptions) driver.current();
        options.onTransactionDetails(new TransactionResult("UPI-7731", TransactionStatus.SUCCESS));
        options.onPaymentSuccess();
        driver.settle(1500);
        assertEquals("UPI-7731", Wallet.kept("upi-request").get(1).get("payment_id"));
        assertEquals("Point 1000", wallet()); // a reported success is not taken as paid
    }

    @Test
    public void aCashfreeCheckoutLeftUnpaidIsRecordedAsFailed() {
        depositOptions("1500", false);
        driver.act("click:layoutCashfree");
        assertEquals("Online Transaction Failed", driver.toast());
        assertTrue(driver.current() instanceof PaymentDepositOptions);
        String order = Wallet.kept("cashfree-verify-token").get(0).get("orderId");
        assertEquals("1500", Wallet.kept("cashfree-verify-token").get(0).get("orderAmount"));
        assertEquals("CF-" + order, Wallet.kept("cashfree-request").get(0).get("payment_id"));
        assertEquals("Failed", Wallet.kept("cashfree-request").get(0).get("status"));
        assertEquals("Point 1000", wallet());
    }

    @Test
    public void anOurUpiPaymentIsCancelledAndASupiTileOpensOurUpi() {
        depositOptions("500", true);
        driver.act("click:layoutOurUpi");
        fillDetails();
        assertEquals("Ravi", Wallet.kept("our-upi").get(0).get("firstname"));
        driver.act("dialog:positive");
        assertTrue(driver.current() instanceof ActivityDashboard);
        depositOptions("500", true);
        driver.act("click:layoutSUpi").act("click:llsUpiPhonePe");
        assertTrue(driver.current() instanceof OurUpiActivity);
        assertEquals("PhonePe", driver.current().getIntent().getStringExtra("UPI_NAME"));
        assertEquals("Point 1000", wallet());
        driver.act("tab:1:tablayout_reports_payrolls");
        assertEquals("Cancelled", driver.text("status_tv_found_tv"));
    }

    @Test
    public void aHostedGatewayOpensItsPageUnpaid() {
        depositOptions("700", true);
        driver.act("click:layoutRushpay");
        fillDetails();
        assertTrue(page("webView").startsWith(StubBackend.start() + "pages/rushpay/"));
        assertEquals("700", Wallet.kept("rush-payment").get(0).get("amount"));
        assertEquals("Point 1000", wallet());
    }

    @Test
    public void aRupeepayNetBankingDepositOpensItsPageUnpaid() {
        depositOptions("600", true);
        driver.act("click:layoutRupeepay");
        fillDetails();
        assertTrue(driver.current() instanceof PaymentRupeeRedirectUrl);
        assertTrue(page("web_course_e_jodi").startsWith(StubBackend.start() + "pages/rupeepay/"));
        assertEquals("600", Wallet.kept("ruppe-deposit-netbanking").get(0).get("amount"));
        assertEquals("Point 1000", wallet());
    }
}
