/*
 * Follows one sub-level from a product's data into HomeData_DetailActivity. The test reaches her
 * row through Home_Fragment_DataTest's helpers, taps it and starts the screen from the intent that
 * was produced. It then checks the last request body the server received for the product data,
 * first after loading, then after picking a date range in the filter dialog, then after picking a
 * sort. The user's name is sent as filterStr throughout, so each reload stays limited to her.
 */
package com.android.lulutong.ui.activity;

import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.await;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.body;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.dialog;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.row;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.ui.fragment.DataDetail_Tab1Fragment;
import com.android.lulutong.ui.fragment.Home_Fragment_DataTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * HomeData_DetailActivity opened from a sub-level's row in a product's data: the product's header
 * and that sub-level's row, reloaded by the filter and the sort.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeData_DetailActivityTest extends AppTestBase {
    /**
     * The request path whose last received body is read by body() in every check below.
     */
    static final String BY_PRODUCT = "/settlement/getSettlementDataByProduct";

    /** 王建国 taps 李秀英 in the 下级 tab of 短视频拉新: her row alone, under the product's header. */
    @Test
    public void subLevelRowOpensHerDetail_filterAndSortReload() {
        // Opens the Home data tab as the top-level account and goes into the first product's
        // detail.
        DataDetail_Activity detail = Home_Fragment_DataTest.openFirstProduct(Home_Fragment_DataTest.show("13800000001"));
        DataDetail_Tab1Fragment users = Home_Fragment_DataTest.page(detail, DataDetail_Tab1Fragment.class);
        RecyclerView subLevels = users.getView().findViewById(R.id.multiplestatusView).findViewById(R.id.recyclerview);
        // The sub-level list loads asynchronously, so the test waits until its first row exists
        // before tapping it.
        await(true, () -> row(subLevels, 0) != null);
        row(subLevels, 0).itemView.performClick();
        // The tap starts the detail screen with the tapped user's name as the "userName" extra.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("李秀英", intent.getStringExtra("userName"));
        HomeData_DetailActivity screen = Screens.start(intent);
        // An item count of 1 shows the screen lists only her row.
        await(1, () -> screen.recyclerview.getAdapter().getItemCount());
        settle();
        assertEquals(MultiStateView.ViewState.CONTENT, screen.multiplestatusView.getViewState());

        // The first request carries productId 1 and her name as filterStr.
        assertEquals(1, body(BY_PRODUCT).get("productId").getAsInt());
        assertEquals("李秀英", body(BY_PRODUCT).get("filterStr").getAsString());
        // With no filter chosen, the filter label reads 昨日.
        assertEquals("昨日", screen.tv_fillter.getText().toString());
        assertTrue(texts(screen.recyclerview_head).contains("短视频拉新"));
        View first = row(screen.recyclerview, 0).itemView;
        assertTrue(texts(first).contains("李秀英"));

        screen.findViewById(R.id.ll_fillter).performClick();
        View filter = dialog(screen.getSupportFragmentManager()).getView();
        // Index 1 in the recent-range list is the seven-day entry, and the change is applied only
        // after csb_ok is tapped.
        row((RecyclerView) filter.findViewById(R.id.recyclerview_zuijin), 1).itemView.performClick();
        filter.findViewById(R.id.csb_ok).performClick();
        // The range counts today as its last day. If today is the 10th, the start is the 4th,
        // which gives 7 days.
        String start = LocalDate.now().minusDays(6).toString();
        // The test polls until a new request with that start date has arrived, then checks the end
        // date and that filterStr was kept.
        waitUntil(() -> body(BY_PRODUCT).get("startTime").getAsString().equals(start));
        assertEquals(LocalDate.now().toString(), body(BY_PRODUCT).get("endTime").getAsString());
        assertEquals("李秀英", body(BY_PRODUCT).get("filterStr").getAsString());
        assertEquals("近7天", screen.tv_fillter.getText().toString());

        screen.findViewById(R.id.ll_sort).performClick();
        RecyclerView sorts = dialog(screen.getSupportFragmentManager()).getView().findViewById(R.id.recyclerview);
        // Sort row 3 sends sortType 3, and the sort label changes to 结算佣金.
        row(sorts, 3).itemView.performClick();
        waitUntil(() -> body(BY_PRODUCT).get("sortType").getAsInt() == 3);
        assertEquals("结算佣金", screen.tv_sort.getText().toString());
    }
}
