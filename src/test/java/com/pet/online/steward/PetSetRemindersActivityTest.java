/*
 * Signs in a new user with one cat and opens the reminder screen through entry 7 of the steward
 * page. One test taps an act and checks the act and pet handed to the set-day screen; the other
 * adds a dog with a plan for today and switches to it through the title popup. Lists load
 * asynchronously, so checks poll with until.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.PetSetRemindersActivity;
import com.pet.online.steward.activity.StewardSetDayActivity;
import com.pet.online.steward.bean.PetActBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Today's reminder items of a pet (管家 page → 设置提醒). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PetSetRemindersActivityTest {
    /**
     * Signed-in account whose token adds pets and plans.
     */
    private UserAccount me;

    @Before
    public void signInWithAPet() {
        TestBackend.start();
        me = TestBackend.signIn(newPhone());
        // The cat is the only pet at first, so the screen opens on it.
        addPet(me.getToken(), "咪咪", "1");
    }

    @Test
    public void remindersOfThePetOpenTheirSetDayScreen() {
        PetSetRemindersActivity reminders = openReminders();
        View list = reminders.findViewById(R.id.recyclerView);
        until("the pet's acts", () -> shows(list, "洗浴") && shows(list, "疫苗"));
        assertEquals("咪咪", ((TextView) reminders.findViewById(R.id.tv_pet_name)).getText().toString());
        // Tapping the 驱虫 row must hand act id 5 and the current pet to the set-day screen.
        row(texts(list, "驱虫").get(0)).performClick();
        StewardSetDayActivity setDay = startedActivity(reminders, StewardSetDayActivity.class);
        assertEquals(5, ((PetActBean) setDay.getIntent().getSerializableExtra("act")).getActID());
        assertEquals("咪咪", ((PetsAccountBean) setDay.getIntent().getSerializableExtra("petInfo")).getPetName());
    }

    @Test
    public void thePetPopupSwitchesThePet() {
        String dog = addPet(me.getToken(), "旺财", "2");
        // The plan today at 20:00 makes 今天 appear once the dog's acts load.
        addPlan(me.getToken(), dog, 2, 1, today() + " 20:00:00");
        PetSetRemindersActivity reminders = openReminders();
        View list = reminders.findViewById(R.id.recyclerView);
        until("the pet's acts", () -> shows(list, "美容"));
        // The title row opens the pet popup.
        tap(reminders.findViewById(R.id.ll_review_title));
        // The popup is read from the application shadow, which keeps the latest window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView pets = popup.getContentView().findViewById(R.id.plv_pet_steward_title_list);
        // Item 1 is the second pet, the dog.
        pets.performItemClick(pets.getChildAt(1), 1, 1);
        until("the dog's acts", () -> shows(list, "今天"));
        // The title must switch to the dog's name too.
        assertEquals("旺财", ((TextView) reminders.findViewById(R.id.tv_pet_name)).getText().toString());
    }

    /**
     * Opens the steward tab, taps entry 7 and builds the reminders activity it starts.
     */
    private static PetSetRemindersActivity openReminders() {
        MainActivity main = openStewardTab();
        tapEntry(main, 7);
        return startedActivity(main, PetSetRemindersActivity.class);
    }
}
