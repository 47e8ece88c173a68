/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK is served by
 * no registry): only the members the app calls. This host has no device location, so
 * startLocation answers at once with one plain fix: 北京市, 北京市.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(0, "北京市", "北京市"));
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
    }
}
