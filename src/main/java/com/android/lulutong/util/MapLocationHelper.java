/*
 * Each startMapLocation builds a new AMap client for one fix that includes address data. The
 * listener stops and destroys that client before passing on the result, and the helper keeps no
 * reference to it. The callback receives the location, or null on any error.
 */
package com.android.lulutong.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap location fix. The callback gets the location (with province and city), or null when
 * locating failed.
 */
public class MapLocationHelper {

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation aMapLocation);
    }

    Context mContext;
    LocationCallBack callBack;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    public void startMapLocation() {
        // The application context keeps the client from holding on to the calling screen.
        AMapLocationClient client = new AMapLocationClient(mContext.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode ends locating after the first result.
        option.setOnceLocation(true);
        // Address data is requested so the result carries province and city.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is torn down before the callback runs, so it stops even if the
                // caller's code throws.
                client.stopLocation();
                client.onDestroy();
                // A non-zero error code counts as failure; the caller gets null and must check for
                // it.
                callBack.onCallLocationSuc(aMapLocation != null && aMapLocation.getErrorCode() == 0 ? aMapLocation : null);
            }
        });
        client.startLocation();
    }
}
