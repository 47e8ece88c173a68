/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener (the AMap location SDK is served
 * by no registry): the listener the app implements.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
