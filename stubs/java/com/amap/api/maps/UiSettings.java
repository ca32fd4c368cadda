// Stand-in for com.amap.api.maps.UiSettings (AMap map SDK; the served one loads native code that
// can't run under Robolectric): which map controls are on. The stand-in draws none of them, so
// the choices change nothing.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
