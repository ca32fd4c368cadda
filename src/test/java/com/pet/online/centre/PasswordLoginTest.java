/*
 * Robolectric tests that reset a forgotten password from the sign-in screen and then sign in with
 * it, checking success and failure. Each test starts from begin() and registers a fresh phone
 * through TestBackend.signIn. openReset then reaches ForgetPassActivity from the sign-in screen,
 * and the real verification code comes from TestBackend.requestCode. passwordSignIn switches the
 * sign-in screen to password mode and submits. Results are read from toasts, from finishing
 * activities and from the stored and posted accounts.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.login.activity.ForgetPassActivity;
import com.pet.online.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password (from the sign-in screen) and sign in with it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        begin();
    }

    private static ForgetPassActivity openReset(String phone, String password) {
        LoginActivity login = TestBackend.openLogin(phone);
        // The forgot-password link only starts an intent, so the next line takes that intent and
        // the activity is built from it by hand.
        login.findViewById(R.id.textView_mima).performClick();
        Intent intent = nextStarted();
        assertEquals(ForgetPassActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPassActivity reset = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        type(reset, R.id.edit_phome, phone);
        type(reset, R.id.edit_pass, password);
        return reset;
    }

    private static LoginActivity passwordSignIn(String phone, String password) {
        LoginActivity login = TestBackend.openLogin(phone);
        // This toggles to password mode; the same view then offers "短信登录", which proves the mode
        // flipped.
        login.findViewById(R.id.textVie_passlogin).performClick();
        assertEquals("短信登录", text(login, R.id.textVie_passlogin));
        type(login, R.id.edit_passwor, password);
        // The toast is cleared just before submitting so the caller's toast read reflects only
        // this sign-in.
        ShadowToast.reset();
        login.findViewById(R.id.but_login_bac).performClick();
        return login;
    }

    @Test
    public void aResetPasswordSignsIn() {
        String phone = newPhone();
        TestBackend.signIn(phone);
        ForgetPassActivity reset = openReset(phone, "secret77");
        type(reset, R.id.edit_code, TestBackend.requestCode(reset, R.id.text_getcode, phone));
        ShadowToast.reset();
        reset.findViewById(R.id.but_login).performClick();
        assertEquals("密码设置成功", awaitToast("the reset"));
        assertTrue(reset.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The token is captured before the password sign-in so the later inequality proves a new
        // token was issued.
        String oldToken = storedAccount().getToken();
        LoginActivity login = passwordSignIn(phone, "secret77");
        TestBackend.idleUntil("the sign-in", login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(storedAccount().getToken().equals(oldToken));
        assertEquals(storedAccount().getToken(), postedAccount().getToken());
    }

    @Test
    public void aResetWithAWrongCodeIsRefused() {
        String phone = newPhone();
        TestBackend.signIn(phone);
        ForgetPassActivity reset = openReset(phone, "secret77");
        String code = TestBackend.requestCode(reset, R.id.text_getcode, phone);
        // This picks a code certain to differ from the real one: if the server sent 111111 the
        // test types 222222, otherwise 111111.
        type(reset, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        ShadowToast.reset();
        reset.findViewById(R.id.but_login).performClick();
        assertEquals("验证码错误", awaitToast("the refusal"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefusedAndLeavesNoOneSignedIn() {
        String phone = newPhone();
        TestBackend.signIn(phone);
        ForgetPassActivity reset = openReset(phone, "secret77");
        type(reset, R.id.edit_code, TestBackend.requestCode(reset, R.id.text_getcode, phone));
        reset.findViewById(R.id.but_login).performClick();
        // The test waits for the reset to complete so the new password is in place before the
        // wrong one is tried.
        TestBackend.idleUntil("the reset", reset::isFinishing);

        LoginActivity login = passwordSignIn(phone, "wrong-one");
        assertEquals("密码错误", awaitToast("the refusal"));
        assertFalse(login.isFinishing());
        // The posted account shows nobody signed in, with isLogin "false" and an empty token.
        assertEquals("false", postedAccount().getIsLogin());
        assertEquals("", postedAccount().getToken());
    }
}
