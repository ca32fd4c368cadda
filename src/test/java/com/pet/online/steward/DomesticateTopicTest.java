/*
 * Signs in a new user, opens topic 6 of the steward page (training) and checks the advice by age
 * stage: the first stage's advice and article show on opening, and tapping the second age label
 * swaps in its advice. Every check polls with until because the page loads asynchronously.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;

import android.view.View;

import com.pet.online.R;
import com.pet.online.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Training advice by age (管家 page → 训练驯养). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DomesticateTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void anAgeShowsItsAdviceAndArticles() {
        DietActivity topic = openTopic(6);
        View page = topic.findViewById(R.id.vp_diet);
        until("the first age", () -> shows(page, "幼年期") && shows(page, "成年期")
                && shows(page, "建立信任、学会如厕和认识名字是这一阶段的重点。") && shows(page, "三步学会坐下和握手"));
        // Tapping the adult-stage label reloads the advice, so the next check waits instead of
        // asserting at once.
        tap(texts(page, "成年期").get(0));
        until("the second age", () -> shows(page, "巩固基本指令，多做互动游戏，保持规律作息。"));
    }
}
