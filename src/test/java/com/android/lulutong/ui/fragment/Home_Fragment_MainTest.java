/*
 * Drives MainActivity's Home tab under Robolectric. Each test goes through home(), which logs in,
 * starts the activity, finds the Home fragment by tag "0" and waits until its task list, entrance
 * grid and banner adapter are filled. The tests then read the fragment's fields and rows, tap
 * banners, entrances, tasks and the message bell, and compare the Intent returned by next() after
 * drainStarted(), or check a child dialog and the clipboard. The shared main controller lets the
 * last test pause and resume the activity so the bell's dot is queried again.
 */
package com.android.lulutong.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.R;
import com.android.lulutong.ui.ScreenTestBase;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.dialog.MyInvideCode_DialogFragment;
import com.android.lulutong.ui.activity.Home_BannerTextDetailActivity;
import com.android.lulutong.ui.activity.Home_DaiPeiYongJinActivity;
import com.android.lulutong.ui.activity.Home_MsgListActivity;
import com.android.lulutong.ui.activity.Home_NoticeListActivity;
import com.android.lulutong.ui.activity.MainActivity;
import com.android.lulutong.ui.activity.TaskDetailActivity;
import com.android.lulutong.ui.activity.WebViewActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab (首页) and what it opens. */
public class Home_Fragment_MainTest extends ScreenTestBase {
    /**
     * Set by home(); readingTheMessagesClearsTheBellsDot pauses and resumes it so that the Home
     * tab asks again whether unread messages remain.
     */
    private ActivityController<MainActivity> main;

    /** Logs in, starts MainActivity and waits for the Home tab's lists. */
    private Home_Fragment_Main home(String phone) {
        login(phone);
        main = start(MainActivity.class, null);
        // The fragment is added after start() returns, so findFragmentByTag can give null at
        // first; waiting here keeps the cast below from running on null.
        waitUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("0") != null);
        Home_Fragment_Main f = (Home_Fragment_Main) main.get().getSupportFragmentManager().findFragmentByTag("0");
        // All three must be filled, or the row() lookups and item-count assertions in the tests
        // would run against empty lists.
        waitUntil(() -> f.taskListAdapter.getItemCount() > 0 && f.adapter.getItemCount() > 0
                && f.banner.getAdapter() != null);
        return f;
    }

    @Test
    public void homeShowsBannerEntrancesNoticeAndTasks() {
        Home_Fragment_Main f = home("13800000004");
        // The notice strip and the bell's dot come from separate loads, so the test waits for both
        // rather than asserting once.
        waitUntil(() -> f.ll_notice.getVisibility() == View.VISIBLE && f.view_newmsg.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.banner.getVisibility());
        // Two banners, the same two that bannerAndEntranceTapsOpenTheirScreens taps in turn.
        assertEquals(2, f.banner.getRealCount());
        assertTrue(f.mtv_top_notice.getText().toString().startsWith("任务按T+N结算，结算后佣金计入余额。"));
        // memberType 1: 佣金变化 (with its "new" mark from the pending commission), no 待置佣金.
        View change = row(f.recyclerview_entrance, 0);
        assertEquals("佣金变化", ((TextView) change.findViewById(R.id.tv_text)).getText().toString());
        // The row is fetched again on each poll because the dot can appear after the first row
        // view was read.
        waitUntil(() -> row(f.recyclerview_entrance, 0).findViewById(R.id.view_new).getVisibility() == View.VISIBLE);
        // Four entrances for memberType 1, matching the four positions tapped in the next test.
        assertEquals(4, f.adapter.getItemCount());
        assertEquals(5, f.taskListAdapter.getItemCount());
        String task = texts(row(f.recyclerview, 0));
        assertTrue(task, task.startsWith("短视频拉新\n") && task.contains("新用户注册(T+1)  首单完成(T+3)"));

        drainStarted();
        row(f.recyclerview, 0).performClick();
        Intent detail = next();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail as well as a wrong id; the first task
        // carries id 1.
        assertEquals(1, detail.getIntExtra("productId", 0));
    }

    @Test
    public void bannerAndEntranceTapsOpenTheirScreens() throws Exception {
        Home_Fragment_Main f = home("13800000004");
        drainStarted();
        // ViewPager2's first child is its internal RecyclerView, so row() at the current item
        // gives the page now shown.
        RecyclerView pages = (RecyclerView) f.banner.getViewPager2().getChildAt(0);
        row(pages, f.banner.getCurrentItem()).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/activity"));
        // Jumping without smooth scrolling changes the current item at once, so the next row()
        // reads the second banner's page.
        f.banner.setCurrentItem(f.banner.getCurrentItem() + 1, false);
        row(pages, f.banner.getCurrentItem()).performClick();
        Intent text = next();
        assertEquals(Home_BannerTextDetailActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("推广攻略", text.getStringExtra("title"));

        // 佣金变化, 邀请码, 平台公告, 平台客服
        row(f.recyclerview_entrance, 0).performClick();
        assertEquals(Home_DaiPeiYongJinActivity.class.getName(), next().getComponent().getClassName());
        row(f.recyclerview_entrance, 2).performClick();
        assertEquals(Home_NoticeListActivity.class.getName(), next().getComponent().getClassName());
        row(f.recyclerview_entrance, 3).performClick();
        Intent kefu = next();
        assertEquals("联系客服", kefu.getStringExtra("title"));
        assertEquals(URLConstants.URL_Kefu, kefu.getStringExtra("url"));

        // The invite-code entrance opens a dialog fragment with an empty tag in the child fragment
        // manager instead of starting an activity, so the test waits for that fragment rather than
        // calling next().
        row(f.recyclerview_entrance, 1).performClick();
        waitUntil(() -> f.getChildFragmentManager().findFragmentByTag("") instanceof MyInvideCode_DialogFragment);
        View dialog = f.getChildFragmentManager().findFragmentByTag("").getView();
        TextView code = dialog.findViewById(R.id.tv_code);
        waitUntil(() -> "ZM0004".equals(code.getText().toString()));
        // The QR image must carry the register link ending in the same share code shown in
        // tv_code.
        assertTrue(qr((ImageView) dialog.findViewById(R.id.iv_code)).endsWith("/h5/register?shareCode=ZM0004"));
        // Tapping the code row copies it to the clipboard, which is read back below.
        dialog.findViewById(R.id.ll_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil(clipboard::hasPrimaryClip); // idles too, so the debounced click is re-enabled
        assertEquals("ZM0004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anEmptyBannerListHidesTheBanner() throws Exception {
        // The banners array is emptied in place before home() starts the activity, so the list the
        // Home tab later loads has no entries.
        JsonArray banners = (JsonArray) stubState("banners");
        while (banners.size() > 0) {
            banners.remove(0);
        }
        Home_Fragment_Main f = home("13800000004");
        // GONE, not INVISIBLE, so the banner takes no space when the list is empty.
        assertEquals(View.GONE, f.banner.getVisibility());
    }

    @Test
    public void readingTheMessagesClearsTheBellsDot() throws Exception {
        Home_Fragment_Main f = home("13800000004");
        waitUntil(() -> f.view_newmsg.getVisibility() == View.VISIBLE);
        drainStarted();
        f.getView().findViewById(R.id.rl_msg).performClick();
        Intent open = next();
        assertEquals(Home_MsgListActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric records startActivity instead of launching, so the message list is started
        // here from the Intent the bell produced.
        Home_MsgListActivity msgs = start(Home_MsgListActivity.class, open).get();
        RecyclerView list = msgs.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 0)).startsWith("提现到账通知\n"));

        // This set grows by one for each message read; the loop waits on its size after each tap.
        Set<?> read = (Set<?>) stubState("readMessages");
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            // Copied into a local that stays final so the lambdas below can use it.
            int clicked = i + 1;
            waitUntil(() -> read.size() == clicked);
            // Back on Home (INVISIBLE until msg_hasNew answers): the dot stays while any is unread.
            f.view_newmsg.setVisibility(View.INVISIBLE);
            main.pause().resume();
            waitUntil(() -> f.view_newmsg.getVisibility() != View.INVISIBLE);
            // With three messages, the dot stays VISIBLE after reading one or two, and becomes
            // GONE only after the third.
            assertEquals(clicked < 3 ? View.VISIBLE : View.GONE, f.view_newmsg.getVisibility());
        }
    }
}
