/*
 * Tests the review section. It covers the home tab's featured reviews, types and per-type
 * articles, paging at the end of that list, the all-reviews screen, publishing a review with a
 * photo, and a review's likes and comments. Opened intents are checked by their extras: uiType 4
 * for an article, viewType 1 for a review's detail and 2 for the review form. Published content is
 * read back through PetReviewLoad so the uploaded image bytes can be compared with the picked
 * file.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.city.activity.PetAddHelpActivity;
import com.pet.online.city.activity.PetReviewActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.fragments.home_fragment.PetReviewFragment;
import com.pet.online.view.PetGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reviews (评测): the home column, all reviews, publishing one, a review with likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Runs before each test, so every test starts from the state CityTests.reset sets up.
     */
    @Before
    public void setUp() {
        CityTests.reset();
    }


    @Test
    public void homeColumnShowsFeaturedReviewsTypesAndTheArticlesOfATypes() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetReviewFragment reviews = CityTests.homeTab(home, PetReviewFragment.class);
        RecyclerView list = reviews.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("banner, types and articles", () -> CityTests.shows(list, "用了一个月的自动猫砂盆")
                && CityTests.shows(list, "狗粮评测") && CityTests.shows(list, "渴望全价猫粮深度评测（第1期）"));

        // Choosing the type reloads the same list in place. The wait requires the earlier article
        // gone, a matching title present and fewer than ten rows, so the old list has been
        // replaced.
        CityTests.text(list, "狗粮评测").performClick();
        TestBackend.idleUntil("the dog food reviews", () -> !CityTests.shows(list, "渴望全价猫粮深度评测（第1期）")
                && CityTests.text(list, "狗粮") != null && CityTests.items(list) < 10);
        // A type's first article may use the big-title layout or the normal one, so both title ids
        // are tried.
        TextView article = CityTests.text(list, R.id.pet_recycler_item_title_big, "狗粮");
        if (article == null) {
            article = CityTests.text(list, R.id.pet_recycler_item_title, "狗粮");
        }
        CityTests.click(article);
        Intent open = CityTests.started(home, ArticleDetailActivity.class);
        // Articles open ArticleDetailActivity with uiType 4.
        assertEquals(4, open.getIntExtra("uiType", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfArticles() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetReviewFragment reviews = CityTests.homeTab(home, PetReviewFragment.class);
        RecyclerView list = reviews.getView().findViewById(R.id.recycler_child_fragment);
        // More than 20 rows means the first page is in; its exact size is recorded rather than
        // fixed.
        TestBackend.idleUntil("the first page", () -> CityTests.items(list) > 20);
        int firstPage = CityTests.items(list);
        CityTests.scrollToEnd(list);
        // The next page adds exactly two rows. A second scroll to the end must leave the count at
        // firstPage + 2.
        TestBackend.idleUntil("the second page", () -> CityTests.items(list) == firstPage + 2);
        CityTests.scrollToEnd(list);
        assertEquals(firstPage + 2, CityTests.items(list));
    }

    @Test
    public void allReviewsListOpensAReview() {
        CityTests.signedOut();
        PetReviewActivity all = CityTests.launch(PetReviewActivity.class, new Intent());
        RecyclerView list = all.findViewById(R.id.fragment_getinfo_recycler);
        TestBackend.idleUntil("the reviews", () -> CityTests.shows(list, "几款冻干零食对比") && CityTests.shows(list, "大型犬牵引绳使用感受"));
        CityTests.click(CityTests.text(list, "几款冻干零食对比"));
        Intent open = CityTests.started(all, PetTonchengHelperDetailActivity.class);
        // A review opens the shared detail activity with its id, 903, as a String and viewType 1.
        assertEquals("903", open.getStringExtra("id"));
        assertEquals(1, open.getIntExtra("viewType", 0));
    }

    @Test
    public void publishingAReviewUploadsItsPhotoAndReloadsTheList() {
        TestBackend.signIn(CityTests.newPhone());
        PetReviewActivity all = CityTests.launch(PetReviewActivity.class, new Intent());
        RecyclerView list = all.findViewById(R.id.fragment_getinfo_recycler);
        TestBackend.idleUntil("the reviews", () -> CityTests.shows(list, "几款冻干零食对比"));
        CityTests.text(all.getWindow().getDecorView(), "发表评测").performClick();
        Intent open = CityTests.started(all, PetAddHelpActivity.class);
        // viewType 2 opens PetAddHelpActivity as the review form.
        assertEquals(2, open.getIntExtra("viewType", 0));
        PetAddHelpActivity add = CityTests.launch(PetAddHelpActivity.class, open);
        ((EditText) add.findViewById(R.id.dialog_title)).setText("新款饮水机体验");
        ((EditText) add.findViewById(R.id.edt_content)).setText("水流很安静，猫咪喝水变多了");
        PetGridView photos = add.findViewById(R.id.pet_grid_view);
        java.io.File photo = CityTests.pickPhoto(add, () -> CityTests.clickItem(photos, 0));
        CityTests.text(add.getWindow().getDecorView(), "发布").performClick();
        CityTests.awaitToast("发布成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The result is delivered to the list by hand, as Robolectric does not pass it back
        // itself; the list must then reload and show the new review.
        shadowOf(all).receiveResult(open, Activity.RESULT_OK, null);
        TestBackend.idleUntil("the new review", () -> CityTests.shows(list, "新款饮水机体验"));
        // Reads page 1, ten per page, with null as the third argument; the test expects the new
        // review first.
        PetReviewBean mine = CityTests.await(PetReviewLoad.getInstance().getPetFocusPage("1", "10", null)).getData().getList().get(0);
        assertEquals("新款饮水机体验", mine.getFocusTitle());
        assertArrayEquals(CityTests.read(photo), CityTests.download(mine.getFocusImg()));
    }

    @Test
    public void reviewTakesLikesAndComments() {
        TestBackend.signIn(CityTests.newPhone());
        PetTonchengHelperDetailActivity detail = CityTests.launch(PetTonchengHelperDetailActivity.class,
                new Intent().putExtra("id", "902").putExtra("viewType", 1));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the review", () -> CityTests.shows(list, "大型犬牵引绳使用感受"));
        // The author's name is checked once the review has loaded.
        assertEquals("汪队长", ((TextView) detail.findViewById(R.id.tv_pet_name)).getText().toString());

        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("点赞成功");
        // Re-reads the count after a layout on each poll so the rebound header is current; one
        // like is expected to give 15.
        TestBackend.idleUntil("15 likes", () -> {
            CityTests.layout(list);
            return "15".equals(((TextView) list.findViewById(R.id.tv_like_sel_number)).getText().toString());
        });

        detail.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("同款，确实好用");
        CityTests.awaitToast("评论成功");
        // The comments header reads 1 once this first comment is in.
        TestBackend.idleUntil("the comment", () -> CityTests.shows(list, "同款，确实好用") && CityTests.shows(list, "最新评论(1)"));
    }
}
