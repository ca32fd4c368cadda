// Stand-in for com.amap.api.navi.AmapNaviType (AMap navigation SDK; the served one loads native
// code that can't run under Robolectric): how the user travels.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
