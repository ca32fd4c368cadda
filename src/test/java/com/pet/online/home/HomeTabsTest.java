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
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.activity.PetCityTuoyunActivity;
import com.pet.online.city.activity.PetHealthNewActivity;
import com.pet.online.foods.PetFoodsActivity;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.foods.activity.PetFoodsVideoDetailActivity;
import com.pet.online.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's other columns: 同城 (J22), 美食 (J23), 养护 (J24) and 评测 (J25); each lists from the server
 * and opens its screens, and their article rows open the article page of their family.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private MainActivity main;
    private ViewPager pager;

    @Before
    public void startApp() {
        TestBackend.start();
        main = HomeTests.launch();
        pager = main.findViewById(R.id.view_pager);
        waitForText(pager, "布偶猫的一天");
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void cityTabOpensFostersLabelsAndLocalArticles() {
        RecyclerView list = show("同城").findViewById(R.id.recycler_child_fragment);
        HomeTests.tap(waitForText(list, "雪球"));
        Intent foster = HomeTests.started(main, PetBlindDetailActivity.class);
        assertEquals("1003", foster.getStringExtra("fosterId"));
        HomeTests.tap(waitForText(list, "托运"));
        assertNotNull(HomeTests.started(main, PetCityTuoyunActivity.class));
        waitForText(list, "宠物领养").performClick();
        assertEquals(1, HomeTests.started(main, PetBlindDateActivity.class).getIntExtra("viewType", 0));
        // signed out: giving a pet away asks for a login first
        waitForText(list, "我要送养").performClick();
        assertNotNull(HomeTests.started(main, LoginActivity.class));

        clickable(HomeTests.scrollUntil(list, "黄浦区新开一家宠物友好咖啡馆")).performClick();
        assertArticlePage(3, "黄浦区新开一家宠物友好咖啡馆");
    }

    @Test
    public void foodTabFiltersByKindAndOpensRecipes() {
        View tab = show("美食");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitForText(list, "鸡胸肉南瓜饭");
        waitForText(list, "面点").performClick();
        waitForText(list, "南瓜小饼干");
        assertEquals(null, HomeTests.text(list, "鸡胸肉南瓜饭"));
        clickable(HomeTests.text(list, "南瓜小饼干")).performClick();
        assertEquals("1223", HomeTests.started(main, PetFoodDetailActivity.class).getStringExtra("id"));

        HomeTests.tap(waitForText(list, "美食视频"));
        assertEquals(2, HomeTests.started(main, PetFoodsVideoDetailActivity.class).getIntExtra("id", 0));
        HomeTests.tap(waitForText(list, "营养搭配"));
        assertEquals(3, HomeTests.started(main, PetFoodsActivity.class).getIntExtra("viewType", 0));
    }

    @Test
    public void healthTabOpensTypesAndArticles() {
        RecyclerView list = show("养护").findViewById(R.id.recycler_child_fragment);
        HomeTests.tap(waitForText(list, "驱虫"));
        assertNotNull(HomeTests.started(main, PetHealthNewActivity.class));
        clickable(waitForText(list, "幼猫疫苗接种时间表")).performClick();
        assertArticlePage(5, "幼猫疫苗接种时间表");
    }

    @Test
    public void reviewTabFiltersByTypeAndOpensArticles() {
        RecyclerView list = show("评测").findViewById(R.id.recycler_child_fragment);
        waitForText(list, "渴望全价猫粮深度评测（第1期）");
        waitForText(list, "狗粮评测").performClick();
        waitForText(list, "大型犬狗粮横评");
        clickable(HomeTests.text(list, "大型犬狗粮横评")).performClick();
        assertArticlePage(4, "大型犬狗粮横评");
    }

    private View show(String title) {
        waitForText(main.findViewById(R.id.tablayout), title).performClick();
        frames();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The article page the row asked for opens with its family's type and shows the article. */
    private void assertArticlePage(int uiType, String title) {
        Intent intent = HomeTests.started(main, ArticleDetailActivity.class);
        assertEquals(uiType, intent.getIntExtra("uiType", -1));
        ArticleDetailActivity article = org.robolectric.Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        waitForText(article.findViewById(R.id.recyclerView), title);
    }
}
