/*
 * Drives the home screen's PK tab through MainActivity under Robolectric, against the in-process
 * test backend that each test starts first. pkList selects the PK tab, takes the RecyclerView from
 * the pager's fourth page and waits for the first topic, so every test starts from a filled list.
 * card always reads the item at position 0, so votes and taps land on the first topic. Vote and
 * comment results are awaited through the latest toast text. The vote counts read from the list
 * card must match those on the topic page.
 */
package com.pet.online.home;

import static com.pet.online.home.HomeTests.clickable;
import static com.pet.online.home.HomeTests.frames;
import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PK tab: the vote topics page by page, a vote and a change of side, a topic's page with its comments. */
@RunWith(RobolectricTestRunner.class)
public class VertuTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void pkTabListsEveryTopicOnce() {
        RecyclerView list = pkList(HomeTests.launch());
        // scrollUntil moves the list until each text is bound, so every page of topics, down to
        // the end marker, is loaded before counting.
        HomeTests.scrollUntil(list, "养一只还是养两只？");
        HomeTests.scrollUntil(list, "—— 到底了 ——");
        // 12 topics and the footer
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void voteIsCountedAndCanChangeSides() {
        TestBackend.signIn("13900000301");
        MainActivity main = HomeTests.launch();
        RecyclerView list = pkList(main);
        // iv_lefte is side A of the first card; the wait for the success toast keeps the second
        // tap from racing the first request.
        card(list).findViewById(R.id.iv_lefte).performClick();
        TestBackend.idleUntil("the vote", () -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        // Without this reset the latest toast would still read 投票成功 from the first vote, and the
        // next wait would pass before the change of side is answered.
        ShadowToast.reset();
        card(list).findViewById(R.id.iv_right).performClick();
        TestBackend.idleUntil("the change of side", () -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the adapter rebind after the answer, so card(list) reads the refreshed counts
        // rather than the old ones.
        frames();
        assertEquals("20", count(card(list), R.id.tv_selectANumber));
        assertEquals("16", count(card(list), R.id.tv_selectBNumber));

        // clickable climbs from the title text to the view that takes the tap.
        clickable(HomeTests.text(card(list), "猫派还是狗派？")).performClick();
        ArticleDetailActivity topic = HomeTests.follow(main, ArticleDetailActivity.class);
        // Opening from a PK card must pass uiType 1 to the detail activity.
        assertEquals(1, topic.getIntent().getIntExtra("uiType", -1));
        View page = topic.findViewById(R.id.recyclerView);
        waitForText(page, "猫派");
        assertEquals("20", count(page, R.id.tv_selectANumber));
        assertEquals("16", count(page, R.id.tv_selectBNumber));
    }

    @Test
    public void topicPageTakesAComment() {
        TestBackend.signIn("13900000302");
        MainActivity main = HomeTests.launch();
        RecyclerView list = pkList(main);
        // started only returns the intent, so the test builds the detail activity from it itself
        // two lines below.
        card(list).findViewById(R.id.tv_vertu_comment_number).performClick();
        Intent intent = HomeTests.started(main, ArticleDetailActivity.class);
        assertEquals("0", intent.getStringExtra("flag"));
        ArticleDetailActivity topic = org.robolectric.Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        RecyclerView page = topic.findViewById(R.id.recyclerView);
        waitForText(page, "猫派还是狗派？");

        topic.findViewById(R.id.edit_querys).performClick();
        // The comment box is a dialog, and getLatestDialog returns the one the tap on edit_querys
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("猫派，因为猫咪会踩奶");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        TestBackend.idleUntil("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment can be bound below the visible rows, so the list is scrolled until it
        // appears.
        HomeTests.scrollUntil(page, "猫派，因为猫咪会踩奶");
    }

    /**
     * Tabs to PK and waits for the first topic, so callers get a bound list.
     */
    private static RecyclerView pkList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitForText(main.findViewById(R.id.tablayout), "PK").performClick();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recycler_ver);
        waitForText(list, "猫派还是狗派？");
        return list;
    }

    private static View card(RecyclerView list) {
        // findViewByPosition gives null once position 0 is scrolled out of layout, so this only
        // works while the list is at its top.
        return list.getLayoutManager().findViewByPosition(0);
    }

    /**
     * Searches the whole tree under root for the id, so it works for the card and the page alike;
     * the view found must be a TextView.
     */
    private static String count(View root, int id) {
        return ((TextView) HomeTests.find(root, v -> v.getId() == id)).getText().toString();
    }
}
