/*
 * Opens the screens reached from the Mine tab under Robolectric, logged in as different seeded
 * users, and checks their tabs, pages and lists against the stub server's data. month turns a day
 * offset into the month label a row shows. page and list read a fragment's text or its
 * RecyclerView. Expected months are computed from LocalDate.now, so the assertions follow the
 * seeded day offsets on whatever day the test runs.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.ui.fragment.WebView_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the 我的 tab opens: assets, sub-levels and their search, daily new sub-levels, award records, TestActivity. */
public class MineScreensTest extends AppTestBase {

    /** How a month row names the month of the day `daysAgo` days back. */
    static String month(int daysAgo) {
        // Any day in the current calendar month gives 本月, and any other day is formatted yyyy-MM.
        // Example: on the 5th of a month, daysAgo 1 gives 本月, while daysAgo 10 falls in the
        // previous month and shows that month's year and month.
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        return day.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1)) ? "本月" : day.format(DateTimeFormatter.ofPattern("yyyy-MM"));
    }

    static String page(Fragment fragment) {
        return texts(fragment.getView());
    }

    static RecyclerView list(Fragment fragment) {
        // Returns null if the fragment's layout has no view with this id.
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void assetTabsShowMonths() {
        login("13800000004");
        Mine_MyAssetActivity activity = Robolectric.buildActivity(Mine_MyAssetActivity.class).setup().get();
        assertEquals("佣金统计", activity.tabs.getTabAt(0).getText().toString());
        assertEquals("线下做单", activity.tabs.getTabAt(1).getText().toString());
        assertEquals("提现统计", activity.tabs.getTabAt(2).getText().toString());
        // 佣金统计: the months of 赵敏's orders (1 to 70 days back).
        waitUntil(() -> page(activity.fragments.get(0)).contains(month(70)));
        assertTrue(page(activity.fragments.get(0)).contains(month(1)));
        // 线下做单: the award of 50 given 10 days back.
        activity.viewpager.setCurrentItem(1);
        waitUntil(() -> page(activity.fragments.get(1)).contains(month(10)));
        assertTrue(page(activity.fragments.get(1)).contains("50.00"));
        // 提现统计: the 300 paid out 40 days back; the refunded 200 is left out.
        activity.viewpager.setCurrentItem(2);
        waitUntil(() -> page(activity.fragments.get(2)).contains(month(40)));
        assertTrue(page(activity.fragments.get(2)).contains("300.00"));
        assertFalse(page(activity.fragments.get(2)).contains("200.00"));
    }

    @Test
    public void subLevelsDrillDownToTheirOwnSubLevels() {
        login("13800000002");
        Mine_MySubLvActivity own = Robolectric.buildActivity(Mine_MySubLvActivity.class).setup().get();
        // Both the count in the tab label and the number of rendered rows must reach 2 before the
        // rows are read.
        waitUntil(() -> "全部：2".equals(String.valueOf(own.tabs.getTabAt(0).getText())) && list(own.fragments.get(0)).getChildCount() == 2);
        String rows = page(own.fragments.get(0));
        assertTrue(rows, rows.contains("张伟") && rows.contains("周强"));
        RecyclerView ownList = list(own.fragments.get(0));
        // 周强 is a 推广员 (type 1): no drill-down. 张伟 (团长) opens his own sub-levels.
        ownList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(own).getNextStartedActivity());
        ownList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(own).getNextStartedActivity();
        // userId 3 in the serialized info sets whose sub-levels the next screen lists.
        assertEquals(3, ((MySubLvInfo) next.getSerializableExtra("info")).userId);

        Mine_MySubLvActivity sub = Robolectric.buildActivity(Mine_MySubLvActivity.class, next).setup().get();
        // The title is the name, two spaces, then ID: and the user id.
        assertEquals("张伟  ID:3", ((TextView) sub.findViewById(R.id.comm_head_title)).getText().toString());
        // The first tab counts all four users below user 3 and the second counts two; the second
        // tab's page then omits the user without effective status.
        waitUntil(() -> "全部：4".equals(String.valueOf(sub.tabs.getTabAt(0).getText()))
                && "有效：2".equals(String.valueOf(sub.tabs.getTabAt(1).getText())));
        waitUntil(() -> page(sub.fragments.get(0)).contains("孙丽"));
        assertTrue(page(sub.fragments.get(0)).contains("赵敏"));
        String effective = page(sub.fragments.get(1));
        assertTrue(effective, effective.contains("赵敏") && effective.contains("钱进") && !effective.contains("孙丽"));
    }

    @Test
    public void searchNarrowsTheList() {
        login("13800000002");
        Mine_MySubLvActivity own = Robolectric.buildActivity(Mine_MySubLvActivity.class).setup().get();
        own.findViewById(R.id.ll_search).performClick();
        Intent intent = shadowOf(own).getNextStartedActivity();
        MySubLv_SearchActivity search = Robolectric.buildActivity(MySubLv_SearchActivity.class, intent).setup().get();
        // Before any text is typed, the search lists the two direct sub-levels.
        waitUntil(() -> list(search.fragment).getChildCount() == 2);
        // Searching reaches everyone below, not only the direct sub-levels.
        search.et_account.setText("赵");
        waitUntil(() -> list(search.fragment).getChildCount() == 1 && page(search.fragment).contains("赵敏"));
        // A digit query also narrows the list to one row, so matching is not by name alone.
        search.et_account.setText("6");
        waitUntil(() -> list(search.fragment).getChildCount() == 1 && page(search.fragment).contains("孙丽"));
    }

    @Test
    public void dailyNewSubLevelsOpenOnTheTappedCounter() {
        login("13800000001");
        // The index extra is a tab's title text; the screen opens on the matching tab, position 2
        // of three.
        Intent intent = new Intent().putExtra("index", "推广员");
        Mine_DailyNewSubLvActivity activity = Robolectric.buildActivity(Mine_DailyNewSubLvActivity.class, intent).setup().get();
        assertEquals(3, activity.tabs.getTabCount());
        assertEquals(2, activity.viewpager.getCurrentItem());
        // 推广员 below 王建国 joined 90, 60, 30 and 0 days back; today's two (孙丽, user 7) have no orders.
        Fragment sellers = activity.fragments.get(2);
        waitUntil(() -> page(sellers).contains(month(90)));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // Today's row shows the date, then on the next line the new and effective counts.
        assertTrue(page(sellers), page(sellers).contains(today + "\n新增2人，有效0人"));
        // The 省长 tab: 李秀英, 150 days back.
        waitUntil(() -> page(activity.fragments.get(0)).contains(month(150)));
    }

    @Test
    public void awardRecordsLoadTheirTwoPagesWithTheToken() {
        login("13800000003");
        Mine_FaFangJiLuActivity activity = Robolectric.buildActivity(Mine_FaFangJiLuActivity.class).setup().get();
        assertEquals("日期", activity.tabs.getTabAt(0).getText().toString());
        assertEquals("产品", activity.tabs.getTabAt(1).getText().toString());
        // The token is read from SharedPreferences under SPConstants.Token, with an empty default.
        String token = "token=" + com.android.baselibrary.tool.SPUtil.getStringValue(activity, com.android.lulutong.constant.SPConstants.Token, "");
        WebView byDate = activity.fragments.get(0).getView().findViewById(R.id.webview);
        WebView byProduct = activity.fragments.get(1).getView().findViewById(R.id.webview);
        waitUntil(() -> shadowOf(byDate).getLastLoadedUrl() != null && shadowOf(byProduct).getLastLoadedUrl() != null);
        // matches needs the whole URL to fit, so nothing may follow the token. The ? is escaped so
        // it is read as a literal character and not as a regex quantifier.
        assertTrue(shadowOf(byDate).getLastLoadedUrl().matches(".*/h5/award/date\\?" + token));
        assertTrue(shadowOf(byProduct).getLastLoadedUrl().matches(".*/h5/award/product\\?" + token));
        assertTrue(activity.fragments.get(0) instanceof WebView_Fragment);
    }

    @Test
    public void testActivityPlaysItsVideo() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        JzvdStd player = activity.findViewById(R.id.videoplayer);
        // The player's data source must hold the activity's own url field.
        assertEquals(activity.url, player.jzDataSource.getCurrentUrl().toString());
    }
}
