/*
 * Covers the city help screens, both signed in and signed out. It tests the list of help posts and
 * publishing a post with a photo. It also tests a post's detail: its likes, comments, replies,
 * comment likes and share card. detail opens PetTonchengHelperDetailActivity with viewType 0, the
 * help-post mode, and likes reads the post's like count after laying out the list. The publishing
 * test checks the missing-title toast and the result code. It then reads the post back through
 * PethelpLoad to compare the uploaded photo's bytes with the picked file.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetAddHelpActivity;
import com.pet.online.city.activity.PetTonchengHelperActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.view.PetGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** City help (同城求助): the list, publishing with photos, a post with its likes, comments and replies, sharing. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Runs before each test, so every test starts from the state CityTests.reset sets up.
     */
    @Before
    public void setUp() {
        CityTests.reset();
    }


    /**
     * viewType 0 selects help-post mode, the same value the list screen is asserted to pass when a
     * post is clicked.
     */
    private static PetTonchengHelperDetailActivity detail(String id) {
        PetTonchengHelperDetailActivity detail = CityTests.launch(PetTonchengHelperDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("viewType", 0));
        return detail;
    }

    private static String likes(RecyclerView list) {
        // Laying out first makes the RecyclerView bind its current data, so the header's like
        // count read here reflects the latest adapter update.
        CityTests.layout(list);
        return ((TextView) list.findViewById(R.id.tv_like_sel_number)).getText().toString();
    }

    @Test
    public void listsHelpPostsByDayBelowTheBanner() {
        CityTests.signedOut();
        PetTonchengHelperActivity help = CityTests.launch(PetTonchengHelperActivity.class, new Intent());
        RecyclerView list = help.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the help posts", () -> CityTests.shows(list, "小区发现受伤流浪猫") && CityTests.shows(list, "求推荐靠谱的宠物寄养"));
        // The banner text is checked in the same list as the posts below it.
        assertNotNull(CityTests.text(list, "昨晚在徐家汇附近走失"));
        CityTests.click(CityTests.text(list, "小区发现受伤流浪猫"));
        Intent open = CityTests.started(help, PetTonchengHelperDetailActivity.class);
        // Clicking the post passes its id, 803, as a String with viewType 0.
        assertEquals("803", open.getStringExtra("id"));
        assertEquals(0, open.getIntExtra("viewType", -1));
    }

    @Test
    public void publishingAHelpPostUploadsItsPhotoAndReloadsTheList() {
        TestBackend.signIn(CityTests.newPhone());
        PetTonchengHelperActivity help = CityTests.launch(PetTonchengHelperActivity.class, new Intent());
        RecyclerView list = help.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the help posts", () -> CityTests.shows(list, "小区发现受伤流浪猫"));
        // Signed in, the publish button opens PetAddHelpActivity, and the test launches it from
        // the recorded intent.
        CityTests.text(help.getWindow().getDecorView(), "发布公告").performClick();
        Intent open = CityTests.started(help, PetAddHelpActivity.class);
        PetAddHelpActivity add = CityTests.launch(PetAddHelpActivity.class, open);

        ((EditText) add.findViewById(R.id.edt_content)).setText("黑色泰迪，脖子上有红绳");
        // Content alone is refused: with an empty title, publishing only shows the toast asking
        // for a help title.
        CityTests.text(add.getWindow().getDecorView(), "发布").performClick();
        CityTests.awaitToast("请输入求助标题");

        ((EditText) add.findViewById(R.id.dialog_title)).setText("寻找走失泰迪");
        PetGridView photos = add.findViewById(R.id.pet_grid_view);
        java.io.File photo = CityTests.pickPhoto(add, () -> CityTests.clickItem(photos, 0));
        CityTests.text(add.getWindow().getDecorView(), "发布").performClick();
        CityTests.awaitToast("发布成功");
        // RESULT_OK is set on the form once publishing succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Robolectric does not carry a result back between activities by itself, so the result is
        // delivered to the list manually. The list must then reload and show the new post.
        shadowOf(help).receiveResult(open, Activity.RESULT_OK, null);
        TestBackend.idleUntil("the new post", () -> CityTests.shows(list, "寻找走失泰迪"));
        // Reads page 1, 20 per page, through PethelpLoad; the test expects the just-published post
        // to come first.
        PetHelpAllBean mine = CityTests.await(PethelpLoad.getInstance().getPetHelpAll("1", "20")).getData().getData().get(0);
        assertEquals("寻找走失泰迪", mine.getHelpTitle());
        assertArrayEquals(CityTests.read(photo), CityTests.download(mine.getHelpImg()));
    }

    @Test
    public void publishingWhileSignedOutOpensTheLogin() {
        CityTests.signedOut();
        PetTonchengHelperActivity help = CityTests.launch(PetTonchengHelperActivity.class, new Intent());
        // Signed out, tapping publish must start LoginActivity instead of the form.
        CityTests.text(help.getWindow().getDecorView(), "发布公告").performClick();
        CityTests.started(help, LoginActivity.class);
    }

    @Test
    public void postShowsItsCommentsAndTakesLikesCommentsAndReplies() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        PetTonchengHelperDetailActivity detail = detail("801");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the post and its comments", () -> CityTests.shows(list, "徐汇区寻找走失橘猫") && CityTests.shows(list, "学到了，谢谢分享"));
        // Post 801 starts with two comments and 18 likes, the baseline for the counts checked
        // below.
        assertNotNull(CityTests.text(list, "最新评论(2)"));
        assertEquals("18", ((TextView) list.findViewById(R.id.tv_like_sel_number)).getText().toString());

        // Like, then a second click on the same button to cancel it: the count goes 18 to 19 and
        // back to 18, each step confirmed by its own toast.
        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("点赞成功");
        TestBackend.idleUntil("19 likes", () -> likes(list).equals("19"));
        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("取消点赞成功");
        TestBackend.idleUntil("18 likes", () -> likes(list).equals("18"));

        detail.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("我在附近帮忙找找");
        CityTests.awaitToast("评论成功");
        // The comments header moves from 2 to 3 with the new comment.
        TestBackend.idleUntil("the new comment", () -> CityTests.shows(list, "我在附近帮忙找找") && CityTests.shows(list, "最新评论(3)"));

        // Tapping a commenter's name starts a reply to that comment, which sendComment then
        // submits through the same input.
        CityTests.click(CityTests.text(list, R.id.text_name, "兔兔妈"));
        CityTests.sendComment("谢谢提醒");
        CityTests.awaitToast("评论成功");
        TestBackend.idleUntil("the reply", () -> CityTests.shows(list, "谢谢提醒"));
        // A reply is shown prefixed with the replier's nickname followed by " : ", so the
        // signed-in user's name must appear in that form.
        assertNotNull(CityTests.text(list, me.getNickName() + " : "));
    }

    @Test
    public void likingACommentCountsIt() {
        TestBackend.signIn(CityTests.newPhone());
        PetTonchengHelperDetailActivity detail = detail("801");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the comments", () -> CityTests.shows(list, "学到了，谢谢分享"));
        // Climbs from the commenter's name to the row holding the like button, so the count read
        // belongs to that comment and not another row.
        View row = (View) CityTests.text(list, R.id.text_name, "兔兔妈").getParent();
        while (row.findViewById(R.id.liksel) == null) {
            row = (View) row.getParent();
        }
        TextView count = row.findViewById(R.id.likselnum);
        assertEquals("1", count.getText().toString());
        row.findViewById(R.id.liksel).performClick();
        CityTests.awaitToast("点赞成功");
        // The row is looked up again on each poll after layout, because rebinding can replace the
        // view found earlier.
        TestBackend.idleUntil("2 likes", () -> {
            CityTests.layout(list);
            View r = (View) CityTests.text(list, R.id.text_name, "兔兔妈").getParent();
            while (r.findViewById(R.id.liksel) == null) {
                r = (View) r.getParent();
            }
            return "2".equals(((TextView) r.findViewById(R.id.likselnum)).getText().toString());
        });
    }

    @Test
    public void signedOutUsersSeeCommentsButLikingOpensTheLogin() {
        CityTests.signedOut();
        PetTonchengHelperDetailActivity detail = detail("801");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the post and its comments", () -> CityTests.shows(list, "徐汇区寻找走失橘猫") && CityTests.shows(list, "学到了，谢谢分享"));
        // Signed out, the comments still load, but liking the post starts LoginActivity.
        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.started(detail, LoginActivity.class);
    }

    @Test
    public void sharingAHelpPostShowsItsCard() {
        TestBackend.signIn(CityTests.newPhone());
        PetTonchengHelperDetailActivity detail = detail("802");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the post", () -> CityTests.shows(list, "求推荐靠谱的宠物寄养"));
        // The toolbar icon opens a share card showing the section name and a line of the post's
        // text.
        CityTests.toolbarIcon(detail.findViewById(R.id.toolbar)).performClick();
        TestBackend.idleUntil("the share card", () -> CityTests.dialogText("同城求助") != null);
        assertNotNull(CityTests.dialogText("下周出差五天"));
    }
}
