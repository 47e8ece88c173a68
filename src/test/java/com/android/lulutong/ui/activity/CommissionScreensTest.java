/*
 * Covers the commission screens for leaders. One test sets a product's price in bulk for all
 * sub-levels, then opens the period record that follows. Another lists the sub-levels in a record,
 * filters them by name and goes back to the bulk editor. A third opens a record that fails to
 * load, and the last sets one sub-level's price chosen from the product menu. Every save goes
 * through the server, so the tests poll for the tip, the finish or the error state after a click,
 * and read the request body the server last received to check what was sent.
 */
package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.baselibrary.view.MultiStateView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.android.lulutong.ui.activity.Screens.count;
import static com.android.lulutong.ui.activity.Screens.row;
import static com.android.lulutong.ui.activity.Screens.rows;
import static com.android.lulutong.ui.activity.Screens.start;
import static com.android.lulutong.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leaders setting their sub-levels' commissions: in bulk, per period record, and for one sub-level. */
public class CommissionScreensTest extends AppTestBase {

    /**
     * Fills the ev_num editor in one row. The screens read this field when submit is pressed.
     */
    static void type(View row, String number) {
        ((EditText) row.findViewById(R.id.ev_num)).setText(number);
    }

    /** 李秀英 (own prices 9.60 / 6.80) sets product 1 for her sub-levels: 20 is rejected and marked, 5 is saved. */
    @Test
    public void bulkSetRejectsAboveOwnPriceThenOpensTheRecord() {
        login("13800000002");
        // The productId extra selects the product. All of these tests use product 1, apart from
        // the failure case.
        MultipleSetYongJinActivity screen = start(MultipleSetYongJinActivity.class, "productId", 1);
        RecyclerView list = screen.recyclerview;
        // rows returns the text of the first rows. Passing it as the assertion message shows the
        // actual text when the check fails.
        assertTrue(rows(list, 2), rows(list, 2).contains("任务1： ￥9.60"));

        // A price of 20 is above the leader's own price for the task, so the submit must be
        // refused.
        type(row(list, 0), "20");
        screen.findViewById(R.id.csb_submit).performClick();
        // The tip only appears once the submit has been handled, so the test polls for it instead
        // of checking at once.
        waitUntil(() -> row(list, 0).findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("! 配置下级佣金需小于 ￥9.6", text(row(list, 0), R.id.tv_tips));
        // Only the rejected row is marked: row 1's tip stays hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_tips).getVisibility());
        assertEquals("下级佣金不能高于您自己的佣金", ShadowToast.getTextOfLatestToast());

        // A price of 5 is below the leader's own price, so the save goes through, the screen
        // finishes and the record for the same product is opened.
        type(row(list, 0), "5");
        screen.findViewById(R.id.csb_submit).performClick();
        waitUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskDetail_YongJin_DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("productId", 0));

        // The record it opens shows both sub-levels with the new price.
        TaskDetail_YongJin_DetailActivity record = start(next);
        String users = rows(record.recyclerview, 2);
        // The record shows the saved price as "￥ 5.00", with a space, while the bulk editor's row
        // shows "￥9.60" without one.
        assertTrue(users, users.contains("张伟") && users.contains("周强") && users.contains("任务1： ￥ 5.00"));
    }

    /** 张伟's record of product 1: the open period, his four sub-levels (孙丽 offline), search, and 设置佣金. */
    @Test
    public void periodRecordListsSubLevelsWithSearch() {
        login("13800000003");
        TaskDetail_YongJin_DetailActivity screen = start(TaskDetail_YongJin_DetailActivity.class, "productId", 1);
        // The header row shows both prices for the task: the viewer's own price and the price
        // given to sub-levels.
        String head = rows(screen.findViewById(R.id.recyclerview_head), 1);
        assertTrue(head, head.contains("任务1： 新用户注册 我的 ￥ 7.68 下级 ￥ 6.14"));
        RecyclerView list = screen.recyclerview;
        String users = rows(list, 4);
        // An offline sub-level is listed with 已下线 and "---" instead of a price.
        assertTrue(users, users.contains("赵敏 ID:4 上线") && users.contains("孙丽 ID:6 下线") && users.contains("已下线 任务1： ---"));

        ((com.android.baselibrary.view.Comm_EditView) screen.findViewById(R.id.et_name)).setText("赵");
        assertTrue(rows(list, 1).contains("赵敏"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.csb_set_yongjin).getVisibility());
        screen.findViewById(R.id.csb_set_yongjin).performClick();
        // peek waits without removing the intent, so the next line can still take it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultipleSetYongJinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("productId", 0));

        // A memberType 2 editor starts at 0.00, and 0 is what an unedited save sends.
        MultipleSetYongJinActivity editor = start(next);
        // For this account the bulk editor starts each row at 0.00, not at a current price.
        assertEquals("0.00", text(row(editor.recyclerview, 1), R.id.ev_num));
        editor.findViewById(R.id.csb_submit).performClick();
        waitUntil(editor::isFinishing);
        String sent = server.lastBody("/commission/updateCommissionBatch");
        // The body must contain a zero "number", and no "number" may begin with a digit from 1 to
        // 9, so every value sent was zero.
        assertTrue(sent, sent.contains("\"number\":0.0") && !sent.matches(".*\"number\":[1-9].*"));
    }

    /** A period record that can't be loaded shows the error and why, instead of loading for ever. */
    @Test
    public void periodRecordThatFailsToLoadShowsTheError() {
        login("13800000003");
        // Product 99 is unknown to the server, so the record request fails.
        TaskDetail_YongJin_DetailActivity screen = start(TaskDetail_YongJin_DetailActivity.class, "productId", 99);
        // The multi-state view must reach ERROR instead of staying in its loading state, and the
        // server's message is shown as a toast.
        waitUntil(() -> screen.multiplestatusView.getViewState() == MultiStateView.ViewState.ERROR);
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 张伟 (memberType 2, own 7.68 / 5.44) sees 赵敏's price periods, picks her in 选择下级 (product menu,
     * 设置下级佣金), is refused 99
     * and saves 3 for task 1; the chooser closes on return and her record shows the new price.
     */
    @Test
    public void oneSubLevelsCommissionChosenFromTheList() {
        login("13800000003");
        YongJinDetail_UserActivity history = start(YongJinDetail_UserActivity.class, "productId", 1, "userId", 4);
        String periods = rows(history.recyclerview, 2);
        assertTrue(periods, periods.contains("至") && periods.contains("任务1（T+1）： 新用户注册 5.50"));
        // The user info block loads separately from the list, so the test waits for the name to
        // appear in it.
        waitUntil(() -> texts(history.findViewById(R.id.userinfo_view)).contains("赵敏"));

        AppCompatActivity card = MoreMenusTest.productCard();
        AlertDialog menu = MoreMenusTest.productMenu(card);
        // The menu item at index 2 is the entry that opens the sub-level chooser.
        assertEquals("设置下级佣金", Screens.items(menu).get(2));
        shadowOf(menu).clickOnItem(2);
        Home_MySubLvActivity chooser = Screens.openNext(card);
        assertEquals("选择下级", text(chooser.comm_title, R.id.comm_head_title));
        RecyclerView subs = chooser.recyclerview;
        assertTrue(rows(subs, 4).startsWith("赵敏 ID:4"));
        // Tapping the first sub-level starts the single-user editor with that user's name, userId
        // 4 and the product's id.
        row(subs, 0).performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals("赵敏", intent.getStringExtra("userName"));
        assertEquals(4, intent.getIntExtra("userId", 0));
        assertEquals(1, intent.getIntExtra("productId", 0));

        TaskDetail_YongJinDetail_UserActivity editor = start(intent);
        RecyclerView tasks = editor.recyclerview;
        // The editor's task rows arrive asynchronously, so the test waits for both before reading
        // their 0.00 values.
        waitUntil(() -> count(tasks) == 2);
        assertEquals("0.00", text(row(tasks, 0), R.id.ev_num));
        assertEquals("0.00", text(row(tasks, 1), R.id.ev_num));
        type(row(tasks, 0), "99");
        editor.findViewById(R.id.csb_submit).performClick();
        waitUntil(() -> editor.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        // On this screen the tip is prefixed with the task name. It is looked up from the window's
        // decor view, not from a row.
        assertEquals("任务1：! 配置下级佣金需小于 ￥7.68", text(editor.getWindow().getDecorView(), R.id.tv_tips));

        type(row(tasks, 0), "3");
        editor.findViewById(R.id.csb_submit).performClick();
        waitUntil(editor::isFinishing);
        // Task 2 was left at the 0.00 it showed, and 0 is sent for it.
        String sent = server.lastBody("/commission/updateCommission");
        // Both values are sent: 3 for the edited task and 0 for the untouched one.
        assertTrue(sent, sent.contains("\"number\":3.0") && sent.contains("\"number\":0.0"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Feeding the editor's RESULT_OK back to the chooser makes the chooser finish.
        shadowOf(chooser).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(chooser.isFinishing());

        YongJinDetail_UserActivity after = start(YongJinDetail_UserActivity.class, "productId", 1, "userId", 4);
        // Only the text before the first '|' is checked, so the new price must appear at the start
        // of the three rows' text.
        String now = rows(after.recyclerview, 3).split("\\|")[0];
        assertTrue(now, now.contains("任务1（T+1）： 新用户注册 3.00"));
    }
}
