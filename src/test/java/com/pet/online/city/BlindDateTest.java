/*
 * Exercises the blind-date side of the pet-city screens (viewType 2): the list with fee and
 * district, a post's detail and its call button, the share card, and publishing a post with a
 * photo. list and detail launch the same activities that AdoptionTest uses, but with viewType 2.
 * detail waits until the post's "地址：" line shows before a test reads it. Publishing is checked
 * against the backend by fetching the new account's posts through PetLoveLoad with its token.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.city.activity.PetAddBlindActivity;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.load.PetLoveLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.view.PetGridView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Blind dates (宠物相亲): the list, a post and its owner's phone, sharing it, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest {

    @Before
    public void setUp() {
        CityTests.reset();
    }


    private static PetBlindDateActivity list() {
        return CityTests.launch(PetBlindDateActivity.class, new Intent().putExtra("viewType", 2));
    }

    private static PetBlindDetailActivity detail(String id) {
        PetBlindDetailActivity detail = CityTests.launch(PetBlindDetailActivity.class,
                new Intent().putExtra("viewType", 2).putExtra("fosterId", id));
        RecyclerView info = detail.findViewById(R.id.recyclerView);
        // Unlike the adoption detail, this waits on the "地址：" label alone; shows lays the list out
        // on each poll so its items get bound.
        TestBackend.idleUntil("the blind-date post", () -> CityTests.shows(info, "地址："));
        return detail;
    }

    @Test
    public void listsBlindDatePostsWithFeeAndDistrict() {
        CityTests.signedOut();
        PetBlindDateActivity list = list();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the blind-date posts", () -> CityTests.shows(recycler, "金毛") && CityTests.shows(recycler, "布偶猫"));
        assertNotNull(CityTests.text(recycler, "收费"));
        assertNotNull(CityTests.text(recycler, "西城区"));

        CityTests.click(CityTests.text(recycler, "金毛"));
        Intent open = CityTests.started(list, PetBlindDetailActivity.class);
        // The row must open the detail in blind-date mode (viewType 2) with the post's id, which
        // is 1101 for 金毛.
        assertEquals(2, open.getIntExtra("viewType", 0));
        assertEquals("1101", open.getStringExtra("fosterId"));
    }

    @Test
    public void postShowsItsInvitationAndCallsTheOwner() {
        CityTests.signedOut();
        PetBlindDetailActivity detail = detail("1101");
        RecyclerView info = detail.findViewById(R.id.recyclerView);
        assertNotNull(CityTests.text(info, "性格温顺，血统纯正"));
        assertNotNull(CityTests.text(info, "地址：西城区北京市西城区德胜门"));
        TextView contact = detail.findViewById(R.id.tv_tijiao);
        assertEquals("联系主人", contact.getText().toString());

        // CALL_PHONE is granted before the click, because the test expects the call intent to be
        // started directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call's data string must carry the number in the masked form given here, stars
        // included.
        assertEquals("tel:139****0002", call.getDataString());
    }

    @Test
    public void sharingAPostShowsItsCardAndSharesIt() {
        CityTests.signedOut();
        PetBlindDetailActivity detail = detail("1102");
        // Post 1102 must carry the female tag before sharing, so the share card below is built
        // from a female pet's post.
        assertNotNull("a female pet's tag", CityTests.text(detail.findViewById(R.id.recyclerView), "女孩"));
        CityTests.clickable(detail, R.id.iv_food_share).performClick();
        // The share card is a dialog; the test waits until a shown dialog holds "配对要求", then
        // checks the breed text on it.
        TestBackend.idleUntil("the share card", () -> CityTests.dialogText("配对要求") != null);
        assertNotNull(CityTests.dialogText("蓝双色布偶"));
        // Choosing a share target on the card must end with a success toast.
        CityTests.dialogText("微信").performClick();
        CityTests.awaitToast("分享成功");
    }

    @Test
    public void publishingNeedsASignedInUser() {
        CityTests.signedOut();
        PetBlindDateActivity list = list();
        list.findViewById(R.id.tv_tijiao).performClick();
        // Publishing without a session starts the login screen instead of the form.
        CityTests.started(list, LoginActivity.class);
    }

    @Test
    public void publishingABlindDateUploadsItsPhoto() {
        UserAccount me = TestBackend.signIn(CityTests.newPhone());
        PetBlindDateActivity list = list();
        list.findViewById(R.id.tv_tijiao).performClick();
        Intent open = CityTests.started(list, PetAddBlindActivity.class);
        assertEquals(2, open.getIntExtra("viewType", 0));
        PetAddBlindActivity form = CityTests.launch(PetAddBlindActivity.class, open);
        // The blind-date section must be visible because the form was opened with viewType 2.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_xiangqin).getVisibility());

        ((EditText) form.findViewById(R.id.text_nickname)).setText("可乐");
        ((TextView) form.findViewById(R.id.text_pets_cult)).setText("柴犬");
        form.findViewById(R.id.text_birthday).performClick();
        CityTests.pick(2);
        form.findViewById(R.id.text_quyu1).performClick();
        CityTests.pick(0);
        ((EditText) form.findViewById(R.id.text_iphone1)).setText("13600002222");
        ((EditText) form.findViewById(R.id.et_address1)).setText("和平里小区");
        ((EditText) form.findViewById(R.id.text_weixing1)).setText("kele");
        ((EditText) form.findViewById(R.id.et_yaoqiou)).setText("找一只温柔的柴犬");
        // Toggling switch_free is what the stored petFree value of "1" checked below must reflect.
        form.findViewById(R.id.switch_free).performClick();
        PetGridView photos = form.findViewById(R.id.pet_grid_view);
        java.io.File photo = CityTests.pickPhoto(form, () -> CityTests.clickItem(photos, 0));

        form.findViewById(R.id.tv_tijiao).performClick();
        // The test idles until the form finishes and then checks that it returned RESULT_OK.
        TestBackend.idleUntil("the form to close", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The account is new, so exactly one post is expected among the posts fetched with its
        // token.
        List<PetLoveBean> mine = CityTests.await(PetLoveLoad.getInstance().getAccountLoves(me.getToken())).getData();
        assertEquals(1, mine.size());
        PetLoveBean love = mine.get(0);
        assertEquals("找一只温柔的柴犬", love.getPetContent());
        assertEquals("1", love.getPetArea());
        assertEquals("1", love.getPetFree());
        // The image behind the stored URL must match the cropped file byte for byte.
        assertArrayEquals(CityTests.read(photo), CityTests.download(love.getPetImg()));
    }
}
