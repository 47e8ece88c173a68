/*
 * Exercises TiXian_AccountView inside TiXianActivity. The test first adds a second Alipay account
 * under the user's real name by chaining API_Manager calls through call(). It then opens the
 * account popup, picks the new account, submits a withdrawal of 100 and checks that the record
 * list shows that account. call() blocks in waitUntil until onSuccess sets its flag, and fails on
 * onFailure with the response message. layout() sizes the popup content so that row() can walk the
 * nested RecyclerViews.
 */
package com.android.lulutong.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.ui.activity.TiXianActivity;
import com.android.lulutong.ui.activity.TiXian_RecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TiXian_AccountViewTest extends AppTestBase {


    /** Runs one call of the app's API and waits for its success. */
    interface Request {
        /**
         * Gets the application context and the callback that call() waits on.
         */
        void run(Context c, OkHttpCallBack<BaseResponce<String>> cb);
    }

    static void call(Request request) {
        // A one-element array, because the anonymous callback cannot assign a local variable.
        boolean[] done = new boolean[1];
        request.run(RuntimeEnvironment.getApplication(), new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> r) {
                done[0] = true;
            }

            @Override
            public void onFailure(BaseResponce<String> r) {
                // Thrown from the callback, so any failed step fails the test with the server's
                // message.
                throw new AssertionError(r.msg);
            }
        });
        waitUntil(() -> done[0]);
    }

    static void layout(View v) {
        // The width is exactly 1080 and the height at most 1920; the view is then laid out at its
        // measured size, giving the nested lists children to find.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The row of the popup's first real-name group that shows the account number. */
    static View row(View pop, String accountNum) {
        RecyclerView groups = pop.findViewById(R.id.recyclerview);
        // The account list inside the first real-name group's row.
        RecyclerView nums = groups.getChildAt(0).findViewById(R.id.recyclerview);
        for (int i = 0; i < nums.getChildCount(); i++) {
            View child = nums.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_account)).getText().toString().equals(accountNum)) return child;
        }
        throw new AssertionError("no row " + accountNum);
    }

    @Test
    public void popupSwitchesTheAccountOfTheWithdrawal() {
        login("13800000004");
        // a second Alipay account under the same real name
        call((c, cb) -> API_Manager.sendcode(c, "13800000004", cb));
        call((c, cb) -> API_Manager.code_check(c, "13800000004", server.lastCode("13800000004"), cb));
        call((c, cb) -> API_Manager.alipay_add(c, "zhaomin@example.com", "赵敏", "410105199203030044", "13800000004", cb));

        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        TiXian_AccountView zhifubao = a.findViewById(R.id.accountview_zhifubao);
        // The current account and the account list load separately, so the test waits for both.
        waitUntil(() -> zhifubao.current_NumInfo != null && zhifubao.accountDataList != null);
        // Before the popup, the current account is the one bound to the phone number.
        assertEquals("13800000004", zhifubao.current_NumInfo.accountNum);

        zhifubao.ll_content.performClick();
        assertTrue(zhifubao.popupWindow.isShowing());
        View pop = zhifubao.popupWindow.getContentView();
        // The popup content is laid out here before its rows are searched.
        layout(pop);
        String shown = texts(pop);
        assertTrue(shown, shown.contains("赵敏\n额度剩余：98000.0") && shown.contains("13800000004")
                && shown.contains("绑定支付宝"));
        row(pop, "zhaomin@example.com").performClick();
        // Picking a row closes the popup and shows the account as real name, full-width colon,
        // account.
        assertFalse(zhifubao.popupWindow.isShowing());
        assertEquals("赵敏：zhaomin@example.com", zhifubao.tv_account.getText().toString());
        assertEquals("上笔：¥0.0", zhifubao.tv_shangbi.getText().toString());

        ((EditText) a.findViewById(R.id.et_num)).setText("100");
        // An entry of 100 shows 99.00 as the amount received.
        waitUntil(() -> "99.00".equals(((TextView) a.findViewById(R.id.tv_daozhangjine)).getText().toString()));
        zhifubao.rl_select.performClick();
        a.findViewById(R.id.csb_submit).performClick();
        // The preview dialog is found by its tag and must name the chosen account.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("Comm_DialogFragment") != null);
        Fragment preview = a.getSupportFragmentManager().findFragmentByTag("Comm_DialogFragment");
        assertTrue(texts(preview.getView()).contains("收款账户：zhaomin@example.com"));
        preview.getView().findViewById(R.id.comm_dialog_ok).performClick();
        // Confirming ends with the activity finishing, which the test waits for before opening the
        // records.
        waitUntil(a::isFinishing);

        TiXian_RecordListActivity records = Robolectric.buildActivity(TiXian_RecordListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Three records, with the first row carrying the account chosen above.
        waitUntil(() -> adapter.getItemCount() == 3 && list.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(0)).contains("收款账户\nzhaomin@example.com"));
    }
}
