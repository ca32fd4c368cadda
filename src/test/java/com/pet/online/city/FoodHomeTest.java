/*
 * Robolectric tests of the food column on the home screen and of the recipe list screen for one
 * category. The foodColumn helper opens the food tab on MainActivity and returns its list, and the
 * tests tap headers, labels, banner pages and entries in it, checking which activity and extras
 * each tap starts. One test checks paging: scrolling to the end loads exactly one further page,
 * and scrolling again adds nothing.
 */
package com.pet.online.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.foods.PetFoodsActivity;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.foods.activity.PetFoodsVideoDetailActivity;
import com.pet.online.fragments.home_fragment.PetFoodFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The food column (美食): ads, the label row, the recipes of a kind, paging, the food lists. */
@RunWith(RobolectricTestRunner.class)
public class FoodHomeTest {

    @Before
    public void setUp() {
        // Each test expects the food column in its starting state, with meat recipes shown first,
        // which relies on this reset.
        CityTests.reset();
    }

    private static RecyclerView foodColumn(MainActivity home) {
        PetFoodFragment food = CityTests.homeTab(home, PetFoodFragment.class);
        return food.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void showsAdsLabelsAndTheRecipesOfTheCheckedKind() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        RecyclerView list = foodColumn(home);
        // Before any label is clicked, the list shows an ad title, the video entry and a meat
        // recipe, so the meat kind is the one checked at start.
        TestBackend.idleUntil("ads, labels and meat recipes", () -> CityTests.shows(list, "夏日清爽鲜食")
                && CityTests.shows(list, "美食视频") && CityTests.shows(list, "鸡胸肉南瓜饭"));

        CityTests.text(list, "粥类").performClick();
        // Checking the porridge label must replace the meat recipes, not add to them.
        TestBackend.idleUntil("the porridges", () -> CityTests.shows(list, "鸡肉小米粥") && !CityTests.shows(list, "鸡胸肉南瓜饭"));
        CityTests.click(CityTests.text(list, "鸡肉小米粥"));
        assertEquals("1233", CityTests.started(home, PetFoodDetailActivity.class).getStringExtra("id"));

        // Banner pages are plain ImageViews inside the banner, gathered so the first page can be
        // tapped; it opens recipe 1201.
        List<ImageView> pages = new ArrayList<>();
        CityTests.collectType(list.findViewById(R.id.banner), ImageView.class, pages);
        CityTests.click(pages.get(0));
        assertEquals("1201", CityTests.started(home, PetFoodDetailActivity.class).getStringExtra("id"));

        CityTests.tapItem(CityTests.text(list, "美食视频"));
        CityTests.started(home, PetFoodsVideoDetailActivity.class);
        CityTests.tapItem(CityTests.text(list, home.getString(R.string.pet_food_comm)));
        // The community entry opens the food list screen with viewType 4.
        assertEquals(4, CityTests.started(home, PetFoodsActivity.class).getIntExtra("viewType", 0));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        RecyclerView list = foodColumn(home);
        // The first page already holds more than 20 rows, because headers, ads and labels share
        // the list with the recipes.
        TestBackend.idleUntil("the first page", () -> CityTests.items(list) > 20);
        int firstPage = CityTests.items(list);
        CityTests.scrollToEnd(list);
        // The second page adds exactly two rows. After a second scroll to the end the count must
        // not change, which shows nothing further is appended.
        TestBackend.idleUntil("the second page", () -> CityTests.items(list) == firstPage + 2);
        CityTests.scrollToEnd(list);
        shadowIdle();
        assertEquals(firstPage + 2, CityTests.items(list));
    }

    /**
     * Idles for half a second of wall time so that any late reply to the second scroll would land
     * before the count is checked.
     */
    private static void shadowIdle() {
        long end = System.currentTimeMillis() + 500;
        TestBackend.idleUntil("replies", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void foodListOfACategoryOpensARecipe() {
        TestBackend.signIn(CityTests.newPhone());
        // viewType 3 is the nutrition category: it lists 1201 and 1204 but not 1202, and shows the
        // matching title string.
        PetFoodsActivity foods = CityTests.launch(PetFoodsActivity.class, new Intent().putExtra("viewType", 3));
        RecyclerView list = foods.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the nutrition recipes", () -> CityTests.shows(list, "鸡胸肉南瓜饭") && CityTests.shows(list, "鸭肉蔬菜饼"));
        assertNull(CityTests.text(list, "牛肉胡萝卜丸"));
        assertNotNull(CityTests.text(foods.getWindow().getDecorView(), foods.getString(R.string.pet_food_yingyang)));
        CityTests.click(CityTests.text(list, "鸭肉蔬菜饼"));
        assertEquals("1204", CityTests.started(foods, PetFoodDetailActivity.class).getStringExtra("id"));
    }
}
