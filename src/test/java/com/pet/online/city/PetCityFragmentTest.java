/*
 * Checks the pet-city tab of MainActivity. It verifies what the tab loads from the server and
 * which screen each title entry, label, foster and banner opens. It also checks that rows still
 * show after scrolling down and back, and that refreshing after paging returns to the first page.
 * FIRST_PAGE_ROWS is the adapter count once the first page is in, and one load-more adds four
 * rows. frames advances the main looper in 16 ms steps, so smooth scrolling and load-more run
 * frame by frame as on a device rather than in one jump.
 */
package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.activity.TheDoorToFeedActivity;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.fragments.home_fragment.PetCityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** The pet-city home column and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PetCityFragmentTest {
    /** Title, fosters, labels, banner, the first ten of the fourteen articles and the footer. */
    private static final int FIRST_PAGE_ROWS = 15;

    /**
     * Runs before each test, so every test starts from the state CityTests.reset sets up.
     */
    @Before
    public void setUp() {
        CityTests.reset();
    }

    @Test
    public void showsFostersHelpBannerAndLocalArticlesFromTheServer() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("fosters, banner and articles", () -> {
            CityTests.layout(list);
            return CityTests.shows(list, "小橘") && CityTests.shows(list, "黄浦区新开一家宠物友好咖啡馆")
                    && CityTests.shows(list, "昨晚在徐家汇附近走失");
        });
        // Tapping a foster opens its detail with viewType 1 and the foster's id, 1001, as a
        // String.
        CityTests.click(CityTests.text(list, "小橘"));
        Intent intent = CityTests.started(home, PetBlindDetailActivity.class);
        assertEquals(1, intent.getIntExtra("viewType", 0));
        assertEquals("1001", intent.getStringExtra("fosterId"));
    }

    @Test
    public void titleLabelsAndBannerOpenTheirScreens() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("the column", () -> CityTests.shows(list, "我要送养")
                && CityTests.shows(list, "昨晚在徐家汇附近走失"));

        // Signed out, the give-away entry leads to LoginActivity. After signing in, the same tap
        // opens the agreement screen with viewType 2.
        CityTests.click(CityTests.find(list, "我要送养"));
        CityTests.started(home, LoginActivity.class);
        TestBackend.signIn(CityTests.newPhone());
        CityTests.click(CityTests.find(list, "我要送养"));
        assertEquals(2, CityTests.started(home, Activity_XieYi.class).getIntExtra("viewType", 0));
        // Adoption and the dating label both open PetBlindDateActivity; viewType 1 and 2 tell them
        // apart.
        CityTests.click(CityTests.find(list, "宠物领养"));
        assertEquals(1, CityTests.started(home, PetBlindDateActivity.class).getIntExtra("viewType", 0));

        // Label cells go through tapItem, as HealthTest's type items do, while title entries and
        // the banner use click.
        CityTests.tapItem(CityTests.find(list, "上门喂养"));
        CityTests.started(home, TheDoorToFeedActivity.class);
        CityTests.tapItem(CityTests.find(list, "相亲"));
        assertEquals(2, CityTests.started(home, PetBlindDateActivity.class).getIntExtra("viewType", 0));

        // The banner opens help post 801 in help mode, viewType 0.
        CityTests.click(CityTests.find(list, "昨晚在徐家汇附近走失"));
        Intent help = CityTests.started(home, PetTonchengHelperDetailActivity.class);
        assertEquals("801", help.getStringExtra("id"));
        assertEquals(0, help.getIntExtra("viewType", -1));
    }

    @Test
    public void scrollingDownAndBackShowsTheColumnsRows() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("the first page", () -> CityTests.items(list) == FIRST_PAGE_ROWS);
        // Two rounds of flinging to the bottom and stepping back to the top. Rows are recycled and
        // rebound both ways, and the labels must still show their text afterwards.
        for (int i = 0; i < 2; i++) {
            // A distance of 100000 px exceeds the content, so the fling reaches the end; four
            // seconds of frames lets it settle.
            list.smoothScrollBy(0, 100000);
            frames(Duration.ofSeconds(4));
            // canScrollVertically(-1) stays true until the list reaches its top, and each step
            // moves up 60 px per frame.
            while (list.canScrollVertically(-1)) {
                list.scrollBy(0, -60);
                frames(Duration.ofMillis(16));
            }
        }
        assertNotNull(CityTests.text(list, "宠物领养"));
        assertNotNull(CityTests.text(list, "上门喂养"));
    }

    @Test
    public void refreshingAfterLoadingMoreShowsTheFirstPageAgain() throws Exception {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView list = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("the first page", () -> CityTests.items(list) == FIRST_PAGE_ROWS);
        // Reaching the end triggers the next page. Frames are pumped on each poll so the
        // scroll-driven load can run, and four more rows give 19.
        CityTests.scrollToEnd(list);
        TestBackend.idleUntil("the second page", () -> {
            frames(Duration.ofMillis(16));
            return CityTests.items(list) == FIRST_PAGE_ROWS + 4;
        });

        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the fragment's refresh without simulating the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(city.getView().findViewById(R.id.sweiperefresh))).onRefresh();
        // Refresh replaces the paged list with the first page, so the count drops from 19 back to
        // 15 instead of growing.
        TestBackend.idleUntil("the first page again", () -> CityTests.items(list) == FIRST_PAGE_ROWS);
        assertNotNull(CityTests.find(list, "黄浦区新开一家宠物友好咖啡馆"));
    }

    /** Runs the main looper frame by frame for the given time, as the screen's clock does. */
    private static void frames(Duration time) {
        // Each 16 ms step is about one 60 Hz frame. Four seconds runs 250 steps, and any duration
        // from 1 to 16 ms runs exactly one.
        for (long t = 0; t < time.toMillis(); t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
