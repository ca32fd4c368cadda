/*
 * Exercises the adoption side of the pet-city screens (viewType 1) under Robolectric: the post
 * list and its kind filter, a post's detail, following, applying, and giving a pet away. list and
 * detail launch the screens with the intents the app would send. detail also idles until the
 * post's adoption number shows, so every test works on a loaded post. Each test begins with
 * CityTests.reset, then either signs a new phone in or posts the signed-out placeholder. Screens
 * are chained by reading each started intent and launching it.
 */
package com.pet.online.city;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.PetTypeActivity;
import com.pet.online.city.activity.PetAddBlindActivity;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.activity.PetShengqingActvity;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.view.PetGridView;
import com.pet.online.view.WordWrapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adoption (宠物领养): the list with its filters, a post, following it, applying, giving a pet away. */
@RunWith(RobolectricTestRunner.class)
public class AdoptionTest {

    @Before
    public void setUp() {
        // Restarts the backend replacement and clears sticky events, the saved login and
        // FileProvider's cached folders, so no state carries over from an earlier test.
        CityTests.reset();
    }

    private static PetBlindDateActivity list() {
        // viewType 1 selects the adoption list; BlindDateTest opens the same activity with 2.
        return CityTests.launch(PetBlindDateActivity.class, new Intent().putExtra("viewType", 1));
    }

    private static PetBlindDetailActivity detail(String fosterId) {
        PetBlindDetailActivity detail = CityTests.launch(PetBlindDetailActivity.class,
                new Intent().putExtra("viewType", 1).putExtra("fosterId", fosterId));
        RecyclerView info = detail.findViewById(R.id.recyclerView);
        // CityTests.text does not lay the view out, and the recycler binds items only after a
        // layout, so each poll lays it out before it searches for "领养编号：" followed by the id.
        TestBackend.idleUntil("the adoption post", () -> {
            CityTests.layout(info);
            return CityTests.text(info, "领养编号：" + fosterId) != null;
        });
        return detail;
    }


    @Test
    public void listsAdoptionPostsAndFiltersThemByKind() {
        CityTests.signedOut();
        PetBlindDateActivity list = list();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Both names must show before filtering, so the later absence of 小橘 can only come from the
        // filter.
        TestBackend.idleUntil("the adoption posts", () -> CityTests.shows(recycler, "小橘") && CityTests.shows(recycler, "豆豆"));

        list.findViewById(R.id.tv_type).performClick();
        // pick sets the first wheel of the latest picker dialog to index 2 and confirms with
        // tv_finish; that option reads "狗狗".
        CityTests.pick(2);
        assertEquals("狗狗", ((TextView) list.findViewById(R.id.tv_type)).getText().toString());
        TestBackend.idleUntil("only dogs", () -> CityTests.shows(recycler, "豆豆") && !CityTests.shows(recycler, "小橘"));

        // click climbs from the name text to the nearest ancestor that has a click listener, which
        // is the list row.
        CityTests.click(CityTests.text(recycler, "豆豆"));
        Intent open = CityTests.started(list, PetBlindDetailActivity.class);
        assertEquals("1002", open.getStringExtra("fosterId"));
    }

    @Test
    public void detailShowsThePostWithItsDistrict() {
        CityTests.signedOut();
        PetBlindDetailActivity detail = detail("1002");
        RecyclerView info = detail.findViewById(R.id.recyclerView);
        assertNotNull(CityTests.text(info, "地址：西城区北京市西城区德胜门"));
        assertNotNull(CityTests.text(info, "工作调动到外地"));
        assertEquals("申请领养", ((TextView) detail.findViewById(R.id.tv_tijiao)).getText().toString());
    }

    @Test
    public void followingAPostCountsAndUnfollowingUndoesIt() {
        TestBackend.signIn(CityTests.newPhone());
        PetBlindDetailActivity detail = detail("1003");
        RecyclerView info = detail.findViewById(R.id.recyclerView);
        String before = CityTests.text(info, "关注：").getText().toString();
        // The count is the text after the three-character prefix: "关注：12" gives 12.
        int count = Integer.parseInt(before.substring("关注：".length()));

        CityTests.clickable(detail, R.id.tv_guanzhu).performClick();
        CityTests.awaitToast("关注成功");
        TestBackend.idleUntil("the new count", () -> CityTests.shows(info, "关注：" + (count + 1)));
        // A freshly opened detail must show the new count as well, so the count comes from the
        // backend and not only from this screen's state.
        assertEquals("关注：" + (count + 1), CityTests.text(detail("1003").findViewById(R.id.recyclerView), "关注：")
                .getText().toString());

        // A second click on the same view unfollows, and the count returns to its starting value.
        CityTests.clickable(detail, R.id.tv_guanzhu).performClick();
        CityTests.awaitToast("取消关注");
        TestBackend.idleUntil("the count back", () -> CityTests.shows(info, "关注：" + count));
    }

    @Test
    public void followingNeedsASignedInUser() {
        CityTests.signedOut();
        PetBlindDetailActivity detail = detail("1003");
        // clickable picks, among views with this id, the one that has a click listener.
        CityTests.clickable(detail, R.id.tv_guanzhu).performClick();
        CityTests.awaitToast("请登录");
    }

    @Test
    public void applyingToAdoptGoesThroughTheAgreementAndTheForm() {
        TestBackend.signIn(CityTests.newPhone());
        PetBlindDetailActivity detail = detail("1001");
        detail.findViewById(R.id.tv_tijiao).performClick();
        Intent agreement = CityTests.started(detail, Activity_XieYi.class);
        Activity_XieYi xieyi = CityTests.launch(Activity_XieYi.class, agreement);
        xieyi.findViewById(R.id.tv_tongyi).performClick();
        PetShengqingActvity form = CityTests.launch(PetShengqingActvity.class, CityTests.started(xieyi, PetShengqingActvity.class));
        assertEquals("小橘", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("领养编号：1001", ((TextView) form.findViewById(R.id.tv_number)).getText().toString());

        ((EditText) form.findViewById(R.id.et_chengfu)).setText("李先生");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_weixing)).setText("lixs");
        // The first submit has no option chosen in any group, so it must be refused with a toast
        // instead of being sent.
        form.findViewById(R.id.btn).performClick();
        CityTests.awaitToast("请问你是谁");

        // Clicks the first option of each of the seven option groups, which is enough for the
        // second submit to succeed.
        for (int group : new int[]{R.id.wwv_who, R.id.wwv_age, R.id.wwv_jingyan, R.id.wwv_ganqing, R.id.wwv_hous,
                R.id.wwv_zhuming, R.id.wwv_shouru}) {
            ((WordWrapView) form.findViewById(group)).getChildAt(0).performClick();
        }
        form.findViewById(R.id.btn).performClick();
        CityTests.awaitToast("申请成功");
        assertTrue(form.isFinishing());
        // Each poll launches a new detail screen, so the applied state must come from the backend
        // after the submit.
        TestBackend.idleUntil("the applied state", () -> "领养申请表已提交".equals(
                ((TextView) detail("1001").findViewById(R.id.tv_tijiao)).getText().toString()));
    }

    @Test
    public void applyingWhileSignedOutOpensTheLogin() {
        CityTests.signedOut();
        PetBlindDetailActivity detail = detail("1001");
        detail.findViewById(R.id.tv_tijiao).performClick();
        CityTests.started(detail, LoginActivity.class);
    }

    @Test
    public void givingAPetAwayUploadsItsPhotoAndListsIt() {
        TestBackend.signIn(CityTests.newPhone());
        PetBlindDateActivity list = list();
        list.findViewById(R.id.tv_tijiao).performClick();
        Activity_XieYi xieyi = CityTests.launch(Activity_XieYi.class, CityTests.started(list, Activity_XieYi.class));
        xieyi.findViewById(R.id.tv_tongyi).performClick();
        PetAddBlindActivity form = CityTests.launch(PetAddBlindActivity.class, CityTests.started(xieyi, PetAddBlindActivity.class));

        ((EditText) form.findViewById(R.id.text_nickname)).setText("团子");
        // Toggling switch_type first is what makes the breed screen open with tag 2, which is
        // checked on the intent below.
        form.findViewById(R.id.switch_type).performClick();
        form.findViewById(R.id.text_pets_cult).performClick();
        Intent breedsOfDogs = CityTests.started(form, PetTypeActivity.class);
        assertEquals(2, breedsOfDogs.getIntExtra("tag", 0));
        PetTypeActivity types = CityTests.launch(PetTypeActivity.class, breedsOfDogs);
        RecyclerView breeds = types.findViewById(R.id.recycler_fragment_send_comment_my);
        TestBackend.idleUntil("the breeds", () -> {
            CityTests.layout(breeds);
            return CityTests.items(breeds) > 0;
        });
        // Takes the first visible, non-empty text in the list as the breed to choose, then checks
        // that the form shows its name.
        TextView breed = (TextView) CityTests.firstText(breeds);
        String breedName = breed.getText().toString();
        CityTests.click(breed);
        assertEquals(breedName, ((TextView) form.findViewById(R.id.text_pets_cult)).getText().toString());

        form.findViewById(R.id.text_birthday).performClick();
        // Index 1 of the birthday picker and index 3 of the district picker are chosen; that
        // district shows as 海淀区 in the detail address checked at the end.
        CityTests.pick(1);
        form.findViewById(R.id.text_quyu).performClick();
        CityTests.pick(3);
        ((EditText) form.findViewById(R.id.text_name)).setText("王女士");
        ((EditText) form.findViewById(R.id.text_iphone)).setText("13700001111");
        ((EditText) form.findViewById(R.id.text_weixing1)).setText("wangns");
        ((EditText) form.findViewById(R.id.et_address)).setText("中关村大街1号");
        ((EditText) form.findViewById(R.id.et_yuanyin)).setText("搬家了");
        PetGridView photos = form.findViewById(R.id.pet_grid_view);
        // pickPhoto clicks the first grid item, answers the chooser with a new 40x30 PNG, confirms
        // the crop screen and returns the cropped file.
        java.io.File photo = CityTests.pickPhoto(form, () -> CityTests.clickItem(photos, 0));
        assertEquals(2, photos.getAdapter().getCount());

        form.findViewById(R.id.tv_tijiao).performClick();
        // The test idles until a shown dialog holds "确定" and then clicks it, which must send the
        // user back to the adoption list (viewType 1).
        TestBackend.idleUntil("the success dialog", () -> CityTests.dialogText("确定") != null);
        CityTests.click(CityTests.dialogText("确定"));
        Intent back = CityTests.started(form, PetBlindDateActivity.class);
        assertEquals(1, back.getIntExtra("viewType", 0));

        PetBlindDateActivity refreshed = CityTests.launch(PetBlindDateActivity.class, back);
        RecyclerView recycler = refreshed.findViewById(R.id.recyclerView);
        TestBackend.idleUntil("the new post", () -> CityTests.shows(recycler, "团子"));
        CityTests.click(CityTests.text(recycler, "团子"));
        // The new post's id is read from the intent its row starts, because the backend assigns
        // it.
        String fosterId = CityTests.started(refreshed, PetBlindDetailActivity.class).getStringExtra("fosterId");
        PetBlindDetailActivity detail = detail(fosterId);
        assertNotNull(CityTests.text(detail.findViewById(R.id.recyclerView), "地址：海淀区中关村大街1号"));
        // Reads the stored post through the app's own load class to get the URL of the uploaded
        // image.
        String url = CityTests.await(PetFosterLoad.getInstance().getFosterDetail(fosterId, null)).getData().getPetImg();
        // The bytes served at that URL must equal the cropped file, so the upload sent exactly the
        // cropped picture.
        assertArrayEquals(CityTests.read(photo), CityTests.download(url));
    }
}
