/*
 * Robolectric tests for a signed-in user's pets: adding one with a picture, viewing, editing and
 * deleting one, and choosing its species and food brand. Tests either start from the pet row of
 * the my tab or seed pets directly through UserPetsLoad (addPetOnServer, petsOnServer). They then
 * follow each started intent by building the next activity from it. The chooser screens,
 * PetTypeActivity, PetBrandActivity and MySideBarActivity, write their choice back into the add or
 * detail screen that is already open. Results are checked against the server's pet list.
 * ShadowFdImageDecoder from CentreTests is installed for every test in the class.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.AddPetPetsActivity;
import com.pet.online.centre.activity.PetBrandActivity;
import com.pet.online.centre.activity.PetTypeActivity;
import com.pet.online.centre.activity.PetsDetialActivity;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.centre.sidebar.MySideBarActivity;
import com.pet.online.centre.sidebar.SortModel;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Add a pet; view, edit and delete a pet; choose the species; choose or type the food brand. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CentreTests.ShadowFdImageDecoder.class)
public class PetsTest {

    @Before
    public void setUp() {
        begin();
    }

    /** The pet row of the my tab, once the server's pets are shown. */
    private static GridView petRow(View tab, int items) {
        // This polls until the grid exists and its adapter count equals items. The row holds one
        // entry more than the server's pets: with no pets the count is 1 and position 0 opens the
        // add screen, and with one pet the count is 2 and position 0 opens that pet's detail.
        TestBackend.idleUntil("the pet row", () -> {
            GridView grid = tab.findViewById(R.id.horizontal_gridview);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == items;
        });
        // The grid is looked up again because the one found inside the lambda cannot leave it.
        return tab.findViewById(R.id.horizontal_gridview);
    }

    private static void tapPet(GridView row, int position) {
        // The row child at position is passed together with position as both the position and the
        // id.
        row.performItemClick(row.getChildAt(position), position, position);
    }

    /** Picks the first entry of the picker the view opens (date or options) and confirms it. */
    private static void pickFirst(Activity screen, int view) {
        click(screen.findViewById(view));
        // The picker is the most recent dialog, and tv_finish confirms whatever entry it shows
        // first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    private static List<PetsAccountBean> petsOnServer(String token) {
        AtomicReference<List<PetsAccountBean>> pets = new AtomicReference<>();
        // The subscriber stores the response's data, and the next line polls until it has arrived.
        UserPetsLoad.getInstance().getPetsByAccountId(token).subscribe(r -> pets.set(r.getData()));
        TestBackend.idleUntil("the pets", () -> pets.get() != null);
        return pets.get();
    }

    private static String addPetOnServer(String token, String name, String sex, String state) {
        HashMap<String, String> pet = new HashMap<>();
        // The key/value pairs are copied into the map the load sends. Only the name, sex and state
        // vary, and the fixed species is 布偶猫 with food 皇家.
        for (String[] kv : new String[][]{{"petImg", ""}, {"petName", name}, {"petType", "布偶猫"}, {"petSex", sex},
                {"petNature", "1"}, {"petConstellation", "白羊座"}, {"petWeight", "4"}, {"petBirthday", "2020-03-25"},
                {"petState", state}, {"petStatus", "2"}, {"petTime", ""}, {"petFood", "皇家"}, {"token", token}}) {
            pet.put(kv[0], kv[1]);
        }
        AtomicReference<String> status = new AtomicReference<>();
        UserPetsLoad.getInstance().addPetPets(pet).subscribe(r -> status.set(r.getStatus()));
        TestBackend.idleUntil("the pet added", () -> status.get() != null);
        // The add call must answer with status "2000" before the pet list is read back.
        assertEquals("2000", status.get());
        // The first listed pet is taken as the new one, which holds because every caller uses a
        // fresh account with no other pets.
        return petsOnServer(token).get(0).getId();
    }

    @Test
    public void aPetAddedFromTheMyTabIsStoredWithItsPicture() {
        UserAccount me = TestBackend.signIn(newPhone());
        View tab = openMyTab().requireView();
        tapPet(petRow(tab, 1), 0);
        Intent addIntent = nextStarted();
        assertEquals(AddPetPetsActivity.class.getName(), addIntent.getComponent().getClassName());
        AddPetPetsActivity add = Robolectric.buildActivity(AddPetPetsActivity.class, addIntent).setup().get();

        // Camera and storage permissions are granted before the picture dialog opens, so the
        // picture flow can proceed without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.iv_header_pets));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.icon_text_select));
        // pickAndCrop returns the file that was picked, and its bytes are compared with the
        // uploaded image at the end.
        File picture = pickAndCrop(add, newPicture("pet"));
        // The upload is asynchronous, and imagePath is only set once it finishes.
        TestBackend.idleUntil("the upload", () -> add.imagePath != null);

        type(add, R.id.text_nickname, "咪咪");
        type(add, R.id.edit_weight, "4");
        click(add.findViewById(R.id.text_pets_cult));
        // Picking 布偶猫 must finish the species screen and write the name into the add screen.
        PetTypeActivity types = Robolectric.buildActivity(PetTypeActivity.class, nextStarted()).setup().get();
        clickItem(findInList(types.findViewById(R.id.recycler_fragment_send_comment_my), "布偶猫"));
        assertTrue(types.isFinishing());
        assertEquals("布偶猫", text(add, R.id.text_pets_cult));
        pickFirst(add, R.id.text_birthday);
        // Choosing a birthday also fills the constellation field.
        assertFalse(text(add, R.id.text_petConstellation).isEmpty());
        click(add.findViewById(R.id.ll_pet_brand));
        PetBrandActivity brands = Robolectric.buildActivity(PetBrandActivity.class, nextStarted()).setup().get();
        // The main looper is drained so the brand screen's fragments are attached before
        // firstBrand searches them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String brand = firstBrand(brands);
        clickItem(findText(brands.getWindow().getDecorView(), brand));
        assertEquals(brand, text(add, R.id.tv_pet_brand));

        click(add.findViewById(R.id.btn_submit));
        TestBackend.idleUntil("the pet saved", add::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PetsAccountBean pet = petsOnServer(me.getToken()).get(0);
        assertEquals("咪咪", pet.getPetName());
        assertEquals("布偶猫", pet.getPetType());
        assertEquals(brand, pet.getPetFood());
        // The sex switch was never touched, so the saved sex must be the default "2".
        assertEquals("the untouched sex switch's sex", "2", pet.getPetSex());
        assertArrayEquals(bytes(picture), fetch(pet.getPetImg()));
    }

    @Test
    public void aPetNeedsAPictureFirst() {
        TestBackend.signIn(newPhone());
        View tab = openMyTab().requireView();
        tapPet(petRow(tab, 1), 0);
        AddPetPetsActivity add = Robolectric.buildActivity(AddPetPetsActivity.class, nextStarted()).setup().get();
        View save = add.findViewById(R.id.btn_submit);
        type(add, R.id.text_nickname, "咪咪");
        type(add, R.id.edit_weight, "4");
        // The save button has no click listener until every required field is filled. The species
        // and brand are then set directly, skipping their chooser screens.
        assertFalse(save.hasOnClickListeners());
        ((TextView) add.findViewById(R.id.text_pets_cult)).setText("布偶猫");
        pickFirst(add, R.id.text_birthday);
        ((TextView) add.findViewById(R.id.tv_pet_brand)).setText("皇家");
        assertTrue(save.hasOnClickListeners());
        click(save);
        // With no picture chosen, saving only shows this prompt and the screen stays open.
        assertEquals("帮你家萌宠上传张美美的头像", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editingAPetSavesTheChangesWithATypedBrandAndKeepsItsSex() {
        UserAccount me = TestBackend.signIn(newPhone());
        // The seeded pet has sex "2" and state "1", so the state switch can be seen to flip while
        // the sex stays the same.
        addPetOnServer(me.getToken(), "豆豆", "2", "1");
        View tab = openMyTab().requireView();
        tapPet(petRow(tab, 2), 0);
        Intent detailIntent = nextStarted();
        assertEquals(PetsDetialActivity.class.getName(), detailIntent.getComponent().getClassName());
        PetsDetialActivity detail = Robolectric.buildActivity(PetsDetialActivity.class, detailIntent).setup().get();
        TestBackend.idleUntil("the pet", () -> text(detail, R.id.text_nickname).equals("豆豆"));
        assertEquals("布偶猫", text(detail, R.id.text_pets_cult));

        type(detail, R.id.text_nickname, "豆包");
        // This flips the state switch, which the server must then report as "2".
        click(detail.findViewById(R.id.switch_jueyu));
        click(detail.findViewById(R.id.text_pets_food));
        PetBrandActivity brands = Robolectric.buildActivity(PetBrandActivity.class, nextStarted()).setup().get();
        // This opens the dialog for typing an own brand instead of picking one from the list.
        // Confirming it must finish the brand screen and fill the detail field.
        click(brands.findViewById(R.id.tv_pet_edit_food));
        Dialog own = ShadowDialog.getLatestDialog();
        ((TextView) own.findViewById(R.id.et_pet_brand_food_name)).setText("自制鲜食");
        click(own.findViewById(R.id.btn_exit_dialog));
        assertTrue(brands.isFinishing());
        assertEquals("自制鲜食", text(detail, R.id.text_pets_food));
        click(toolbarSave(detail.findViewById(R.id.toolbar_detail)));
        TestBackend.idleUntil("the pet saved", detail::isFinishing);
        assertEquals("修改成功", toast());
        PetsAccountBean pet = petsOnServer(me.getToken()).get(0);
        assertEquals("豆包", pet.getPetName());
        assertEquals("2", pet.getPetSex());
        assertEquals("2", pet.getPetState());
        assertEquals("自制鲜食", pet.getPetFood());
        // The my tab is expected to reload its pet row on its own after the edit.
        TestBackend.idleUntil("the my tab reloaded", () -> findText(tab, "豆包") != null);
    }

    @Test
    public void aDeletedPetLeavesTheMyTab() {
        UserAccount me = TestBackend.signIn(newPhone());
        addPetOnServer(me.getToken(), "豆豆", "1", "1");
        View tab = openMyTab().requireView();
        tapPet(petRow(tab, 2), 0);
        PetsDetialActivity detail = Robolectric.buildActivity(PetsDetialActivity.class, nextStarted()).setup().get();
        TestBackend.idleUntil("the pet", () -> text(detail, R.id.text_nickname).equals("豆豆"));
        click(detail.findViewById(R.id.btn_delete));
        Dialog hint = ShadowDialog.getLatestDialog();
        // The delete only happens after this confirmation in the dialog.
        click(hint.findViewById(R.id.btn_exit_dialog));
        TestBackend.idleUntil("the pet deleted", detail::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(petsOnServer(me.getToken()).isEmpty());
        // This waits for the row to shrink back to the single entry it shows when there are no
        // pets.
        petRow(tab, 1);
    }

    @Test
    public void moreSpeciesPicksFromTheServersFullList() {
        TestBackend.signIn(newPhone());
        View tab = openMyTab().requireView();
        tapPet(petRow(tab, 1), 0);
        AddPetPetsActivity add = Robolectric.buildActivity(AddPetPetsActivity.class, nextStarted()).setup().get();
        click(add.findViewById(R.id.text_pets_cult));
        PetTypeActivity types = Robolectric.buildActivity(PetTypeActivity.class, nextStarted()).setup().get();
        // The last entry of the type list leads to the server's full list, opened with isDog 1.
        clickItem(findInList(types.findViewById(R.id.recycler_fragment_send_comment_my), "查看更多物种"));
        Intent more = nextStarted();
        assertEquals(MySideBarActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("isDog", 0));

        MySideBarActivity all = Robolectric.buildActivity(MySideBarActivity.class, more).setup().get();
        ListView list = all.findViewById(R.id.lv_side_bar);
        TestBackend.idleUntil("the species", () -> list.getAdapter().getCount() > 0);
        String first = ((SortModel) list.getAdapter().getItem(0)).getName();
        clickItem(findText(list, first));
        // The chosen species lands directly in the add screen's field.
        assertEquals(first, text(add, R.id.text_pets_cult));
        // The two screens were built separately, so the side bar's result is handed to the type
        // screen by hand, which must then finish.
        shadowOf(types).receiveResult(more, shadowOf(all).getResultCode(), null);
        assertTrue(types.isFinishing());
    }

    private static String firstBrand(PetBrandActivity brands) {
        ListView list = null;
        // This searches the visible fragments for the one holding the brand list. If several
        // match, the last one found wins.
        for (androidx.fragment.app.Fragment f : brands.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.country_lvcountry) != null) {
                list = f.getView().findViewById(R.id.country_lvcountry);
            }
        }
        assertNotNull(list);
        // The list is copied to a variable that is never reassigned, so the lambda below can use
        // it.
        ListView shown = list;
        TestBackend.idleUntil("the brands", () -> shown.getAdapter() != null && shown.getAdapter().getCount() > 0);
        // This returns the name of the first entry once the adapter is non-empty.
        return ((SortModel) shown.getAdapter().getItem(0)).getName();
    }
}
