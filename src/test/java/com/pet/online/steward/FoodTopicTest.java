/*
 * Signs in a new user and opens topic 0 of the steward page (food). One test switches food labels
 * and checks which foods each lists; the other opens the food search, runs two searches and opens
 * one result's detail. Text checks poll with until, and each label switch is also checked by a
 * food from the previous list having gone.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.activity.PetFoodDetialActivity;
import com.pet.online.steward.activity.PetFoodSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a pet may eat (管家 page → 饮食禁忌): foods by label and the food search with its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FoodTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void foodsAreListedByLabel() {
        DietActivity diet = openTopic(0);
        View page = diet.findViewById(R.id.vp_diet);
        // Without any tap the page lists the prohibited foods.
        until("the prohibited foods", () -> shows(page, "巧克力") && shows(page, "蔬菜"));
        // Apple is not among the prohibited foods, so its appearance later proves the switch to
        // 可吃.
        assertFalse(shows(page, "苹果"));
        ListView labels = page.findViewById(R.id.list_diet_label);
        // Labels are found inside list_diet_label, and the row around the text is tapped.
        tap((View) texts(labels, "可吃").get(0).getParent());
        until("the allowed foods", () -> shows(page, "苹果") && !shows(page, "巧克力"));
        tap((View) texts(labels, "水果").get(0).getParent());
        // The fruit label mixes fruits from both lists, grapes and avocado, and excludes the
        // vegetable carrot.
        until("the fruits", () -> shows(page, "葡萄") && shows(page, "牛油果") && !shows(page, "胡萝卜"));
    }

    @Test
    public void aSearchedFoodShowsWhetherThePetMayEatIt() {
        DietActivity diet = openTopic(0);
        // The search bar opens the search activity.
        tap(diet.findViewById(R.id.text_search));
        PetFoodSearchActivity search = startedActivity(diet, PetFoodSearchActivity.class);
        View list = search.findViewById(R.id.recycler_search);
        search("鸡", search);
        until("three foods", () -> shows(list, "鸡胸肉") && shows(list, "生鸡蛋") && shows(list, "鸡蛋黄"));
        search("葡萄", search);
        // The second search must replace the results, so chicken breast must disappear.
        until("one food", () -> shows(list, "葡萄") && !shows(list, "鸡胸肉"));
        row(texts(list, "葡萄").get(0)).performClick();
        PetFoodDetialActivity detail = startedActivity(search, PetFoodDetialActivity.class);
        until("the food", () -> "葡萄".equals(((TextView) detail.findViewById(R.id.tv_food_name_detail)).getText().toString()));
        // The detail marks grapes as 禁吃.
        assertEquals("禁吃", ((TextView) detail.findViewById(R.id.tv_food_nature_detail)).getText().toString());
    }

    /**
     * Sets the text, then calls onEditorAction with IME_ACTION_SEARCH, which reaches the field's
     * editor-action listener as the keyboard's search key would.
     */
    private static void search(String name, PetFoodSearchActivity search) {
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
