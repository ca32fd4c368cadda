// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK; the served one loads
// native code that can't run under Robolectric): receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
