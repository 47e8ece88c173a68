/*
 * Drives the withdrawal screen through Robolectric against the test server. It covers the balance
 * and the prefilled amount, the per-account views and the notice dialog, then the received-amount
 * preview, the submit and the record list afterwards. The helpers open the screen and wait for its
 * loaded fields, type an amount and wait for the computed received amount, select the zhifubao
 * account and submit, and find a shown dialog fragment by type. Within one test the server keeps
 * state, so a withdrawal made in one step shows up in screens opened later in the same test.
 */
package com.android.lulutong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.dialog.CommTips_DialogFragment;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.TiXian_ComfirmData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 提现: the amount, the account choice, the preview and the withdrawal, against the stand-in. */
public class TiXianActivityTest extends AppTestBase {


    /** Opens the screen and waits until the balance, the prefilled amount and both account views are in. */
    static TiXianActivity open() {
        // setup() takes the activity through create, start and resume. The wait then holds until
        // the page data and every field filled from it have text, because those fields fill in
        // only after the answer arrives.
        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        waitUntil(() -> a.pageData != null && a.et_num.length() > 0 && a.tv_tax.length() > 0
                && a.accountview_zhifubao.tv_account.length() > 0 && a.accountview_bank.tv_account.length() > 0);
        return a;
    }

    /**
     * Returns the first added fragment of the given type, or null when none is showing. The tests
     * use null to assert that no dialog came up.
     */
    static Fragment dialog(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
        }
        return null;
    }

    /** Types an amount and waits for the received amount the stand-in computes for it. */
    static void amount(TiXianActivity a, String num, String received) {
        // The received amount is compared as exact text, so callers pass it in the screen's
        // two-decimal form. For example, 100 at the 1% tax shown in tv_tax gives 99.00.
        a.et_num.setText(num);
        waitUntil(() -> received.equals(a.tv_daozhangjine.getText().toString()));
    }

    /** Chooses the Alipay view and taps 提交; returns the dialog that answers. */
    static Comm_DialogFragment submit(TiXianActivity a) {
        // rl_select on the zhifubao view picks that account as the receiver, so the preview later
        // lists its account number.
        a.accountview_zhifubao.findViewById(R.id.rl_select).performClick();
        waitUntil(() -> true);
        a.csb_submit.performClick();
        // Both a confirmation preview and a refusal come back as a Comm_DialogFragment, so callers
        // tell them apart by their content text.
        waitUntil(() -> dialog(a, Comm_DialogFragment.class) != null);
        return (Comm_DialogFragment) dialog(a, Comm_DialogFragment.class);
    }

    /**
     * Reads a Comm_DialogFragment's message. getView must be non-null, so only call this on a
     * dialog already found showing.
     */
    static String content(Fragment f) {
        return ((TextView) f.getView().findViewById(R.id.comm_dialog_content)).getText().toString();
    }

    @Test
    public void withdrawalLowersBalanceAndComesFirstInRecords() {
        login("13800000004");
        TiXianActivity a = open();
        // This login starts with a balance of 1280.5, and the amount field is prefilled with the
        // whole balance.
        assertEquals("账户余额：1280.5", a.tv_balance.getText().toString());
        assertEquals("1280.5", a.et_num.getText().toString());
        assertEquals("提现按1%代扣个人所得税", a.tv_tax.getText().toString());
        assertTrue(a.tv_tips.getText().toString().contains("连续两笔提现金额不得相同"));
        assertEquals("赵敏：13800000004", a.accountview_zhifubao.tv_account.getText().toString());
        assertEquals("赵敏：\n6222 0202 0011 2233 445", a.accountview_bank.tv_account.getText().toString());
        assertEquals("上笔：¥300.0", a.accountview_zhifubao.tv_shangbi.getText().toString());

        // the notice comes up as the tips dialog until "不再提醒" is kept
        waitUntil(() -> dialog(a, CommTips_DialogFragment.class) != null);
        View tips = dialog(a, CommTips_DialogFragment.class).getView();
        assertTrue(texts(tips).contains("单笔最低额度为¥1.00"));
        // ll_notnotice ticks 不再提醒 before csb_ok closes the dialog, so Notice_TiXian is stored as
        // true. Because of that, the reopened screen later shows no tips dialog.
        tips.findViewById(R.id.ll_notnotice).performClick();
        waitUntil(() -> true);
        tips.findViewById(R.id.csb_ok).performClick();
        waitUntil(() -> SPUtil.getBoolValue(a, "Notice_TiXian", false));

        // 100 minus the 1% tax (1.00) leaves 99.00 received, and the preview must repeat that
        // figure.
        amount(a, "100", "99.00");
        Comm_DialogFragment preview = submit(a);
        assertTrue(content(preview), content(preview).contains("到账金额：¥99.00"));
        assertTrue(content(preview).contains("收款账户：13800000004"));
        assertTrue(content(preview).contains("到账时间：预计1-3个工作日到账"));
        preview.getView().findViewById(R.id.comm_dialog_ok).performClick();
        // A successful submit finishes the activity and toasts 提交成功.
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reopening reads fresh data: the balance becomes 1280.5 − 100 = 1180.5, and the zhifubao
        // view's 上笔 becomes this withdrawal.
        TiXianActivity again = open();
        assertEquals("账户余额：1180.5", again.tv_balance.getText().toString());
        assertEquals("上笔：¥100.0", again.accountview_zhifubao.tv_shangbi.getText().toString());
        waitUntil(() -> true);
        assertNull(dialog(again, CommTips_DialogFragment.class));

        // Three items means the two earlier records plus the new one. The new one must be the
        // first row, marked 待打款 and followed by an expected arrival date.
        TiXian_RecordListActivity records = Robolectric.buildActivity(TiXian_RecordListActivity.class).setup().get();
        waitUntil(() -> records.adapter.getItemCount() == 3 && records.recyclerview.getChildCount() > 0);
        String first = texts(records.recyclerview.getChildAt(0));
        assertTrue(first, first.contains("100.00") && first.contains("待打款") && first.contains("13800000004")
                && first.contains("预计20"));
    }

    @Test
    public void amountRules() {
        login("13800000004");
        TiXianActivity a = open();
        // An amount above the balance is rejected as it is typed: a toast appears and the field
        // resets to the full balance.
        a.et_num.setText("2000");
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        assertEquals("1280.5", a.et_num.getText().toString());

        // under 1: the button sends nothing
        amount(a, "0.5", "0.49");
        // An amount of 0.5 gives 0.49 received. The minimum of 1 is checked only on submit, with a
        // toast and no dialog.
        a.accountview_zhifubao.findViewById(R.id.rl_select).performClick();
        waitUntil(() -> true);
        a.csb_submit.performClick();
        waitUntil(() -> true);
        assertEquals("最低提现为1元", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(a, Comm_DialogFragment.class));
        // a cleared field does not send the amount typed before it
        amount(a, "100", "99.00");
        // Clearing the field must also leave score, the amount a submit would use, at 0, so no
        // preview dialog appears.
        a.et_num.setText("");
        a.csb_submit.performClick();
        waitUntil(() -> true);
        assertEquals(0, a.score, 0);
        assertNull(dialog(a, Comm_DialogFragment.class));

        // the same amount as that account's last one is refused by the stand-in
        amount(a, "300", "297.00");
        // 300 equals the zhifubao account's 上笔 value, so the server answers with the refusal text.
        // The screen stays open with the button enabled.
        Comm_DialogFragment refused = submit(a);
        assertEquals("连续两笔提现金额不得相同", content(refused));
        assertTrue(a.csb_submit.isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bigBalanceIsCappedAndFullQuotaIsShown() {
        login("13800000001");
        // this month's last ¥1000 of 王建国's quota
        boolean[] done = new boolean[1];
        // done is a one-element array so the anonymous callback can set it. onFailure throws, so a
        // refused call fails the test with the server's message.
        API_Manager.tixian(org.robolectric.RuntimeEnvironment.getApplication(), "wangjianguo@example.com", 1000, 1,
                new OkHttpCallBack<BaseResponce<TiXian_ComfirmData>>() {
                    @Override
                    public void onSuccess(BaseResponce<TiXian_ComfirmData> r) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(BaseResponce<TiXian_ComfirmData> r) {
                        throw new AssertionError(r.msg);
                    }
                });
        waitUntil(() -> done[0]);
        TiXianActivity a = open();
        // With the monthly quota used up by the call above, the amount is capped at 49999 rather
        // than at the balance. Typing 50000 is toasted and cut back to 49999.
        assertEquals("49999", a.et_num.getText().toString());
        assertEquals("当前实名账户均达到本月限额", a.accountview_zhifubao.tv_account.getText().toString());
        a.et_num.setText("50000");
        assertEquals("提现金额不能大于49999", ShadowToast.getTextOfLatestToast());
        assertEquals("49999", a.et_num.getText().toString());
    }
}
