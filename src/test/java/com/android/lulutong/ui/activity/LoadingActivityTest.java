/*
 * Checks LoadingActivity's launch flow. When the stored "HasAccept" flag is unset, the agreement
 * dialog is shown: its two links open pages, agreeing stores the flag and opens login, and
 * disagreeing closes the app. When the flag is set, the screen waits 1.5 s on the main looper and
 * then routes by the stored login to the name step, the address step or MainActivity. Backing out
 * before the delay runs out starts nothing, and the tests advance the looper by hand to check the
 * timing on both sides of the 1.5 s mark.
 */
package com.android.lulutong.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.dialog.XieYi_Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch: the agreement on the first run, then the routing by the stored login.
 */
public class LoadingActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsAgreementAndAcceptingLeadsToLogin() {
        // The first two tests do not set "HasAccept", so the agreement dialog is shown at start.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XieYi_Dialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("《用户协议》"));

        // Each agreement opens its page.
        Spanned text = (Spanned) content.getText();
        // The content holds two clickable spans, in order: the user agreement, then the privacy
        // policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        // next(loading) takes the started page's intent, whose "url" extra identifies which
        // agreement was opened.
        assertEquals(URLConstants.URL_yonghuxieyi, next(loading).getStringExtra("url"));
        links[1].onClick(content);
        assertEquals(URLConstants.URL_yingsixieyi, next(loading).getStringExtra("url"));

        // Agreeing closes the dialog, stores "HasAccept" as true, starts LoginActivity and
        // finishes the launch screen.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtil.getBoolValue(loading, "HasAccept", false));
        assertEquals(LoginActivity.class.getName(), next(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Disagreeing finishes the screen, leaves the flag unset and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(loading.isFinishing());
        assertFalse(SPUtil.getBoolValue(loading, "HasAccept", false));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheDelayOpensNothing() {
        // With the flag already set no dialog appears, and only the delayed routing remains.
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "HasAccept", true);
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
        loading.get().onBackPressed();
        // The activity is backed out and destroyed before any time passes. Idling the full 1.5 s
        // afterwards must still start nothing.
        loading.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(loading.get()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWaitsThenRoutesByStoredLogin() {
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "HasAccept", true);
        // No name yet: after 1.5 s the name step, then, as no region is set, the address step.
        login("13800000007");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // At 1400 ms nothing has started yet. The further 100 ms brings the total to 1500, when
        // routing happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent name = next(loading);
        assertEquals(Mine_EditRealName_Activity.class.getName(), name.getComponent().getClassName());
        // isShowNext is true, so the name step is shown as part of the launch sequence.
        assertTrue(name.getBooleanExtra("isShowNext", false));
        Mine_EditRealName_Activity step = Robolectric.buildActivity(Mine_EditRealName_Activity.class, name).setup().get();
        step.et_name.setText("周明");
        step.csb_submit.performClick();
        waitUntil(step::isFinishing);
        // The name step's result is delivered to the launch screen with code 200, which makes it
        // start the address step.
        shadowOf(loading).receiveResult(name, 200, null);
        assertEquals(Mine_EditAddress_Activity.class.getName(), next(loading).getComponent().getClassName());

        // Name and region set: the main screen.
        login("13800000004");
        loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // This account has both a name and a region, so after the delay the launch screen opens
        // MainActivity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), next(loading).getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
