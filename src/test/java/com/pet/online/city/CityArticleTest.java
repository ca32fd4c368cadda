/*
 * Opens articles from three columns on the article detail screen and checks one action on each: a
 * like on a city article reached from the home screen, a comment on a review article and a collect
 * on a health article. article launches the detail with the given intent and waits until the title
 * shows. The uiType extra, 3, 4 or 5, tells which column the article belongs to.
 */
package com.pet.online.city;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.fragments.home_fragment.PetCityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The articles of the city, review and health columns, read on the article page (uiType 3, 4, 5). */
@RunWith(RobolectricTestRunner.class)
public class CityArticleTest {

    @Before
    public void setUp() {
        CityTests.reset();
    }

    private static ArticleDetailActivity article(Intent intent, String title) {
        ArticleDetailActivity article = CityTests.launch(ArticleDetailActivity.class, intent);
        RecyclerView list = article.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the article", () -> CityTests.shows(list, title));
        return article;
    }

    @Test
    public void localArticleFromTheCityColumnTakesALike() {
        TestBackend.signIn(CityTests.newPhone());
        // home saves the privacy consent and waits until the home pager holds at least four pages;
        // homeTab then switches the pager to the city page.
        MainActivity home = CityTests.home();
        PetCityFragment city = CityTests.homeTab(home, PetCityFragment.class);
        RecyclerView column = city.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("the local articles", () -> CityTests.shows(column, "黄浦区新开一家宠物友好咖啡馆"));
        CityTests.click(CityTests.text(column, "黄浦区新开一家宠物友好咖啡馆"));
        Intent open = CityTests.started(home, ArticleDetailActivity.class);
        // The city column opens articles with uiType 3; the other two tests build their intents
        // themselves with 4 and 5.
        assertEquals(3, open.getIntExtra("uiType", 0));

        ArticleDetailActivity article = article(open, "黄浦区新开一家宠物友好咖啡馆");
        article.findViewById(R.id.mv_image_comsels).performClick();
        CityTests.awaitToast("点赞成功");
    }

    @Test
    public void reviewArticleTakesAComment() {
        TestBackend.signIn(CityTests.newPhone());
        ArticleDetailActivity article = article(new Intent().putExtra("id", "502").putExtra("uiType", 4),
                "爱肯拿无谷猫粮深度评测（第2期）");
        // Clicking the comment field opens the comment dialog; sendComment waits for it, types the
        // text and sends it.
        article.findViewById(R.id.edit_querys).performClick();
        CityTests.sendComment("第二期也很详细");
        CityTests.awaitToast("评论成功");
        RecyclerView list = article.findViewById(R.id.recyclerView);
        // The new comment must then appear in the article's own list.
        TestBackend.idleUntil("the comment", () -> CityTests.shows(list, "第二期也很详细"));
    }

    @Test
    public void healthArticleIsCollected() {
        TestBackend.signIn(CityTests.newPhone());
        ArticleDetailActivity article = article(new Intent().putExtra("id", "603").putExtra("uiType", 5), "体内驱虫药怎么选");
        article.findViewById(R.id.mv_image_nor).performClick();
        CityTests.awaitToast("收藏成功");
    }
}
