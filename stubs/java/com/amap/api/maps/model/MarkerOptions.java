// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap map SDK; the served one loads native
// code that can't run under Robolectric): how a marker is to be placed.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private boolean visible = true;
    private boolean flat;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
