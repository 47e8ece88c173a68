/*
 * Opens 任务详情 for product 1 under two accounts and checks the header, each tab fragment's content,
 * and what the member type changes. open waits until taskInfo has loaded. shown forces a measure
 * and layout before collecting texts, and tab contents are read by index from a.fragments. Tab
 * indexes depend on the account: account 3 has six tabs, with 下级管理 at 4 and 手动奖励 at 5, while
 * account 4 has five tabs and no 下级管理.
 */
package com.android.lulutong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.view.Comm_EditView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.dialog.TakDetail_Tab5_Tips_DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情: the header and each tab with the stand-in's data for the product, and what the member
 * type decides (tabs, buttons, the 下级管理 tips).
 */
public class TaskDetailActivityTest extends AppTestBase {

    static TaskDetailActivity open(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("productId", productId);
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // taskInfo is set once the product data has loaded, so every test reads a filled header.
        waitUntil(() -> a.taskInfo != null);
        return a;
    }

    /** Lays the view out on a tall page (the header's placeholder layout leaves the pager no height) and returns its texts. */
    static String shown(View v) {
        // EXACTLY specs force a 480 by 4000 box, so the pager's pages get height and their rows
        // are bound and their texts found.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return texts(v);
    }

    static String tab(TaskDetailActivity a, int i) {
        // The index into fragments is the tab index for the signed-in account.
        return shown(a.fragments.get(i).getView());
    }

    static List<String> titles(TaskDetailActivity a) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < a.tabs.getTabCount(); i++) list.add(String.valueOf(a.tabs.getTabAt(i).getText()));
        return list;
    }

    static boolean tipsShown(TaskDetailActivity a) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tips count as shown while the fragment manager holds a
        // TakDetail_Tab5_Tips_DialogFragment; idling first lets a pending show or dismiss run.
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TakDetail_Tab5_Tips_DialogFragment);
    }


    @Test
    public void eachTabShowsTheProductsData() {
        login("13800000003");
        TaskDetailActivity a = open(1);
        assertTrue(texts(a.productview).contains("短视频拉新"));
        // The header lists the product's tasks separated by two spaces.
        assertTrue(texts(a.productview).contains("新用户注册(T+1)  首单完成(T+3)"));

        // 推广流程: steps with their images; a tapped image opens the viewer over all steps' images.
        waitUntil(() -> tab(a, 0).contains("第一步 出示做单码"));
        assertTrue(tab(a, 0).contains("让用户扫描做单码下载\n第二步 完成注册"));
        assertTrue(tab(a, 0).contains("按以下步骤引导用户完成注册"));
        RecyclerView steps = a.fragments.get(0).getView().findViewById(R.id.recyclerview);
        RecyclerView images = steps.getChildAt(0).findViewById(R.id.recyclerview);
        // The first step shows two images.
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        Intent big = next(a);
        List<String> imgs = (List<String>) big.getSerializableExtra("imgs");
        // The viewer receives all three steps' images. Tapping the first step's second image gives
        // index 1, so the viewer shows 2/3.
        assertEquals(3, imgs.size());
        assertTrue(imgs.get(1).endsWith("/img/flow1b.png"));
        BigImage_CommActitivty viewer = Robolectric.buildActivity(BigImage_CommActitivty.class, big).setup().get();
        assertEquals("2/3", viewer.tv_page.getText().toString());
        assertEquals(1, viewer.viewpager.getCurrentItem());
        // Tapping the shown page closes the viewer.
        viewer.viewpager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());

        // 佣金记录 and 积分明细.
        waitUntil(() -> tab(a, 1).contains("任务1："));
        assertTrue(tab(a, 1).contains("新用户注册") && tab(a, 1).contains("首单完成"));
        // 积分明细 is labelled by month, so the current year-month string must appear.
        waitUntil(() -> tab(a, 2).contains(YearMonth.now().toString()));
        assertTrue(tab(a, 2).contains("任务1：\n新用户注册") && tab(a, 2).contains("任务2：\n首单完成"));

        // 做单数据 opens the product's data screen and the pager goes back to 积分明细.
        a.viewpager.setCurrentItem(3);
        Intent data = next(a);
        assertEquals(DataDetail_Activity.class.getName(), data.getComponent().getClassName());
        assertEquals(1, data.getIntExtra("productId", 0));
        assertEquals(2, a.viewpager.getCurrentItem());

        // 下级管理: the sub-levels, searched by name.
        waitUntil(() -> tab(a, 4).contains("赵敏"));
        assertTrue(tab(a, 4).contains("钱进") && tab(a, 4).contains("孙丽"));
        ((Comm_EditView) a.fragments.get(4).getView().findViewById(R.id.et_name)).setText("钱");
        // Typing in et_name filters the list, so the name that does not match drops out.
        waitUntil(() -> !tab(a, 4).contains("赵敏"));
        assertTrue(tab(a, 4).contains("钱进"));

        // 手动奖励: the config's page with the token and the product.
        WebView web = a.fragments.get(5).getView().findViewById(R.id.webview);
        // The page loads asynchronously, so the test polls for the last loaded URL.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // Any port and any non-empty token match, but product must be 1.
        assertTrue(url, url.matches("http://localhost:\\d+/h5/award\\?token=.+&product=1"));
    }

    @Test
    public void memberTypeDecidesTabsAndButtons() {
        login("13800000004");
        TaskDetailActivity one = open(1);
        // Account 4 has no 下级管理, so 手动奖励 moves up to index 4.
        assertEquals(List.of("推广流程", "佣金记录", "积分明细", "做单数据", "手动奖励"), titles(one));
        assertEquals(View.VISIBLE, one.csb_zuodanma.getVisibility());
        assertEquals(View.GONE, one.csb_set_yongjin.getVisibility());
        one.viewpager.setCurrentItem(1);
        // On 佣金记录 this account sees neither button; 做单码 shows only on the first tab.
        assertEquals(View.GONE, one.csb_zuodanma.getVisibility());
        assertEquals(View.GONE, one.csb_set_yongjin.getVisibility());
        one.viewpager.setCurrentItem(4);
        // Index 4 is 手动奖励 for this account, so no tips appear.
        assertFalse(tipsShown(one));
        one.viewpager.setCurrentItem(0);
        assertEquals(View.VISIBLE, one.csb_zuodanma.getVisibility());

        login("13800000003");
        TaskDetailActivity leader = open(1);
        assertEquals(List.of("推广流程", "佣金记录", "积分明细", "做单数据", "下级管理", "手动奖励"), titles(leader));
        assertEquals(View.GONE, leader.csb_zuodanma.getVisibility());
        leader.viewpager.setCurrentItem(1);
        // The leader account sees 设置佣金 on the 佣金记录 tab.
        assertEquals(View.VISIBLE, leader.csb_set_yongjin.getVisibility());

        // The tips come each time until closed with 不再提示 checked.
        for (boolean check : new boolean[]{false, true}) {
            // The first pass closes the tips without checking 不再提示 and the second pass checks it.
            // Moving to tab 5 between passes makes each return to tab 4 a fresh page change.
            leader.viewpager.setCurrentItem(4);
            assertTrue(tipsShown(leader));
            TakDetail_Tab5_Tips_DialogFragment tips = (TakDetail_Tab5_Tips_DialogFragment) leader.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TakDetail_Tab5_Tips_DialogFragment).findFirst().get();
            if (check) tips.getDialog().findViewById(R.id.ll_notnotice).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            tips.getDialog().findViewById(R.id.csb_ok).performClick();
            assertFalse(tipsShown(leader));
            // Whether 不再提示 was checked is stored under ZuoDan_Notice_TaskDetail: false after the
            // first pass, true after the second.
            assertEquals(check, SPUtil.getBoolValue(leader, "ZuoDan_Notice_TaskDetail", false));
            leader.viewpager.setCurrentItem(5);
        }
        leader.viewpager.setCurrentItem(4);
        // Once closed with 不再提示 checked, the tips no longer appear on tab 4.
        assertFalse(tipsShown(leader));
    }
}
