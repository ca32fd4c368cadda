// Stand-in for com.amap.api.maps.CameraUpdate (AMap map SDK; the served one loads native code that
// can't run under Robolectric): a camera move, made by CameraUpdateFactory and applied by
// AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
