/*
 * Tests the article screen against TestBackend, each test opening articles by id through HomeTests
 * and acting on them through taps and dialogs. Signed-in tests sign in with their own phone number
 * so that likes, comments and collections from one test do not show up in another. A change is
 * checked twice: first from the toast and the view right after the tap, then again after finishing
 * the activity and building a fresh one. The private helpers look views up again on each call,
 * because list rows get rebound after every server answer.
 */
package com.pet.online.home;

import static com.pet.online.home.HomeTests.clickable;
import static com.pet.online.home.HomeTests.frames;
import static com.pet.online.home.HomeTests.text;
import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The article page: reading an article with its comments, and, signed in, commenting,
 * replying, liking comments and the article, and collecting it (each change read back from the server by
 * opening the article again); sharing and reporting it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Runs before each test, so every test starts with TestBackend.start() called.
     */
    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        // Also lets clicks that ButterKnife re-enables on the next loop run before the next test
        // taps again.
        HomeTests.frames();
    }

    /**
     * clickable climbs from the title text to the row that holds the click listener, and follow
     * builds the activity from the Intent MainActivity asked for.
     */
    @Test
    public void feedRowOpensTheArticleWithItsComments() {
        MainActivity main = HomeTests.launch();
        clickable(waitForText(main.findViewById(R.id.view_pager), "布偶猫的一天")).performClick();
        ArticleDetailActivity article = HomeTests.follow(main, ArticleDetailActivity.class);

        waitForText(article.getWindow().getDecorView(), "布偶猫的一天");
        // The comment counter of article 1 shows "3"; the three comments are checked at the end of
        // the page below.
        assertEquals("3", text(article, R.id.mv_image_com_text));
        RecyclerView page = article.findViewById(R.id.recyclerView);
        // Scrolling down by 800 pixels brings the related-articles section into layout, so
        // waitForText can find it.
        page.scrollBy(0, 800);
        waitForText(page, "相关文章");
        waitForText(page, "柯基的短腿日常");
        comment(article, "写得很实用，收藏了！");
        // A reply row starts with the replied-to nickname followed by " : ", so this finds the
        // reply line under a comment.
        comment(article, "喵小姐 : ");
        comment(article, "同感，我家毛孩子也是这样。");
    }

    @Test
    public void commentAndReplyAreKeptByTheServer() {
        // The nickname returned at sign-in is how the test finds its own comment and reply later.
        String nick = TestBackend.signIn("13900000101").getNickName();
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("4", 0);
        waitForText(article.getWindow().getDecorView(), "柯基的短腿日常");

        // Tapping the input bar opens the comment dialog that send then fills in.
        article.findViewById(R.id.edit_querys).performClick();
        send("短腿也能跑得很快");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The counter goes from nothing to "1" after the first comment.
        assertEquals("1", text(article, R.id.mv_image_com_text));

        // Tapping your own comment opens a reply dialog, and its hint is the nickname of the
        // person being answered.
        comment(article, nick).performClick();
        assertEquals(nick, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et)).getHint().toString());
        send("谢谢夸奖");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Finishing and reopening the article forces the list and the counter to come from the
        // server, not from the old screen.
        article.finish();

        ArticleDetailActivity again = HomeTests.openArticle("4", 0);
        comment(again, "短腿也能跑得很快");
        comment(again, nick + " : ");
        comment(again, "谢谢夸奖");
        // The counter reads "2" because the reply is counted along with the comment.
        assertEquals("2", text(again, R.id.mv_image_com_text));
    }

    @Test
    public void commentLikeTogglesOnTheServer() {
        TestBackend.signIn("13900000102");
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("1", 0);
        // likeOf finds the heart beside the comment written by "兔兔妈"; it starts at 3 likes.
        View heart = likeOf(article, "兔兔妈");
        assertEquals("3", likes(heart));

        heart.performClick();
        // The wait ends on the success toast, and frames() then lets the list rebind before the
        // heart is looked up again.
        TestBackend.idleUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        assertEquals("4", likes(likeOf(article, "兔兔妈")));
        article.finish();

        article = HomeTests.openArticle("1", 0);
        heart = likeOf(article, "兔兔妈");
        assertEquals("4", likes(heart));
        // The filled small heart icon shows that the server remembered the like for this user.
        assertEquals(R.mipmap.home_icon_like_sel_small, icon((ImageView) heart));
        heart.performClick();
        TestBackend.idleUntil("the unlike", () -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        assertEquals("3", likes(likeOf(article, "兔兔妈")));
    }

    @Test
    public void articleLikeCountsOnceAndIsKept() {
        TestBackend.signIn("13900000103");
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("3", 0);
        waitForText(article.getWindow().getDecorView(), "猫咪为什么喜欢纸箱");
        // The article like counter of article 3 goes 26, then 27 after liking, then 27 again after
        // reopening, then 26 after unliking.
        assertEquals("26", text(article, R.id.check_view_comsel));

        article.findViewById(R.id.mv_image_comsels).performClick();
        TestBackend.idleUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("27", text(article, R.id.check_view_comsel));
        article.finish();

        article = HomeTests.openArticle("3", 0);
        waitForText(article.getWindow().getDecorView(), "猫咪为什么喜欢纸箱");
        assertEquals("27", text(article, R.id.check_view_comsel));
        // The big filled heart resource, read through icon, shows the like state was loaded from
        // the server on reopen.
        assertEquals(R.mipmap.home_icon_like_sel_big, icon(article.findViewById(R.id.mv_image_comsels)));
        article.findViewById(R.id.mv_image_comsels).performClick();
        TestBackend.idleUntil("the unlike", () -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("26", text(article, R.id.check_view_comsel));
    }

    @Test
    public void collectionTogglesOnTheServer() {
        TestBackend.signIn("13900000104");
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("5", 0);
        waitForText(article.getWindow().getDecorView(), "三步学会坐下和握手");
        // home_icon_collect_nor is the not-collected icon; home_icon_collect_sel means collected.
        assertEquals(R.mipmap.home_icon_collect_nor, icon(article.findViewById(R.id.mv_image_nor)));

        article.findViewById(R.id.mv_image_nor).performClick();
        TestBackend.idleUntil("the collection", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        article.finish();

        article = HomeTests.openArticle("5", 0);
        waitForText(article.getWindow().getDecorView(), "三步学会坐下和握手");
        // After reopening, the icon shows the collection the server kept, and a second tap removes
        // it.
        assertEquals(R.mipmap.home_icon_collect_sel, icon(article.findViewById(R.id.mv_image_nor)));
        article.findViewById(R.id.mv_image_nor).performClick();
        TestBackend.idleUntil("the uncollection", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.home_icon_collect_nor, icon(article.findViewById(R.id.mv_image_nor)));
        article.finish();

        article = HomeTests.openArticle("5", 0);
        waitForText(article.getWindow().getDecorView(), "三步学会坐下和握手");
        // A third opening checks that the removal was kept as well.
        assertEquals(R.mipmap.home_icon_collect_nor, icon(article.findViewById(R.id.mv_image_nor)));
    }

    @Test
    public void articleIsSharedAndReported() {
        TestBackend.signIn("13900000105");
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("6", 0);
        waitForText(article.getWindow().getDecorView(), "狗狗的鼻子有多灵");
        // The "more" button is taken by its position: the third child of the article toolbar.
        View more = ((ViewGroup) article.findViewById(R.id.toolbar_article_detail)).getChildAt(2);

        more.performClick();
        // tap runs the option's own click listener, or the item click of the list row it sits in.
        HomeTests.tap(waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信"));
        TestBackend.idleUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        more.performClick();
        HomeTests.tap(waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        // Choosing "举报" opens a second dialog with the reasons, and the latest dialog is searched
        // again for "谣言".
        HomeTests.tap(waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "谣言"));
        TestBackend.idleUntil("the report", () -> "反馈成功,我们会尽快处理.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * No signIn here, and launch removes the sticky UserAccount, so the session check posts the
     * logged-out account.
     */
    @Test
    public void signedOutCommentGoesToLogin() {
        HomeTests.launch();
        ArticleDetailActivity article = HomeTests.openArticle("1", 0);
        waitForText(article.getWindow().getDecorView(), "布偶猫的一天");
        article.findViewById(R.id.edit_querys).performClick();
        // started drains the Intents the article screen asked to start, until it finds one for
        // LoginActivity.
        assertNotNull(HomeTests.started(article, LoginActivity.class));
    }

    /** Types the text into the open comment dialog and presses send; waits for the server's answer. */
    private static void send(String content) {
        // The comment or reply dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(content);
        // Clearing the toasts first means the wait below can only end on the toast answering this
        // send, not on an older one.
        ShadowToast.reset();
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        TestBackend.idleUntil("the comment sent", () -> ShadowToast.getTextOfLatestToast() != null);
        // frames() lets the list and the counter redraw with the server's answer.
        frames();
    }

    /** The view showing this text in the comment list at the end of the page (found afresh each time). */
    private static View comment(ArticleDetailActivity article, String text) {
        // The view is searched again on each call, because the page list rebinds its rows.
        RecyclerView page = article.findViewById(R.id.recyclerView);
        AtomicReference<View> found = new AtomicReference<>();
        // Each attempt scrolls to the last item again, because comments may still be loading or
        // being redrawn.
        TestBackend.idleUntil("\"" + text + "\" in the comments", () -> {
            HomeTests.scrollToEnd(page);
            // The text is only matched inside the comment list, exp_listview_comm, and not
            // elsewhere on the page.
            View list = HomeTests.find(page, v -> v.getId() == R.id.exp_listview_comm);
            found.set(list == null ? null : HomeTests.text(list, text));
            return found.get() != null;
        });
        return found.get();
    }

    /** The heart of the comment written by nick. */
    private static View likeOf(ArticleDetailActivity article, String nick) {
        // The heart is a sibling of the nickname view: it is found in the nickname's parent by the
        // liksel id.
        return ((View) comment(article, nick).getParent()).findViewById(R.id.liksel);
    }

    private static String likes(View heart) {
        // The count sits next to the heart in the same parent, under likselnum.
        return ((TextView) ((View) heart.getParent()).findViewById(R.id.likselnum)).getText().toString();
    }

    private static int icon(ImageView view) {
        // Robolectric's drawable shadow reports which resource the shown image was inflated from,
        // so the test can compare it with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
