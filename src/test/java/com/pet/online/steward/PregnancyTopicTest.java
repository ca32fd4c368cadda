/*
 * Signs in a new user and opens topic 4 of the steward page (pregnancy). One test opens the first
 * article of a column and checks its title and text; the other scrolls the article list to its end
 * and checks that one more page is appended. With no @Config, the screen has the default size.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.activity.PetPregnancyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pregnancy and breeding articles (管家 page → 怀孕繁育). */
@RunWith(RobolectricTestRunner.class)
public class PregnancyTopicTest {

    @Before
    public void signIn() {
        TestBackend.start();
        TestBackend.signIn(newPhone());
    }

    @Test
    public void anArticleOfAColumnOpens() {
        DietActivity topic = openTopic(4);
        View page = topic.findViewById(R.id.vp_diet);
        until("the columns and the first articles", () -> shows(page, "备孕知识") && shows(page, "猫备孕知识第1讲"));
        // Tapping the row of the first article starts the detail activity.
        row(texts(page, "猫备孕知识第1讲").get(0)).performClick();
        PetPregnancyDetailActivity detail = startedActivity(topic, PetPregnancyDetailActivity.class);
        TextView name = detail.findViewById(R.id.text_name_show);
        until("the article", () -> "猫备孕知识第1讲".equals(name.getText().toString()));
        // The article body begins with its title and a full-width colon.
        assertTrue(((TextView) detail.findViewById(R.id.tv_info)).getText().toString().startsWith("猫备孕知识第1讲："));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage() {
        DietActivity topic = openTopic(4);
        View page = topic.findViewById(R.id.vp_diet);
        until("the first articles", () -> shows(page, "猫备孕知识第1讲"));
        // The row's parent is the article list itself.
        RecyclerView list = (RecyclerView) row(texts(page, "猫备孕知识第1讲").get(0)).getParent();
        // Item count before paging, used as the baseline.
        int firstPage = list.getAdapter().getItemCount();
        // A scroll far beyond any content reaches the end and makes the list ask for the next
        // page.
        list.smoothScrollBy(0, 100000);
        until("the next page", () -> list.getAdapter().getItemCount() > firstPage);
        // The next page must add exactly two items: with n items at first, the list holds n + 2.
        assertEquals(firstPage + 2, list.getAdapter().getItemCount());
    }
}
