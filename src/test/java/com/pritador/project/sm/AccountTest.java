package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;
import common.CheckSessionLogoutEvent;
import utils.AppUtils;

/** Sign up, verify by OTP, sign in (force login), forgot and reset the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppDriver driver;

    @Before
    public void start() {
        StubBackend.reset();
        driver = new AppDriver().launch().settle(4000);
    }

    static void signUp(AppDriver driver, String mobile, String password) {
        driver.act("click:btnSignUp");
        fillSignUp(driver, mobile, password);
        assertTrue(driver.current() instanceof OtpVerfications);
        typeOtp(driver, StubBackend.lastOtp(mobile));
        driver.act("click:btnVerify");
    }

    /** Fills the sign-up form on the screen and submits it. */
    static void fillSignUp(AppDriver driver, String mobile, String password) {
        for (String step : new String[]{"type:name_edt=Ravi Kumar", "type:last_name_edt=Sharma", "type:txtEmail=ravi@mail.com",
                "type:user_mobile_et=" + mobile, "type:create_password_et=" + password, "type:conform_password_et=" + password,
                "pick:spinner_state=1", "pick:spinner_city=1", "click:checkBox", "click:btnSignUp"}) {
            driver.act(step);
        }
    }

    /** BaseActivity.logout, as its session check does it: the stored user goes, Sign_in opens. */
    private void logOut() {
        driver.start(new Intent(driver.app, MainActivity.class)).settle(1500);
        EventBus.getDefault().post(new CheckSessionLogoutEvent());
        driver.settle(1500);
    }

    static void typeOtp(AppDriver driver, String otp) {
        String[] ids = {"otp_one", "otp_two", "otp_three", "otp_four"};
        for (int i = 0; i < 4; i++) driver.act("type:" + ids[i] + "=" + otp.charAt(i));
    }

    private void signIn(String mobile, String password) {
        driver.act("type:sign_in_email_et=" + mobile).act("type:sign_in_password_et=" + password).act("click:btnLogin");
    }

    private String snackbar() {
        return driver.text("snackbar_text");
    }

    @After
    public void stop() {
        driver.close();
    }

    @Test
    public void aNewUserSignsUpAndVerifiesTheOtp() {
        signUp(driver, "9876543210", "secret1");
        assertTrue(driver.current() instanceof ActivityDashboard);
        assertEquals("Active", AppUtils.getPreferences(driver.app).getString("sp_emp_contact_status", null));
    }

    @Test
    public void signUpRefusesBadFormsATakenMobileAndAWrongOtp() {
        driver.act("click:btnSignUp").act("type:name_edt=Ravi Kumar").act("type:last_name_edt=Sharma")
                .act("type:txtEmail=ravi@mail").act("click:btnSignUp");
        assertEquals("Please enter valid email id", snackbar());
        driver.act("type:txtEmail=ravi@mail.com").act("type:user_mobile_et=9876543214").act("type:create_password_et=secret1")
                .act("type:conform_password_et=secret2").act("pick:spinner_state=1").act("pick:spinner_city=1").act("click:btnSignUp");
        assertEquals("PASSWORD MISMATCH!", snackbar());
        driver.act("type:conform_password_et=secret1").act("click:btnSignUp");
        assertEquals("Please Accept terms & conditions!", snackbar());
        driver.act("click:checkBox").act("click:btnSignUp");
        assertTrue(driver.current() instanceof OtpVerfications);
        typeOtp(driver, StubBackend.lastOtp("9876543214").equals("0000") ? "1111" : "0000");
        driver.act("click:btnVerify");
        assertTrue(driver.current() instanceof OtpVerfications);
        // the same mobile again
        driver.start(new Intent(driver.app, Sign_Up.class));
        fillSignUp(driver, "9876543214", "secret1");
        assertEquals("Mobile Number Already Registered!", driver.toast());
    }

    @Test
    public void logOutForgetsTheUserAndOpensSignIn() {
        signUp(driver, "9876543213", "secret1");
        logOut();
        assertTrue(driver.current() instanceof Sign_in);
        assertNull(AppUtils.getPreferences(driver.app).getString("sp_emp_id", null));
    }

    @Test
    public void signInChecksFieldsAndPasswordAndOffersForceLogin() {
        signUp(driver, "9876543211", "secret1");
        logOut();
        driver.act("click:btnLogin");
        assertEquals("FIELDS CAN'T BE EMPTY!!", snackbar());
        signIn("9876543211", "wrong");
        assertEquals("Invalid Mobile Number Or Password!", driver.toast());
        signIn("9876543211", "secret1");
        assertTrue(driver.current() instanceof ActivityDashboard);
        assertNull(AppUtils.getPreferences(driver.app).getString("sp_password", null)); // the reply's password is not kept
        // the same account on a second phone, which has nothing stored
        driver.setDeviceId("device-2");
        AppUtils.getPreferences(driver.app).edit().clear().apply();
        driver.start(new Intent(driver.app, Sign_in.class));
        signIn("9876543211", "secret1");
        assertNotNull("offers force login", driver.dialog());
        driver.act("dialog:positive");
        assertTrue(driver.current() instanceof ActivityDashboard);
        assertEquals("9876543211", driver.current().getIntent().getStringExtra("mobile"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheOtp() {
        signUp(driver, "9876543212", "secret1");
        logOut();
        driver.act("click:txtForgotPassword").act("type:email_forgot_et=9876543212").act("click:btnSend");
        assertTrue(driver.current() instanceof OtpVerfications);
        typeOtp(driver, StubBackend.lastOtp("9876543212"));
        driver.act("click:btnVerify");
        assertTrue(driver.current() instanceof ResetPassword);
        driver.act("type:create_password_et_reset=newpass").act("type:conform_password_et_reset=newpass").act("click:btnConfirm");
        assertTrue(driver.current() instanceof Sign_in);
        signIn("9876543212", "secret1");
        assertEquals("Invalid Mobile Number Or Password!", driver.toast());
        signIn("9876543212", "newpass");
        assertTrue(driver.current() instanceof ActivityDashboard);
    }
}
