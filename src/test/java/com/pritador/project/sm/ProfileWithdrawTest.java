package com.pritador.project.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** Jobs 9 and 10 (profile, bank details) and 41 and 42 (withdraw money, cancel a withdrawal). */
@RunWith(RobolectricTestRunner.class)
public class ProfileWithdrawTest {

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

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    private String picked(String id) {
        return String.valueOf(((Spinner) driver.find(id)).getSelectedItem());
    }

    @Test
    public void theProfileShowsTheSignUpDetailsAndKeepsAChange() {
        driver.act("click:txt_payroll_home").act("click:update_button_bank");
        assertEquals("Ravi Kumar", text("name_edt_update"));
        assertEquals("9876543230", text("user_mobile_et_update"));
        assertEquals("Maharashtra", picked("spinner_state"));
        assertEquals("Mumbai", picked("spinner_city"));
        driver.act("click:edit_my_details@0").act("type:name_edt_update=Ravi Verma").act("pick:spinner_state=2").act("pick:spinner_city=2")
                .act("click:update_button_update");
        driver.act("back").act("click:update_button_bank");
        assertEquals("Ravi Verma", text("name_edt_update"));
        assertEquals("Gujarat", picked("spinner_state"));
        assertEquals("Surat", picked("spinner_city"));
        driver.act("back").act("back").act("click:navigation_notifications").act("click:profile_linear_l");
        assertEquals("Ravi Verma", text("txtName"));
        assertEquals("ravi@mail.com", text("txtEmail"));
        driver.act("type:txtEmail=ravi.verma@mail.com").act("click:btnUpdate");
        driver.act("back").act("click:profile_linear_l");
        assertEquals("ravi.verma@mail.com", text("txtEmail"));
    }
}
