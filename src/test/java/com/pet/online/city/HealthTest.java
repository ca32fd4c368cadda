/*
 * Exercises the health column and its topic screens against TestBackend. It covers the home tab's
 * hot topics, types and articles, and opening one type's article list. It also covers the topic
 * list and search screen chosen by the "type" extra, posting a topic with a photo, and a topic's
 * likes, comments and report dialog. Each test resets state, then either signs out or signs in a
 * fresh phone number, since what a screen offers depends on the account. Server work completes
 * asynchronously, so checks wait through TestBackend.idleUntil or a toast before asserting.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetAddHelpActivity;
import com.pet.online.city.activity.PetHealthMoreActivity;
import com.pet.online.city.activity.PetHealthNewActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.fragments.home_fragment.PetHealthFragment;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.view.PetGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Health (养护): the home column, articles of a type, circle topics, searching, posting, a topic. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Runs before each test, so every test starts from the state CityTests.reset sets up.
     */
    @Before
    public void setUp() {
        CityTests.reset();
    }


    @Test
    public void homeColumnShowsHotTopicsTypesAndArticles() {
        CityTests.signedOut();
        MainActivity home = CityTests.home();
        PetHealthFragment health = CityTests.homeTab(home, PetHealthFragment.class);
        RecyclerView list = health.getView().findViewById(R.id.recycler_child_fragment);
        TestBackend.idleUntil("topics, types and articles", () -> CityTests.shows(list, "猫咪最近不爱吃饭怎么办？")
                && CityTests.shows(list, "驱虫") && CityTests.shows(list, "幼猫疫苗接种时间表"));

        // Robolectric records started activities instead of running them. The test captures the
        // intent the type tap produced and launches PetHealthNewActivity with it itself.
        CityTests.tapItem(CityTests.text(list, "驱虫"));
        Intent type = CityTests.started(home, PetHealthNewActivity.class);
        PetHealthNewActivity articles = CityTests.launch(PetHealthNewActivity.class, type);
        RecyclerView typed = articles.findViewById(R.id.fragment_getinfo_recycler);
        TestBackend.idleUntil("the worming articles", () -> CityTests.shows(typed, "体内驱虫药怎么选"));
        // The type filter holds: an article of another type is absent, and the type's name is
        // shown in the window.
        assertNull(CityTests.text(typed, "幼猫疫苗接种时间表"));
        assertNotNull(CityTests.text(articles.getWindow().getDecorView(), "驱虫"));

        CityTests.click(CityTests.text(list, "更多"));
        Intent more = CityTests.started(home, PetHealthMoreActivity.class);
        // The "more" link opens the topic list with type 0; the search test below uses type 1 for
        // the same activity.
        assertEquals(0, more.getIntExtra("type", -1));
    }

    @Test
    public void topicsListShowsHotTopicsFirstAndOpensOne() {
        CityTests.signedOut();
        PetHealthMoreActivity topics = CityTests.launch(PetHealthMoreActivity.class, new Intent().putExtra("type", 0));
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the topics", () -> CityTests.shows(list, "疫苗打完可以洗澡吗") && CityTests.shows(list, "金毛掉毛季如何护理"));
        // The list holds 4 + 1 adapter items: the topics waited for above and one further row.
        assertEquals(4 + 1, CityTests.items(list));
        CityTests.click(CityTests.text(list, "疫苗打完可以洗澡吗"));
        Intent open = CityTests.started(topics, PetTonchengHelperDetailActivity.class);
        // The detail screen receives the topic id as a String and viewType 2, the same value
        // topicTakesLikesCommentsAndReports uses to open a topic directly.
        assertEquals("703", open.getStringExtra("id"));
        assertEquals(2, open.getIntExtra("viewType", 0));
    }

    @Test
    public void searchingTopicsShowsOnlyTheMatchesOfTheLastSearch() {
        CityTests.signedOut();
        // With type 1 the activity acts as a search screen, and before any keyword it lists every
        // topic.
        PetHealthMoreActivity search = CityTests.launch(PetHealthMoreActivity.class, new Intent().putExtra("type", 1));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("every topic before a keyword", () -> CityTests.shows(list, "分享一个自制猫饭食谱"));
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("金毛");
        // onEditorAction with IME_ACTION_SEARCH triggers the search as the keyboard's search key
        // would, without a real input method.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait also requires the unrelated topic to be gone, so the list is known to hold the
        // filtered result and not the earlier full list.
        TestBackend.idleUntil("the match", () -> CityTests.shows(list, "金毛掉毛季如何护理")
                && !CityTests.shows(list, "分享一个自制猫饭食谱"));

        keyword.setText("疫苗");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil("the new match", () -> CityTests.shows(list, "疫苗打完可以洗澡吗"));
        // After the second match shows, the looper runs one more second so that a late response to
        // the first search would have landed. The first match must still be absent and the
        // empty-data view hidden.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(CityTests.text(list, "金毛掉毛季如何护理"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void postingATopicUploadsItsPhoto() {
        // The returned account supplies the id and token used at the end to read the user's
        // circles back from the server.
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        PetHealthMoreActivity topics = CityTests.launch(PetHealthMoreActivity.class, new Intent().putExtra("type", 0));
        topics.findViewById(R.id.tv_tiezhi).performClick();
        Intent open = CityTests.started(topics, PetAddHelpActivity.class);
        // viewType 3 opens PetAddHelpActivity as the health-topic form; ReviewTest expects 2 for
        // the review form.
        assertEquals(3, open.getIntExtra("viewType", 0));
        PetAddHelpActivity add = CityTests.launch(PetAddHelpActivity.class, open);
        ((EditText) add.findViewById(R.id.dialog_title)).setText("狗狗挑食怎么办");
        ((EditText) add.findViewById(R.id.edt_content)).setText("换了三种狗粮都不爱吃");
        PetGridView photos = add.findViewById(R.id.pet_grid_view);
        // pickPhoto performs the click on the first grid cell and returns the picked image file,
        // which is compared byte for byte after posting.
        java.io.File photo = CityTests.pickPhoto(add, () -> CityTests.clickItem(photos, 0));
        CityTests.text(add.getWindow().getDecorView(), "发布").performClick();
        CityTests.awaitToast("发布成功");
        // RESULT_OK is the result the topic list receives after a successful post.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Reads page 1, ten per page, of this account's circles through PetHealthLoad and takes
        // the first entry as the topic just posted.
        PetHealthCircleBean mine = CityTests.await(PetHealthLoad.getInstance()
                .getAccountCircles(me.getAccountId(), 1, 10, me.getToken())).getData().getList().get(0);
        assertEquals("狗狗挑食怎么办", mine.getCircleTitle());
        // Downloading the stored image URL and comparing its bytes with the picked file shows the
        // photo itself was uploaded, not only the title.
        assertArrayEquals(CityTests.read(photo), CityTests.download(mine.getCircleImg()));
    }

    @Test
    public void topicTakesLikesCommentsAndReports() {
        TestBackend.signIn(CityTests.newPhone());
        // Topic id 704 with viewType 2 opens a health topic directly, without going through the
        // list.
        PetTonchengHelperDetailActivity detail = CityTests.launch(PetTonchengHelperDetailActivity.class,
                new Intent().putExtra("id", "704").putExtra("viewType", 2));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the topic", () -> CityTests.shows(list, "分享一个自制猫饭食谱"));

        list.findViewById(R.id.iv_like_sel).performClick();
        CityTests.awaitToast("点赞成功");
        // The like count is re-read after a layout on each poll, so the bound header row reflects
        // the latest count. One like on top of the topic's starting count is expected to give 32.
        TestBackend.idleUntil("32 likes", () -> {
            CityTests.layout(list);
            return "32".equals(((TextView) list.findViewById(R.id.tv_like_sel_number)).getText().toString());
        });

        detail.findViewById(R.id.tv_food_send).performClick();
        CityTests.sendComment("南瓜要去皮吗");
        CityTests.awaitToast("评论成功");
        TestBackend.idleUntil("the comment", () -> CityTests.shows(list, "南瓜要去皮吗"));

        // The toolbar icon opens the share sheet. Its report entry leads to a second dialog of
        // reasons, and choosing one sends the report, confirmed by the toast.
        CityTests.toolbarIcon(detail.findViewById(R.id.toolbar)).performClick();
        TestBackend.idleUntil("the share sheet", () -> CityTests.dialogText("举报") != null);
        CityTests.click(CityTests.dialogText("举报"));
        TestBackend.idleUntil("the report reasons", () -> CityTests.dialogText("谣言") != null);
        CityTests.click(CityTests.dialogText("谣言"));
        CityTests.awaitToast("反馈成功,我们会尽快处理.");
    }
}
