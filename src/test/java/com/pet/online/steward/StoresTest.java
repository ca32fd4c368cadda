/*
 * Exercises the pet stores pages against the test backend. Each test reaches the stores page
 * through openStores, then follows taps into search, city picking, a service's store list, a
 * store's detail and a ware's offer. Every screen started from another is rebuilt from its
 * recorded start intent, so checks on a child read what that intent carries. Results go back to
 * the parent only through receiveResult. The names, addresses, distances and ids asserted here are
 * those the backend is expected to hold.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.PetCityPickerActivity;
import com.pet.online.activity.WordsSearchWordsActivity2;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.steward.store.PetStoreActivity;
import com.pet.online.steward.store.PetStoreAllHomeActivty;
import com.pet.online.steward.store.PetStoreDetailActivity;
import com.pet.online.steward.store.PetStoreWareDetailActivity;
import com.pet.online.view.WordWrapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pet stores: nearby stores, stores of a service, a store, and a ware (home tab → 同城 → 商城). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoresTest {

    @Before
    public void startBackend() {
        // Only the backend is started; none of these tests signs in.
        TestBackend.start();
    }

    @Test
    public void nearbyStoresAreListedAndScrollingAddsTheNextPage() {
        PetStoreAllHomeActivty stores = openStores();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // The list counts as loaded once the 精选好店 heading and at least one WordWrapView are both
        // shown.
        until("the stores", () -> shows(list, "精选好店") && !views(list, WordWrapView.class).isEmpty());
        double last = 0;
        for (TextView km : StewardTests.<TextView>byId(list, R.id.tv_business_km)) {
            String text = km.getText().toString();
            // Each distance is read in metres: "850m" → 850, and "1.2km" → 1.2 × 1000 = 1200. The
            // regex strips the unit before parsing.
            double metres = Double.parseDouble(text.replaceAll("k?m$", "")) * (text.endsWith("km") ? 1000 : 1);
            // Each distance must be no smaller than the one before it, in the tree order that byId
            // walks the list.
            assertTrue("nearest first: " + text, metres >= last);
            last = metres;
        }
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling far past the end loads the next page, and the row count is expected to grow by
        // exactly 2.
        list.smoothScrollBy(0, 100000);
        until("the next page", () -> list.getAdapter().getItemCount() == firstPage + 2);
    }

    @Test
    public void aStoreFoundByNameOpensItsPage() {
        PetStoreAllHomeActivty stores = openStores();
        tap(stores.findViewById(R.id.rl_search));
        WordsSearchWordsActivity2 search = startedActivity(stores, WordsSearchWordsActivity2.class);
        // viewType 1 is the extra that the stores page passes to the search screen.
        assertEquals(1, search.getIntent().getIntExtra("viewType", 0));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("宠物医院");
        // Sends the keyboard's search action, which is how this screen's search is run.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.words_recycl_search);
        until("the store found", () -> shows(found, "喵汪宠物医院"));
        // A search replaces the earlier results, so after the second search the first name must be
        // gone.
        assertFalse(shows(found, "快乐尾巴"));
        field.setText("快乐尾巴");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("the second store found", () -> shows(found, "快乐尾巴"));
        assertFalse(shows(found, "喵汪宠物医院"));
        tap(row(texts(found, "快乐尾巴").get(0)));
        PetStoreDetailActivity store = startedActivity(search, PetStoreDetailActivity.class);
        // The store's id travels as a string extra; 2510 is the id these tests expect for 快乐尾巴.
        assertEquals("2510", store.getIntent().getStringExtra("id"));
    }

    @Test
    public void aPickedCityBecomesTheAddressLabel() {
        PetStoreAllHomeActivty stores = openStores();
        tap(stores.findViewById(R.id.cb_dress));
        PetCityPickerActivity picker = startedActivity(stores, PetCityPickerActivity.class);
        ((EditText) picker.findViewById(R.id.et_city_search)).setText("杭州");
        View cities = picker.findViewById(R.id.rv_city_list);
        until("the city", () -> shows(cities, "杭州"));
        // Tapping a city finishes the picker at once. Its result intent is then passed back by
        // hand, and the stores page shows the city on cb_dress.
        tap(row(texts(cities, "杭州").get(0)));
        assertTrue(picker.isFinishing());
        shadowOf(stores).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("杭州", ((TextView) stores.findViewById(R.id.cb_dress)).getText().toString());
    }

    @Test
    public void aServiceListsItsStoresOnly() {
        PetStoreAllHomeActivty stores = openStores();
        View list = stores.findViewById(R.id.recyclerView);
        until("the services", () -> shows(list, "宠物医院"));
        tap(row(texts(list, "宠物医院").get(0)));
        PetStoreActivity hospitals = startedActivity(stores, PetStoreActivity.class);
        View found = hospitals.findViewById(R.id.rv_store);
        until("the hospitals", () -> shows(found, "喵汪宠物医院") && shows(found, "安心宠物诊所"));
        assertFalse(shows(found, "萌宠之家"));
    }

    @Test
    public void aServiceWithoutStoresShowsAnEmptyList() {
        PetStoreAllHomeActivty stores = openStores();
        View list = stores.findViewById(R.id.recyclerView);
        until("the services", () -> shows(list, "宠物乐园"));
        tap(row(texts(list, "宠物乐园").get(0)));
        PetStoreActivity parks = startedActivity(stores, PetStoreActivity.class);
        RecyclerView found = parks.findViewById(R.id.rv_store);
        // With no stores the adapter holds a single row, the footer, which shows the end marker
        // checked below.
        until("the empty list", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1
                && found.getChildCount() == 1);
        assertTrue(found.getChildViewHolder(found.getChildAt(0)) instanceof PetFootViewHolder);
        assertTrue(shows(found, "—— 到底了 ——"));
    }

    @Test
    public void aStoreShowsItsDetailsAndAWareItsOffer() {
        PetStoreAllHomeActivty stores = openStores();
        View list = stores.findViewById(R.id.recyclerView);
        until("the stores", () -> shows(list, "快乐尾巴"));
        tap(row(texts(list, "快乐尾巴").get(0)));
        PetStoreDetailActivity store = startedActivity(stores, PetStoreDetailActivity.class);
        View detail = store.findViewById(R.id.recyclerView);
        until("the store", () -> shows(detail, "上海市黄浦区淮海中路199号") && shows(detail, "营业时间：10:00-22:00")
                && shows(detail, "宠物洗护套餐"));
        assertTrue(shows(detail, "WiFi|刷卡"));
        // CALL_PHONE is granted first so that the phone icon starts a call intent. lastStarted
        // also passes over permission requests.
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.iv_phone));
        Intent dial = lastStarted(store);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:021-63000010", dial.getData().toString());

        // The ware's row in the store detail opens its offer page, and the offer's store link
        // leads back to the same store id.
        tap(row(texts(detail, "宠物洗护套餐").get(0)));
        PetStoreWareDetailActivity ware = startedActivity(store, PetStoreWareDetailActivity.class);
        View offer = ware.findViewById(R.id.recyclerView);
        until("the ware", () -> shows(offer, "宠物洗护套餐") && shows(offer, "宠物洗护套餐，快乐尾巴店内有售，欢迎到店选购。"));
        tap(offer.findViewById(R.id.tv_store));
        PetStoreDetailActivity back = startedActivity(ware, PetStoreDetailActivity.class);
        assertEquals("2510", back.getIntent().getStringExtra("id"));
    }

    @Test
    public void aWareOfAStoreCardOpensItsOffer() {
        PetStoreAllHomeActivty stores = openStores();
        View list = stores.findViewById(R.id.recyclerView);
        until("the stores", () -> shows(list, "进口猫粮2kg"));
        // Wares sit in a ListView inside the store card, so the row is taken up to the ListView
        // and clicked through performItemClick with id 0.
        View ware = row(texts(list, "进口猫粮2kg").get(0), ListView.class);
        ListView wares = (ListView) ware.getParent();
        wares.performItemClick(ware, wares.getPositionForView(ware), 0);
        PetStoreWareDetailActivity offer = startedActivity(stores, PetStoreWareDetailActivity.class);
        until("the ware", () -> shows(offer.findViewById(R.id.recyclerView), "进口猫粮2kg"));
    }
}
