/*
 * Drives the first-login path end to end under Robolectric. A new phone signs in through
 * LoginActivity, and the invitation-code screen is built from the intent that sign-in starts. From
 * there the home screen's tag picker is exercised until every screen finishes with RESULT_OK and
 * the server marks the account as no longer on its first login. The second test saves a returning
 * user's tags through SelectPetTagListLoad first, so the same sign-in closes the login screen
 * instead of starting another. The third stores a web-limit bean before signing in, which makes
 * the invitation code required.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mob.mobalication.update_version.helper.SPHelper;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.activity.MyHomeActivity;
import com.pet.online.login.activity.PetUserYaoqingCodeActivity;
import com.pet.online.login.bean.PetWebNolimitBean;
import com.pet.online.loads.SelectPetTagListLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** After a first sign-in: the invitation-code screen, the pet type and interest tags; then a plain sign-in. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    @Before
    public void setUp() {
        begin();
    }

    /** Signs in a new phone and returns the invitation-code screen the sign-in opens. */
    private static PetUserYaoqingCodeActivity firstSignIn(LoginActivity login, String phone) {
        // The code requested through the text_code button is typed into edit_code, so the sign-in
        // can only pass with the code the backend issued for this phone.
        type(login, R.id.edit_code, TestBackend.requestCode(login, R.id.text_code, phone));
        login.findViewById(R.id.but_login_bac).performClick();
        // The sign-in reply is asynchronous, so the wait ends once the login activity has queued a
        // started intent; nextStarted() then hands that intent to a freshly built invitation-code
        // activity.
        TestBackend.idleUntil("the invitation-code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PetUserYaoqingCodeActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void aNewUserSkipsTheCodePicksTagsAndEveryScreenClosesSignedIn() {
        String phone = newPhone();
        LoginActivity login = TestBackend.openLogin(phone);
        PetUserYaoqingCodeActivity invite = firstSignIn(login, phone);
        // The hint containing "选填" marks the code as optional, which is what appears when no web
        // limit has been stored.
        assertEquals("请输入邀请码（选填）", ((EditText) invite.findViewById(R.id.edit_yaoqing_code)).getHint().toString());
        // tv_miao skips the code and must start the home screen with the stored account's token as
        // its "token" extra.
        invite.findViewById(R.id.tv_miao).performClick();
        Intent homeIntent = nextStarted();
        assertEquals(MyHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertEquals(storedAccount().getToken(), homeIntent.getStringExtra("token"));

        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class, homeIntent).setup().get();
        ViewGroup tags = home.findViewById(R.id.wordVrapview_myhome);
        // Tags come from the server, so the wrapping view is polled until it has at least one
        // child before any tag is tapped.
        TestBackend.idleUntil("the interest tags", () -> tags.getChildCount() > 0);
        // Confirming with nothing chosen only shows the "请选择标签" toast and leaves the screen open,
        // which the later isFinishing wait depends on.
        home.findViewById(R.id.but_accs).performClick();
        assertEquals("请选择标签", toast());
        // A tag and the dog checkbox are both set before the second confirm.
        tags.getChildAt(0).performClick();
        ((CheckBox) home.findViewById(R.id.check_view_dog)).setChecked(true);
        home.findViewById(R.id.but_accs).performClick();
        // Saving is asynchronous: the home screen finishes only after the server has the tags, and
        // the server's record then reads firstLogin "false".
        TestBackend.idleUntil("the tags saved", home::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals("false", serverAccount(storedAccount().getToken()).getFirstLogin());

        // The invitation screen started home for a result; feeding that RESULT_OK back must also
        // close it with RESULT_OK, so the whole chain unwinds.
        shadowOf(invite).receiveResult(homeIntent, Activity.RESULT_OK, null);
        assertTrue(invite.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
    }

    @Test
    public void aReturningUserIsSignedInAndTheScreenCloses() {
        String phone = newPhone();
        // Signing in and saving tags (arguments "1" and "2") directly through the load class makes
        // this phone an account that already finished its first login.
        String token = TestBackend.signIn(phone).getToken();
        AtomicReference<Object> saved = new AtomicReference<>();
        // The wait ends on the first emitted reply, whatever its status.
        SelectPetTagListLoad.getInstance().addPetAccountTag("1", "2", token).subscribe(saved::set);
        TestBackend.idleUntil("the tags saved", () -> saved.get() != null);

        LoginActivity login = TestBackend.openLogin(phone);
        type(login, R.id.edit_code, TestBackend.requestCode(login, R.id.text_code, phone));
        login.findViewById(R.id.but_login_bac).performClick();
        // For this user the login activity finishes itself with RESULT_OK, starts no further
        // screen, and postedAccount() carries this phone.
        TestBackend.idleUntil("the sign-in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(phone, postedAccount().getPhone());
    }

    @Test
    public void whenTheServerRequiresACodeTheScreenWaitsForOne() {
        PetWebNolimitBean limits = new PetWebNolimitBean();
        // A force-recommend value of 2, stored before the screen is built, makes the code
        // mandatory: the hint reads "必填", and skipping shows "请输入邀请码" and starts nothing.
        limits.setIsForceRecom(2);
        SPHelper.saveWebLimit(app(), limits);
        String phone = newPhone();
        PetUserYaoqingCodeActivity invite = firstSignIn(TestBackend.openLogin(phone), phone);
        assertEquals("请输入邀请码（必填）", ((EditText) invite.findViewById(R.id.edit_yaoqing_code)).getHint().toString());
        invite.findViewById(R.id.tv_miao).performClick();
        assertEquals("请输入邀请码", toast());
        assertNull(shadowOf(invite).peekNextStartedActivity());
    }
}
