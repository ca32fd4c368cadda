package com.pet.online.centre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.CropImageActivity;
import com.pet.online.fragments.MyFragment;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** Shared steps of the centre tests: a fresh event bus and small view helpers (the login screen, its SMS code and sign-in: TestBackend). */
final class CentreTests {
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100000000L);

    private CentreTests() {
    }

    /** Starts the backend and gives the test a fresh default EventBus (its sticky events and subscribers are static). */
    static void begin() {
        TestBackend.start();
        UIUtils.getInstance(app()); // as the launcher (MainActivity) does before any of these screens opens
        TestBackend.giveTheDeviceAnId();
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TestBackend.enableClicks();
    }

    /** A tap, then the main looper's turn (as between two taps of a user). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used (one the sign-in screen takes as valid). */
    static String newPhone() {
        return "138" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /**
     * Starts the app at its launcher (privacy already agreed), lets it check the stored account with the server,
     * and opens the "my" tab.
     */
    static MyFragment openMyTab() {
        AppUpgradePersistentHelper.savePersimission(app(), "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil("the account check", () -> postedAccount() != null);
        click(main.findViewById(R.id.rb_my));
        TestBackend.idleUntil("the my tab", () -> myFragment(main) != null);
        return myFragment(main);
    }

    private static MyFragment myFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isVisible()) {
                return (MyFragment) f;
            }
        }
        return null;
    }

    /** The list item showing this text, scrolled into view; null when no item shows it. */
    static View findInList(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View found = findText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root showing exactly this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The account the app keeps as signed in. */
    static UserAccount storedAccount() {
        return new PetHistoryDao(app()).queryAccount();
    }

    /** The account as the server now has it (account/queryAccount, as the app checks its sign-in). */
    static UserAccount serverAccount(String token) {
        AtomicReference<UserAccount> account = new AtomicReference<>();
        AccountLoginVerifyLoad.getInstance().queryAccount(token).subscribe(r -> account.set(r.getData()));
        TestBackend.idleUntil("the account", () -> account.get() != null);
        return account.get();
    }

    /** The UserAccount the app last posted for its screens. */
    static UserAccount postedAccount() {
        return EventBus.getDefault().getStickyEvent(UserAccount.class);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next toast shown after this call's ShadowToast.reset() and returns its text. */
    static String awaitToast(String what) {
        TestBackend.idleUntil(what, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started (and takes it off the list). */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Clicks the item (the nearest view up from this one that takes clicks). */
    static void clickItem(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The text button at the right of a ToolBar ("保存", "发布", ...). */
    static TextView toolbarSave(View toolbar) {
        return (TextView) ((ViewGroup) toolbar).getChildAt(3);
    }

    static String toolbarTitle(View toolbar) {
        return ((TextView) ((ViewGroup) ((ViewGroup) toolbar).getChildAt(1)).getChildAt(1)).getText().toString();
    }

    /** A small PNG picture in the app's cache folder, as a gallery would hand one over. */
    static File newPicture(String name) {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, (x * 5) << 16 | (y * 7) << 8 | name.length() * 20);
            }
        }
        File file = new File(app().getExternalCacheDir(), name + ".png");
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Answers the picker the screen opened (gallery or chooser) with the picture, then crops it on the crop
     * screen the picker opens and hands the result back. Returns the cropped file.
     */
    static File pickAndCrop(Activity screen, File picture) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.tv_crop_done).performClick();
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), result);
        return new File(CropImage.getActivityResult(result).getPath());
    }

    /** The bytes the server serves under the URL. */
    static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError("cannot read " + url, e);
        }
    }

    static byte[] bytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void assertStarted(Activity screen, Class<? extends Activity> type) {
        Intent next = shadowOf(screen).peekNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Robolectric 4.18's ImageDecoder shadow lacks the file-descriptor form Android 15 calls when an ImageView
     * shows a file (setImageURI); this one reads the file and hands it to the byte form the shadow has.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class ShadowFdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
                throws IOException {
            byte[] data = new FileInputStream(fd).readAllBytes();
            return ImageDecoder_nCreateByteArray(data, 0, data.length, src);
        }
    }
}
