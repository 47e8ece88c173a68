package com.android.baselibrary.tool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: onGranted when every permission is held or the user grants them all,
 * otherwise onDenied. Writing to shared storage needs no permission from Android 10 on, so
 * WRITE_EXTERNAL_STORAGE counts as held there.
 */
public class AndPermisionUtil {
    public interface PermisionCallBack {
        void onGranted();

        void onDenied();
    }

    public static void requstPermision(Context context, final PermisionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean notNeeded = Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            if (!notNeeded && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGranted();
            return;
        }
        PermissionX.init((FragmentActivity) context).permissions(missing).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                callBack.onGranted();
            } else {
                callBack.onDenied();
            }
        });
    }
}
