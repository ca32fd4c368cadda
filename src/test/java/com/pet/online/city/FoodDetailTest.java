/*
 * Robolectric tests of the recipe detail screen, launched with the recipe id as the "id" extra.
 * They check the recipe text, its recommendations and comments, collecting, commenting and liking,
 * the redirect to login when signed out, and reporting through the share sheet. Posting a note
 * runs across two screens: the detail screen starts the note editor, the test launches that editor
 * itself from the recorded intent, and then hands the editor's result back to the detail screen.
 * The stored notes are then read back through PetFoodsLoad.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.foods.bean.PetFoodShowListBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.view.PetGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recipe (食谱详情): what it shows, collecting, comments, reporting, posting a note with photos. */
@RunWith(RobolectricTestRunner.class)
public class FoodDetailTest {

    @Before
    public void setUp() {
        CityTests.reset();
    }

    /**
     * Launches a recipe and waits for the notes section header, which the tests take as the sign
     * the recipe has loaded before anything is clicked.
     */
    private static PetFoodDetailActivity detail(String id) {
        PetFoodDetailActivity detail = CityTests.launch(PetFoodDetailActivity.class, new Intent().putExtra("id", id));
        RecyclerView list = detail.findViewById(R.id.pet_recycle_view);
        TestBackend.idleUntil("the recipe", () -> CityTests.shows(list, "大家的笔记"));
        return detail;
    }

    @Test
    public void showsTheRecipeWithItsCommentsAndOpensARecommendedRecipe() {
        TestBackend.signIn(CityTests.newPhone());
        PetFoodDetailActivity detail = detail("1201");
        RecyclerView list = detail.findViewById(R.id.pet_recycle_view);
        // Recipe 1201 is expected to load its name, a recommendations block, a comment, and a
        // comment count of 2.
        TestBackend.idleUntil("recipe, recommendations and comments", () -> CityTests.shows(list, "鸡胸肉南瓜饭")
                && CityTests.shows(list, "相关推荐") && CityTests.shows(list, "学到了，谢谢分享")
                && CityTests.shows(list, "最新评论(2)"));
        assertNotNull(CityTests.text(list, "将食材洗净切小块"));

        // Tapping a recommended recipe starts the same detail screen again, this time for recipe
        // 1202.
        CityTests.click(CityTests.text(list, "牛肉胡萝卜丸"));
        assertEquals("1202", CityTests.started(detail, PetFoodDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void collectingTogglesTheCollection() {
        TestBackend.signIn(CityTests.newPhone());
        PetFoodDetailActivity detail = detail("1203");
        // A fresh account starts uncollected, so the first click collects and the second click
        // undoes it, each with its own toast.
        detail.findViewById(R.id.cl_collect).performClick();
        CityTests.awaitToast("收藏成功");
        detail.findViewById(R.id.cl_collect).performClick();
        CityTests.awaitToast("取消收藏");
    }

    @Test
    public void commentsAndLikesAComment() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        PetFoodDetailActivity detail = detail("1202");
        RecyclerView list = detail.findViewById(R.id.pet_recycle_view);
        // The send button opens the comment box that sendComment fills and sends.
        detail.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("周末试试这个做法");
        CityTests.awaitToast("评论成功");
        // Recipe 1202 must then show the new comment and a comment count of exactly one.
        TestBackend.idleUntil("the comment", () -> CityTests.shows(list, "周末试试这个做法")
                && CityTests.shows(list, "最新评论(1)"));

        // The name view and the like button sit at different depths of the comment row, so the
        // code climbs parents from the name until an ancestor holds the like button.
        View row = (View) CityTests.text(list, R.id.text_name, me.getNickName()).getParent();
        while (row.findViewById(R.id.liksel) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.liksel).performClick();
        CityTests.awaitToast("点赞成功");
    }

    @Test
    public void signedOutUsersAreSentToTheLogin() {
        CityTests.signedOut();
        PetFoodDetailActivity detail = detail("1201");
        // Collecting while signed out starts the login screen instead of calling the backend.
        detail.findViewById(R.id.cl_collect).performClick();
        CityTests.started(detail, LoginActivity.class);
    }

    @Test
    public void reportingARecipe() {
        TestBackend.signIn(CityTests.newPhone());
        PetFoodDetailActivity detail = detail("1201");
        // Reporting takes three steps: the share icon opens a sheet, its report entry opens the
        // reasons, and picking a reason sends the report.
        detail.findViewById(R.id.iv_food_share).performClick();
        TestBackend.idleUntil("the share sheet", () -> CityTests.dialogText("举报") != null);
        CityTests.click(CityTests.dialogText("举报"));
        TestBackend.idleUntil("the report reasons", () -> CityTests.dialogText("抄袭") != null);
        CityTests.click(CityTests.dialogText("抄袭"));
        CityTests.awaitToast("反馈成功,我们会尽快处理.");
    }

    @Test
    public void postingANoteWithAPhotoShowsItOnTheRecipe() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        PetFoodDetailActivity detail = detail("1204");
        detail.findViewById(R.id.cl_comsels).performClick();
        // Robolectric only records the started intent, so the editor is launched by the test from
        // that same intent and must carry type "food_detail".
        Intent open = CityTests.started(detail, DiarySendActivity.class);
        assertEquals("food_detail", open.getStringExtra("type"));
        DiarySendActivity send = CityTests.launch(DiarySendActivity.class, open);
        ((EditText) send.findViewById(R.id.dialog_comment_et)).setText("照着做了一份，狗狗很爱吃");
        PetGridView photos = send.findViewById(R.id.pet_grid_view);
        // Clicking the first tile of the photo grid opens the image chooser; pickPhoto returns the
        // file it supplied.
        java.io.File photo = CityTests.pickPhoto(send, () -> CityTests.clickItem(photos, 0));
        CityTests.text(send.getWindow().getDecorView(), "发布").performClick();
        CityTests.awaitToast("发布成功");
        // The editor must report RESULT_OK to its caller after publishing.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());

        // Handing the result back to the detail screen is what makes it reload its notes. The
        // first note of recipe 1204 is taken as the one just posted.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        PetFoodShowListBean note = CityTests.await(PetFoodsLoad.getInstance().getFoodShows("1204", me.getToken(), 1, 10))
                .getData().getList().get(0);
        assertEquals("照着做了一份，狗狗很爱吃", note.getShowContent());
        // Matching bytes shows the picked photo was uploaded with the note.
        assertArrayEquals(CityTests.read(photo), CityTests.download(note.getShowImg()));
        RecyclerView list = detail.findViewById(R.id.pet_recycle_view);
        TestBackend.idleUntil("the note on the recipe", () -> {
            // RecyclerView binds its rows only on layout, so layout is forced before looking for
            // the note's photo grid, which must hold one photo.
            CityTests.layout(list);
            return list.findViewById(R.id.pet_grid_view) != null
                    && ((android.widget.GridView) list.findViewById(R.id.pet_grid_view)).getCount() == 1;
        });
    }
}
