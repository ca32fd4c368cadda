// Stand-in for com.amap.api.maps.LocationSource (AMap map SDK; the served one loads native code
// that can't run under Robolectric): what feeds the map's my-location layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
