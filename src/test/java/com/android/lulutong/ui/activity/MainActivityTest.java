/*
 * Starts MainActivity for a logged-in user and checks the bottom tabs, the Back handling, the
 * chain of start-up dialogs, and how a tapped push is routed back through MainActivity to a target
 * screen. The private helpers read the fragment manager: dialog finds the dialog currently up,
 * shown tells whether a tag's fragment is visible, and back sends a full Back press. Some tests
 * change the stub server's state (maintenance, app version) before login and start, so the
 * start-up requests already see the change. The waits are polled with waitUntil because start-up
 * requests and fragment transactions finish asynchronously.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.ui.ScreenTestBase;
import com.android.lulutong.dialog.LaunchMaintenance_DialogFragment;
import com.android.lulutong.dialog.LaunchNotice_DialogFragment;
import com.android.lulutong.dialog.LaunchNotice_Text_DialogFragment;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.Launch_NoticeData;
import com.android.lulutong.ui.fragment.Home_Fragment_Data;
import com.android.lulutong.ui.fragment.Home_Fragment_Main;
import com.android.lulutong.ui.fragment.Home_Fragment_Mine;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main shell: tabs, the start-up dialogs and the routing of a tapped push. */
public class MainActivityTest extends ScreenTestBase {
    /**
     * Returns the first DialogFragment in manager order that is added and not being removed, or
     * null if none is up. A dialog that is mid-dismissal is skipped, so a wait for the next dialog
     * in the chain cannot match the old one.
     */
    private static DialogFragment dialog(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static boolean shown(MainActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // A tag that was never added gives null and counts as not shown. Hidden tabs stay added,
        // so isHidden is what marks the current tab.
        return f != null && f.isAdded() && !f.isHidden();
    }

    private static void back(MainActivity a) {
        // A full press is sent as DOWN then UP, the same pair a real key produces.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchFragmentsCentreToastsAndBackTwiceExits() {
        login("13800000004");
        MainActivity a = start(MainActivity.class, null).get();
        waitUntil(() -> shown(a, "0"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("0") instanceof Home_Fragment_Main);
        // The bar holds three child views, one for each tab index clicked below.
        assertEquals(3, a.mybottomtabview.getChildCount());

        a.mybottomtabview.getChildAt(1).performClick();
        waitUntil(() -> shown(a, "1"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("1") instanceof Home_Fragment_Data);
        // Switching tabs hides the previous fragment instead of removing it.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        a.mybottomtabview.getChildAt(2).performClick();
        waitUntil(() -> shown(a, "2"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("2") instanceof Home_Fragment_Mine);
        Fragment home = a.getSupportFragmentManager().findFragmentByTag("0");
        a.mybottomtabview.getChildAt(0).performClick();
        waitUntil(() -> shown(a, "0"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("1").isHidden());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("2").isHidden());
        // The same home instance comes back, so a tab's fragment survives switching.
        assertEquals(home, a.getSupportFragmentManager().findFragmentByTag("0"));

        // The bar is set up without its centre button; its index still only toasts.
        a.onBottomTabSelect.onResult(a.mybottomtabview.centerIndex);
        assertEquals("点击加号", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, "0"));

        // The first Back only toasts and keeps the activity open; a second Back right after it
        // finishes the activity.
        back(a);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void startUpShowsTheNoticesOneAfterAnotherAndReportsTheirClicks() throws Exception {
        login("13800000004");
        MainActivity a = start(MainActivity.class, null).get();
        waitUntil(() -> dialog(a) instanceof LaunchNotice_Text_DialogFragment);
        // Clears earlier started intents so that next returns the one started by the notice click.
        drainStarted();
        View text = dialog(a).getView();
        assertTrue(texts(text).contains("新产品「快手极速版拉新」已上线。"));
        text.findViewById(R.id.tv_text).performClick();
        Intent detail = next();
        assertEquals(Home_BannerTextDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("绑定省份后即可获取该省做单码。", detail.getStringExtra("content"));

        // The image notice follows the text notice; it shows its close button and hides the text
        // view.
        waitUntil(() -> dialog(a) instanceof LaunchNotice_DialogFragment);
        View image = dialog(a).getView();
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.tv_text).getVisibility());
        image.findViewById(R.id.iv_img).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/activity"));
        // No dialog remains once both notices have been clicked.
        waitUntil(() -> dialog(a) == null);

        // Both popups show once: the reported clicks take them off the next start's list.
        List<?>[] left = new List<?>[1];
        // Calls the same launch-notice API the app uses. The result goes into a one-element array
        // because the inner class can only capture effectively final locals.
        Api_Home_Manager.launch_notice(a, new OkHttpCallBack<BaseResponce<List<Launch_NoticeData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Launch_NoticeData>> responce) {
                left[0] = responce.getData();
            }

            @Override
            public void onFailure(BaseResponce<List<Launch_NoticeData>> responce) {
            }
        });
        // left[0] stays null on failure, so this wait also requires the call to succeed.
        waitUntil(() -> left[0] != null);
        assertEquals(0, left[0].size());
        // The device was registered, and the tapped-push handler set up.
        for (Object u : (List<?>) stubState("users")) {
            Field id = u.getClass().getDeclaredField("id");
            Field serial = u.getClass().getDeclaredField("serialNumber");
            id.setAccessible(true);
            serial.setAccessible(true);
            if (id.getInt(u) == 4) {
                assertEquals(Util.getUUID(app), serial.get(u));
            }
        }
        assertTrue(PushAgent.getInstance(app).getNotificationClickHandler() != null);
    }

    @Test
    public void maintenanceStopsTheNotices() throws Exception {
        ((JsonObject) stubState("maintenance")).addProperty("enabled", true);
        login("13800000004");
        MainActivity a = start(MainActivity.class, null).get();
        waitUntil(() -> dialog(a) != null);
        assertTrue(dialog(a) instanceof LaunchMaintenance_DialogFragment);
        assertTrue(texts(dialog(a).getView()).contains("系统维护中\n平台正在维护，预计1小时后恢复。"));
        // A fixed half-second wait gives any later notice dialog time to appear; a count of one
        // shows that none did.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count());
    }

    /** A forced update leaves 立即更新 alone, and Back doesn't pass it into the app. */
    @Test
    public void backLeavesAForcedUpdateUp() throws Exception {
        ((JsonObject) stubState("appVersion")).addProperty("upgradeType", 1);
        login("13800000004");
        MainActivity a = start(MainActivity.class, null).get();
        waitUntil(() -> dialog(a) != null);
        DialogFragment update = dialog(a);
        assertTrue(texts(update.getView()).contains("发现新版本"));
        // A forced update hides the cancel button.
        assertEquals(View.GONE, update.getView().findViewById(R.id.comm_dialog_cancel).getVisibility());
        // Back is sent to the dialog itself. After a half-second wait the dialog must still be
        // showing and still be the current dialog.
        update.getDialog().onBackPressed();
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(update.getDialog().isShowing());
        assertEquals(update, dialog(a));
    }

    @Test
    public void aTappedPushOpensItsScreen() {
        login("13800000004");
        ActivityController<MainActivity> controller = start(MainActivity.class, null);
        // Each row holds pushType, an optional productId, and the expected target class; a null
        // target means that push type opens nothing.
        String[][] pushes = {{"1", null, TiXian_RecordListActivity.class.getName()},
                {"2", null, TiXian_RecordListActivity.class.getName()},
                {"3", null, null},
                {"4", null, Home_DaiPeiYongJinActivity.class.getName()},
                {"5", "3", TaskDetailActivity.class.getName()}};
        for (String[] push : pushes) {
            // Cleared each round so that next returns only intents from this push.
            drainStarted();
            UMessage msg = new UMessage();
            msg.extra.put("pushType", push[0]);
            if (push[1] != null) {
                msg.extra.put("productId", push[1]);
            }
            // The click handler's intent targets MainActivity; delivering it through newIntent is
            // what makes MainActivity open the target screen.
            PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
            Intent tapped = next();
            assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
            controller.newIntent(tapped);
            Intent opened = next();
            if (push[2] == null) {
                assertNull(opened);
                continue;
            }
            // The push type is the assertion message, so a failing row is named.
            assertEquals(push[0], push[2], opened.getComponent().getClassName());
            if (push[1] != null) {
                // productId goes into the push extra as the string "3" but must arrive as the int
                // 3 on the opened intent.
                assertEquals(3, opened.getIntExtra("productId", 0));
            }
        }
    }
}
