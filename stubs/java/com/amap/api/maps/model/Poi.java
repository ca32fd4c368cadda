// Stand-in for com.amap.api.maps.model.Poi (AMap map SDK; the served one loads native code that
// can't run under Robolectric): a named place (name, coordinate, POI id).
package com.amap.api.maps.model;

public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Poi{name=" + name + ", coordinate=" + coordinate + ", poiId=" + poiId + "}";
    }
}
