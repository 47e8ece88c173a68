package com.android.lulutong.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.MyApplication;
import com.android.lulutong.constant.SPConstants;

/**
 * The app's own helpers (the general ones are in com.android.baselibrary.util.Util).
 */
public class Util {

    /**
     * True when the real-name step is needed, i.e. no real name is set yet. The name screen takes
     * any non-empty text, so that is all that is asked here.
     */
    public static boolean checkName(String realName) {
        return TextUtils.isEmpty(realName);
    }

    /**
     * The H5 url with the stored token as a query parameter, so more can be appended with "&".
     */
    public static String getH5UrlWithToken(String url) {
        String token = SPUtil.getStringValue(MyApplication.context, SPConstants.Token, "");
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
    }

    /**
     * Drops the <p> and </p> tags, so Html.fromHtml adds no paragraph spacing.
     */
    public static String removeTag_p(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)</?p(\\s[^>]*)?>", "");
    }

    /**
     * Whether the device's location service (GPS or network) is on.
     */
    public static boolean isLocationServiceOn() {
        LocationManager locationManager = (LocationManager) MyApplication.context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Opens the system's location settings.
     */
    public static void toLocationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Opens this app's settings page, where its permissions are granted.
     */
    public static void goIntentSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
