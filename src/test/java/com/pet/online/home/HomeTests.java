package com.pet.online.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.activity.WordsSearchWordsActivity;
import com.pet.online.login.bean.UserAccount;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Shared steps of the home area's tests: starting the app, finding views (sign-in: TestBackend). */
public final class HomeTests {

    private HomeTests() {
    }

    /**
     * Starts the app (MainActivity) as a user who agreed to the privacy terms before, and waits until its
     * session check has posted the account (signed in, or the logged-out placeholder).
     */
    public static MainActivity launch() {
        AppUpgradePersistentHelper.savePersimission(RuntimeEnvironment.getApplication(), "1");
        EventBus.getDefault().removeStickyEvent(UserAccount.class);
        TestBackend.enableClicks();
        // A device gives the shown window the focus (Robolectric's setup doesn't).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        TestBackend.idleUntil("the session check", () -> EventBus.getDefault().getStickyEvent(UserAccount.class) != null);
        return main;
    }

    /** The Intent with which the activity asked to start a screen of this type, or null. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Starts the screen of this type that the activity asked for, with the same Intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens an article as the article rows do (PetArticleAdatper: extras id and uiType). */
    public static ArticleDetailActivity openArticle(String id, int uiType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uiType", uiType);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /** The search screen, as the home tab's search bar opens it. */
    public static WordsSearchWordsActivity startSearch() {
        return Robolectric.buildActivity(WordsSearchWordsActivity.class).setup().get();
    }

    /** Runs the main looper with the clock moving, so layout passes and posted frames happen. */
    public static void frames() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs frames until the shown view with this text is there, and returns it. */
    public static View waitForText(View root, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        TestBackend.idleUntil("\"" + text + "\" on screen", () -> {
            frames();
            found.set(text(root, text));
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Scrolls the list down half a screen at a time, as a reader does (waiting while a next page loads),
     * until the text is on screen (e.g. the footer's "—— 到底了 ——").
     */
    public static View scrollUntil(RecyclerView list, String text) {
        TestBackend.idleUntil("\"" + text + "\" at the end of the list", () -> {
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && text(list, "正在加载...") == null) {
                list.smoothScrollBy(0, list.getHeight() / 2);
            }
            frames();
            return text(list, text) != null;
        });
        return text(list, text);
    }

    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frames();
    }

    /** The first shown view under root that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (root.isShown() && test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view itself or its nearest parent that reacts to a click. */
    public static View clickable(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            ViewParent parent = v.getParent();
            assertNotNull("nothing clickable around " + view, parent instanceof View ? parent : null);
            v = (View) parent;
        }
        return v;
    }

    /** Taps the view as a finger does: the nearest view that takes clicks, or the list row it is in. */
    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("nothing takes a tap around " + view);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
