// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; the served one loads
// native code that can't run under Robolectric): a location device that reports the place its
// settings give, read at each fix from the system properties pet.location.lat, pet.location.lng,
// pet.location.city and pet.location.address (defaults: People's Square, Shanghai). After
// startLocation it reports through the listener on the main thread, once or every interval,
// until stopLocation. A lat or lng that is not a number is reported as a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int LOCATION_TYPE_GPS = 1;
    private static final int ERROR_CODE_BAD_SETTING = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(fix);
        started = true;
        mainHandler.post(fix);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        String lat = System.getProperty("pet.location.lat", "31.2304");
        String lng = System.getProperty("pet.location.lng", "121.4737");
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_BAD_SETTING);
            location.setErrorInfo("pet.location.lat/lng is not a number: " + lat + ", " + lng);
            return location;
        }
        location.setTime(System.currentTimeMillis());
        location.setCity(System.getProperty("pet.location.city", "上海市"));
        location.setAddress(System.getProperty("pet.location.address", "上海市黄浦区人民大道200号"));
        location.setLocationType(LOCATION_TYPE_GPS);
        return location;
    }
}
