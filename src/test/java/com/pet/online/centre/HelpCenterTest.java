/*
 * Covers the help-centre screen reached from the my tab. openHelp waits for the label list to
 * fill, taps the help label, checks the started intent and builds HelpCenterActivity from it. One
 * test taps each of the three rows in turn, checks which activity each starts, then reads the
 * about page's version line. The other checks that feedback is refused when empty, and accepted
 * for a signed-in user once a kind and a text are given.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.AboutUsActivity;
import com.pet.online.centre.activity.AddPetFeedActivity;
import com.pet.online.centre.activity.HelpCenterActivity;
import com.pet.online.login.activity.Activity_XieYi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The help centre (agreement, feedback, about) and the version on the about page. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Before
    public void setUp() {
        begin();
    }

    private static HelpCenterActivity openHelp() {
        View tab = openMyTab().requireView();
        RecyclerView labels = tab.findViewById(R.id.recycler_list_label);
        // Labels load asynchronously; more than 9 items means the full grid is in place before it
        // is searched by text.
        TestBackend.idleUntil("the labels", () -> labels.getAdapter().getItemCount() > 9);
        clickItem(findInList(labels, "帮助中心"));
        Intent intent = nextStarted();
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HelpCenterActivity.class, intent).setup().get();
    }

    @Test
    public void theRowsOpenTheAgreementTheFeedbackAndTheAboutPage() {
        HelpCenterActivity help = openHelp();
        // Each pair maps a row id to the activity its click must start; the loop takes one started
        // intent per row, so the rows are checked in order.
        Object[][] rows = {{R.id.rv_cen, Activity_XieYi.class}, {R.id.rv_ind, AddPetFeedActivity.class},
                {R.id.rv_link, AboutUsActivity.class}};
        for (Object[] row : rows) {
            click(help.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The actual text is the assertion message, so a failure shows the version that was found.
        assertTrue(text(about, R.id.tv_about_version), text(about, R.id.tv_about_version).endsWith(" V1.0"));
    }

    @Test
    public void feedbackNeedsAKindOrATextAndIsSent() {
        // Feedback is sent for a signed-in account, so one is created before the screen is built.
        TestBackend.signIn(newPhone());
        AddPetFeedActivity feed = Robolectric.buildActivity(AddPetFeedActivity.class).setup().get();
        click(feed.findViewById(R.id.tv_feed_submit));
        assertEquals("请选择问题类型或填写反馈内容", toast());

        RecyclerView kinds = feed.findViewById(R.id.recycler_feed_label);
        ((CheckBox) findInList(kinds, "闪退")).setChecked(true);
        type(feed, R.id.et_feed_content, "打开日记会闪退");
        // Clearing the recorded toasts keeps awaitToast from matching the earlier refusal.
        ShadowToast.reset();
        click(feed.findViewById(R.id.tv_feed_submit));
        assertEquals("反馈成功,我们会尽快处理.", awaitToast("the feedback"));
        assertTrue(feed.isFinishing());
    }
}
