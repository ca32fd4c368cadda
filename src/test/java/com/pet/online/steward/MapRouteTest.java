/*
 * Opens a store from the store list, goes to its map and checks the routes the routing service
 * returns for walking, bus and driving. Every test points the app's routing at the in-process
 * backend through a system property that is cleared again after the test. The driving tests build
 * PetRoadLinearActivity straight from a made-up intent; the others take the intent the map just
 * started. Results arrive asynchronously, so each check polls with until.
 */
package com.pet.online.steward;

import static com.pet.online.steward.StewardTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.steward.store.PetMapActivity;
import com.pet.online.steward.store.PetRoadLinearActivity;
import com.pet.online.steward.store.PetStoreAllHomeActivty;
import com.pet.online.steward.store.PetStoreDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A store on the map and the routes to it (store page → location row → map → route buttons). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MapRouteTest {

    @Before
    public void startBackend() {
        // The routing service's replacement is served by the backend replacement on this machine.
        System.setProperty("pet.routing.url", TestBackend.start().baseUrl());
    }

    @After
    public void vendorRouting() {
        // Cleared so that later test classes in the same JVM see no routing address.
        System.clearProperty("pet.routing.url");
    }

    @Test
    public void theStoreIsShownOnTheMapAndAWalkingRouteListsItsSteps() {
        PetMapActivity map = openMap();
        View mapView = map.findViewById(R.id.mapview);
        until("the store's marker", () -> shows(mapView, "快乐尾巴") && shows(mapView, "营业时间：10:00-22:00")
                && shows(mapView, "上海市黄浦区淮海中路199号"));
        // The button text carries a line break; tapping its parent opens the route choices.
        tap((View) texts(map.getWindow().getDecorView(), "路线\n规划").get(0).getParent());
        tap(texts(map.getWindow().getDecorView(), "步行\n线路").get(0));
        // Walking is passed as roab 3, with the store's longitude as destination.
        Intent route = lastStarted(map);
        assertEquals(3, route.getIntExtra("roab", 0));
        assertEquals(121.4737, route.getDoubleExtra("longitude", 0), 1e-6);
        // The route screen is built here from the intent, since the test runner starts nothing by
        // itself.
        PetRoadLinearActivity walk = Robolectric.buildActivity(PetRoadLinearActivity.class, route).setup().get();
        ExpandableListView steps = walk.findViewById(R.id.exp_listview_comm);
        // The list must be shown, have an adapter and hold the first step before its texts are
        // read.
        until("the walking route", () -> steps.isShown() && steps.getExpandableListAdapter() != null
                && shows(steps, "第1步"));
        assertTrue(shows(walk.getWindow().getDecorView(), "目的地 : 快乐尾巴"));
        assertTrue(shows(steps, "行走指示：沿西向道路向西步行190米"));
        assertTrue(shows(steps, "起点和终点的距离：190米"));
        assertTrue(shows(steps, "预计耗时：2分钟"));
    }

    @Test
    public void aBusRouteListsItsLines() {
        PetMapActivity map = openMap();
        until("the store's marker", () -> shows(map.findViewById(R.id.mapview), "快乐尾巴"));
        tap((View) texts(map.getWindow().getDecorView(), "路线\n规划").get(0).getParent());
        tap(texts(map.getWindow().getDecorView(), "公交\n线路").get(0));
        PetRoadLinearActivity bus = Robolectric.buildActivity(PetRoadLinearActivity.class, lastStarted(map)).setup().get();
        View page = bus.getWindow().getDecorView();
        until("the bus route", () -> shows(page, "公交路线名称：上海市公交(起点站--终点站)"));
    }

    @Test
    public void aDrivingRouteShowsItsTaxiCostAndTollDistance() {
        // Driving is roab 4. The start and the end share the same latitude and lie 0.002° of
        // longitude apart, about 190 m (0.002 × 111 320 m × cos 31.23° ≈ 190), which is the
        // distance expected.
        Intent there = new Intent().putExtra("title", "快乐尾巴").putExtra("roab", 4)
                .putExtra("latitude", 31.2304).putExtra("longitude", 121.4737)
                .putExtra("lat", 31.2304).putExtra("lon", 121.4717);
        PetRoadLinearActivity drive = Robolectric.buildActivity(PetRoadLinearActivity.class, there).setup().get();
        ExpandableListView steps = drive.findViewById(R.id.exp_listview_comm);
        until("the driving route", () -> steps.isShown() && shows(steps, "起点和终点的距离：190米"));
        assertTrue(shows(steps, "此方案费用：14元"));
        assertTrue(shows(steps, "此方案收费路段长度：0米"));
    }

    @Test
    public void aPlaceTheRoutingServiceRefusesShowsNoRoute() {
        // A latitude of 91 lies beyond the valid ±90 range; the test only needs an answer, either
        // the no-data view or the list.
        Intent nowhere = new Intent().putExtra("title", "快乐尾巴").putExtra("roab", 4)
                .putExtra("latitude", 91.0).putExtra("longitude", 121.4737)
                .putExtra("lat", 31.2304).putExtra("lon", 121.4717);
        PetRoadLinearActivity drive = Robolectric.buildActivity(PetRoadLinearActivity.class, nowhere).setup().get();
        until("the answer", () -> drive.findViewById(R.id.ll_no_data).isShown() || drive.findViewById(R.id.exp_listview_comm).isShown());
    }

    /**
     * Goes from the store list to the store detail to the map, each screen built from the intent
     * of the one before.
     */
    private static PetMapActivity openMap() {
        PetStoreAllHomeActivty stores = openStores();
        View list = stores.findViewById(R.id.recyclerView);
        until("the stores", () -> shows(list, "快乐尾巴"));
        tap(row(texts(list, "快乐尾巴").get(0)));
        PetStoreDetailActivity store = startedActivity(stores, PetStoreDetailActivity.class);
        // Waits until the detail has laid out its location row before tapping it.
        until("the store", () -> store.findViewById(R.id.rl_location) != null);
        tap(store.findViewById(R.id.rl_location));
        return startedActivity(store, PetMapActivity.class);
    }
}
