package com.pet.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.server.PetServer;
import com.pet.online.ui.UIUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The backend replacement for the tests: one server per Robolectric sandbox, started on a free port of
 * this machine, with the app pointed at it through the setting URLConstant reads. Call {@link #start()}
 * before the app makes its first request.
 */
public final class TestBackend {
    private static PetServer server;

    private TestBackend() {
    }

    public static synchronized PetServer start() {
        if (server == null) {
            try {
                server = PetServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PetServer.URL_PROPERTY, server.baseUrl());
        }
        return server;
    }

    /**
     * Turns ButterKnife's bound clicks back on. It lets one click through per main-looper turn and turns
     * them on again through the looper, whose queue Robolectric drops between tests: a test that ended
     * right after a click would leave them off for the next one.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device has an id, and Android answers a read of it through Settings.System from Settings.Secure;
     * Robolectric's settings start without one and keep the two tables apart.
     */
    public static void giveTheDeviceAnId() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Signs in by SMS through the login screen as the app opens it (no extras): the phone typed, the code
     * the server sent (lastSmsCode), the agreement ticked, the sign-in button. The login screen keeps the
     * account (PetHistoryDao) and posts it (the sticky UserAccount); returns the kept account. The screens
     * a first sign-in opens next (invitation code, tags) are not part of it.
     */
    public static UserAccount signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        UIUtils.getInstance(context); // as the launcher does before the login screen can open
        giveTheDeviceAnId();
        PetHistoryDao dao = new PetHistoryDao(context);
        String before = String.valueOf(dao.queryAccount().getToken());
        LoginActivity login = openLogin(phone);
        ((EditText) login.findViewById(R.id.edit_code)).setText(requestCode(login, R.id.text_code, phone));
        login.findViewById(R.id.but_login_bac).performClick();
        idleUntil("the sign-in of " + phone, () -> phone.equals(dao.queryAccount().getPhone())
                && dao.queryAccount().getToken() != null && !dao.queryAccount().getToken().isEmpty()
                && !dao.queryAccount().getToken().equals(before));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens a sign-in opens next
        }
        return dao.queryAccount();
    }

    /** Opens the sign-in screen as the "my" tab does (no extras), with the phone typed and the agreement ticked. */
    public static LoginActivity openLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phome)).setText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox_login)).setChecked(true);
        return login;
    }

    /** Asks the server for an SMS code from the screen (tap on the code view) and returns the code it sent. */
    public static String requestCode(Activity screen, int codeView, String phone) {
        ShadowToast.reset();
        screen.findViewById(codeView).performClick();
        idleUntil("the SMS code for " + phone, () -> ShadowToast.getLatestToast() != null);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        return start().lastSmsCode(phone);
    }

    /** Runs the main looper (the test thread) until done holds, so replies from other threads arrive. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
