/*
 * Drives the food-video screen under Robolectric. A signed-in user opens the video pager with
 * extra id 2, waits for the page showing the expected dish title, collects that video, and
 * switches to the detail page through its comment button. There the user posts a comment. onPage
 * climbs from the title view to the page that holds a given control, so each click lands on the
 * page showing that title rather than on a neighbouring page.
 */
package com.pet.online.city;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.foods.activity.PetFoodsVideoDetailActivity;
import com.pet.online.foods.custom.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Food videos (美食视频): the video pages, collecting one, and its detail page with comments. */
@RunWith(RobolectricTestRunner.class)
public class FoodVideoTest {

    /**
     * Runs before each test, so the test starts from the state CityTests.reset sets up and not
     * from another test's sign-in or data.
     */
    @Before
    public void setUp() {
        CityTests.reset();
    }

    /** The view with the id on the video page that shows the title. */
    private static View onPage(View pager, String title, int id) {
        // Searching from the title view rather than from the whole pager picks the control on that
        // title's page. The loop walks up one parent at a time until an ancestor contains the id,
        // so the id must exist on some ancestor of the title.
        View page = CityTests.text(pager, R.id.tv_title, title);
        while (page.findViewById(id) == null) {
            page = (View) page.getParent();
        }
        return page.findViewById(id);
    }

    @Test
    public void videoPagesCollectAndOpenTheDetailWithComments() {
        TestBackend.signIn(CityTests.newPhone());
        // The food column that opens the videos has set up the screen scale already.
        com.pet.online.ui.UIUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // The pager fills asynchronously after launch, so the test waits for the title below
        // instead of asserting at once.
        PetFoodsVideoDetailActivity videos = CityTests.launch(PetFoodsVideoDetailActivity.class, new Intent().putExtra("id", 2));
        VerticalViewPager pager = videos.findViewById(R.id.vertical_viewpager);
        TestBackend.idleUntil("the video pages", () -> CityTests.shows(pager, "兔肉西兰花"));

        onPage(pager, "兔肉西兰花", R.id.ll_collect).performClick();
        CityTests.awaitToast("收藏成功");

        onPage(pager, "兔肉西兰花", R.id.ll_comment).performClick();
        ViewPager pages = videos.findViewById(R.id.viewpager);
        // The comment button moves the outer ViewPager to its second page, index 1, where the
        // detail list lives.
        assertEquals(1, pages.getCurrentItem());
        RecyclerView detail = videos.findViewById(R.id.recyclerView);
        // Either the recipe heading or the comments header is enough to show that the detail list
        // has loaded.
        TestBackend.idleUntil("the video's recipe", () -> CityTests.shows(detail, "兔肉西兰花：简单易做的营养餐")
                || CityTests.shows(detail, "最新评论"));

        // The send button opens the input that sendComment fills and submits. The toast confirms
        // the server accepted the comment before the list is checked for its text.
        videos.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("视频拍得真清楚");
        CityTests.awaitToast("评论成功");
        TestBackend.idleUntil("the comment", () -> CityTests.shows(detail, "视频拍得真清楚"));
    }
}
