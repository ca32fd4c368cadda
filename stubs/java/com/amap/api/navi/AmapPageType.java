// Stand-in for com.amap.api.navi.AmapPageType (AMap navigation SDK; the served one loads native
// code that can't run under Robolectric): which page the navigation host opens.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
