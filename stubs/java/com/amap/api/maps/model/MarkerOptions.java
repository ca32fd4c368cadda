// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap map SDK; the served one loads native
// code that can't run under Robolectric): how a marker is to be placed.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    // Nothing is drawn here, so how a marker would be drawn or dragged changes nothing.
    public MarkerOptions visible(boolean visible) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
