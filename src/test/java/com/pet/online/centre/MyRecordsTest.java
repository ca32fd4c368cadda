/*
 * Posts records straight through the load classes, then checks that they appear on the my-tab
 * screens that list them. The helpers work together: send subscribes to one request, waits for the
 * reply and fails with the server message unless the status is "2000". parts builds a multipart
 * body from a token and name/value pairs, and openLabel taps a label in the my tab and builds the
 * activity it starts. page moves a screen's ViewPager and waits for the visible fragment's list to
 * fill. Tests cover my posts and their detail, paging at the end of the list, adoption
 * applications, and consignment and home-service orders.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.centre.activity.MyShenqinActivity;
import com.pet.online.centre.activity.PetMyDoorActivity;
import com.pet.online.centre.activity.PetMyTieziActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.load.PetDoorLoad;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.city.load.PethelpLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MultipartBody;
import rx.Observable;

/** My posts, my applications, my orders (labels "我的帖子", "申请", "订单" of the my tab). */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @Before
    public void setUp() {
        begin();
    }

    private static void send(Observable<BaseBaenResult<String>> request) {
        AtomicReference<BaseBaenResult<String>> reply = new AtomicReference<>();
        request.subscribe(reply::set);
        TestBackend.idleUntil("the post", () -> reply.get() != null);
        // The reply message is the assertion message, so a refused post shows the server's reason.
        assertEquals(reply.get().getMsg(), "2000", reply.get().getStatus());
    }

    private static List<MultipartBody.Part> parts(String token, String... fields) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("token", token));
        // Fields come in name/value pairs and must be an even count: parts(t, "a", "1", "b", "2")
        // gives token=t, a=1, b=2.
        for (int i = 0; i < fields.length; i += 2) {
            parts.add(MultipartBody.Part.createFormData(fields[i], fields[i + 1]));
        }
        return parts;
    }

    private static <T extends Activity> T openLabel(String label, Class<T> type) {
        View tab = openMyTab().requireView();
        RecyclerView labels = tab.findViewById(R.id.recycler_list_label);
        // More than 9 items means the label grid has loaded.
        TestBackend.idleUntil("the labels", () -> labels.getAdapter().getItemCount() > 9);
        clickItem(findInList(labels, label));
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of the pager's page at this index, once shown. */
    private static RecyclerView page(Activity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Only a fragment with a view and a shown, non-empty list counts; the list found is handed
        // out through this reference.
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        TestBackend.idleUntil("page " + index, () -> {
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // getUserVisibleHint separates the current page from neighbours the pager keeps
                // alive, which also hold a recycler_child_fragment list.
                if (f.getUserVisibleHint() && f.getView() != null) {
                    RecyclerView r = f.getView().findViewById(R.id.recycler_child_fragment);
                    if (r != null && r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 0) {
                        list.set(r);
                        return true;
                    }
                }
            }
            return false;
        });
        return list.get();
    }

    @Test
    public void myPostsListOnlyMineAndOpenTheirDetail() {
        // Another account posts first, so the test can show that my posts leave its post out.
        String other = TestBackend.signIn(newPhone()).getToken();
        send(PetHealthLoad.getInstance().publishCircle(parts(other, "circleTitle", "别人的帖子", "circleContent", "内容")));
        String me = TestBackend.signIn(newPhone()).getToken();
        send(PetHealthLoad.getInstance().publishCircle(parts(me, "circleTitle", "我家猫咪掉毛", "circleContent", "怎么办")));

        PetMyTieziActivity screen = openLabel("我的帖子", PetMyTieziActivity.class);
        // Page 1 holds posts made through publishCircle, and tapping one opens the detail with
        // viewType 2.
        RecyclerView health = page(screen, 1);
        assertNull(findInList(health, "别人的帖子"));
        clickItem(findInList(health, "我家猫咪掉毛"));
        Intent detail = nextStarted();
        assertEquals(PetTonchengHelperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("viewType", -1));
    }

    @Test
    public void myPostsLoadTheirNextPageAtTheEndOfTheList() {
        String me = TestBackend.signIn(newPhone()).getToken();
        String content = "我家的猫最近总是掉毛，换了猫粮也没有好转，请问大家有什么好办法吗？";
        // Twelve posts and twelve help requests exceed what the first page shows, so the oldest,
        // number 1, is missing until the next page loads.
        for (int i = 1; i <= 12; i++) {
            send(PetHealthLoad.getInstance().publishCircle(parts(me, "circleTitle", "帖子" + i, "circleContent", content)));
            send(PethelpLoad.getInstance().addPetHelp(parts(me, "helpTitle", "求助" + i, "helpContent", content)));
        }
        PetMyTieziActivity screen = openLabel("我的帖子", PetMyTieziActivity.class);
        // Page 1 holds the circle posts and page 0 the help requests.
        loadsTheNextPageAtTheEnd(page(screen, 1), "帖子1");
        loadsTheNextPageAtTheEnd(page(screen, 0), "求助1");
    }

    /** Scrolls the list to its end; the oldest post, left out of the first page, then comes in. */
    private static void loadsTheNextPageAtTheEnd(RecyclerView list, String oldest) {
        assertNull(findInList(list, oldest));
        // Jumping to the top and idling 100 ms lets the layout settle. A long smooth scroll then
        // reaches the end, and 3 s of main-looper time let it finish and trigger the next page.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.idleUntil("the next page", () -> findInList(list, oldest) != null);
    }

    @Test
    public void myPetsGivenForAdoptionAreListed() {
        String me = TestBackend.signIn(newPhone()).getToken();
        // The foster record is expected on page 2 of the applications screen, found by its pet
        // type text.
        send(PetFosterLoad.getInstance().addFosterMultipart(parts(me, "petNick", "小白", "petNature", "1", "petType", "狸花猫",
                "petAge", "1", "petSex", "1", "petPhone", "13800000000", "petArea", "1", "petReason", "搬家")));
        MyShenqinActivity screen = openLabel("申请", MyShenqinActivity.class);
        assertNotNull(findInList(page(screen, 2), "狸花猫"));
    }

    @Test
    public void myConsignmentsAndHomeServicesAreListedInTheirTabs() {
        String me = TestBackend.signIn(newPhone()).getToken();
        send(PethelpLoad.getInstance().addPetConsign(parts(me, "consignNick", "张三", "consignPhone", "13800000000",
                "consignPeople", "李四", "consignType", "1", "consignLocation", "上海", "consignDestination", "北京")));
        // Home-service requests take a plain map, with the token as one entry, rather than
        // multipart parts.
        HashMap<String, String> door = new HashMap<>();
        door.put("token", me);
        door.put("doorNick", "张三");
        door.put("doorPhone", "13800000000");
        door.put("doorAddress", "人民路1号");
        send(PetDoorLoad.getInstance().addDoor(door));

        PetMyDoorActivity screen = openLabel("订单", PetMyDoorActivity.class);
        // Consignments are listed on page 0, found by their destination; home services are on page
        // 1, where the address row has the "服务地址" prefix and full-width spaces.
        assertNotNull(findInList(page(screen, 0), "北京"));
        assertNotNull(findInList(page(screen, 1), "服务地址　　人民路1号"));
    }
}
