// Stand-in for com.amap.api.maps.AMap (AMap map SDK; the served one loads native code that can't
// run under Robolectric): the map of a MapView. It draws no tiles; it keeps the markers the code
// sets, runs the location source while the my-location layer is on, and shows a marker's info
// window (from the InfoWindowAdapter) as a child view of its MapView.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }
    };
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // no my-location overlay is drawn here
                }
            };

    private LocationSource locationSource;
    private boolean locationSourceActive;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** There are no tiles to draw here, so the choice changes nothing. */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** There are no tiles to draw here, so the choice changes nothing. */
    public void setMapType(int type) {
    }

    /** There are no map labels to draw here, so the choice changes nothing. */
    public void showMapText(boolean enabled) {
    }

    /** There are no indoor maps to draw here, so the choice changes nothing. */
    public void showIndoorMap(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        stopLocationSource();
        locationSource = source;
    }

    /** Turning the my-location layer on activates the location source; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            if (locationSource != null && !locationSourceActive) {
                locationSourceActive = true;
                locationSource.activate(myLocationListener);
            }
        } else {
            stopLocationSource();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** There are no tiles to draw here, so the camera is not kept. */
    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker and its info window. No my-location overlay is drawn, so the flag changes nothing. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        mapView.setInfoWindowView(null);
    }

    private void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.setInfoWindowView(view);
    }

    void stopLocationSource() {
        if (locationSource != null && locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
