/*
 * Tests the topic and activity lists reached from the recommend feed, and a topic's own page,
 * against TestBackend. startApp launches the app, waits for the feed, and keeps the feed's
 * RecyclerView in a field. more scrolls the feed in steps until a section title shows, then taps
 * the "更多" button beside it. The tests then follow the started Intents into
 * MoreSpecialListActivity and MoreActivityDetaileActivity, and check the ids passed along.
 */
package com.pet.online.home;

import static com.pet.online.home.HomeTests.clickable;
import static com.pet.online.home.HomeTests.frames;
import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.activity.MoreActivityDetaileActivity;
import com.pet.online.activity.MoreSpecialListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic and activity lists and a topic's page, reached from the recommend feed. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * Set in startApp before each test; feed is the recommend page's list, pager page 0.
     */
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void startApp() {
        TestBackend.start();
        main = HomeTests.launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitForText(pager, "布偶猫的一天");
        // The recommend feed is pager page 0, taken from the adapter's fragment.
        feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void topicListPagesAndOpensATopicWithItsArticles() {
        more("推荐主题");
        MoreSpecialListActivity topics = HomeTests.follow(main, MoreSpecialListActivity.class);
        waitForText(topics.getWindow().getDecorView(), "主题");
        RecyclerView list = topics.findViewById(R.id.zhuti_recyclerview);
        waitForText(list, "新手养猫指南");
        // 12 topics in pages of 10
        HomeTests.scrollUntil(list, "多宠家庭相处之道");
        // Scrolling back to the top rebinds the first topic so that it can be tapped.
        list.scrollToPosition(0);
        frames();

        clickable(waitForText(list, "新手养猫指南")).performClick();
        MoreActivityDetaileActivity topic = HomeTests.follow(topics, MoreActivityDetaileActivity.class);
        View page = topic.findViewById(R.id.zhuangti_detiale_recycler);
        waitForText(page, "本期专题「新手养猫指南」精选多篇实用文章，帮助铲屎官少走弯路。");
        waitForText(page, "专题文章");
        clickable(waitForText(page, "布偶猫的一天")).performClick();
        Intent article = HomeTests.started(topic, ArticleDetailActivity.class);
        // The topic's article row opens the article by its id, here "1".
        assertEquals("1", article.getStringExtra("id"));
    }

    @Test
    public void topicCardInTheFeedOpensTheTopic() {
        feed.scrollBy(0, 800);
        frames();
        // The topic card is the parent of the title text, and its button btn_special opens the
        // topic.
        View card = (View) waitForText(feed, "新手养猫指南").getParent();
        card.findViewById(R.id.btn_special).performClick();
        Intent topic = HomeTests.started(main, MoreActivityDetaileActivity.class);
        // The topic "新手养猫指南" is passed on with id "201".
        assertEquals("201", topic.getStringExtra("id"));
    }

    @Test
    public void activityListPagesToItsEnd() {
        more("最新活动");
        MoreSpecialListActivity activities = HomeTests.follow(main, MoreSpecialListActivity.class);
        waitForText(activities.getWindow().getDecorView(), "活动");
        RecyclerView list = activities.findViewById(R.id.zhuti_recyclerview);
        waitForText(list, "周末萌宠嘉年华");
        // scrollUntil returns the view with the text, so a non-null result means the last activity
        // was reached by paging.
        assertNotNull(HomeTests.scrollUntil(list, "宠物美容体验课"));
    }

    /** Taps "更多" beside the feed's section title. */
    private void more(String title) {
        // At most 20 steps of 300 px, so 6000 px of feed are scrolled before the assert fails with
        // the title as its message.
        View titleView = null;
        for (int i = 0; i < 20 && titleView == null; i++) {
            feed.scrollBy(0, 300);
            frames();
            titleView = HomeTests.text(feed, title);
        }
        assertNotNull(title, titleView);
        ((View) titleView.getParent()).findViewById(R.id.pet_recycle_title_mo).performClick();
    }
}
