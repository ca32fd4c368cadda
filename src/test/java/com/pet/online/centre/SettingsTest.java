/*
 * Drives four settings flows reached from the my tab under Robolectric: signing out, clearing the
 * image cache, changing the password and changing the bound phone. Each test signs a fresh phone
 * in through TestBackend. openSettings then loads the my tab, waits for its profile and clicks the
 * settings icon. open follows each later screen by checking the class of the next started intent
 * and building that activity from it. Results are checked on screen (dialogs, toasts, started
 * screens) and against the backend, by replaying account requests through status.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.CentreSelActivity;
import com.pet.online.centre.activity.IdetityProvingAccomplistActivity;
import com.pet.online.centre.activity.IdetityProvingActivity;
import com.pet.online.centre.activity.UpdatePassActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/** Settings from the my tab: change the password, change the phone, clear the cache, sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        begin();
    }

    /** The settings screen as the my tab's settings icon opens it; tab[0] receives the tab's view. */
    private static CentreSelActivity openSettings(View[] tab) {
        View root = openMyTab().requireView();
        // Waits until tv_yaoqing holds more than one character, so the icon is clicked on a tab
        // that already shows the signed-in profile.
        TestBackend.idleUntil("the profile", () -> text(root, R.id.tv_yaoqing).length() > 1);
        // The method returns the settings activity, so the tab view goes out through the array;
        // the sign-out test later reads the tab's user name from it.
        tab[0] = root;
        click(root.findViewById(R.id.iv_my_sel));
        Intent intent = nextStarted();
        assertEquals(CentreSelActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CentreSelActivity.class, intent).setup().get();
    }

    /**
     * Same step as the end of openSettings for any screen: the next started intent must name the
     * given class, and that activity is then built and resumed from it.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only the success callback is passed to subscribe, so only a reply with a non-null status can
     * end the wait.
     */
    private static String status(Observable<BaseBaenResult<UserAccount>> request) {
        AtomicReference<String> status = new AtomicReference<>();
        request.subscribe(r -> status.set(r.getStatus()));
        TestBackend.idleUntil("the reply", () -> status.get() != null);
        return status.get();
    }

    @Test
    public void signingOutEndsTheSessionAndTheMyTabAsksForASignIn() {
        String token = TestBackend.signIn(newPhone()).getToken();
        View[] tab = new View[1];
        CentreSelActivity settings = openSettings(tab);
        click(settings.findViewById(R.id.but_feed_bac));
        // The confirmation is the latest shown dialog; its decor view is searched for the question
        // text and the confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否退出？", text(dialog, R.id.text_exit_content));
        click(dialog.findViewById(R.id.btn_exit_dialog));
        // The test idles until the settings screen finishes before it reads the toast and the
        // result code.
        TestBackend.idleUntil("the sign-out", settings::isFinishing);
        assertEquals("已退出", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("", storedAccount().getToken());
        // Checks the server side too: the old token, queried again, must answer with status
        // "1001".
        assertEquals("1001", status(AccountLoginVerifyLoad.getInstance().queryAccount(token)));
        // The tab captured in openSettings is never reopened, so the tab itself must switch to the
        // sign-in prompt after the sign-out.
        TestBackend.idleUntil("the my tab signed out", () -> text(tab[0], R.id.tv_user_name).equals("请点击登录"));
    }

    @Test
    public void clearingTheImageCacheEmptiesItAndSaysSo() throws Exception {
        TestBackend.signIn(newPhone());
        Glide.tearDown(); // Glide keeps the app of the test that first used it; this test's app gets its own
        // A 2048-byte file is written into Glide's photo cache folder so that clearing has
        // something to delete.
        File cached = new File(Glide.getPhotoCacheDir(app()), "cached-image.0");
        Files.write(cached.toPath(), new byte[2048]);
        CentreSelActivity settings = openSettings(new View[1]);
        click(settings.findViewById(R.id.rv_ind_sels));
        // Only the prefix of the toast is fixed; the toast text is passed as the message, so a
        // mismatch shows what was actually said.
        assertTrue(toast(), toast().startsWith("已清除"));
        // The file may still exist when the toast appears, so the test idles until it is gone.
        TestBackend.idleUntil("the image cache emptied", () -> !cached.exists());
    }

    @Test
    public void aChangedPasswordSignsIn() {
        String phone = newPhone();
        TestBackend.signIn(phone);
        CentreSelActivity settings = openSettings(new View[1]);
        click(settings.findViewById(R.id.rv_cen_sel));
        UpdatePassActivity change = open(UpdatePassActivity.class);
        // The bound phone appears masked: for 13812345678 the text must end with 138****5678,
        // which is the first three digits, four stars, then the digits from index 7 on.
        assertEquals("当前绑定手机号：" + phone.substring(0, 3) + "****" + phone.substring(7), text(change, R.id.text_proving_phone));
        type(change, R.id.edit_proving_code, TestBackend.requestCode(change, R.id.text_proving_code, phone));
        type(change, R.id.edit_proving_pass, "newpass1");
        click(change.findViewById(R.id.btn_proving));
        TestBackend.idleUntil("the change", change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", storedAccount().getToken());
        // The new password is then tried directly through the login request, which must answer
        // with status "2000".
        assertEquals("2000", status(AccountLoginVerifyLoad.getInstance().loginByPassword(phone, "newpass1")));
    }

    @Test
    public void aChangedPhoneSignsInToTheSameAccount() {
        String oldPhone = newPhone();
        UserAccount me = TestBackend.signIn(oldPhone);
        CentreSelActivity settings = openSettings(new View[1]);
        click(settings.findViewById(R.id.rv_ind_sel));
        IdetityProvingActivity check = open(IdetityProvingActivity.class);
        // Only the last 11 characters of text_phone are compared, so any label before the number
        // is ignored; 13812345678 masks to 138****5678, also 11 characters.
        assertEquals(oldPhone.substring(0, 3) + "****" + oldPhone.substring(7),
                text(check, R.id.text_phone).substring(text(check, R.id.text_phone).length() - 11));
        type(check, R.id.edit_code, TestBackend.requestCode(check, R.id.text_code, oldPhone));
        // Earlier toasts are cleared so that only the toast this submit shows can end the wait
        // below.
        ShadowToast.reset();
        click(check.findViewById(R.id.btn_submit));
        assertEquals("验证成功", awaitToast("the check"));

        String newPhone = newPhone();
        IdetityProvingAccomplistActivity bind = open(IdetityProvingAccomplistActivity.class);
        type(bind, R.id.edit_ide_phone, newPhone);
        type(bind, R.id.edit_code2, TestBackend.requestCode(bind, R.id.text_code2, newPhone));
        ShadowToast.reset();
        click(bind.findViewById(R.id.btn_submit));
        assertEquals("手机号已更换", awaitToast("the change"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Signing in with the new phone must return the account id that the old phone had, so the
        // number moved to the existing account rather than creating a new one.
        assertEquals(me.getAccountId(), TestBackend.signIn(newPhone).getAccountId());
    }
}
