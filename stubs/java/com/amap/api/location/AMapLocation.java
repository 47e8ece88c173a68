/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (the AMap location SDK is served by no
 * registry): only the members the app calls. A location fix with its province and city names;
 * error code 0 means a fix.
 */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String province;
    private final String city;

    public AMapLocation(int errorCode, String province, String city) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
