// Stand-in for com.amap.api.navi.INaviInfoCallback (AMap navigation SDK; the served one loads
// native code that can't run under Robolectric): how the navigation page reports back, with the
// 20 methods the app implements.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {

    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulator);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomNaviBottomView();

    void onArrivedWayPoint(int wayId);

    void onMapTypeChanged(int type);

    void onScaleAutoChanged(boolean isScaleAuto);

    void onNaviDirectionChanged(int type);

    void onDayAndNightModeChanged(int type);

    void onBroadcastModeChanged(int mode);

    View getCustomMiddleView();
}
