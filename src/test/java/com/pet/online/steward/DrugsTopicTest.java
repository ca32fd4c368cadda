/*
 * Signs in a new user, opens topic 2 of the steward page and walks its tabs: the first worm type
 * with its drugs, then the vaccines part, then the second worm type. Each switch is checked both
 * by the new text and by the previous tab's text having gone.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.pet.online.R;
import com.pet.online.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Worms, deworming drugs and vaccines (管家 page → 驱虫用药). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DrugsTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void aWormTypeShowsItsDrugsAndTheImmunityPartsTheirText() {
        DietActivity topic = openTopic(2);
        View page = topic.findViewById(R.id.vp_diet);
        until("the first worm type", () -> shows(page, "体内驱虫") && shows(page, "蛔虫、绦虫") && shows(page, "拜宠清"));
        // Taps the parent of the label, the tab item around the text.
        tap((View) texts(page, "推荐疫苗").get(0).getParent());
        // The vanished drug name shows that the vaccines replaced the worm list rather than being
        // added below it.
        until("the vaccines", () -> shows(page, "猫三联") && !shows(page, "拜宠清"));
        tap((View) texts(page, "体外驱虫").get(0).getParent());
        until("the second worm type", () -> shows(page, "跳蚤、蜱虫"));
        // Moving to 体外驱虫 must also clear the vaccine list.
        assertFalse(shows(page, "猫三联"));
    }
}
