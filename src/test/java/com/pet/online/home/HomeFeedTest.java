/*
 * Tests the home tab of MainActivity against TestBackend: the column tabs, the recommend feed, one
 * column's paged list, the banner and the city picker. Each test starts from an app already
 * showing the first feed article, with main and pager kept in fields. page looks up a pager page's
 * fragment view by position, so the tests can search inside one page only. Banner pages are told
 * apart by their scroll position, and the city result is handed back by hand.
 */
package com.pet.online.home;

import static com.pet.online.home.HomeTests.clickable;
import static com.pet.online.home.HomeTests.frames;
import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.activity.PetArticleWebActivity;
import com.pet.online.activity.PetCityPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: columns as tabs, the recommend feed, a column's list, banners, the city. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Set in startApp before each test and used by page().
     */
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void startApp() {
        TestBackend.start();
        main = HomeTests.launch();
        pager = main.findViewById(R.id.view_pager);
        // Waiting for the first feed article makes sure the pager's pages exist before the tests
        // look inside them.
        waitForText(pager, "布偶猫的一天");
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void shownColumnsBecomeTabsAndAColumnPagesToItsEnd() {
        List<String> titles = new ArrayList<>();
        // The tab titles come from the pager adapter, in page order.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        // 科普 is not flagged to be shown
        assertEquals(Arrays.asList("推荐", "同城", "美食", "PK", "评测", "养护", "萌宠", "训练", "趣闻"), titles);

        waitForText(main.findViewById(R.id.tablayout), "训练").performClick();
        // "训练" is at index 7 of the titles above, counting "推荐" as 0.
        assertEquals(7, pager.getCurrentItem());
        View column = page(7);
        waitForText(column, "如何教狗狗定点上厕所");
        RecyclerView list = column.findViewById(R.id.recycler_child_fragment);
        // scrollUntil keeps scrolling by half a screen at a time, pausing while "正在加载..." is
        // shown, until the end footer appears.
        HomeTests.scrollUntil(list, "—— 到底了 ——");
        // the column has 12 articles, in pages of 10
        assertNotNull(HomeTests.text(list, "用零食奖励建立好习惯"));
        // 12 article rows plus two other items: 12 articles loaded as 10 and then 2.
        assertEquals(12 + 1 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void recommendFeedLoadsPageByPageToTheEnd() {
        RecyclerView feed = page(0).findViewById(R.id.recyclerView);
        // The count after the first page is the baseline, so the header rows do not have to be
        // known.
        int firstPage = feed.getAdapter().getItemCount();
        HomeTests.scrollUntil(feed, "—— 到底了 ——");
        // 36 recommended articles in pages of 10: three more pages, 26 more rows
        assertEquals(firstPage + 26, feed.getAdapter().getItemCount());
        assertNotNull(HomeTests.text(feed, "狗狗摇尾巴不一定是开心"));
    }

    @Test
    public void feedScrolledAwayAndBackShowsTheTopicsAgain() {
        RecyclerView feed = page(0).findViewById(R.id.recyclerView);
        feed.scrollBy(0, 800);
        frames();
        assertNotNull(HomeTests.text(feed, "新手养猫指南"));
        // 30 steps of 300 px scroll 9000 px down; the 40 steps back scroll 12000 px up, which is
        // enough to reach the top.
        for (int i = 0; i < 30; i++) {
            feed.scrollBy(0, 300);
            frames();
        }
        for (int i = 0; i < 40; i++) {
            feed.scrollBy(0, -300);
            frames();
        }
        // Scrolling the same 800 px as at the start must show the topic section again after its
        // rows were recycled.
        feed.scrollBy(0, 800);
        frames();
        assertNotNull(HomeTests.text(feed, "推荐主题"));
        assertNotNull(HomeTests.text(feed, "新手养猫指南"));
    }

    @Test
    public void bannerOpensTheArticleOrTheWebPage() {
        // The banner is the first shown ViewPager inside the feed page that is not the tab pager
        // itself.
        ViewPager banner = (ViewPager) HomeTests.find(page(0), v -> v instanceof ViewPager && v != pager);
        clickable(shownPage(banner)).performClick();
        Intent article = HomeTests.started(main, ArticleDetailActivity.class);
        // The first banner opens article 1 with uiType 0, the same extras the article rows use.
        assertEquals("1", article.getStringExtra("id"));
        assertEquals(0, article.getIntExtra("uiType", -1));

        // The second banner page is moved to without animation, then frames() lets it lay out.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        frames();
        clickable(shownPage(banner)).performClick();
        PetArticleWebActivity web = HomeTests.follow(main, PetArticleWebActivity.class);
        // The web page loads the banner's link, which is built from the test backend's base URL.
        assertEquals(TestBackend.start().baseUrl() + "img/ad-page-2.png", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void pickedCityIsShownOnTheHomeTab() {
        CheckBox city = main.findViewById(R.id.cb_dress);
        city.performClick();
        PetCityPickerActivity picker = HomeTests.follow(main, PetCityPickerActivity.class);
        ((android.widget.EditText) picker.findViewById(R.id.et_city_search)).setText("杭州");
        frames();
        clickable(waitForText(picker.findViewById(R.id.rv_city_list), "杭州")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not send the picker's result back on its own, so it is passed to
        // MainActivity with the request Intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("杭州", city.getText().toString());
    }

    private View page(int position) {
        // The page's fragment comes from the adapter by position, and its root view is returned.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The banner page now on screen. */
    private static View shownPage(ViewPager banner) {
        // The banner page on screen is the child whose left edge matches the pager's current
        // scroll offset.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child.getLeft() == banner.getScrollX()) {
                return child;
            }
        }
        // Fails the test when no child lines up with the scroll offset.
        throw new AssertionError("no banner page shown");
    }

    private static android.webkit.WebView webView(Activity activity) {
        // Uses find, so only a WebView that is shown is returned.
        return (android.webkit.WebView) HomeTests.find(activity.getWindow().getDecorView(), v -> v instanceof android.webkit.WebView);
    }
}
