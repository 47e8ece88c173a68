package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.baselibrary.ui.AbsBaseActivity;
import com.android.lulutong.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: waits for the next started screen, and afterwards takes the screens a
 * test opened off EventBus (they are never destroyed here), so none of them answers a later test's
 * events.
 */
public abstract class ScreenTestBase extends AppTestBase {

    /** The next screen started, once one is. */
    static Intent next(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void closeScreens() {
        for (Activity activity : AbsBaseActivity.activityList) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        AbsBaseActivity.activityList.clear();
    }
}
