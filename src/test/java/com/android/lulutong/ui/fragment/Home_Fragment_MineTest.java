/*
 * Checks the 我的 tab by adding a Home_Fragment_Mine to a plain AppCompatActivity after logging in
 * as a given phone. show() waits until the module adapter has items and the RecyclerView holds one
 * child per item, because modules() and findViewHolderForAdapterPosition only see attached rows.
 * The tests compare the profile texts, the visibility and values of the three today counters per
 * memberType, and the module names. click() then taps a view, idles the main looper and returns
 * the next activity the host started, so each entry can be matched with its screen. dialog() finds
 * child dialogs by class.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.dialog.MyInvideCode_DialogFragment;
import com.android.lulutong.dialog.YaoQing_DialogFragment;
import com.android.lulutong.ui.activity.Mine_DailyNewSubLvActivity;
import com.android.lulutong.ui.activity.Mine_FaFangJiLuActivity;
import com.android.lulutong.ui.activity.Mine_MyAssetActivity;
import com.android.lulutong.ui.activity.Mine_MySubLvActivity;
import com.android.lulutong.ui.activity.SettingActivity;
import com.android.lulutong.ui.activity.TiXianActivity;
import com.android.lulutong.ui.activity.TiXian_RecordListActivity;
import com.android.lulutong.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab against the stand-in, hosted in a plain activity. */
public class Home_Fragment_MineTest extends AppTestBase {

    /**
     * Replaced on every show(), so click() always reads the activities started by the latest host.
     */
    AppCompatActivity host;

    Home_Fragment_Mine show(String phone) {
        login(phone);
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed into a running activity.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Home_Fragment_Mine f = new Home_Fragment_Mine();
        // commitNow runs the fragment's view creation at once, so fields like adapter and
        // recyclerview exist before waitUntil reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Equal counts mean every module row is attached, so modules() and position lookups see
        // all of them.
        waitUntil(() -> f.adapter.getItemCount() > 0 && f.recyclerview.getChildCount() == f.adapter.getItemCount());
        return f;
    }

    /**
     * Reads the label of each attached child in layout order; rows not yet laid out are not
     * included.
     */
    static List<String> modules(Home_Fragment_Mine f) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < f.recyclerview.getChildCount(); i++) {
            names.add(((TextView) f.recyclerview.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheUserTheCountersAndTheModules() {
        Home_Fragment_Mine f = show("13800000001");
        assertEquals("ID：1", f.tv_id.getText().toString());
        assertEquals("王建国", f.tv_nick.getText().toString());
        // memberType 4 sees all three counters; 孙丽 and the nameless user 7 (推广员) joined today.
        assertEquals(View.VISIBLE, f.ll_today_shengzheng.getVisibility());
        assertEquals(View.VISIBLE, f.ll_today_tuanzhang.getVisibility());
        assertEquals(View.VISIBLE, f.ll_today_tuiguangyuan.getVisibility());
        assertEquals("0", f.tv_today_shengzheng.getText().toString());
        assertEquals("0", f.tv_today_tuanzhang.getText().toString());
        // Two 推广员 joined today, while the other two counters show 0.
        assertEquals("2", f.tv_today_tuiguangyuan.getText().toString());
        assertEquals("120000.00", f.tv_jifen.getText().toString());
        // Eight modules for memberType 4.
        assertEquals(Arrays.asList("资产统计", "我的下级", "发放记录", "提现记录", "平台攻略", "个人设置", "邀请注册", "邀请码"), modules(f));
    }

    @Test
    public void lowerLevelsHideTheLeaderCounters() {
        // memberType 1: no counters, no line, no leader modules.
        Home_Fragment_Mine f = show("13800000004");
        assertEquals("赵敏", f.tv_nick.getText().toString());
        assertEquals(View.GONE, f.ll_today_shengzheng.getVisibility());
        assertEquals(View.GONE, f.ll_today_tuanzhang.getVisibility());
        assertEquals(View.GONE, f.ll_today_tuiguangyuan.getVisibility());
        assertEquals(View.GONE, f.view_line.getVisibility());
        // Six modules: 我的下级 and 发放记录 are missing for memberType 1.
        assertEquals(Arrays.asList("资产统计", "提现记录", "平台攻略", "个人设置", "邀请注册", "邀请码"), modules(f));
        // memberType 2 (团长): only today's new 推广员.
        f = show("13800000003");
        assertEquals(View.GONE, f.ll_today_shengzheng.getVisibility());
        assertEquals(View.GONE, f.ll_today_tuanzhang.getVisibility());
        assertEquals(View.VISIBLE, f.ll_today_tuiguangyuan.getVisibility());
        assertEquals("2", f.tv_today_tuiguangyuan.getText().toString());
    }

    Intent click(View view) {
        view.performClick();
        // Click handlers may post work, so the looper is idled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started; callers then fail when reading the component.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachModuleAndEntryOpensItsScreen() {
        Home_Fragment_Mine f = show("13800000001");
        // LinkedHashMap keeps insertion order, so the modules are tapped in the listed order, each
        // key a module label.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("资产统计", Mine_MyAssetActivity.class);
        screens.put("我的下级", Mine_MySubLvActivity.class);
        screens.put("发放记录", Mine_FaFangJiLuActivity.class);
        screens.put("提现记录", TiXian_RecordListActivity.class);
        screens.put("平台攻略", WebViewActivity.class);
        screens.put("个人设置", SettingActivity.class);
        List<String> names = modules(f);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            // The adapter position comes from the label's index in modules(); this holds because
            // show() waited until every row was attached.
            View cell = f.recyclerview.findViewHolderForAdapterPosition(names.indexOf(e.getKey())).itemView;
            // The module label is the assertion message, so a failure names the module that opened
            // the wrong screen.
            assertEquals(e.getKey(), e.getValue().getName(), click(cell).getComponent().getClassName());
        }

        // 邀请注册: the invitation dialog with the QR code of the link and the share code.
        click(f.recyclerview.findViewHolderForAdapterPosition(names.indexOf("邀请注册")).itemView);
        Fragment yaoQing = dialog(f, YaoQing_DialogFragment.class);
        TextView code = yaoQing.getView().findViewById(R.id.tv_code);
        waitUntil(() -> "WJG001".contentEquals(code.getText()));
        assertNotNull(((ImageView) yaoQing.getView().findViewById(R.id.iv_code)).getDrawable());
        ((YaoQing_DialogFragment) yaoQing).dismissAllowingStateLoss();
        click(f.recyclerview.findViewHolderForAdapterPosition(names.indexOf("邀请码")).itemView);
        dialog(f, MyInvideCode_DialogFragment.class);

        assertEquals(SettingActivity.class.getName(), click(f.iv_head).getComponent().getClassName());
        assertEquals(TiXianActivity.class.getName(), click(f.getView().findViewById(R.id.csb_tixian)).getComponent().getClassName());
        assertEquals(Mine_MyAssetActivity.class.getName(), click(f.getView().findViewById(R.id.ll_jifen)).getComponent().getClassName());
        // Expected index extras, in the same order as the three counter rows below.
        String[] counters = {"省长", "团长", "推广员"};
        View[] rows = {f.ll_today_shengzheng, f.ll_today_tuanzhang, f.ll_today_tuiguangyuan};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(rows[i]);
            assertEquals(Mine_DailyNewSubLvActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(counters[i], intent.getStringExtra("index"));
        }
    }

    /**
     * Returns the first child fragment of the given class, or fails the test with its simple name.
     */
    static Fragment dialog(Home_Fragment_Mine f, Class<?> type) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
