/*
 * Robolectric tests that book door-to-door feeding and pet consignments by typing into and
 * clicking the real screens, then read the stored bookings back through PetDoorLoad to check what
 * was sent. Each test signs in a fresh phone number, or signs out, before launching its activity.
 * Requests answer asynchronously, so every step that waits on a reply goes through
 * TestBackend.idleUntil or CityTests.awaitToast before the next click. Submits are made with
 * fields deliberately missing, so the toast order pins down the order in which each screen
 * validates its input.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.bean.PetConsignBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.city.activity.PetCityTuoyunActivity;
import com.pet.online.city.activity.TheDoorToFeedActivity;
import com.pet.online.city.bean.PetDoorBean;
import com.pet.online.city.load.PetDoorLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** Door-to-door feeding (上门喂养) and pet consignment (宠物托运) bookings. */
@RunWith(RobolectricTestRunner.class)
public class DoorAndConsignTest {

    @Before
    public void setUp() {
        // The order checks below expect exactly one booking for a fresh account, which depends on
        // the state reset here before every test.
        CityTests.reset();
    }

    /** A pet of the signed-in user, added with the request the add-pet screen sends. */
    private static String addPet(UserAccount me, String name) {
        // Builds the same field map the add-pet screen sends. The add call's data is turned into a
        // String because it is compared later with the booking's pet ids.
        HashMap<String, String> pet = new HashMap<>();
        pet.put("petName", name);
        pet.put("petNature", "1");
        pet.put("petSex", "1");
        pet.put("token", me.getToken());
        // The reply's data is used as the new pet's id.
        return String.valueOf(CityTests.await(UserPetsLoad.getInstance().addPetPets(pet)).getData());
    }

    @Test
    public void bookingFeedingSendsThePickedPetAndServices() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        String petId = addPet(me, "咪咪");
        TheDoorToFeedActivity door = CityTests.launch(TheDoorToFeedActivity.class, new Intent());
        GridView pets = door.findViewById(R.id.hgv_pets);
        // Two tiles means the pet added above plus the add-pet tile, which is the only tile when
        // signed out. Clicking before the adapter arrives would hit an empty grid.
        TestBackend.idleUntil("my pets", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == 2);

        ((EditText) door.findViewById(R.id.et_nick)).setText("张先生");
        ((EditText) door.findViewById(R.id.et_phone)).setText("13511112222");
        ((EditText) door.findViewById(R.id.et_address)).setText("东城区和平里1号");
        // With contact fields filled but no pet picked, the pet toast must come first, so pets are
        // checked before services.
        door.findViewById(R.id.btn_submit).performClick();
        CityTests.awaitToast("请选择要服务的宠物");

        // Position 0 is the added pet here, so the counter reads one picked pet and the booking
        // below carries that pet's id.
        pets.performItemClick(pets.getAdapter().getView(0, null, pets), 0, 0);
        assertEquals("已选择1只", ((TextView) door.findViewById(R.id.tv_petselect)).getText().toString());
        door.findViewById(R.id.btn_submit).performClick();
        // A pet alone is still rejected until a service is picked.
        CityTests.awaitToast("请选择服务项目");

        GridView services = door.findViewById(R.id.pgv_select_service);
        // Picking services 0 and 2, skipping 1, must be sent as "喂食,铲屎": the chosen names joined
        // with a comma.
        CityTests.clickItem(services, 0);
        CityTests.clickItem(services, 2);
        door.findViewById(R.id.btn_submit).performClick();
        // Success is shown as a dialog, not a toast, so the wait looks for the dialog text.
        TestBackend.idleUntil("the booked dialog", () -> CityTests.dialogText("预约已提交") != null);

        // Reads the first page of this account's door bookings. A fresh account makes the single
        // order the one just booked.
        List<PetDoorBean> orders = CityTests.await(PetDoorLoad.getInstance().getDoors(10, 1, me.getToken())).getData().getList();
        assertEquals(1, orders.size());
        assertEquals(petId, orders.get(0).getDoorPetIds());
        assertEquals("喂食,铲屎", orders.get(0).getDoorServices());
        assertEquals("东城区和平里1号", orders.get(0).getDoorAddress());
    }

    @Test
    public void pickingPetsWhileSignedOutOpensTheLogin() {
        // Signed out, the grid holds only the add-pet tile, and picking it must open the login
        // screen instead.
        CityTests.signedOut();
        TheDoorToFeedActivity door = CityTests.launch(TheDoorToFeedActivity.class, new Intent());
        GridView pets = door.findViewById(R.id.hgv_pets);
        // The add-pet tile is the only tile while signed out.
        TestBackend.idleUntil("the add-pet tile", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == 1);
        pets.performItemClick(pets.getAdapter().getView(0, null, pets), 0, 0);
        CityTests.started(door, LoginActivity.class);
    }

    @Test
    public void bookingAConsignmentUploadsThePetPhoto() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        // Every text field is filled before the first submit so that the photo is the only thing
        // missing.
        PetCityTuoyunActivity consign = CityTests.launch(PetCityTuoyunActivity.class, new Intent());
        ((EditText) consign.findViewById(R.id.tv_posen)).setText("赵女士");
        ((EditText) consign.findViewById(R.id.tv_22)).setText("13622223333");
        ((EditText) consign.findViewById(R.id.tv_33)).setText("钱先生");
        ((EditText) consign.findViewById(R.id.tv_44)).setText("13633334444");
        // Both city fields are set through pickers: the first by choosing entry 1, the second by
        // confirming without choosing.
        consign.findViewById(R.id.tv_city3).performClick();
        CityTests.pick(1);
        consign.findViewById(R.id.tv_city43).performClick();
        CityTests.confirmPicker();
        ((EditText) consign.findViewById(R.id.et_pet_type)).setText("布偶猫");
        ((EditText) consign.findViewById(R.id.et_pet_age)).setText("2");
        ((EditText) consign.findViewById(R.id.et_pet_height)).setText("25");
        ((EditText) consign.findViewById(R.id.et_pet_weight)).setText("4");
        ((EditText) consign.findViewById(R.id.et_mudide)).setText("上海");
        consign.findViewById(R.id.tv_tijiao).performClick();
        // Submitting with every field set but no photo must stop at the photo toast.
        CityTests.awaitToast("选张美美在照片吧");

        // The click that opens the image chooser runs inside pickPhoto, which records the chosen
        // file in CityTests.lastPicked for the byte check at the end.
        CityTests.pickPhoto(consign, () -> {
            consign.findViewById(R.id.iv_image).performClick();
            CityTests.dialogText("从相册选择").performClick();
        });
        consign.findViewById(R.id.tv_tijiao).performClick();
        CityTests.awaitToast("提交成功");
        // A successful consignment closes the screen.
        assertTrue(consign.isFinishing());

        List<PetConsignBean> orders = CityTests.await(PetDoorLoad.getInstance().getConsigns(10, 1, me.getToken())).getData().getList();
        assertEquals(1, orders.size());
        assertEquals("布偶猫", orders.get(0).getConsignNature());
        assertEquals("上海", orders.get(0).getConsignDestination());
        // Comparing the picked file's bytes with the downloaded image proves the photo itself was
        // uploaded.
        assertArrayEquals(CityTests.read(CityTests.lastPicked), CityTests.download(orders.get(0).getConsignImg()));
    }
}
