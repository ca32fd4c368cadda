// Stand-in for com.amap.api.navi.model.AMapNaviLocation (AMap navigation SDK; the served one loads
// native code that can't run under Robolectric): a position during navigation. The stand-in
// navigation host never navigates, so it never makes one; the type is here for INaviInfoCallback.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
