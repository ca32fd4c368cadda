package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.fragments.SelFragment;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the pet-city and foods tests: phones, the home tabs, started screens, views (sign-in: TestBackend). */
final class CityTests {
    private static int phones;
    /** The picture the last pickPhoto answered the chooser with (before cropping). */
    static java.io.File lastPicked;

    private CityTests() {
    }

    /** Starts the backend replacement and clears the account the previous test left posted. */
    static void reset() {
        TestBackend.start();
        EventBus.getDefault().removeAllStickyEvents();
        new PetHistoryDao(RuntimeEnvironment.getApplication()).deleteLogin();
        TestBackend.enableClicks();
        try {
            // FileProvider keeps the folders of the first test's app; each test has its own.
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone number no other sign-in has used. */
    static String newPhone() {
        return String.valueOf(13800000000L + (++phones) + 1000L * (System.nanoTime() % 100000));
    }

    /** The logged-out placeholder the home screen posts when there is no session. */
    static void signedOut() {
        UserAccount account = new UserAccount();
        account.setToken("null");
        account.setAccountId("null");
        account.setId("null");
        account.setNickName("null");
        account.setHeadImg("null");
        account.setIsLogin("false");
        LoginUtil.getInstance().postUserAccount(RuntimeEnvironment.getApplication(), account);
    }

    /** The launcher with privacy consent given and the home columns loaded. */
    static MainActivity home() {
        AppUpgradePersistentHelper.savePersimission(RuntimeEnvironment.getApplication(), "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil("the home columns", () -> homeFragment(activity, Fragment.class, 4) != null);
        return activity;
    }

    /** Selects the home column holding a fragment of the type and returns that fragment. */
    static <F extends Fragment> F homeTab(MainActivity activity, Class<F> type) {
        F fragment = homeFragment(activity, type, 0);
        assertNotNull(type.getSimpleName() + " among the home columns", fragment);
        SelFragment sel = (SelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cl_content);
        androidx.viewpager.widget.ViewPager pager = sel.getView().findViewById(R.id.view_pager);
        List<Fragment> pages = pages(sel);
        pager.setCurrentItem(pages.indexOf(fragment));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<Fragment> pages(SelFragment sel) {
        List<Fragment> list = new ArrayList<>();
        androidx.viewpager.widget.ViewPager pager = sel.getView().findViewById(R.id.view_pager);
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            list.add(((androidx.fragment.app.FragmentPagerAdapter) adapter).getItem(i));
        }
        return list;
    }

    private static <F extends Fragment> F homeFragment(MainActivity activity, Class<F> type, int atLeast) {
        Fragment sel = activity.getSupportFragmentManager().findFragmentById(R.id.cl_content);
        if (!(sel instanceof SelFragment) || sel.getView() == null) {
            return null;
        }
        List<Fragment> pages = pages((SelFragment) sel);
        if (pages.size() < atLeast) {
            return null;
        }
        for (Fragment f : pages) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The screen the activity started last (asserting it is of the class), or null. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a started screen", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the intent names, the way the system would, through onResume. */
    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the text is shown. */
    static void awaitToast(String text) {
        try {
            TestBackend.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** The items of a recycler view (0 when it has no adapter). */
    static int items(RecyclerView view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** Lays the recycler view out big enough to bind its items, then finds a text among them. */
    static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Clicks the nearest view holding the text that listens to clicks (the item or row around it). */
    static void click(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("a clickable view around " + view, v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the option at the index in the option picker shown last, then confirms it. */
    static void pick(int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a picker", dialog);
        View root = dialog.getWindow().getDecorView();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        collectType(root, android.widget.NumberPicker.class, wheels);
        wheels.get(0).setValue(index);
        root.findViewById(R.id.tv_finish).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the picker (date or options) shown last as it stands. */
    static void confirmPicker() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a picker", dialog);
        dialog.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the list or grid item that shows the view (its item click, as a finger tap gives). */
    static void tapItem(View view) {
        View child = view;
        while (!(child.getParent() instanceof android.widget.AdapterView)) {
            child = (View) child.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the clickable part of the item at the position of a list or grid. */
    static void clickItem(android.widget.AdapterView<?> list, int position) {
        View item = list.getAdapter().getView(position, null, list);
        List<View> views = new ArrayList<>();
        collectType(item, View.class, views);
        for (View v : views) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        list.performItemClick(item, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Picks a photo through the app's image picker and crop screen: the chooser answers with a new
     * picture file, the crop screen crops it. Returns the cropped file the screen now holds.
     */
    static java.io.File pickPhoto(Activity activity, Runnable openPicker) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        openPicker.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the image chooser", chooser);
        java.io.File picture = new java.io.File(activity.getCacheDir(), "picked_" + System.nanoTime() + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 40));
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        lastPicked = picture;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the crop screen", crop);
        com.pet.online.cropper.CropImageActivity cropper = Robolectric.buildActivity(
                com.pet.online.cropper.CropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.tv_crop_done).performClick();
        org.robolectric.shadows.ShadowActivity shadowCropper = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, shadowCropper.getResultCode());
        Intent result = shadowCropper.getResultIntent();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return new java.io.File(com.pet.online.cropper.CropImage.getActivityResult(result).getPath());
    }

    /** The bytes the server serves under the URL (what any image loader of the app would fetch). */
    static byte[] download(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(url, 200, connection.getResponseCode());
            try (java.io.InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] read(java.io.File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <V extends View> void collectType(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add((V) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectType(group.getChildAt(i), type, found);
            }
        }
    }

    /** A text in the dialogs shown so far (newest first), or null. */
    static TextView dialogText(String text) {
        List<android.app.Dialog> dialogs = new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                TextView found = text(dialog.getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first non-empty text shown under the view. */
    static TextView firstText(View root) {
        List<TextView> texts = new ArrayList<>();
        collectType(root, TextView.class, texts);
        for (TextView t : texts) {
            if (t.isShown() && t.getText().length() > 0) {
                return t;
            }
        }
        return null;
    }

    /** Subscribes to a request of the app's Load classes and waits for its answer. */
    static <T> T await(rx.Observable<T> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.subscribe(answer::set, answer::set);
        TestBackend.idleUntil("the answer", () -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        @SuppressWarnings("unchecked")
        T t = (T) answer.get();
        return t;
    }

    /** Of the views with the id under the activity's window, the one that listens to clicks. */
    static View clickable(Activity activity, int id) {
        List<View> views = new ArrayList<>();
        collectType(activity.getWindow().getDecorView(), View.class, views);
        for (View v : views) {
            if (v.getId() == id && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("no clickable view " + activity.getResources().getResourceEntryName(id));
    }

    /** The right icon of a screen's ToolBar (share / more), the last icon there that takes clicks. */
    static View toolbarIcon(View toolbar) {
        List<android.widget.ImageView> icons = new ArrayList<>();
        collectType(toolbar, android.widget.ImageView.class, icons);
        View icon = null;
        for (View v : icons) {
            if (v.hasOnClickListeners()) {
                icon = v;
            }
        }
        assertNotNull("a toolbar icon", icon);
        return icon;
    }

    /** Types a comment into the comment dialog shown last and sends it. */
    static void sendComment(String text) {
        TestBackend.idleUntil("the comment dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.pet.online.dialog.CommentDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(text);
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text view with the id that shows the text, or null. */
    static TextView text(View root, int id, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        for (TextView t : found) {
            if (t.getId() == id) {
                return t;
            }
        }
        return null;
    }

    /** Scrolls the list to its end the way a finger fling does, and lets the scroll settle. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** Lays the view out and finds a text on it. */
    static TextView find(View root, String text) {
        layout(root);
        return text(root, text);
    }

    /** Lays the view out and tells whether it shows the text (on a visible view). */
    static boolean shows(View root, String text) {
        layout(root);
        TextView t = text(root, text);
        return t != null && t.isShown();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    static void dump(View view, String indent) {
        String extra = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        if (view instanceof RecyclerView) {
            extra += " items=" + items((RecyclerView) view);
        }
        System.out.println(indent + view.getClass().getSimpleName() + " " + (view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : "") + " " + view.getWidth() + "x" + view.getHeight() + " vis=" + view.getVisibility() + extra);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
