/*
 * Checks that AndPermisionUtil.requstPermision calls onGranted at once, with no prompt. It does
 * this for a storage permission, which the test's comment says needs no grant on Android 10 and
 * later, and for a camera permission that the shadow application already holds.
 */
package com.android.baselibrary.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndPermisionUtilTest {

    /** Saving the 做单码 goes ahead at once on Android 10+ and when the permission is held. */
    @Test
    public void grantedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> result = new ArrayList<>();
        AndPermisionUtil.PermisionCallBack callBack = new AndPermisionUtil.PermisionCallBack() {
            @Override
            public void onGranted() {
                result.add("granted");
            }

            @Override
            public void onDenied() {
                result.add("denied");
            }
        };
        // Storage is never granted here, yet a "granted" result is expected from this call.
        AndPermisionUtil.requstPermision(activity, callBack, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants the camera permission on the shadow application first, so the next check finds it
        // already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AndPermisionUtil.requstPermision(activity, callBack, Manifest.permission.CAMERA);
        // The assertion follows right after the calls, with no looper drain, so both callbacks
        // must have run synchronously.
        assertEquals(List.of("granted", "granted"), result);
    }
}
