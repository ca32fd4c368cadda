/*
 * Shows a store's location on a map and launches route planning or turn-by-turn navigation from
 * the user's position to it. onCreate reads the store's title, address, hours and coordinates from
 * the launching Intent, configures the map and registers this activity as its location source, so
 * the map calls activate to start a location client. Each successful fix in onLocationChanged
 * centres the camera on the store, redraws one marker whose info window fillInfoWindow fills, and
 * records the user's coordinates, address and city. The floating menu's handlers read those
 * recorded values at click time, so before the first fix they send 0.0 coordinates and null text.
 */
package com.pet.online.steward.store;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.pet.library.FloatingActionButton;
import com.pet.library.FloatingActionMenu;
import com.pet.library.SubActionButton;
import com.pet.online.R;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.ToolBar;

/**
 * One object serves as the map's location source, the location client's listener, the info-window
 * adapter and the navigation page's callback.
 */
public class PetMapActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter, INaviInfoCallback {
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_ruob)
    TextView tvRuob;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    private AMapLocationClientOption locationOption = null;
    /**
     * Listener the map passes to activate; each accepted fix is forwarded to it so the my-location
     * layer moves, and while it is null onLocationChanged ignores fixes.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * The client exists only between activate and deactivate; deactivate nulls it so the next
     * activate builds a fresh one.
     */
    private AMapLocationClient locationClient;
    private AMap aMap;
    UiSettings uiSettings;
    /**
     * Written by onLocationChanged and read by the menu handlers; they stay 0.0 and null until a
     * fix with error code 0 arrives.
     */
    private double currentLatitude;
    private double currentLongitude;
    private String currentAddress;
    /**
     * Store address from the Intent, shown in the info window and used as the destination name for
     * navigation.
     */
    private String address;

    private String title;
    private String storeTime;
    private String city;

    /**
     * Replaced in onCreate by the lat and lng extras before the map uses them.
     */
    double destLatitude = 22.548587; // 目标纬度
    double destLongitude = 113.969134; // 目标经度

    private void setupToolbar() {
        toolbar.setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left button closes the screen the same way the back key does.
                finish();
            }
        });
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        // The client is built only when none exists, so a second activate while active keeps the
        // running client and only swaps the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // Asks for a single high-accuracy fix with mock locations refused; the 2000 ms
            // interval is set as well.
            locationOption.setOnceLocation(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);
            // Listener and option are applied before startLocation so the first result reaches
            // onLocationChanged with these settings.
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix fail onLocationChanged's null check.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 自定义infowinfow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on each call with no parent and filled from the store fields
        // whatever marker is passed.
        View infoWindow = getLayoutInflater().inflate(R.layout.pet_show_info, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Null here, since getInfoWindow already supplies the whole window.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_map);
        ButterKnife.bind(this);
        UIUtils.getInstance(this);
        //限制字体大小
        ViewCalculateUtil.setTextViewSize(tvRuob, 13);
        //透明度设置
        tvRuob.getBackground().setAlpha(100);
        tvRuob.setVisibility(View.GONE);
        // The map view gets onCreate with the saved state before getMap is called below.
        mapView.onCreate(savedInstanceState);

        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        // The lat and lng extras must be numeric strings: Double.parseDouble throws
        // NullPointerException when an extra is absent and NumberFormatException when it is not a
        // number, ending onCreate.
        destLatitude = Double.parseDouble(getIntent().getStringExtra("lat"));
        destLongitude = Double.parseDouble(getIntent().getStringExtra("lng"));
        storeTime = getIntent().getStringExtra("storeTime");
        // Runs after the extras are read because the toolbar shows title.
        setupToolbar();
        setupFloatingMenu();
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        aMap.setTrafficEnabled(false);// 不显示实时交通状况
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 普通地图模式
        // Registering this as the location source and enabling the layer makes the map call
        // activate, which starts location.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.showMapText(true);
        aMap.showIndoorMap(true);
        aMap.setInfoWindowAdapter(this);
        // 是否显示缩放图标
        uiSettings.setZoomControlsEnabled(false);
        // 是否显示指南针
        uiSettings.setCompassEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released only if it still exists, since deactivate may already
        // have destroyed and nulled it.
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back only this activity is finished, so super.onKeyDown is not reached for
        // this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 while a listener is attached is used; any other fix is
        // dropped without feedback.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);
                // Clearing before adding keeps exactly one destination marker however many fixes
                // arrive.
                aMap.clear(true);
                // The camera centres on the store, not the user, at zoom level 19.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(destLatitude, destLongitude), 19));

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(destLatitude, destLongitude));
                markerOptions.visible(true);
                markerOptions.setFlat(true);
                markerOptions.draggable(true);
                // Opening the info window at once makes the map call getInfoWindow for this
                // marker.
                aMap.addMarker(markerOptions).showInfoWindow();
                currentLatitude = aMapLocation.getLatitude();
                currentLongitude = aMapLocation.getLongitude();
                currentAddress = aMapLocation.getAddress();
                // City is later sent to route planning.
                city = aMapLocation.getCity();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and state saving are forwarded so the map view follows the activity's
        // lifecycle.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates stop whenever the screen is no longer visible.
        locationClient.stopLocation();
    }

    /**
     * Sends the user position as longitude/latitude and the store as lon/lat to
     * PetRoadLinearActivity together with the route code roab; values are read at click time, so
     * the latest fix is used.
     */
    private void bindRouteButton(TextView open, final int roab) {
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PetMapActivity.this, PetRoadLinearActivity.class);
                //路线规划
                intent.putExtra("title", title);
                intent.putExtra("longitude", currentLongitude);
                intent.putExtra("latitude", currentLatitude);
                intent.putExtra("lon", destLongitude);
                intent.putExtra("lat", destLatitude);
                intent.putExtra("city", city);
                intent.putExtra("roab", roab);
                startActivity(intent);
            }
        });
    }

    private void setupFloatingMenu() {
        final TextView roab = new TextView(this);
        // The literal backslash-n is replaced by a real newline, giving a two-line label.
        roab.setText("路线\\n规划".replace("\\n", "\n"));
        roab.setBackgroundResource(R.drawable.food_label_back_oval);
        // Alpha 80 out of 255 leaves the oval background mostly see-through.
        roab.getBackground().setAlpha(80);
        roab.setGravity(Gravity.CENTER);
        roab.setPadding(5, 5, 5, 5);
        ViewCalculateUtil.setTextViewSize(roab, 14);
        FloatingActionButton roabButton = new FloatingActionButton.Builder(this)
                .setContentView(roab).build();
        // One builder is reused; each build call below takes the content view set just before it,
        // so five separate sub-buttons result.
        SubActionButton.Builder secSubBuilder = new SubActionButton.Builder(this);
        TextView bus = new TextView(this);
        bus.setText("公交\\n线路".replace("\\n", "\n"));
        TextView bicycle = new TextView(this);
        bicycle.setText("骑车\\n线路".replace("\\n", "\n"));
        TextView walk = new TextView(this);
        walk.setText("步行\\n线路".replace("\\n", "\n"));
        TextView walkin = new TextView(this);
        walkin.setText("驾车\\n线路".replace("\\n", "\n"));
        TextView open = new TextView(this);
        open.setText("导航");

        bus.setGravity(Gravity.CENTER);
        bicycle.setGravity(Gravity.CENTER);
        walk.setGravity(Gravity.CENTER);
        walkin.setGravity(Gravity.CENTER);
        open.setGravity(Gravity.CENTER);

        ViewCalculateUtil.setTextViewSize(bus, 11);
        bus.setPadding(10, 10, 10, 10);


        ViewCalculateUtil.setTextViewSize(bicycle, 11);
        bicycle.setPadding(10, 10, 10, 10);

        ViewCalculateUtil.setTextViewSize(walk, 11);
        walk.setPadding(10, 10, 10, 10);

        ViewCalculateUtil.setTextViewSize(walkin, 11);
        walkin.setPadding(10, 10, 10, 10);

        ViewCalculateUtil.setTextViewSize(open, 11);
        open.setPadding(10, 10, 10, 10);
        UIUtils.getInstance(this);
        // Button side is 45 times the width scale, truncated by the int cast; with a scale of 2.0
        // each sub-button is 90 px square.
        int width = (int) (UIUtils.requireInstance().getWidthScale() * 45);
        // Sub-buttons are added in the order navigate, drive, walk, bicycle, bus around the main
        // button.
        new FloatingActionMenu.Builder(this)
                .addSubActionView(secSubBuilder.setContentView(open).build(), width, width)
                .addSubActionView(secSubBuilder.setContentView(walkin).build(), width, width)
                .addSubActionView(secSubBuilder.setContentView(walk).build(), width, width)
                .addSubActionView(secSubBuilder.setContentView(bicycle).build(), width, width)
                .addSubActionView(secSubBuilder.setContentView(bus).build(), width, width)
                .attachTo(roabButton).build()
                .setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
                    @Override
                    public void onMenuClosed(FloatingActionMenu menu) {
                        // Rotate the label from 45 degrees back to 0
                        roab.setRotation(45);
                        // The angle is set to the start value first so each animation runs from a
                        // fixed angle even if the previous one did not finish.
                        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(roab, pvhR);
                        animation.start();
                    }

                    @Override
                    public void onMenuOpened(FloatingActionMenu menu) {
                        // Rotate the label from 0 to 45 degrees
                        roab.setRotation(0);
                        PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
                        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(roab, pvhR);
                        animation.start();
                    }
                });
        // Route codes: bus 1, bicycle 2, walk 3, walkin 4; they reach PetRoadLinearActivity as the
        // roab extra.
        bindRouteButton(bus, 1);
        bindRouteButton(bicycle, 2);
        bindRouteButton(walk, 3);
        bindRouteButton(walkin, 4);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts from the last recorded fix and ends at the store.
                LatLng start = new LatLng(currentLatitude, currentLongitude);
                LatLng end = new LatLng(destLatitude, destLongitude);
                Poi start_poi = new Poi(currentAddress, start, "");
                Poi end_poi = new Poi(address, end, "");
                // No waypoint is given; the page opens straight into driving navigation with
                // built-in voice.
                AmapNaviParams params = new AmapNaviParams(start_poi, null, end_poi, AmapNaviType.DRIVER, AmapPageType.NAVI);
                params.setUseInnerVoice(true); //开启内置语音

                // This activity receives the navigation page's callbacks.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, PetMapActivity.this);
            }
        });

    }

    /**
     * Every navigation callback below takes no action, and the custom-view getters return no
     * views.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * 自定义infowinfow窗口的内容,三个标题
     *
     * @param marker
     * @param view
     */
    public void fillInfoWindow(Marker marker, View view) {
        // Content comes from the store fields, not the marker, so every marker would show the same
        // store.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        // A missing storeTime extra is concatenated as the text null.
        tvTime.setText("营业时间：" + storeTime);
        tvAddress.setText(address);
    }

}
