/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (the AMap location SDK is
 * served by no registry): only the members the app calls. The stand-in client ignores them.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
