/*
 * Covers the steward tab's first page and its title button. Signed in, the button opens the diary
 * editor; signed out, the button and a plan tile both open the login. The page test fixes the
 * device location through system properties so that store distances and order are known, and
 * clears them in finally even if an assertion fails. Other screens are not built; only the intent
 * each tap starts is checked.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.store.PetStoreDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The steward tab: its first page, and its title button (write a diary, or sign in first). */
@RunWith(RobolectricTestRunner.class)
public class StewardFragmentTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theTitleButtonOpensTheDiaryEditor() {
        TestBackend.signIn(newPhone());
        MainActivity main = openStewardTab();
        tap(main.findViewById(R.id.image_title_right));
        // getNextStartedActivity gives the intent the tap just started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DiarySendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("diary", intent.getStringExtra("type"));
    }

    @Test
    public void theFirstPageShowsTheEntriesAndTheStoresNearestFirst() {
        // With location fixed here, the distance to each store and the list order become known.
        System.setProperty("pet.location.lat", "31.2094");
        System.setProperty("pet.location.lng", "121.4457");
        try {
            MainActivity main = openStewardTab();
            View page = stewardHome(main);
            until("the stores around", () -> shows(page, "精选好店") && shows(page, "萌宠之家"));
            // Each entry label from steward_type_text must appear exactly once on the page.
            for (String entry : main.getResources().getStringArray(R.array.steward_type_text)) {
                assertEquals(entry, 1, texts(page, entry).size());
            }
            // A width of zero or below would leave the entry icons invisible.
            assertTrue("entry icons have a width", byId(page, R.id.iv_label_image).get(0).getLayoutParams().width > 0);
            assertTrue("entry icons have a height", byId(page, R.id.iv_label_image).get(0).getLayoutParams().height > 0);
            // The first store row is the nearest store.
            View first = row(byId(page, R.id.tv_business_title).get(0));
            assertEquals("萌宠之家", ((TextView) first.findViewById(R.id.tv_business_title)).getText().toString());
            // The distance is shown with two decimals and the unit m.
            assertEquals("110.00m", ((TextView) first.findViewById(R.id.tv_business_km)).getText().toString());

            // Entry 1 must open DietActivity on the illness topic.
            tapEntry(main, 1);
            Intent topic = lastStarted(main);
            assertEquals(DietActivity.class.getName(), topic.getComponent().getClassName());
            assertEquals(DietActivity.TOPIC_ILLNESS, topic.getIntExtra(DietActivity.EXTRA_TOPIC, -1));
            tap(first);
            Intent store = lastStarted(main);
            assertEquals(PetStoreDetailActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("萌宠之家", store.getStringExtra("storeName"));
            // The store tap hands on the store's name and its id.
            assertEquals("2501", store.getStringExtra("id"));
        } finally {
            System.clearProperty("pet.location.lat");
            System.clearProperty("pet.location.lng");
        }
    }

    @Test
    public void signedOutTheTitleButtonOpensTheLogin() {
        MainActivity main = signedOutStewardTab();
        tap(main.findViewById(R.id.image_title_right));
        assertEquals(LoginActivity.class.getName(), lastStarted(main).getComponent().getClassName());
    }

    @Test
    public void signedOutAPlanTileOpensTheLogin() {
        MainActivity main = signedOutStewardTab();
        ((TabLayout) main.findViewById(R.id.tab_steward)).getTabAt(1).select();
        View page = main.findViewById(R.id.recycl_calendar);
        // page != null keeps shows from being called on a missing view.
        until("the default acts", () -> page != null && shows(page, "洗浴"));
        View tile = (View) texts(page, "洗浴").get(0).getParent();
        // The tile's parent is the grid, and performItemClick goes through the grid's item
        // listener.
        AdapterView<?> grid = (AdapterView<?>) tile.getParent();
        grid.performItemClick(tile, grid.getPositionForView(tile), 0);
        assertEquals(LoginActivity.class.getName(), lastStarted(main).getComponent().getClassName());
    }

    /**
     * Opens the steward tab with no sign-in and waits for the sticky UserAccount event whose token
     * is the string "null", the signed-out state these tests expect.
     */
    private static MainActivity signedOutStewardTab() {
        MainActivity main = openStewardTab();
        until("the signed-out account", () -> {
            UserAccount account = EventBus.getDefault().getStickyEvent(UserAccount.class);
            return account != null && "null".equals(account.getToken());
        });
        return main;
    }
}
