/*
 * Robolectric tests of food notes: the list screen, opened with a "detailId" extra that is either
 * a recipe id or, with viewType 1, an account id for one's own works; and the detail screen for a
 * single note, opened with "showId". postNote stores notes straight through PetFoodsLoad with the
 * same multipart fields the note editor sends, so each test begins with known notes. The tests
 * then drive likes, paging, comments and replies, and the toolbar icon, which deletes the note for
 * its author and reports it for anyone else.
 */
package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.foods.activity.PetFoodShowActivity;
import com.pet.online.foods.activity.PetFoodShowDetailActivity;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/** Food notes (晒图): the notes of a recipe, my works, a note with likes and comments, deleting, reporting. */
@RunWith(RobolectricTestRunner.class)
public class FoodShowTest {

    @Before
    public void setUp() {
        CityTests.reset();
    }

    /** A note of the signed-in user on the recipe, sent as the note editor sends it. */
    private static String postNote(UserAccount me, String detailId, String content) {
        // Only recipe, token and text are sent, so these notes have no photo.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("detailId", detailId));
        parts.add(MultipartBody.Part.createFormData("token", me.getToken()));
        parts.add(MultipartBody.Part.createFormData("showContent", content));
        CityTests.await(PetFoodsLoad.getInstance().addShow(parts));
        // Returns the id of the first entry in the user's works, which the tests take as the note
        // just posted.
        return CityTests.await(PetFoodsLoad.getInstance().getUserShows(me.getAccountId(), me.getToken(), 1, 10))
                .getData().getList().get(0).getId();
    }

    private static String likes(RecyclerView list) {
        CityTests.layout(list);
        // findViewById on the list returns the first bound row's count, so this reads the top
        // note's likes.
        return ((TextView) list.findViewById(R.id.tv_like_sel_number)).getText().toString();
    }

    @Test
    public void notesOfARecipeTakeLikesAndOpenTheNote() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        String id = postNote(me, "1205", "鸡心要切得很碎");
        PetFoodShowActivity notes = CityTests.launch(PetFoodShowActivity.class, new Intent().putExtra("detailId", "1205"));
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        TestBackend.idleUntil("the note", () -> CityTests.shows(list, "鸡心要切得很碎"));

        // Liking twice toggles: the first click likes and the count shows 1, the second click
        // removes it.
        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("点赞成功");
        TestBackend.idleUntil("one like", () -> likes(list).contains("1"));
        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("取消点赞");

        // Tapping the author's name opens that note's detail screen with its id as "showId".
        CityTests.click(CityTests.text(list, R.id.tv_user_name, me.getNickName()));
        assertEquals(id, CityTests.started(notes, PetFoodShowDetailActivity.class).getStringExtra("showId"));
    }

    @Test
    public void aLikeAfterTheSecondPageReloadsFromTheFirstPage() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        // Eleven notes fill more than the first page, so scrolling to the end has a second page to
        // load.
        for (int i = 1; i <= 11; i++) {
            postNote(me, "1205", "第" + i + "条笔记");
        }
        PetFoodShowActivity notes = CityTests.launch(PetFoodShowActivity.class, new Intent().putExtra("detailId", "1205"));
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        // 11 rows is the first page as shown; any count above it means the second page was
        // appended.
        TestBackend.idleUntil("the first page", () -> CityTests.items(list) == 11);
        CityTests.scrollToEnd(list);
        TestBackend.idleUntil("the second page", () -> CityTests.items(list) > 11);
        // Scroll back to the top and force a layout so findViewById finds the first row's like
        // button.
        list.scrollToPosition(0);
        CityTests.layout(list);

        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("点赞成功");
        TestBackend.idleUntil("the liked note on the first page", () -> likes(list).contains("1"));
        // After the like, the count drops back to the first page's 11 rows, so the like reloads
        // the list from page one and drops the second page.
        assertEquals(11, CityTests.items(list));
    }

    @Test
    public void myWorksListOnlyMyNotes() {
        // Signing in again switches the current user, so the first note belongs to someone else.
        UserAccount other = TestBackend.signIn(CityTests.newPhone());
        postNote(other, "1206", "别人的作品");
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        postNote(me, "1206", "我的第一份兔肉饭");
        // viewType 1 with the account id as detailId lists only this user's works under the title
        // "我的作品".
        PetFoodShowActivity mine = CityTests.launch(PetFoodShowActivity.class,
                new Intent().putExtra("detailId", me.getAccountId()).putExtra("viewType", 1));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        TestBackend.idleUntil("my note", () -> CityTests.shows(list, "我的第一份兔肉饭"));
        assertNull(CityTests.text(list, "别人的作品"));
        assertEquals("我的作品", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void ownNoteTakesCommentsAndIsDeletedFromTheToolbar() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        String id = postNote(me, "1207", "羊肉要炖久一点");
        PetFoodShowDetailActivity detail = CityTests.launch(PetFoodShowDetailActivity.class, new Intent().putExtra("showId", id));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the note", () -> CityTests.shows(list, "羊肉要炖久一点"));

        // The first comment goes through the send button. Tapping the user's name in that comment
        // then opens a reply to it, sent the same way.
        detail.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("看起来很香");
        CityTests.awaitToast("评论成功");
        TestBackend.idleUntil("the comment", () -> CityTests.shows(list, "看起来很香"));
        CityTests.click(CityTests.text(list, R.id.text_name, me.getNickName()));
        CityTests.sendComment("谢谢夸奖");
        CityTests.awaitToast("评论成功");
        TestBackend.idleUntil("the reply", () -> CityTests.shows(list, "谢谢夸奖"));

        // On one's own note the toolbar icon deletes it; the screen closes and the user's works
        // come back empty.
        CityTests.toolbarIcon(detail.findViewById(R.id.toolbar)).performClick();
        CityTests.awaitToast("删除成功");
        assertTrue(detail.isFinishing());
        assertTrue(CityTests.await(PetFoodsLoad.getInstance().getUserShows(me.getAccountId(), me.getToken(), 1, 10))
                .getData().getList().isEmpty());
    }

    @Test
    public void anotherUsersNoteIsReportedFromTheToolbar() {
        UserAccount author = TestBackend.signIn(CityTests.newPhone());
        String id = postNote(author, "1208", "鳕鱼要去刺");
        // A second sign-in makes the viewer someone other than the author, so the same toolbar
        // icon offers report reasons instead of deleting.
        TestBackend.signIn(CityTests.newPhone());
        PetFoodShowDetailActivity detail = CityTests.launch(PetFoodShowDetailActivity.class, new Intent().putExtra("showId", id));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the note", () -> CityTests.shows(list, "鳕鱼要去刺"));
        CityTests.toolbarIcon(detail.findViewById(R.id.toolbar)).performClick();
        TestBackend.idleUntil("the report reasons", () -> CityTests.dialogText("标题夸张") != null);
        CityTests.click(CityTests.dialogText("标题夸张"));
        CityTests.awaitToast("反馈成功,我们会尽快处理.");
    }
}
