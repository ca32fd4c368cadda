/*
 * Robolectric tests for the collection and reading-history lists, both opened from labels on the
 * my tab into CentreGetBrowseArticleListActivity. Data is seeded directly through the article
 * loads: CollectionArticleByIdLoad for a collection, and ArticleDetailByIdLoad for reading an
 * article. The tests then open the matching label and check the toolbar title, the listed article,
 * the empty view and clearing. noData finds the screen's own empty view, not the footer's view
 * with the same id.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.centre.activity.CentreGetBrowseArticleListActivity;
import com.pet.online.loads.ArticleDetailByIdLoad;
import com.pet.online.loads.CollectionArticleByIdLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** My collections and my reading history (cleared), from the labels of the my tab. */
@RunWith(RobolectricTestRunner.class)
public class ReadingListsTest {

    @Before
    public void setUp() {
        begin();
    }

    private static CentreGetBrowseArticleListActivity openLabel(String label) {
        View tab = openMyTab().requireView();
        RecyclerView labels = tab.findViewById(R.id.recycler_list_label);
        // The tests wait for more than nine labels, so the label being looked for is already
        // bound.
        TestBackend.idleUntil("the labels", () -> labels.getAdapter().getItemCount() > 9);
        clickItem(findInList(labels, label));
        Intent intent = nextStarted();
        assertEquals(CentreGetBrowseArticleListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CentreGetBrowseArticleListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(CentreGetBrowseArticleListActivity screen) {
        return screen.findViewById(R.id.recyc_centre_browse_artice_list);
    }

    /** The screen's empty view (the list's footer has one of the same id). */
    private static View noData(CentreGetBrowseArticleListActivity screen) {
        // This scans only the direct children of the refresh view's parent. A findViewById on the
        // whole screen could return the list footer's view with the same id.
        ViewGroup frame = (ViewGroup) screen.findViewById(R.id.recycler_view_refresh).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getId() == R.id.ll_no_data) {
                return frame.getChildAt(i);
            }
        }
        throw new AssertionError("no empty view");
    }

    @Test
    public void aCollectedArticleIsListedAndOpens() {
        String token = TestBackend.signIn(newPhone()).getToken();
        AtomicReference<Object> done = new AtomicReference<>();
        // The article is collected directly through the load, and the test waits for any emission
        // before opening the list.
        CollectionArticleByIdLoad.getInstance().collectArticle("1", token).subscribe(done::set);
        TestBackend.idleUntil("the collection", () -> done.get() != null);

        CentreGetBrowseArticleListActivity screen = openLabel("收藏");
        assertEquals("我的收藏", toolbarTitle(screen.findViewById(R.id.toolbar_centre)));
        // The test expects the collected article to appear under this title.
        TestBackend.idleUntil("the list", () -> findInList(list(screen), "布偶猫的一天") != null);
        assertEquals(View.GONE, noData(screen).getVisibility());
        clickItem(findInList(list(screen), "布偶猫的一天"));
        Intent article = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // Opening the entry must pass the article id "1" to the detail screen.
        assertEquals("1", article.getStringExtra("id"));
    }

    @Test
    public void withNoCollectionsTheEmptyViewShows() {
        TestBackend.signIn(newPhone());
        CentreGetBrowseArticleListActivity screen = openLabel("收藏");
        TestBackend.idleUntil("the empty view", () -> noData(screen).getVisibility() == View.VISIBLE);
    }

    @Test
    public void readArticlesAreListedAndCleared() {
        String token = TestBackend.signIn(newPhone()).getToken();
        for (String id : new String[]{"1", "2"}) {
            AtomicReference<Object> read = new AtomicReference<>();
            // Fetching an article's detail with the token is what places it in the reading
            // history. Articles "1" and "2" are each awaited in turn.
            ArticleDetailByIdLoad.getInstance().getArticleDetail(id, token).subscribe(read::set);
            TestBackend.idleUntil("the article", () -> read.get() != null);
        }
        CentreGetBrowseArticleListActivity screen = openLabel("浏览记录");
        assertEquals("我的浏览记录", toolbarTitle(screen.findViewById(R.id.toolbar_centre)));
        TestBackend.idleUntil("the list", () -> list(screen).getAdapter().getItemCount() >= 2);
        assertNotNull(findInList(list(screen), "布偶猫的一天"));

        // The toolbar action asks for confirmation first; clearing only happens after the dialog's
        // confirm button is pressed.
        click(toolbarSave(screen.findViewById(R.id.toolbar_centre)));
        assertEquals("您真的要清除吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_exit_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_dialog));
        // The history is cleared once the "已清除" toast appears, and the empty view must then become
        // visible.
        TestBackend.idleUntil("the history cleared", () -> "已清除".equals(toast()));
        TestBackend.idleUntil("the empty view", () -> noData(screen).getVisibility() == View.VISIBLE);
    }
}
