package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** Profile, bank details, withdraw money and cancel a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWithdrawTest {

    private AppDriver driver;

    @Before
    public void signUp() throws Exception {
        // FileProvider keeps the folders it found first, which were an earlier test's
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        StubBackend.reset();
        StubBackend.data().addProperty("opening_balance", "20000");
        driver = new AppDriver().launch().settle(4000);
        AccountTest.signUp(driver, "9876543230", "secret1");
        driver.settle(2000);
    }

    @After
    public void stop() {
        driver.close();
    }

    private String picked(String id) {
        return String.valueOf(((Spinner) driver.find(id)).getSelectedItem());
    }

    /** The profile tab (MyProfile's details, MyProfileActivity's email). */
    @Test
    public void theProfileShowsTheSignUpDetailsAndKeepsAChange() {
        driver.act("click:txt_payroll_home").act("click:update_button_bank");
        assertEquals("Ravi Kumar", driver.text("name_edt_update"));
        assertEquals("9876543230", driver.text("user_mobile_et_update"));
        assertEquals("Maharashtra", picked("spinner_state"));
        assertEquals("Mumbai", picked("spinner_city"));
        driver.act("click:edit_my_details@0").act("type:name_edt_update=Ravi Verma").act("pick:spinner_state=2").act("pick:spinner_city=2")
                .act("click:update_button_update");
        driver.act("back").act("click:update_button_bank");
        assertEquals("Ravi Verma", driver.text("name_edt_update"));
        assertEquals("Gujarat", picked("spinner_state"));
        assertEquals("Surat", picked("spinner_city"));
        driver.act("back").act("back").act("click:navigation_notifications").act("click:profile_linear_l");
        assertEquals("Ravi Verma", driver.text("txtName"));
        assertEquals("ravi@mail.com", driver.text("txtEmail"));
        driver.act("type:txtEmail=ravi.verma@mail.com").act("click:btnUpdate");
        driver.act("back").act("click:profile_linear_l");
        assertEquals("ravi.verma@mail.com", driver.text("txtEmail"));
        // a second user signs up on this phone and takes the first user's mobile: the backend's refusal is shown
        driver.start(new Intent(driver.app, Sign_Up.class));
        AccountTest.fillSignUp(driver, "9876543231", "secret1");
        driver.start(new Intent(driver.app, ActivityDashboard.class)).settle(2000);
        driver.act("click:txt_payroll_home").act("click:update_button_bank").act("click:edit_my_details@0")
                .act("type:user_mobile_et_update=9876543230").act("click:update_button_update");
        assertEquals("Mobile Number Already Registered!", driver.toast());
    }

    /** The bank details screen, the profile's bank tab, and a change request from the withdraw screen. */
    @Test
    public void bankDetailsAreSavedAndLockedAndAChangeRequestIsKept() {
        driver.act("click:navigation_notifications").act("click:bank_l_l");
        driver.act("type:txtName=Ravi Kumar").act("type:txtIfsc=SBIN0001234");
        assertEquals("State Bank of India", driver.text("txtBankName"));
        driver.act("click:btnSubmit");
        assertEquals("Please enter valid bank account number", String.valueOf(((TextView) driver.find("txtAcNo")).getError()));
        driver.act("type:txtAcNo=123456789012").act("click:btnSubmit");
        assertEquals("Bank Details Saved Successfully!", driver.toast());
        driver.act("back").act("click:bank_l_l");
        assertEquals("123456789012", driver.text("txtAcNo"));
        assertFalse(driver.find("txtAcNo").isEnabled());
        assertEquals(View.GONE, driver.current().findViewById(com.pritador.game.ten.R.id.btnSubmit).getVisibility());
        driver.act("back").act("click:navigation_home").act("click:txt_payroll_home").act("click:update_button_bank");
        assertEquals("123456789012", driver.text("acc_number_edt"));
        assertFalse(driver.find("acc_number_edt").isEnabled());
        driver.act("back").act("click:withdraw_amount").act("click:update");
        driver.act("type:txtName=Ravi Kumar").act("type:txtAcNo=998877665544").act("type:txtIfsc=HDFC0004321")
                .act("type:txtUpiId=ravi@upi").act("type:txtAadhaarNo=123412341234").act("click:btnBankAccountChangeRequestForm");
        assertEquals("HDFC Bank", driver.text("txtBankName"));
        driver.act("dialog:positive").act("click:update");
        assertTrue(dialogMessage().startsWith("Your Bank Account Change Request Is Pending"));
        assertEquals("998877665544", driver.text("txtAcNo"));
        assertFalse(driver.find("txtAcNo").isEnabled());
    }

    /** With KYC sent, a withdrawal within the limits, then cancelled on the withdrawals tab. */
    @Test
    public void aWithdrawalLowersTheWalletAndCancellingItGivesItBack() throws Exception {
        openWithdrawWithKycDone();
        driver.act("type:edit_amount_edt_withdraw=5000").act("click:withdraw");
        assertEquals("Payment Result 5000 INR", dialogTitle());
        driver.act("dialog:positive").act("click:navigation_cancel_withdraw");
        assertEquals("point 15000", driver.text("wallet_text_v_payment_wallet"));
        assertEquals("5000.0", driver.text("debited_tv@0"));
        driver.act("click:btnCancel@0");
        assertEquals("Withdraw Request Cancelled Successfully!", driver.toast());
        assertEquals("point 20000", driver.text("wallet_text_v_payment_wallet"));
        assertTrue(driver.find("live_orders_info_tv_his").isShown());
    }

    /** The withdraw rules: under 1000, or over 10000 before a PAN is sent, nothing goes to the backend. */
    @Test
    public void underTheMinimumOrOverTheLimitWithoutAPanNothingIsSent() throws Exception {
        openWithdrawWithKycDone();
        driver.act("type:edit_amount_edt_withdraw=500").act("click:withdraw");
        assertEquals("Minimum 1000 - Maximum  50000 Per Withdrawal", driver.text("snackbar_text"));
        driver.act("type:edit_amount_edt_withdraw=12000").act("click:withdraw");
        assertEquals("Pan Card Is Mandatory For Withdrawal More Than Rs.10000", driver.toast());
        driver.act("click:radio_pan_camera");
        assertEquals("content", cameraOutput().getScheme());
        driver.act("click:radio_pan_gallery").act("file:" + picture());
        assertEquals("PAN Card Uploaded Successfully!", driver.toast());
        driver.act("click:withdraw");
        assertEquals("Payment Result 12000 INR", dialogTitle());
        driver.act("dialog:positive").act("click:navigation_cancel_withdraw");
        assertEquals("point 8000", driver.text("wallet_text_v_payment_wallet"));
        assertEquals("12000.0", driver.text("debited_tv@0"));
    }

    private String dialogTitle() {
        return driver.text("alertTitle");
    }

    private String dialogMessage() {
        return ((TextView) driver.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** From the home tab to the withdraw screen: the bank account typed in and a KYC picture picked from the gallery. */
    private void openWithdrawWithKycDone() throws Exception {
        driver.act("click:txt_payroll_home").act("click:withdraw_amount").act("click:radio_bank_account")
                .act("type:edt_account_holder_name=Ravi Kumar").act("type:edt_account_number=123456789012").act("type:edt_ifsc_code=SBIN0001234")
                .act("click:radio_camera");
        assertEquals("content", cameraOutput().getScheme());
        driver.act("click:radio_gallery").act("file:" + picture());
        assertEquals("KYC Document Uploaded Successfully!", driver.toast());
    }

    /** Where the camera app is asked to write the photo: Android 7 and later refuse a file URI there. */
    private Uri cameraOutput() {
        return driver.outside().getParcelableExtra("output");
    }

    private static String picture() throws Exception {
        File file = File.createTempFile("picked", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 'p', 'i', 'c', (byte) 0xff, (byte) 0xd9});
        return file.getPath();
    }
}
