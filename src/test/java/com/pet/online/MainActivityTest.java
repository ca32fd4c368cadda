/*
 * Drives MainActivity under Robolectric against the test backend: first-start consent and the
 * feed, switching the four bottom tabs, keeping the chosen tab across a recreation, the version
 * check with and without an upgrade, and keeping or dropping a stored session. Work that arrives
 * from other threads is waited for with TestBackend.idleUntil, which runs the main looper until a
 * condition holds or 30 s pass. The helpers at the end find the dialogs and fragments on screen
 * and count feed items.
 */
package com.pet.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.dialog.PetDialog;
import com.pet.online.fragments.MyFragment;
import com.pet.online.fragments.PetMassageFragment;
import com.pet.online.fragments.SelFragment;
import com.pet.online.fragments.StewardFragment;
import com.pet.online.home.HomeTests;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: privacy consent, the home feed from the server, and the four bottom tabs; the upgrade check
 * and the session check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() {
        // Runs before each test, so the server address is set before the activity makes its first
        // request.
        TestBackend.start();
    }

    @Test
    public void firstStartAsksConsentThenShowsTheFeedAndTheTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The consent dialog is shown asynchronously, so the test waits for a PetDialog that has a
        // live dialog.
        TestBackend.idleUntil("the privacy dialog", () -> privacyDialog(activity) != null);
        TextView terms = privacyDialog(activity).getDialog().findViewById(R.id.tv_content);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Tapping the first clickable span in the terms text is expected to open Activity_XieYi
        // with a viewType extra of 3, and no other screen.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_XieYi.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("viewType", 0));
        assertNull("nothing else opens", shadowOf(activity).getNextStartedActivity());
        TextView agree = privacyDialog(activity).getDialog().findViewById(R.id.tv_tonyi);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        // Agreeing stores the permission flag as the string "1"; chosenTabSurvivesARecreation
        // saves the same value to skip the dialog.
        assertEquals("1", AppUpgradePersistentHelper.getPersimission(activity));

        // Feed items are counted only in RecyclerViews shown under the view pager, so a value
        // above zero means server data reached the visible page.
        TestBackend.idleUntil("feed items from the server", () -> feedItems(activity) > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.cl_content) instanceof SelFragment);

        activity.findViewById(R.id.rb_massage).performClick();
        assertShown(activity, PetMassageFragment.class);
        activity.findViewById(R.id.rb_steward).performClick();
        assertShown(activity, StewardFragment.class);
        activity.findViewById(R.id.rb_my).performClick();
        assertShown(activity, MyFragment.class);
        activity.findViewById(R.id.rb_home).performClick();
        assertShown(activity, SelFragment.class);
    }

    @Test
    public void chosenTabSurvivesARecreation() {
        // Consent is stored before the start, so no privacy dialog covers the tabs.
        AppUpgradePersistentHelper.savePersimission(RuntimeEnvironment.getApplication(), "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_my).performClick();
        assertShown(controller.get(), MyFragment.class);

        controller.recreate();
        assertShown(controller.get(), MyFragment.class);
        // After the recreation, no SelFragment may be visible and exactly one MyFragment may
        // exist; two would mean the restored tab was added again.
        int mine = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            assertTrue(f + " shown over the my tab", !(f instanceof SelFragment) || !f.isVisible());
            mine += f instanceof MyFragment ? 1 : 0;
        }
        assertEquals("restored tabs are not added again", 1, mine);
    }

    @Test
    public void olderAppIsOfferedTheServersVersion() {
        Context app = RuntimeEnvironment.getApplication();
        // A version code of 0 makes the installed app older than whatever version the server
        // reports.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity activity = HomeTests.launch();

        TestBackend.idleUntil("the upgrade offer", () -> {
            // Each pass advances looper time by 200 ms, so the delayed version check can come due
            // while the loop waits for the reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return upgradeDialog() != null;
        });
        ((AlertDialog) upgradeDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        // Other screens may be started first; the loop skips ahead to the ACTION_VIEW intent that
        // opens the download.
        while (!Intent.ACTION_VIEW.equals(download.getAction())) {
            download = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(TestBackend.start().baseUrl() + "download", download.getDataString());
    }

    @Test
    public void currentAppIsNotOfferedAnUpgrade() {
        HomeTests.launch();
        // the check runs 1 s after the start, and its reply comes on another thread
        long end = System.currentTimeMillis() + 1500;
        // Each pass advances looper time by 100 ms until 1.5 s of real time have passed, which
        // covers both the delay and the reply.
        TestBackend.idleUntil("the version check", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > end;
        });
        assertNull(upgradeDialog());
    }

    @Test
    public void storedSessionIsRestoredAtStart() {
        // signIn leaves a stored account with a server-issued token for the launch to find.
        UserAccount signedIn = TestBackend.signIn("13900000201");
        HomeTests.launch();
        UserAccount restored = EventBus.getDefault().getStickyEvent(UserAccount.class);
        assertEquals(signedIn.getToken(), restored.getToken());
        assertEquals("13900000201", restored.getPhone());
        // isLogin comes from the server's answer to account/queryAccount, not from the stored row
        assertEquals("true", restored.getIsLogin());
    }

    @Test
    public void staleSessionIsDroppedAtStart() {
        // This stored row has a token the server never issued, so the start-up check must reject
        // it.
        UserAccount stale = new UserAccount();
        stale.setToken("a-token-the-server-never-gave");
        stale.setPhone("13900000202");
        stale.setIsLogin("rue");
        PetHistoryDao dao = new PetHistoryDao(RuntimeEnvironment.getApplication());
        dao.deleteLogin();
        dao.insertLogin(stale);

        HomeTests.launch();
        UserAccount now = EventBus.getDefault().getStickyEvent(UserAccount.class);
        // A dropped session is posted with the token as the string "null" and isLogin "false",
        // together with a toast asking the user to sign in again.
        assertEquals("null", now.getToken());
        assertEquals("false", now.getIsLogin());
        assertTrue(ShadowToast.showedToast("请重新登录"));
    }

    /**
     * Returns the first showing dialog whose view tree contains the upgrade text for version
     * 1.0.0, or null if none does.
     */
    private static Dialog upgradeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && HomeTests.text(dialog.getWindow().getDecorView(), "发现新版本 1.0.0") != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        // Passes once any fragment of the given type is visible; otherwise idleUntil fails when
        // its timeout runs out.
        TestBackend.idleUntil(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Only a PetDialog whose dialog already exists counts, because the callers read views from
     * that dialog.
     */
    private static PetDialog privacyDialog(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null) {
                return (PetDialog) f;
            }
        }
        return null;
    }

    private static int feedItems(MainActivity activity) {
        return countItems(activity.findViewById(R.id.view_pager));
    }

    private static int countItems(View view) {
        // A shown RecyclerView counts its adapter's items and is not searched further. A hidden
        // one falls through to the child walk, so its adapter items are not counted. For example,
        // with two pages holding lists of 5 and 8 items and only the first shown, the result is 5.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                n += countItems(group.getChildAt(i));
            }
        }
        return n;
    }
}
