/*
 * Signs in a new user, opens topic 1 of the steward page (illness self-check), picks the eyes as
 * body part, then moves through the illness list to one illness's detail. Each screen after the
 * first is built from the intent its predecessor started, and each check waits for the
 * asynchronous load.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.activity.PetIllnessPointActivity;
import com.pet.online.steward.activity.PetIllnessPointDetialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Looking up an illness by the part of the body (管家 page → 疾病自查). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class IllnessTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void aBodyPartLeadsToItsIllnessesAndOneIllnessInDetail() {
        DietActivity topic = openTopic(1);
        View page = topic.findViewById(R.id.vp_diet);
        until("the body parts", () -> shows(page, "耳朵"));
        View next = page.findViewById(R.id.tv_illness_next);
        // Before any part is checked, the next button has no click listener.
        assertFalse(next.hasOnClickListeners());
        ((CheckBox) texts(page, "眼睛").get(0)).setChecked(true);
        tap(next);
        PetIllnessPointActivity illnesses = startedActivity(topic, PetIllnessPointActivity.class);
        View list = illnesses.findViewById(R.id.recycler_illness);
        until("the eye illnesses", () -> shows(list, "结膜炎症状") && shows(list, "流泪"));
        // The list screen's title names the chosen body part.
        assertTrue(shows(illnesses.getWindow().getDecorView(), "眼睛病症特征"));
        row(texts(list, "结膜炎症状").get(0)).performClick();
        PetIllnessPointDetialActivity detail = startedActivity(illnesses, PetIllnessPointDetialActivity.class);
        View content = detail.findViewById(R.id.recycler_point_detail);
        until("the illness", () -> shows(content, "结膜炎") && shows(content, "常见表现：眼红、流泪、分泌物多。"));
        // The detail must show its drug section as well as the text.
        assertTrue(content.findViewById(R.id.ll_drug).isShown());
    }
}
