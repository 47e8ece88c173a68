package com.android.lulutong.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.lulutong.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TiXian_RecordListActivityTest extends AppTestBase {

    /** Each record shows the group of its status; a bank number is grouped by four. */
    @Test
    public void statesPerStatus() {
        login("13800000004");
        TiXian_RecordListActivity a = Robolectric.buildActivity(TiXian_RecordListActivity.class).setup().get();
        waitUntil(() -> a.adapter.getItemCount() == 2);
        // the screen holds one record; lay the list out tall enough for both
        a.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        a.recyclerview.layout(0, 0, 1080, 10000);
        String refunded = texts(a.recyclerview.getChildAt(0));
        assertTrue(refunded, refunded.contains("已退款") && refunded.contains("银行卡信息有误，已退回")
                && refunded.contains("6222 0202 0011 2233 445") && refunded.contains("退款金额\n200.00"));
        assertFalse(refunded.contains("已到账") || refunded.contains("待打款"));
        String paid = texts(a.recyclerview.getChildAt(1));
        assertTrue(paid, paid.contains("已到账") && paid.contains("到账金额\n297.00") && paid.contains("收款账户\n13800000004"));
        assertFalse(paid.contains("已退款") || paid.contains("待打款"));
    }
}
