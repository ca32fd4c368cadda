/*
 * Drives the diary editor and the day-detail screen against the test backend: diaries are written
 * through the editor's text box and toolbar button, then read back from the server with the
 * account's token. Photos enter through the grid's add cell and the shared pick-and-crop helper,
 * and the published image URLs are fetched and compared byte for byte with the cropped files. The
 * detail screen is built from a list of diary ids plus a title, shows one pager page per id found,
 * deletes the shown diary after a dialog confirms, and finishes once no page is left.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiaryActivityDetial;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.centre.loads.DiarySelectAllByAccountIdLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Write a diary with photos; read a day's diaries and delete them (nothing opens the diary list). */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @Before
    public void setUp() {
        begin();
    }

    /** The diary editor as the steward tab's "write diary" opens it. */
    private static DiarySendActivity openEditor() {
        // The type extra picks the editor's mode; "diary" here, while the profile editor opens the
        // same activity with "sing" for its signature.
        Intent intent = new Intent(app(), DiarySendActivity.class).putExtra("type", "diary");
        return Robolectric.buildActivity(DiarySendActivity.class, intent).setup().get();
    }

    /** Taps the "add" cell (the last one) of the photo grid. */
    private static void tapAddCell(DiarySendActivity editor) {
        GridView grid = editor.findViewById(R.id.pet_grid_view);
        // Lets the grid lay out its children so getChildAt can reach the cells; the add cell is
        // always last, after any photos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.images));
    }

    private static List<DiaryInfoBean> myDiaries(String token) {
        AtomicReference<List<DiaryInfoBean>> list = new AtomicReference<>();
        // Reads page 1 with up to 20 diaries per page, enough for the two any test writes.
        DiarySelectAllByAccountIdLoad.getInstance().selectAllByAccountId(1, 20, token).subscribe(r -> list.set(r.getData().getList()));
        TestBackend.idleUntil("the diaries", () -> list.get() != null);
        return list.get();
    }

    private static void publish(DiarySendActivity editor, String text) {
        type(editor, R.id.dialog_comment_et, text);
        // Clearing the toasts first means toast() afterwards reads only what this publish showed.
        ShadowToast.reset();
        click(toolbarSave(editor.findViewById(R.id.toolbar)));
    }

    @Test
    public void aDiaryWithTwoPhotosIsPublishedAndThePhotosAreServedBack() {
        String token = TestBackend.signIn(newPhone()).getToken();
        DiarySendActivity editor = openEditor();
        assertEquals("编辑动态", toolbarTitle(editor.findViewById(R.id.toolbar)));
        // Granted before the first tap, so the tap leads straight to a picker for pickAndCrop to
        // answer.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tapAddCell(editor);
        File first = pickAndCrop(editor, newPicture("one"));
        tapAddCell(editor);
        File second = pickAndCrop(editor, newPicture("two"));
        // Two photos plus the add cell give three grid cells.
        assertEquals(3, ((GridView) editor.findViewById(R.id.pet_grid_view)).getAdapter().getCount());

        publish(editor, "今天带豆豆去公园");
        // The editor finishes only once publishing succeeded, so this wait stands for the server's
        // answer.
        TestBackend.idleUntil("the diary published", editor::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        DiaryInfoBean diary = myDiaries(token).get(0);
        assertEquals("今天带豆豆去公园", diary.getDiaryContent());
        // The server keeps the photos as one comma-separated string of URLs, in the order they
        // were picked.
        String[] photos = diary.getDiaryImg().split(",");
        assertEquals(2, photos.length);
        // Equal bytes show each cropped file was uploaded and is served back unchanged.
        assertArrayEquals(bytes(first), fetch(photos[0]));
        assertArrayEquals(bytes(second), fetch(photos[1]));
    }

    @Test
    public void aDiaryNeedsSomeText() {
        TestBackend.signIn(newPhone());
        DiarySendActivity editor = openEditor();
        publish(editor, "");
        // The empty text is refused before anything is sent, so the toast is there without a wait
        // and the editor stays open.
        assertEquals("请先编辑有趣的小故事吧~", toast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aDaysDiariesAreReadAndDeletedOneByOne() {
        String token = TestBackend.signIn(newPhone()).getToken();
        for (String text : new String[]{"早上喂了猫粮", "晚上洗了澡"}) {
            DiarySendActivity editor = openEditor();
            publish(editor, text);
            TestBackend.idleUntil("the diary published", editor::isFinishing);
        }
        List<DiaryInfoBean> diaries = myDiaries(token);
        ArrayList<String> ids = new ArrayList<>();
        for (DiaryInfoBean d : diaries) {
            ids.add(d.getId());
        }
        // The detail screen gets its diary ids and its title in the intent; the title text is the
        // first diary's createTime.
        Intent intent = new Intent(app(), DiaryActivityDetial.class).putExtra("ids", ids)
                .putExtra("title", diaries.get(0).getCreateTime());
        DiaryActivityDetial day = Robolectric.buildActivity(DiaryActivityDetial.class, intent).setup().get();
        TestBackend.idleUntil("the diaries", () -> ((androidx.viewpager.widget.ViewPager) day.findViewById(R.id.vvp_diary))
                .getAdapter() != null && ((androidx.viewpager.widget.ViewPager) day.findViewById(R.id.vvp_diary)).getAdapter().getCount() == 2);
        assertEquals("1/2", text(day, R.id.tv_pager));
        // The toolbar title is the date part of createTime (its first ten characters) with dashes
        // turned into slashes.
        assertEquals(diaries.get(0).getCreateTime().substring(0, 10).replace('-', '/'), toolbarTitle(day.findViewById(R.id.toolbar)));

        // On this screen the toolbar's right button deletes the page shown, after the dialog's
        // confirm button.
        click(toolbarSave(day.findViewById(R.id.toolbar)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_dialog));
        // After the first delete one diary is left on the server and the screen stays open on it.
        TestBackend.idleUntil("the first deleted", () -> myDiaries(token).size() == 1);
        assertFalse(day.isFinishing());
        click(toolbarSave(day.findViewById(R.id.toolbar)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_dialog));
        // Deleting the last page finishes the screen, with RESULT_OK set for its caller.
        TestBackend.idleUntil("the last deleted", day::isFinishing);
        assertTrue(myDiaries(token).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(day).getResultCode());
    }

    @Test
    public void theDiaryDeletedIsTheOneOnThePage() {
        String token = TestBackend.signIn(newPhone()).getToken();
        DiarySendActivity editor = openEditor();
        publish(editor, "早上喂了猫粮");
        TestBackend.idleUntil("the diary published", editor::isFinishing);
        DiaryInfoBean diary = myDiaries(token).get(0);
        // The first id's diary is gone, so the only page is the second id's.
        ArrayList<String> ids = new ArrayList<>(List.of("0", diary.getId()));
        Intent intent = new Intent(app(), DiaryActivityDetial.class).putExtra("ids", ids)
                .putExtra("title", diary.getCreateTime());
        DiaryActivityDetial day = Robolectric.buildActivity(DiaryActivityDetial.class, intent).setup().get();
        TestBackend.idleUntil("the diary", () -> ((androidx.viewpager.widget.ViewPager) day.findViewById(R.id.vvp_diary))
                .getAdapter() != null);

        click(toolbarSave(day.findViewById(R.id.toolbar)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_dialog));
        // The delete on that page must remove the real diary, after which no page is left and the
        // screen finishes.
        TestBackend.idleUntil("the diary deleted", day::isFinishing);
        assertTrue(myDiaries(token).isEmpty());
    }
}
