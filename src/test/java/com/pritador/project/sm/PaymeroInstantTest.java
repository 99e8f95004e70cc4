package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pritador.project.sm.paymero.PaymeroBankSelectionActivity;
import com.pritador.project.sm.paymero.PaymeroNetBankingActivity;
import com.pritador.project.sm.paymero.PaymeroUPIActivity;
import com.pritador.project.sm.paymero.PaymeroWalletActivity;
import com.pritador.project.sm.paymero.PaymeroWalletSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.Map;

import backend.InstantDeposits;
import backend.StubBackend;

/**
 * Deposit through Paymero by UPI id, net banking or wallet, and the instant deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymeroInstantTest {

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

    /** Home, wallet, deposit: 500 points, terms accepted, the Paymero tile; then a method and the payer's details. */
    private void openPaymero(String method) {
        for (String step : new String[]{"click:txt_wallet", "click:txt_deposite", "type:edit_amount_edt_deposit=500", "click:checkBox",
                "click:layoutPaymero", "click:" + method, "type:firstname=Ravi", "type:lastname=Sharma", "type:email=ravi@mail.com",
                "type:mobile=9876543230", "type:address=12 MG Road", "type:city=Mumbai", "type:postcode=400001"}) {
            driver.act(step);
        }
    }

    private String page() {
        return shadowOf((WebView) driver.find("webView")).getLastLoadDataWithBaseURL().data;
    }

    /** The kept request has the user's details and amount as typed. */
    private Map<String, String> kept(String endpoint) {
        List<Map<String, String>> requests = InstantDeposits.requests();
        assertEquals(1, requests.size());
        Map<String, String> r = requests.get(0);
        assertEquals(endpoint, r.get("endpoint"));
        assertEquals("500", r.get("amount"));
        assertEquals("Ravi", r.get("firstname"));
        assertEquals("Sharma", r.get("lastname"));
        assertEquals("ravi@mail.com", r.get("email"));
        assertEquals("400001", r.get("postcode"));
        assertEquals("101", r.get("dp_id"));
        return r;
    }

    /** The page's Done button (the "AndroidFunction" bridge) leads to the dashboard, where the wallet is as it was. */
    private void doneLeadsToAnUnchangedWallet() throws Exception {
        Object bridge = shadowOf((WebView) driver.find("webView")).getJavascriptInterface("AndroidFunction");
        bridge.getClass().getMethod("doneClick").invoke(bridge);
        driver.settle(2500);
        assertTrue(driver.current() instanceof ActivityDashboard);
        assertEquals("1000", driver.text("wallet_text_vs"));
    }

    @Test
    public void paymeroByUpiIdSendsTheDetailsAndShowsTheUnpaidGatewayPage() throws Exception {
        openPaymero("llpaymeroUPI");
        driver.act("click:deposit_money");
        assertEquals("Please enter UPI id", driver.toast());
        driver.act("type:txtUpi=ravi.kumar@okbank").act("click:deposit_money");
        assertTrue(driver.current() instanceof PaymeroUPIActivity);
        assertEquals("ravi.kumar@okbank", kept("paymero-upi").get("upi"));
        assertTrue(page(), page().contains("Payment not made"));
        doneLeadsToAnUnchangedWallet();
    }

    @Test
    public void paymeroByNetBankingSendsTheBankPickedFromTheList() throws Exception {
        openPaymero("llpaymeroNetBanking");
        driver.act("click:deposit_money");
        assertTrue(driver.current() instanceof PaymeroBankSelectionActivity);
        driver.act("click:btn_BankSelectNext");
        assertEquals("Please select your bank", driver.toast());
        RadioGroup banks = (RadioGroup) driver.find("radio_group");
        assertEquals("HDFC Bank", ((RadioButton) banks.getChildAt(1)).getText().toString());
        banks.getChildAt(1).performClick();
        driver.act("click:btn_BankSelectNext");
        assertTrue(driver.current() instanceof PaymeroNetBankingActivity);
        assertEquals("HDFC", kept("paymero-deposit-netbanking").get("subIssuingBank"));
        assertTrue(page(), page().contains("Payment not made"));
        doneLeadsToAnUnchangedWallet();
    }

    @Test
    public void paymeroByWalletSendsTheWalletPickedFromTheList() throws Exception {
        openPaymero("llpaymeroWallet");
        driver.act("click:deposit_money");
        assertTrue(driver.current() instanceof PaymeroWalletSelectionActivity);
        RadioGroup wallets = (RadioGroup) driver.find("radio_group");
        assertEquals("Paytm Wallet", ((RadioButton) wallets.getChildAt(0)).getText().toString());
        wallets.getChildAt(0).performClick();
        driver.act("click:btn_WalletSelectNext");
        assertTrue(driver.current() instanceof PaymeroWalletActivity);
        assertEquals("PAYTM", kept("paymero-wallet").get("subIssuingBank"));
        assertTrue(page(), page().contains("Payment not made"));
        doneLeadsToAnUnchangedWallet();
    }

    /** The instant deposit's screen that the app starts (history menu, deposit requests): the wallet and the deposit tab; a VPN stops it. */
    @Test
    public void theDepositScreenShowsTheWalletAndTheDepositTabUnlessAVpnIsOn() {
        driver.act("click:navigation_dashboard").act("click:llDepositRequest");
        assertTrue(driver.current() instanceof ActivityDepositWithdrawal);
        assertEquals("1000", driver.text("txt_wallet_amount"));
        TabLayout tabs = (TabLayout) driver.find("tablayout_reports");
        assertEquals(1, tabs.getTabCount());
        assertEquals("Deposit", tabs.getTabAt(0).getText().toString());
        driver.act("back");
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        driver.act("click:llDepositRequest");
        assertEquals("Vpn is enabled in your device. Please turn it off to using this app.",
                ((TextView) driver.dialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, ((TabLayout) driver.find("tablayout_reports")).getTabCount());
    }
}
