/*
 * Drives the set-day screen through Robolectric against the test backend. Each test signs in a
 * fresh account with one pet and seeds plans through the app's loads where it needs them. It then
 * opens the screen from the steward tab's plan page or from a calendar day, acts on it, and checks
 * the server's view of the pet's acts through the shared helpers. Screens started from another
 * screen are rebuilt from the recorded start intent, so a child's result reaches its parent only
 * when a test passes it back with receiveResult.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.StewardSetDayActivity;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetPlanAddPlanRequest;
import com.pet.online.steward.bean.PetPlanLogRequest;
import com.pet.online.steward.load.PetCalendarLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Setting, completing, editing and deleting an act's reminder plan (StewardSetDayActivity, from the plan page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StewardSetDayActivityTest {
    /**
     * The signed-in account of the current test; its token authorises every seed and every load
     * call.
     */
    private UserAccount me;
    /**
     * The id of the pet added in setup, kept as a string and parsed to int where a request bean
     * needs it.
     */
    private String petId;

    @Before
    public void signInWithAPet() {
        // Order matters here: the backend must run before sign-in, and adding the pet needs the
        // token that sign-in returns.
        TestBackend.start();
        me = TestBackend.signIn(newPhone());
        petId = addPet(me.getToken(), "咪咪", "1");
    }

    @Test
    public void settingAPlanSavesItAndMarksTheCalendar() {
        MainActivity main = openStewardTab();
        View page = openCalendar(main);
        StewardSetDayActivity setDay = openAct(main, page, "洗浴");
        until("the act's effect", () -> shows(setDay.getWindow().getDecorView(), "洗浴作用"));
        TextView save = setDay.findViewById(R.id.btn_save_btm);
        assertEquals("保存", save.getText().toString());
        // The button starts with no click listener, so the cycle, switch and time below are all
        // filled before the tap that saves.
        assertFalse(save.hasOnClickListeners());

        pickCycle(setDay, 0);
        ((Switch) setDay.findViewById(R.id.switch_set)).setChecked(true);
        tap(setDay.findViewById(R.id.text_set_time));
        confirmPicker();
        tap(save);
        until("the plan saved", setDay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setDay).getResultCode());
        // The server now reports isFlag 1 for the pet's first act, the same value addPlan sends
        // when it seeds a plan.
        assertEquals(1, acts(me.getToken(), petId).get(0).getIsFlag());

        // Results are not delivered between separately built activities, so the OK result is
        // handed to the launcher by hand before the calendar is checked for today's clock.
        shadowOf(main).receiveResult(setDay.getIntent(), Activity.RESULT_OK, null);
        // dayCell takes the first matching cell for days up to 14 and the last one for later days,
        // e.g. 3 → first match, 28 → last match.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        until("today's clock", () -> dayCell(page, today).findViewById(R.id.img_clock).isShown());
    }

    @Test
    public void aDuePlanIsCompletedForToday() {
        addPlan(me.getToken(), petId, 1, 1, today() + " 08:00:00");
        MainActivity main = openStewardTab();
        StewardSetDayActivity setDay = openAct(main, openCalendar(main), "洗浴");
        TextView done = setDay.findViewById(R.id.btn_save_btm);
        // For cycle 1 the card reads 每天 once it has loaded, and the button label is checked only
        // after that.
        until("the plan card", () -> "每天".equals(((TextView) setDay.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("本次完成", done.getText().toString());
        tap(done);
        confirmPicker();
        until("the plan completed", setDay::isFinishing);
        assertEquals("当起计划已完成", ShadowToast.getTextOfLatestToast());
        // After completion the first act's nextType is 1. The deletion test expects 3 on a
        // completed record and 0 after deleting it.
        assertEquals(1, acts(me.getToken(), petId).get(0).getNextType());
    }

    @Test
    public void aPlanIsCompletedAtThePickedTime() {
        addPlan(me.getToken(), petId, 1, 1, today() + " 08:00:00");
        MainActivity main = openStewardTab();
        StewardSetDayActivity setDay = openAct(main, openCalendar(main), "洗浴");
        until("the plan card", () -> "每天".equals(((TextView) setDay.findViewById(R.id.tv_state)).getText().toString()));
        tap(setDay.findViewById(R.id.btn_save_btm));
        // The button opens the date-time picker. Its wheels are collected from the dialog's root
        // in tree order and used as year, month, day, hour, minute and second, the order the
        // format below relies on.
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).getRootView(), NumberPicker.class);
        NumberPicker year = wheels.get(0);
        int nextYear = year.getValue() + 1;
        // The year is moved by accessibility scroll actions instead of setValue, so the wheel's
        // own scroll runs. Each try idles one second and settles the scroll, repeating until the
        // value is one higher.
        until("the next year picked", () -> {
            year.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            year.computeScroll();
            return year.getValue() == nextYear;
        });
        // The expected timestamp copies the wheels zero-padded, so a month wheel at 3 gives "03"
        // and a minute wheel at 5 gives "05".
        String picked = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", nextYear, wheels.get(1).getValue(),
                wheels.get(2).getValue(), wheels.get(3).getValue(), wheels.get(4).getValue(), wheels.get(5).getValue());
        confirmPicker();
        until("the plan completed", setDay::isFinishing);
        // The log is looked up by pet, act 1 and the picked day (the first 10 characters,
        // yyyy-MM-dd), and its nextDate must equal the whole picked timestamp.
        PetPlanLogRequest log = new PetPlanLogRequest();
        log.setPetID(Integer.parseInt(petId));
        log.setActID(1);
        log.setStartDate(picked.substring(0, 10));
        assertEquals(picked, await(PetCalendarLoad.getInstance().getPlanLog(me.getToken(), log)).getData().getNextDate());
    }

    /**
     * A plan starting tomorrow makes the button read 修改计划, and tapping it starts a second set-day
     * screen that serves as the edit form.
     */
    @Test
    public void changingAPlansCycleSavesItAndClosesBothScreens() {
        addPlan(me.getToken(), petId, 1, 1, tomorrow() + " 08:00:00");
        MainActivity main = openStewardTab();
        StewardSetDayActivity setDay = openAct(main, openCalendar(main), "洗浴");
        TextView change = setDay.findViewById(R.id.btn_save_btm);
        assertEquals("修改计划", change.getText().toString());
        tap(change);
        StewardSetDayActivity edit = startedActivity(setDay, StewardSetDayActivity.class);
        until("the plan in the form", () -> "每天".equals(((TextView) edit.findViewById(R.id.text_week)).getText().toString()));
        // Index 1 of the cycle wheel is saved, after which the server names the act's cycle 每周.
        pickCycle(edit, 1);
        tap(edit.findViewById(R.id.btn_save));
        until("the plan saved", edit::isFinishing);
        assertEquals("每周", acts(me.getToken(), petId).get(0).getCycleName());

        // Handing the edit form's OK result back is what makes the first screen finish too.
        shadowOf(setDay).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        assertTrue(setDay.isFinishing());
    }

    /**
     * Cycle 4 shows as 每月. Changing only the time and saving must leave that cycle name on the
     * server.
     */
    @Test
    public void changingOnlyAPlansTimeKeepsItsCycle() {
        addPlan(me.getToken(), petId, 1, 4, tomorrow() + " 08:00:00");
        MainActivity main = openStewardTab();
        StewardSetDayActivity setDay = openAct(main, openCalendar(main), "洗浴");
        tap(setDay.findViewById(R.id.btn_save_btm));
        StewardSetDayActivity edit = startedActivity(setDay, StewardSetDayActivity.class);
        until("the plan in the form", () -> "每月".equals(((TextView) edit.findViewById(R.id.text_week)).getText().toString()));
        tap(edit.findViewById(R.id.text_set_time));
        confirmPicker();
        tap(edit.findViewById(R.id.btn_save));
        until("the plan saved", edit::isFinishing);
        assertEquals("每月", acts(me.getToken(), petId).get(0).getCycleName());
    }

    /**
     * A completion at 09:00 on top of today's 08:00 plan makes today's list show a done matter
     * (iv_stocks), and its row opens the screen with the record.
     */
    @Test
    public void aCompletedRecordIsDeletedFromItsDay() {
        addPlan(me.getToken(), petId, 1, 1, today() + " 08:00:00");
        PetPlanAddPlanRequest done = new PetPlanAddPlanRequest();
        done.setActID(1);
        done.setPetID(Integer.parseInt(petId));
        done.setCompleteDate(today() + " 09:00:00");
        // "2000" is the reply status that the helpers also accept as success.
        assertEquals("2000", await(PetCalendarLoad.getInstance().completeTodayPlan(me.getToken(), done)).getStatus());
        MainActivity main = openStewardTab();
        View page = openCalendar(main);
        dayCell(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        until("the done matter", () -> page.findViewById(R.id.iv_stocks) != null && page.findViewById(R.id.iv_stocks).isShown());
        row(page.findViewById(R.id.iv_stocks)).performClick();
        StewardSetDayActivity record = startedActivity(main, StewardSetDayActivity.class);
        // The act handed to the screen carries nextType 3 for this record.
        assertEquals(3, ((PetActBean) record.getIntent().getSerializableExtra("act")).getNextType());
        until("the record", () -> shows(record.getWindow().getDecorView(), "删除"));
        tap(texts(record.getWindow().getDecorView(), "删除").get(0));
        Dialog hint = ShadowDialog.getLatestDialog();
        // Deleting goes through a confirmation dialog whose text starts with 确认删除. Its button
        // deletes the record, after which nextType returns to 0.
        assertTrue(((TextView) hint.findViewById(R.id.text_exit_content)).getText().toString().startsWith("确认删除"));
        tap(hint.findViewById(R.id.btn_exit_dialog));
        until("the record deleted", record::isFinishing);
        assertEquals(0, acts(me.getToken(), petId).get(0).getNextType());
    }

    /**
     * Tapping today's 未完成 matter opens the screen read-only: the button reads 已完成 and has no click
     * listener.
     */
    @Test
    public void aPlannedMatterOfADayIsShownReadOnly() {
        addPlan(me.getToken(), petId, 1, 1, today() + " 08:00:00");
        MainActivity main = openStewardTab();
        View page = openCalendar(main);
        dayCell(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        until("the day's matter", () -> shows(page, "未完成"));
        row(texts(page, "未完成").get(0)).performClick();
        StewardSetDayActivity matter = startedActivity(main, StewardSetDayActivity.class);
        until("the plan on that day", () -> "每天".equals(((TextView) matter.findViewById(R.id.tv_state)).getText().toString()));
        TextView button = matter.findViewById(R.id.btn_save_btm);
        assertEquals("已完成", button.getText().toString());
        assertFalse(button.hasOnClickListeners());
    }

    /** Taps the act's tile on the plan page and opens the set-day screen it starts. */
    private static StewardSetDayActivity openAct(MainActivity main, View page, String act) {
        // The name is searched only inside the banner pager, so matching text elsewhere on the
        // page is ignored. The name's parent is the tile and the tile's parent is the grid.
        TextView name = texts(page.findViewById(R.id.vpager_banner), act).get(0);
        View tile = (View) name.getParent();
        AdapterView<?> grid = (AdapterView<?>) tile.getParent();
        int position = grid.getPositionForView(tile);
        // performItemClick goes through the grid's item-click listener as a real tap would,
        // passing the position as the id as well.
        grid.performItemClick(tile, position, position);
        return startedActivity(main, StewardSetDayActivity.class);
    }

    /** Confirms the picker that is showing with its current wheel values. */
    private static void confirmPicker() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    /**
     * Picks the cycle at the index in the cycle picker, opening it again (as a user would) until the
     * cycles have arrived from the server.
     */
    private static void pickCycle(StewardSetDayActivity screen, int index) {
        // Each try opens the picker. If its wheel is shown and already reaches index, the value is
        // set and confirmed. Otherwise the picker is cancelled so the next try opens a fresh one,
        // e.g. index 1 needs a max value of at least 1.
        until("the cycles", () -> {
            tap(screen.findViewById(R.id.text_week));
            Dialog picker = ShadowDialog.getLatestDialog();
            List<NumberPicker> wheels = views(picker.findViewById(R.id.tv_finish).getRootView(), NumberPicker.class);
            if (wheels.get(0).isShown() && wheels.get(0).getMaxValue() >= index) {
                wheels.get(0).setValue(index);
                tap(picker.findViewById(R.id.tv_finish));
                return true;
            }
            tap(picker.findViewById(R.id.iv_cancel));
            return false;
        });
    }

    /**
     * Gives tomorrow in the same yyyy-MM-dd form as today(); the edit tests use it for plans whose
     * button reads 修改计划.
     */
    private static String tomorrow() {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the last day of a month gives the first
        // day of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(c.getTime());
    }
}
