/*
 * Checks the screens reached from the Home tab. These are the notice list and the text page it
 * opens, the pending-commission cards for a promoter and for a leader, and the invitation code
 * page with its QR image and copy action. Each screen loads from the server after it starts, so
 * each check first polls for the loaded state before reading views or the request that was sent.
 */
package com.android.lulutong.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.ui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The screens the Home tab opens: notices, the text page, pending commissions, the invitation code. */
public class HomeScreensTest extends ScreenTestBase {
    @Test
    public void noticeListShowsTheNoticesAndATapOpensTheText() {
        login("13800000004");
        // A null intent starts the screen without extras.
        Home_NoticeListActivity a = start(Home_NoticeListActivity.class, null).get();
        waitUntil(() -> a.adapter.getItemCount() == 3);
        assertEquals(MultiStateView.ViewState.CONTENT, a.multiplestatusView.getViewState());
        // A notice row shows its title on the first line and its time on the second.
        assertTrue(texts(row(a.recyclerview, 0)).startsWith("平台结算规则说明\n2024-06-01 10:00:00\n"));
        row(a.recyclerview, 0).performClick();
        // next() takes the text page's intent from the application's queue. That intent carries
        // the notice's title as "title".
        Intent text = next();
        assertEquals(Home_BannerTextDetailActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("平台结算规则说明", text.getStringExtra("title"));

        Home_BannerTextDetailActivity page = start(Home_BannerTextDetailActivity.class, text).get();
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("平台结算规则说明\n") && shown.contains("任务按T+N结算，结算后佣金计入余额。"));
        // The page renders the notice's HTML, so the tags themselves never appear in the shown
        // text.
        assertFalse(shown.contains("<p>"));
    }

    @Test
    public void pendingCommissionIsAcknowledgedOrPassedOnAndLeavesTheList() {
        // 知道了: a promoter (memberType 1) only acknowledges the change.
        login("13800000004");
        // Signs in as the promoter account, whose single pending card only offers 知道了.
        Home_DaiPeiYongJinActivity a = start(Home_DaiPeiYongJinActivity.class, null).get();
        waitUntil(() -> a.adapter.getItemCount() == 1);
        View card = row(a.recyclerview, 0);
        String shown = texts(card);
        assertTrue(shown, shown.contains("短视频拉新") && shown.contains("上期 ￥5.50") && shown.contains("知道了"));
        RecyclerView tasks = card.findViewById(R.id.recyclerview);
        // For a promoter, the task rows hide the price editor.
        assertEquals(View.GONE, row(tasks, 0).findViewById(R.id.ll_yongjin_set_num).getVisibility());
        card.findViewById(R.id.csb_submit).performClick();
        // After the acknowledgement the only card leaves the list, so the state switches to EMPTY.
        waitUntil(() -> a.multiplestatusView.getViewState() == MultiStateView.ViewState.EMPTY);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // 使用: a 团长 (memberType 2) passes the prices on to the sub-levels.
        login("13800000003");
        Home_DaiPeiYongJinActivity b = start(Home_DaiPeiYongJinActivity.class, null).get();
        waitUntil(() -> b.adapter.getItemCount() == 1);
        card = row(b.recyclerview, 0);
        assertTrue(texts(card).contains("资讯极速版"));
        // For a leader the card's button reads 使用 instead of 知道了.
        assertEquals("使用", ((TextView) card.findViewById(R.id.csb_submit)).getText().toString());
        // Its editors start at 0.00, and 0 is what is passed on.
        assertEquals("0.00", ((TextView) row(card.findViewById(R.id.recyclerview), 0).findViewById(R.id.ev_num)).getText().toString());
        card.findViewById(R.id.csb_submit).performClick();
        waitUntil(() -> b.multiplestatusView.getViewState() == MultiStateView.ViewState.EMPTY);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        String sent = server.lastBody("/commission/updatePendingCommission");
        // No "number" in the body begins with a digit from 1 to 9, so every price passed on was
        // zero.
        assertTrue(sent, sent.contains("\"number\":0.0") && !sent.matches(".*\"number\":[1-9].*"));
    }

    @Test
    public void invitationCodePageShowsTheQrAndCopiesTheCode() throws Exception {
        login("13800000004");
        MyInviteCodeActivity a = start(MyInviteCodeActivity.class, null).get();
        // The code arrives asynchronously, so the test polls the text view until it shows the
        // expected code.
        waitUntil(() -> "ZM0004".equals(a.tv_code.getText().toString()));
        // The QR content ends with the register path followed by the same share code.
        assertTrue(qr(a.iv_code).endsWith("/h5/register?shareCode=ZM0004"));
        a.findViewById(R.id.ll_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil(clipboard::hasPrimaryClip); // idles too, so the debounced click is re-enabled
        assertEquals("ZM0004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
