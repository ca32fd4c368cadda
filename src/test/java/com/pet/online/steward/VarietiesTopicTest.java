/*
 * Robolectric tests of the breed encyclopedia, topic 5 of the steward page, opened through
 * StewardTests helpers against TestBackend. One test taps a breed in the list; the other opens the
 * search page, searches "短毛" and taps a result. Both check that PetVarietiesDetailActivity was
 * started with the breed's id and that its page shows the breed's sections. Each test waits with
 * until before it reads or taps views whose text comes from the backend.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.activity.PetFoodSearchActivity;
import com.pet.online.steward.activity.PetVarietiesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The breed encyclopedia (管家 page → 品种百科): the A–Z list, a breed, and the name search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VarietiesTopicTest {

    /**
     * Runs before every test, so each test starts the backend and signs in with the number
     * newPhone() gives.
     */
    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void aBreedOfTheListOpensItsPage() {
        DietActivity topic = openTopic(5);
        View page = topic.findViewById(R.id.vp_diet);
        until("the breeds", () -> shows(page, "布偶猫") && shows(page, "暹罗猫"));
        // The tap goes to the parent of the name's text view, the row that holds it, not to the
        // text itself.
        tap((View) texts(page, "布偶猫").get(0).getParent());
        PetVarietiesDetailActivity breed = startedActivity(topic, PetVarietiesDetailActivity.class);
        assertEquals("2401", breed.getIntent().getStringExtra("id"));
        View content = breed.getWindow().getDecorView();
        until("the breed", () -> shows(content, "外形特征") && shows(content, "体型：中等") && shows(content, "粘人程度"));
    }

    @Test
    public void aBreedFoundByNameOpensItsPage() {
        DietActivity topic = openTopic(5);
        View page = topic.findViewById(R.id.vp_diet);
        until("the breeds", () -> shows(page, "布偶猫"));
        // The search button is looked up from the window's root view, not from the vp_diet page.
        tap(texts(page, "布偶猫").get(0).getRootView().findViewById(R.id.tv_search));
        PetFoodSearchActivity search = startedActivity(topic, PetFoodSearchActivity.class);
        assertEquals("1", search.getIntent().getStringExtra("viewType"));
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("短毛");
        // After the text is set, the keyboard's search action is what the test uses to start the
        // search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = search.findViewById(R.id.recycler_search);
        until("the breeds found", () -> shows(list, "英国短毛猫") && shows(list, "异国短毛猫"));
        row(texts(list, "美国短毛猫").get(0)).performClick();
        PetVarietiesDetailActivity breed = startedActivity(search, PetVarietiesDetailActivity.class);
        // 2403 is the id the test expects for 美国短毛猫, as 2401 is for 布偶猫 in the first test.
        assertEquals("2403", breed.getIntent().getStringExtra("id"));
        until("the breed", () -> shows(breed.getWindow().getDecorView(), "适宜人群"));
        assertTrue(shows(breed.getWindow().getDecorView(), "美国短毛猫"));
    }
}
