/*
 * Opens the steward tab's calendar page for a newly signed-in user who owns one cat. Any extra
 * pet, plan or diary is added through the backend before the page opens, so the first load already
 * includes it. The page fills asynchronously, so checks poll with until instead of asserting once.
 * The 1600dp-tall screen gives the long page room to lay out its pet row, acts and month grid.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.DiaryActivityDetial;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.loads.DiaryAddPetDiaryLoad;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MultipartBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The plan calendar (steward tab, page 日程): pets, today's acts, the month and a day's matters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CalendarFragmentTest {
    /**
     * The signed-in account; its token authorises every addPet, addPlan and diary call.
     */
    private UserAccount me;
    /**
     * Id of the cat added in setup, used as the owner of plans.
     */
    private String petId;

    @Before
    public void signInWithAPet() {
        TestBackend.start();
        me = TestBackend.signIn(newPhone());
        petId = addPet(me.getToken(), "咪咪", "1");
    }

    @Test
    public void overviewShowsThePetItsActsAndTheMonth() {
        View page = calendar();
        assertTrue(shows(page, "未设置"));
        // M has no zero padding, so March appears as 3月, not 03月; Locale.US keeps the digits
        // ASCII.
        assertTrue(shows(page, new SimpleDateFormat("yyyy年M月", Locale.US).format(new Date())));
        assertTrue(shows(page, "宠物事项"));
        GridView pets = page.findViewById(R.id.horizontal_gridview);
        // The first adapter item is the pet added in setup.
        assertEquals("咪咪", ((PetsAccountBean) pets.getAdapter().getItem(0)).getPetName());
    }

    @Test
    public void tappingAnotherPetShowsItsActs() {
        String dog = addPet(me.getToken(), "旺财", "2");
        // Only the dog gets a plan for today, so 今天 in the banner means the dog, not the cat, is
        // selected.
        addPlan(me.getToken(), dog, 1, 1, today() + " 20:00:00");
        View page = calendar();
        // Before any tap the cat is selected, and it has no plan, so the banner must not show 今天.
        assertTrue(!shows(page.findViewById(R.id.vpager_banner), "今天"));
        GridView pets = page.findViewById(R.id.horizontal_gridview);
        // The page asks for the pets twice as it opens; a late answer selects the first pet again, so the
        // user taps the dog again until its plan stays.
        int[] looks = {0};
        until("the dog's plan", () -> {
            boolean shown = shows(page.findViewById(R.id.vpager_banner), "今天");
            // looks counts polls, and a tap fires only when the count is a multiple of 50: the
            // 1st, 51st, 101st poll and so on. That spaces taps out, so a late pet reload can land
            // and be overridden by the next tap.
            if (!shown && looks[0]++ % 50 == 0) {
                pets.performItemClick(pets.getChildAt(1), 1, 1);
            }
            return shown;
        });
    }

    @Test
    public void aDayShowsItsMattersAndTheNextMonthItsMarkers() {
        addPlan(me.getToken(), petId, 1, 1, today() + " 20:00:00");
        View page = calendar();
        // The clock marker on today's cell comes from the plan added for today at 20:00.
        until("today's clock", () -> dayCell(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                .findViewById(R.id.img_clock).isShown());
        dayCell(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        until("the day's matter", () -> shows(page, "未完成"));

        // The first view whose text is > is the button to the next month.
        texts(page, ">").get(0).performClick();
        // Calendar.add rolls the year over, so December moves to January of the next year; MONTH
        // is zero-based, hence the +1 below.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        until("next month's markers", () -> shows(page, next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月")
                && dayCell(page, 1).findViewById(R.id.img_clock).isShown());
    }

    @Test
    public void aDaysDiaryOpensItsDetail() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("diaryContent", "今天洗澡了"));
        parts.add(MultipartBody.Part.createFormData("token", me.getToken()));
        // Posts the diary straight through the loader as multipart fields; the test requires
        // status 2000 before opening the page.
        assertEquals("2000", await(DiaryAddPetDiaryLoad.getInstance().addPetDiary(parts)).getStatus());
        // main is kept so the started diary activity can be read from it.
        MainActivity main = openStewardTab();
        View page = openCalendar(main);
        dayCell(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        until("the day's diary", () -> shows(page, "今天洗澡了"));
        // row climbs from the diary text to the row that takes the click.
        row(texts(page, "今天洗澡了").get(0)).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DiaryActivityDetial.class.getName(), detail.getComponent().getClassName());
        // The day has one diary, so the detail gets exactly one id.
        assertEquals(1, detail.getStringArrayListExtra("ids").size());
    }

    private View calendar() {
        return openCalendar(openStewardTab());
    }
}
