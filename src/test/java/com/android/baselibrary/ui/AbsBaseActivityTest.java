/*
 * Runs TestScreen through its whole life to check what AbsBaseActivity does for every screen. The
 * checks cover inflating the layout, view binding before initView, EventBus registration, the
 * StartActivity helper, closing every open screen, and the cleanup on destroy.
 */
package com.android.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.android.baselibrary.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbsBaseActivityTest {

    /** Layout, ButterKnife binding, EventBus, the start helper and closing the app. */
    @Test
    public void screenBase() {
        ActivityController<TestScreen> controller = Robolectric.buildActivity(TestScreen.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        TestScreen screen = controller.setup().get();

        assertEquals("确定", screen.tv_ok.getText().toString());
        // "initView" rather than "unbound" proves binding happened before initView, and initData
        // follows it.
        assertEquals("initView initData", screen.steps);
        EventBus.getDefault().post("hello");
        // EventBus delivers to a default @Subscribe method on the posting thread, so the field is
        // set once post returns.
        assertEquals("hello", screen.event);

        screen.StartActivity(TestScreen.class);
        // The started screen is read from the shadow's record, because Robolectric does not launch
        // it.
        assertEquals(TestScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // closeApp must finish every screen in activityList, this one included.
        Util.closeApp();
        assertTrue(screen.isFinishing());
        // Destroying the screen must unregister it from EventBus and take it out of activityList.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
        assertFalse(AbsBaseActivity.activityList.contains(screen));
    }
}
