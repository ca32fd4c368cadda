// Stand-in for com.amap.api.maps.model.Marker (AMap map SDK; the served one loads native code that
// can't run under Robolectric): a marker on the map, remembering the options it was added with.
package com.amap.api.maps.model;

public class Marker {

    /** The stand-in's own link from a marker to its map (not library API): its info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host map;
    private final MarkerOptions options;

    public Marker(Host map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** Asks the map to show this marker's info window (from the map's InfoWindowAdapter). */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
