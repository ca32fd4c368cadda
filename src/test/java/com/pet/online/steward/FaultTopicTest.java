/*
 * Signs in a new user, opens topic 3 of the steward page (behaviour problems) and taps one problem
 * in its grouped list, then checks that the detail activity shows how to handle it. The
 * 1200dp-tall screen lets the grouped list lay out its rows.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.activity.PetFaultDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Behaviour problems and how to handle them (管家 page → 行为问题). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FaultTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void aProblemOpensHowToHandleIt() {
        DietActivity topic = openTopic(3);
        View page = topic.findViewById(R.id.vp_diet);
        until("the problems by kind", () -> shows(page, "日常行为") && shows(page, "抓咬家具"));
        View child = texts(page, "抓咬家具").get(0);
        // row with ExpandableListView.class climbs from the text to the item whose parent is the
        // list, so that parent is the list itself.
        ExpandableListView list = (ExpandableListView) row(child, ExpandableListView.class).getParent();
        View item = row(child, ExpandableListView.class);
        // performItemClick with the position from getPositionForView takes the same path as a real
        // tap on the child row.
        list.performItemClick(item, list.getPositionForView(item), 0);
        // startedActivity builds the activity that topic has just started.
        PetFaultDetailActivity detail = startedActivity(topic, PetFaultDetailActivity.class);
        View content = detail.getWindow().getDecorView();
        until("the problem", () -> shows(content, "猫的常见表现：抓咬家具。背后往往与环境变化、精力过剩或缺乏安全感有关。"));
        // The problem's name must also appear on the detail, not only its description.
        assertTrue(shows(content, "抓咬家具"));
    }
}
