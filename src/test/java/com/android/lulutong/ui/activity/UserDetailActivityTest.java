/*
 * Opens the user detail screen for user 3 while a leader is logged in, and checks its three tabs.
 * The first tab lists products, with a sort dialog and a product's own detail screen; the other
 * two are the orders tab and the sub-level tab. Helpers wait for a tab's list to exist, open a
 * month row to read its days, and find the sort dialog fragment. Rows are read through the Screens
 * helpers as joined text, which is matched with regular expressions.
 */
package com.android.lulutong.ui.activity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;

import org.junit.Test;

import static com.android.lulutong.ui.activity.Screens.openNext;
import static com.android.lulutong.ui.activity.Screens.row;
import static com.android.lulutong.ui.activity.Screens.rows;
import static com.android.lulutong.ui.activity.Screens.start;
import static com.android.lulutong.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 李秀英 looks at 张伟: his products (sorted, and one product's months), his orders and his new sub-levels. */
public class UserDetailActivityTest extends AppTestBase {

    /**
     * A tab fragment's view exists only once that tab has been shown, so the lookup of its
     * recyclerview waits for it.
     */
    static RecyclerView list(Fragment tab) {
        waitUntil(() -> tab.getView() != null);
        return tab.getView().findViewById(R.id.recyclerview);
    }

    /** The days of a month row, opened if it is closed. */
    static String days(View month) {
        // Only a closed month is clicked, so a month that is already open stays open and its days
        // can be read.
        if (month.findViewById(R.id.recyclerview).getVisibility() != View.VISIBLE) {
            month.findViewById(R.id.ll_head).performClick();
        }
        RecyclerView days = month.findViewById(R.id.recyclerview);
        waitUntil(() -> days.getVisibility() == View.VISIBLE);
        return rows(days, Screens.count(days));
    }

    @Test
    public void userDetailShowsProductsOrdersAndSubLevels() {
        login("13800000002");
        SimpleUserInfo user = new SimpleUserInfo();
        user.userId = 3;
        user.realName = "张伟";
        // Only userId 3 and the name are filled in. The header must then show that name, and the
        // time filter starts at 昨日.
        UserDetailActivity screen = start(UserDetailActivity.class, "userInfo", user);
        assertTrue(texts(screen.userinfo_view).contains("张伟"));
        assertEquals("昨日", screen.tv_fillter.getText().toString());

        // 产品, yesterday: by 做单时间 in product order, then by 做单数量 (10, 6, 4).
        RecyclerView products = list(screen.fragment1);
        assertTrue(rows(products, 3).matches(".*短视频拉新.*资讯极速版.*快手极速版拉新.*"));
        // Sort row 1 is 做单数量. After choosing it, the product order changes from the by-time order
        // to descending order counts (10, 6, 4).
        screen.findViewById(R.id.ll_sort).performClick();
        waitUntil(() -> paiXu(screen) != null && paiXu(screen).getDialog() != null);
        row(paiXu(screen).getDialog().findViewById(R.id.recyclerview), 1).performClick();
        waitUntil(() -> rows(products, 3).matches(".*短视频拉新.*快手极速版拉新.*资讯极速版.*"));
        assertEquals("做单数量", screen.tv_sort.getText().toString());

        row(products, 0).performClick();
        // The product detail receives the viewed user's id, 3, in userId, not the id of the
        // logged-in user.
        UserDetail_ProductDetailActivity product = openNext(screen);
        assertEquals(3, product.getIntent().getIntExtra("userId", 0));
        waitUntil(() -> text(product.comm_title, R.id.comm_head_title).equals("短视频拉新"));
        // Yesterday's first task: 7 orders, 5 passed.
        assertTrue(days(row(product.recyclerview, 0)).contains("做单 7 合格 5 ￥"));

        // 做单: all products, yesterday 20 orders and 15 passed.
        screen.tabs.getTabAt(1).select();
        String orders = days(row(list(screen.fragments.get(1)), 0));
        assertTrue(orders, orders.contains("做单 20 合格 15 ￥"));

        // 下级: 孙丽 and the unnamed user joined today.
        screen.tabs.getTabAt(2).select();
        RecyclerView subs = list(screen.fragments.get(2));
        // At least one row is read, so the check has the 本月 header to match even when the count is
        // 0.
        assertTrue(rows(subs, Math.max(1, Screens.count(subs))).startsWith("本月 新增下级"));
        assertTrue(days(row(subs, 0)).contains("新增 2"));
    }

    /**
     * Returns the sort dialog if the screen's fragment manager holds one, else null. The wait
     * above also needs getDialog to be non-null before its rows can be clicked.
     */
    static DialogFragment paiXu(UserDetailActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeData_PaiXu_DialogFragment) return (DialogFragment) f;
        }
        return null;
    }
}
