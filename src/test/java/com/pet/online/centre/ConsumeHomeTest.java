/*
 * Exercises a user's home page, following and unfollowing, the follow and fans lists, and liking a
 * pet, all under Robolectric against the test backend. Each test signs in fresh phone numbers,
 * builds each screen itself from the intent the app recorded, and checks the outcome twice: on
 * screen, and on the server through the app's own loaders. Where two accounts are made, the other
 * user is signed in first and the test's own account second, and the screens then act as the later
 * one, as the fans list showing that account's name confirms. The private helpers wait on screen
 * text or on fragments, so every wait ends once the server's answer has been bound.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.PetAttentionAndFensiActivity;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.UserAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.PetDialog;
import com.pet.online.login.bean.UserAccount;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** A user's home page and liking their pets; follow and unfollow; the follow and fans lists. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeHomeTest {

    @Before
    public void setUp() {
        // Runs before every test, so a sticky UserAccount posted by an earlier test cannot make a
        // page treat its viewer as someone else.
        begin();
    }

    /** Opens a user's home page as a follow list or an article does (extra uId). */
    private static ActivityController<PetConsumeHomeActivity> openHome(String userId) {
        // The page learns whose it is only from the uId extra, the same key the my tab's header
        // puts in its intent (checked in the first test).
        Intent intent = new Intent(app(), PetConsumeHomeActivity.class).putExtra("uId", userId);
        // The controller rather than the activity is returned so that a caller can recreate the
        // page, as the rotation check does.
        ActivityController<PetConsumeHomeActivity> home = Robolectric.buildActivity(PetConsumeHomeActivity.class, intent).setup();
        // The ID label only gains its prefix once the page's data has been bound, so this wait
        // stands for the load finishing.
        TestBackend.idleUntil("the home page", () -> text(home.get(), R.id.tv_pet_Id).startsWith("ID："));
        return home;
    }

    /**
     * Reads the page straight from the server with the given token, bypassing the screen, so
     * counts are checked even where the screen has not refreshed them.
     */
    private static UserAccountBean homePage(String userId, String token) {
        AtomicReference<BaseBaenResult<UserAccountBean>> page = new AtomicReference<>();
        // subscribe stores the answer when it arrives; idleUntil then runs the pending work until
        // the reference is set, and getData unwraps the result.
        UserPetsLoad.getInstance().getAccountHomePage(userId, token).subscribe(page::set);
        TestBackend.idleUntil("the home page", () -> page.get() != null);
        return page.get().getData();
    }

    @Test
    public void myOwnPageFromTheMyTabShowsMyProfileAndTheEditButton() {
        UserAccount me = TestBackend.signIn(newPhone());
        View tab = openMyTab().requireView();
        // tv_yaoqing holding more than one character marks the profile as loaded, so the header
        // tap below opens the page with a known account id.
        TestBackend.idleUntil("the profile", () -> text(tab, R.id.tv_yaoqing).length() > 1);
        click(tab.findViewById(R.id.iv_my_header));
        Intent intent = nextStarted();
        assertEquals(me.getAccountId(), intent.getStringExtra("uId"));
        // Robolectric only records started activities, so the test builds the home page itself
        // from the recorded intent.
        PetConsumeHomeActivity home = Robolectric.buildActivity(PetConsumeHomeActivity.class, intent).setup().get();
        TestBackend.idleUntil("the home page", () -> text(home, R.id.tv_pet_Id).equals("ID：" + me.getNickID()));
        assertEquals(me.getNickName(), text(home, R.id.tv_pet_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_attention).getVisibility());
        // findViewById returns null until the profile page's views are in the tree, so this waits
        // for them before reading the age.
        TestBackend.idleUntil("the profile page", () -> home.findViewById(R.id.tv_ta_age) != null);
        assertEquals("---", text(home, R.id.tv_ta_age));
    }

    @Test
    public void followingAUserShowsInBothListsAndUnfollowingTakesItBack() {
        UserAccount other = TestBackend.signIn(newPhone());
        UserAccount me = TestBackend.signIn(newPhone());
        PetConsumeHomeActivity home = openHome(other.getAccountId()).get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_attention).getVisibility());
        // The first tap on the follow icon follows at once; the wait holds until the success toast
        // appears.
        click(home.findViewById(R.id.iv_guangzhu_image));
        TestBackend.idleUntil("the follow", () -> "已关注TA".equals(toast()));
        // The fan count comes back as a string, read as the signed-in account; it goes from 0 to 1
        // here and back to 0 after the unfollow.
        assertEquals("1", homePage(other.getAccountId(), me.getToken()).getFansNumber());

        click(home.findViewById(R.id.ll_fensi));
        Intent fans = nextStarted();
        assertEquals(PetAttentionAndFensiActivity.class.getName(), fans.getComponent().getClassName());
        // Type 2 opens the fans list on the pager's second page (index 1); the follow list further
        // down uses type 1 and index 0.
        assertEquals(2, fans.getIntExtra("type", 0));
        PetAttentionAndFensiActivity list = Robolectric.buildActivity(PetAttentionAndFensiActivity.class, fans).setup().get();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_attention)).getCurrentItem());
        // person searches every fragment's list, since either pager page may hold the row, and
        // scrolls each list so rows not yet bound are reached.
        TestBackend.idleUntil("the fans", () -> person(list, me.getNickName()) != null);
        // clickItem climbs from the name's text to the row that takes clicks; a fan's row opens
        // that fan's home page by uId.
        clickItem(person(list, me.getNickName()));
        assertEquals(me.getAccountId(), nextStarted().getStringExtra("uId"));

        // A second tap on the same icon, now already following, asks for confirmation in a dialog,
        // and btn_exit_dialog confirms the unfollow.
        click(home.findViewById(R.id.iv_guangzhu_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_dialog));
        TestBackend.idleUntil("the unfollow", () -> "已取消对TA的关注".equals(toast()));
        assertEquals("0", homePage(other.getAccountId(), me.getToken()).getFansNumber());
    }

    @Test
    public void myFollowListOpensFromTheMyTab() {
        UserAccount other = TestBackend.signIn(newPhone());
        UserAccount me = TestBackend.signIn(newPhone());
        AtomicReference<Object> followed = new AtomicReference<>();
        // The follow is made through the loader rather than the UI, so the my tab's follow count
        // is already 1 when it first loads.
        UserPetsLoad.getInstance().addAccountFollow(other.getAccountId(), me.getToken()).subscribe(followed::set);
        TestBackend.idleUntil("the follow", () -> followed.get() != null);

        View tab = openMyTab().requireView();
        TestBackend.idleUntil("the profile", () -> text(tab, R.id.tv_group).equals("1"));
        click(tab.findViewById(R.id.ll_guanzhu));
        Intent follows = nextStarted();
        assertEquals(1, follows.getIntExtra("type", 0));
        PetAttentionAndFensiActivity list = Robolectric.buildActivity(PetAttentionAndFensiActivity.class, follows).setup().get();
        assertEquals(0, ((ViewPager) list.findViewById(R.id.vp_attention)).getCurrentItem());
        TestBackend.idleUntil("the follows", () -> person(list, other.getNickName()) != null);
    }

    @Test
    public void aPetOnAnotherUsersPageIsLikedAndUnliked() {
        UserAccount other = TestBackend.signIn(newPhone());
        HashMap<String, String> pet = new HashMap<>();
        // Builds the pet's fields as key and value pairs; the token names the owner, so the pet
        // lands on the other user's page.
        for (String[] kv : new String[][]{{"petImg", ""}, {"petName", "旺财"}, {"petType", "柯基"}, {"petSex", "1"},
                {"petNature", "2"}, {"petConstellation", "白羊座"}, {"petWeight", "9"}, {"petBirthday", "2020-03-25"},
                {"petState", "1"}, {"petStatus", "2"}, {"petTime", ""}, {"petFood", "皇家"}, {"token", other.getToken()}}) {
            pet.put(kv[0], kv[1]);
        }
        AtomicReference<Object> added = new AtomicReference<>();
        UserPetsLoad.getInstance().addPetPets(pet).subscribe(added::set);
        TestBackend.idleUntil("the pet", () -> added.get() != null);
        UserAccount me = TestBackend.signIn(newPhone());

        ActivityController<PetConsumeHomeActivity> screen = openHome(other.getAccountId());
        PetConsumeHomeActivity home = screen.get();
        GridView pets = home.findViewById(R.id.horizontal_gridview);
        // Waits until the grid's adapter holds exactly the one pet, so position 0 below is that
        // pet.
        TestBackend.idleUntil("the pets", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == 1);
        // Clicking position 0 opens the pet card, which is a PetDialog fragment rather than a new
        // activity.
        pets.performItemClick(pets.getChildAt(0), 0, 0);
        TestBackend.idleUntil("the pet dialog", () -> dialog(home) != null);
        // The card's views live in the dialog's own window, not the activity's, so every lookup
        // goes through its decor view.
        View card = dialog(home).getDialog().getWindow().getDecorView();
        assertEquals("旺财", text(card, R.id.tv_pet_name));
        assertEquals("0", text(card, R.id.tv_pet_zan));
        // The like icon toggles: the first tap sets the count to 1, the second takes it back to 0,
        // and each state is checked on the server's petFavor too.
        click(card.findViewById(R.id.iv_zan_image));
        TestBackend.idleUntil("the like", () -> text(card, R.id.tv_pet_zan).equals("1"));
        assertEquals("1", homePage(other.getAccountId(), me.getToken()).getPetsList().get(0).getPetFavor());
        click(card.findViewById(R.id.iv_zan_image));
        TestBackend.idleUntil("the like taken back", () -> text(card, R.id.tv_pet_zan).equals("0"));
        assertEquals("0", homePage(other.getAccountId(), me.getToken()).getPetsList().get(0).getPetFavor());

        // A rotation recreates the page; the card, which only its opener can bind, is closed.
        PetConsumeHomeActivity rotated = screen.recreate().get();
        // Lets the recreated page and its fragment manager finish their pending work before
        // looking for the card.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(rotated));
    }

    @Test
    public void anotherUsersPageOpensBeforeTheSignedInAccountArrives() {
        UserAccount other = TestBackend.signIn(newPhone());
        TestBackend.signIn(newPhone());
        // With the sticky account removed, the page opens with no signed-in account posted; it
        // must still show the follow group and hide the edit group.
        EventBus.getDefault().removeStickyEvent(UserAccount.class);
        Intent intent = new Intent(app(), PetConsumeHomeActivity.class).putExtra("uId", other.getAccountId());
        PetConsumeHomeActivity home = Robolectric.buildActivity(PetConsumeHomeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_attention).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_edit).getVisibility());
    }

    /** The row showing the name in one of the two lists (follows, fans), or null. */
    private static View person(PetAttentionAndFensiActivity screen, String name) {
        // Fragments without a view are skipped; the first list showing the name wins, so the same
        // name in both lists returns the row from whichever fragment comes first.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View found = f.getView() == null ? null : findInList(f.getView().findViewById(R.id.recycler_attention), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PetDialog dialog(PetConsumeHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A PetDialog counts only while its Dialog exists, so a fragment left without one
            // after recreation reads as no card.
            if (f instanceof PetDialog && ((PetDialog) f).getDialog() != null) {
                return (PetDialog) f;
            }
        }
        return null;
    }
}
