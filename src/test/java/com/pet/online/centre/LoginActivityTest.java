/*
 * Exercises LoginActivity directly through TestBackend. openLogin presents the screen for a phone,
 * requestCode taps the send-code button and returns the code the backend issued, and the login
 * button sends the sign-in. The tests check what a first sign-in stores and starts, and that a
 * wrong code or an invalid phone is refused. They also check that the button gets a click listener
 * only with a phone, a six-digit code and the agreement. Two more cover the WeChat path, which
 * reopens LoginActivity in bind mode, and the agreement page.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.activity.PetUserYaoqingCodeActivity;
import com.pet.online.login.bean.PetPlatFormBean;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by SMS code, third-party sign-in with a bound phone, the agreement (LoginActivity as the "my" tab opens it). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @Test
    public void firstSmsSignInCreatesTheAccountAndOpensTheInvitationCodeScreen() {
        String phone = newPhone();
        LoginActivity login = TestBackend.openLogin(phone);
        type(login, R.id.edit_code, TestBackend.requestCode(login, R.id.text_code, phone));
        login.findViewById(R.id.but_login_bac).performClick();

        // The sign-in reply is asynchronous, so the test waits for a started intent before
        // asserting which screen it opens.
        TestBackend.idleUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertStarted(login, PetUserYaoqingCodeActivity.class);
        UserAccount stored = storedAccount();
        assertEquals(phone, stored.getPhone());
        // The stored account is marked signed in with the string "true", and its token matches the
        // one in the account postedAccount() returns.
        assertEquals("true", stored.getIsLogin());
        assertFalse(stored.getToken().isEmpty());
        assertEquals(stored.getToken(), postedAccount().getToken());
        // The invitation screen receives the whole account as the serializable "data" extra.
        assertEquals(phone, ((UserAccount) nextStarted().getSerializableExtra("data")).getPhone());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String phone = newPhone();
        LoginActivity login = TestBackend.openLogin(phone);
        String code = TestBackend.requestCode(login, R.id.text_code, phone);
        // The typed code always differs from the issued one: if the backend sent 123456, then
        // 654321 is typed instead.
        type(login, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        // Resetting toasts first means awaitToast can only see the toast caused by this click.
        ShadowToast.reset();
        login.findViewById(R.id.but_login_bac).performClick();

        assertEquals("验证码错误", awaitToast("the refusal"));
        // A refused code leaves no token stored, nothing posted and the screen still open.
        assertNull(storedAccount().getToken());
        assertNull(postedAccount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void noCodeIsSentToAnInvalidPhone() {
        // This eleven-digit number is rejected as a phone, so the send-code tap only shows a toast
        // and the backend records no code for it.
        LoginActivity login = TestBackend.openLogin("12345678901");
        login.findViewById(R.id.text_code).performClick();
        assertEquals("请输入正确的手机号", toast());
        assertNull(TestBackend.start().lastSmsCode("12345678901"));
    }

    @Test
    public void theButtonTakesTapsOnlyWithPhoneSixDigitCodeAndAgreement() {
        LoginActivity login = TestBackend.openLogin(newPhone());
        View button = login.findViewById(R.id.but_login_bac);
        // The button is judged by hasOnClickListeners: five digits leave it without a listener,
        // six attach one, and unticking the agreement removes it again.
        type(login, R.id.edit_code, "12345");
        assertFalse(button.hasOnClickListeners());
        type(login, R.id.edit_code, "123456");
        assertTrue(button.hasOnClickListeners());
        ((CheckBox) login.findViewById(R.id.checkbox_login)).setChecked(false);
        assertFalse(button.hasOnClickListeners());
    }

    @Test
    public void weChatSignInBindsAPhoneAndCreatesTheAccount() {
        String phone = newPhone();
        // The WeChat platform user id is read from this system property, which ties the id to this
        // test's phone.
        System.setProperty("pet.platform.user.Wechat", "wx-" + phone);
        LoginActivity login = TestBackend.openLogin("");
        login.findViewById(R.id.iv_wex).performClick();
        TestBackend.idleUntil("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = nextStarted();
        // Type 1 tells the reopened LoginActivity to act as the bind screen, and the platform bean
        // carries the WeChat user id.
        assertEquals(1, bindIntent.getIntExtra("type", 0));
        assertEquals("wx-" + phone, ((PetPlatFormBean) bindIntent.getSerializableExtra("platform")).getUserId());

        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class, bindIntent).setup().get();
        assertEquals("提交", text(bind, R.id.but_login_bac));
        assertEquals("wx-" + phone, text(bind, R.id.tv_info));
        // In bind mode the button reads "提交", the platform id is shown and the bottom sign-in
        // block is hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.bottom_login).getVisibility());
        type(bind, R.id.edit_phome, phone);
        ((CheckBox) bind.findViewById(R.id.checkbox_login)).setChecked(true);
        type(bind, R.id.edit_code, TestBackend.requestCode(bind, R.id.text_code, phone));
        bind.findViewById(R.id.but_login_bac).performClick();

        // A bound account then follows the first-login path: a token is stored for the typed phone
        // and the invitation screen is started.
        TestBackend.idleUntil("the sign-in", () -> phone.equals(storedAccount().getPhone()));
        assertFalse(storedAccount().getToken().isEmpty());
        TestBackend.idleUntil("the next screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertStarted(bind, PetUserYaoqingCodeActivity.class);
    }

    @Test
    public void theAgreementOpensFromTheSignInScreen() {
        LoginActivity login = TestBackend.openLogin("");
        login.findViewById(R.id.text_xieyi).performClick();
        Intent intent = nextStarted();
        assertEquals(Activity_XieYi.class.getName(), intent.getComponent().getClassName());

        Activity_XieYi page = Robolectric.buildActivity(Activity_XieYi.class, intent).setup().get();
        // Opened from the sign-in screen, the agreement page loads this URL with its bottom bar
        // hidden, and tv_tongyi closes the page.
        assertEquals("http://m.animalcare.example/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.fl_bottom).getVisibility());
        page.findViewById(R.id.tv_tongyi).performClick();
        assertTrue(page.isFinishing());
    }
}
