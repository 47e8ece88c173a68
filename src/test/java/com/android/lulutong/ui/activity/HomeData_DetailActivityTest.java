package com.android.lulutong.ui.activity;

import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.await;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.body;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.dialog;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.row;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.settle;
import static com.android.lulutong.ui.fragment.Home_Fragment_DataTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * HomeData_DetailActivity started with its extras: the product's header and its sub-levels with
 * their per-task figures, reloaded by the filter and the sort.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeData_DetailActivityTest extends AppTestBase {
    static final String BY_PRODUCT = "/settlement/getSettlementDataByProduct";

    @Test
    public void startedWithItsExtras_showsProductAndUsers_filterAndSortReload() {
        login("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeData_DetailActivity.class);
        intent.putExtra("productId", 1);
        intent.putExtra("fillterInfo", HomeData_Fillter_DialogFragment.getDefaultFillter());
        intent.putExtra("paiXuInfo", HomeData_PaiXu_DialogFragment.getDefaultPaiXuInfo());
        HomeData_DetailActivity screen = Robolectric.buildActivity(HomeData_DetailActivity.class, intent).setup().get();
        await(4, () -> screen.recyclerview.getAdapter().getItemCount());
        settle();
        assertEquals(MultiStateView.ViewState.CONTENT, screen.multiplestatusView.getViewState());

        assertEquals(1, body(BY_PRODUCT).get("productId").getAsInt());
        assertEquals("昨日", screen.tv_fillter.getText().toString());
        assertTrue(texts(screen.recyclerview_head).contains("短视频拉新"));
        // 赵敏 made the latest orders: yesterday 5 of task 1 (4 passed) and 3 of task 2.
        View first = row(screen.recyclerview, 0).itemView;
        assertTrue(texts(first).contains("赵敏"));
        RecyclerView tasks = first.findViewById(R.id.recyclerview);
        assertEquals("5", text(row(tasks, 0).itemView, R.id.tv_zuodan));
        assertEquals("4", text(row(tasks, 0).itemView, R.id.tv_hege));
        assertEquals("3", text(row(tasks, 1).itemView, R.id.tv_zuodan));

        screen.findViewById(R.id.ll_fillter).performClick();
        View filter = dialog(screen.getSupportFragmentManager()).getView();
        row((RecyclerView) filter.findViewById(R.id.recyclerview_zuijin), 1).itemView.performClick();
        filter.findViewById(R.id.csb_ok).performClick();
        String start = LocalDate.now().minusDays(6).toString();
        waitUntil(() -> body(BY_PRODUCT).get("startTime").getAsString().equals(start));
        assertEquals(LocalDate.now().toString(), body(BY_PRODUCT).get("endTime").getAsString());
        assertEquals("近7天", screen.tv_fillter.getText().toString());

        screen.findViewById(R.id.ll_sort).performClick();
        RecyclerView sorts = dialog(screen.getSupportFragmentManager()).getView().findViewById(R.id.recyclerview);
        row(sorts, 3).itemView.performClick();
        waitUntil(() -> body(BY_PRODUCT).get("sortType").getAsInt() == 3);
        assertEquals("结算佣金", screen.tv_sort.getText().toString());
    }
}
