/*
 * Tests the pay-account flow. It starts from the withdraw screen or the account list, goes through
 * the form and its confirm screen, where an SMS code is sent and entered, and ends back on the
 * list. list opens the list for a type and waits for loading to end. reload forces a fresh load
 * through pause and resume and returns the text of the rows. openForm and form fill the form and
 * open the confirm screen, and sendCode requests the code. Type 1 gives the form a bank-card
 * title; in the edit test, the first row of the type 0 list is changed.
 */
package com.android.lulutong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.PayAccountInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Pay accounts: the list, the form and the SMS-checked add or edit. */
public class Mine_ZhiFuBaoListActivityTest extends AppTestBase {


    /**
     * Returns the controller rather than the activity so callers can later drive pause and resume.
     * The wait ends once the view state leaves LOADING, whatever state it moves to.
     */
    static ActivityController<Mine_ZhiFuBaoListActivity> list(int type) {
        ActivityController<Mine_ZhiFuBaoListActivity> c = Robolectric.buildActivity(Mine_ZhiFuBaoListActivity.class,
                new Intent().putExtra("type", type)).setup();
        waitUntil(() -> c.get().multiplestatusView.getViewState() != MultiStateView.ViewState.LOADING);
        return c;
    }

    /** Back on the list: onResume reloads it. */
    static String reload(ActivityController<Mine_ZhiFuBaoListActivity> c) {
        // Setting LOADING first makes the wait below see a new load finish rather than the state
        // left from before.
        c.get().multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        // Pausing and then resuming triggers the onResume reload.
        c.pause().resume();
        waitUntil(() -> c.get().multiplestatusView.getViewState() != MultiStateView.ViewState.LOADING);
        // A second wait lets the RecyclerView lay out every adapter item before its text is read.
        waitUntil(() -> c.get().recyclerview.getChildCount() == c.get().adapter.getItemCount());
        // The EMPTY state gives an empty string, which the tests compare against directly.
        return c.get().multiplestatusView.getViewState() == MultiStateView.ViewState.EMPTY ? "" : texts(c.get().recyclerview);
    }

    /** Fills the form and taps 下一步; returns the confirm screen it opens. */
    static Mine_BindZhiFuBaoActivity openForm(Intent open) {
        Mine_BindZhiFuBaoActivity form = Robolectric.buildActivity(Mine_BindZhiFuBaoActivity.class, open).setup().get();
        // tv_text fills in asynchronously; once it has any text, it must include the real-name
        // notice.
        waitUntil(() -> form.tv_text.length() > 0);
        assertTrue(form.tv_text.getText().toString().contains("本人实名"));
        return form;
    }

    static Mine_BindZhiFuBao_CommitActivity form(Mine_BindZhiFuBaoActivity form, String account, String name, String card, String phone) {
        form.et_account.setText(account);
        form.et_name.setText(name);
        form.et_card.setText(card);
        form.et_phone.setText(phone);
        assertTrue(form.csb_submit.isEnabled());
        waitUntil(() -> true);
        form.csb_submit.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        // The confirm screen is built from the intent the form started, so it receives the form's
        // extras such as the account and the id.
        return Robolectric.buildActivity(Mine_BindZhiFuBao_CommitActivity.class, next).setup().get();
    }

    static void sendCode(Mine_BindZhiFuBao_CommitActivity commit, String phone) {
        // The phone comes from the form and the field is disabled, so the code goes to the number
        // entered on the form.
        assertEquals(phone, commit.et_account.getText());
        assertFalse(commit.et_account.et_input.isEnabled());
        commit.tv_sendcode.performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedAccountShowsInWithdrawScreenAndList() {
        login("13800000005");
        TiXianActivity tixian = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // With no bank account yet, the withdraw screen's account view shows the bind prompt.
        waitUntil(() -> "请绑定账户".equals(tixian.accountview_bank.tv_account.getText().toString()));
        tixian.accountview_bank.tv_add_account.performClick();
        Intent open = shadowOf(tixian).getNextStartedActivity();
        assertEquals(Mine_BindZhiFuBaoActivity.class.getName(), open.getComponent().getClassName());
        // type 1 passes to the form, which then titles the account field as a bank card.
        assertEquals(1, open.getIntExtra("type", 0));

        // the form: the bank number grouped by four, the phone checked
        Mine_BindZhiFuBaoActivity form = openForm(open);
        assertEquals("银行卡", form.tv_account_title.getText().toString());
        form.et_account.setText("6222020200115566778");
        // The field groups the digits in fours; the 19 digits here give four groups of four and
        // one of three.
        assertEquals("6222 0202 0011 5566 778", form.et_account.getText());
        form.et_name.setText("钱进");
        form.et_card.setText("330106199504040055");
        form.et_phone.setText("1380000000");
        // Ten digits keep submit disabled. Eleven digits enable it, but a number starting with 12
        // is rejected on click with a toast.
        assertFalse(form.csb_submit.isEnabled());
        form.et_phone.setText("12800000005");
        form.csb_submit.performClick();
        assertEquals("手机号不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        Mine_BindZhiFuBao_CommitActivity commit = form(form, "6222 0202 0011 5566 778", "钱进", "330106199504040055", "13800000005");
        // The confirm screen gets the account without the grouping spaces.
        assertEquals("6222020200115566778", commit.getIntent().getStringExtra("account"));
        sendCode(commit, "13800000005");
        commit.et_code.setText(server.lastCode("13800000005"));
        commit.csb_login.performClick();
        waitUntil(commit::isFinishing);
        // The confirm screen sets result code 200 on success.
        assertEquals(200, shadowOf(commit).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        countdownStopsWhenLeft(commit, commit.tv_sendcode);

        // the open withdraw screen reloads on Event_AddAccountSuccess
        waitUntil(() -> tixian.accountview_bank.tv_account.getText().toString().equals("钱进：\n6222 0202 0011 5566 778"));
        // A fresh list of type 1 shows the name, the ungrouped number and the phone.
        String shown = reload(list(1));
        assertTrue(shown, shown.contains("钱进") && shown.contains("6222020200115566778") && shown.contains("13800000005"));
    }

    @Test
    public void wrongCodeAddsNothingAndEditChangesTheAccount() {
        login("13800000005");
        ActivityController<Mine_ZhiFuBaoListActivity> banks = list(1);
        // The bank list starts empty for this user.
        assertEquals("", reload(banks));
        banks.get().findViewById(R.id.ll_add_account).performClick();
        Intent open = shadowOf(banks.get()).getNextStartedActivity();
        Mine_BindZhiFuBao_CommitActivity commit = form(openForm(open), "6222020200115566778", "钱进", "330106199504040055", "13800000005");
        sendCode(commit, "13800000005");
        // A code different from the sent one is entered: 0000, or 1111 if the sent code happens to
        // be 0000.
        commit.et_code.setText("0000".equals(server.lastCode("13800000005")) ? "1111" : "0000");
        commit.csb_login.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(commit.isFinishing());
        // After the rejected code, reloading still gives an empty list.
        assertEquals("", reload(banks));

        // edit: the row's 编辑 opens the form filled with the account, the confirm screen edits it
        ActivityController<Mine_ZhiFuBaoListActivity> alipay = list(0);
        // The first row of the type 0 list is the account to edit.
        View row = alipay.get().recyclerview.getChildAt(0);
        assertNotNull(row);
        row.findViewById(R.id.ctv_edit).performClick();
        Intent edit = shadowOf(alipay.get()).getNextStartedActivity();
        PayAccountInfo info = (PayAccountInfo) edit.getSerializableExtra("payAccountInfo");
        assertEquals("qianjin@example.com", info.accountNum);
        Mine_BindZhiFuBaoActivity editForm = openForm(edit);
        assertEquals("qianjin@example.com", editForm.et_account.getText());
        commit = form(editForm, "qj@example.com", "钱进", "330106199504040055", "13800000005");
        // The confirm screen gets the edited account's id; the default of -1 would show that the
        // id was missing.
        assertEquals(info.id, commit.getIntent().getIntExtra("id", -1));
        sendCode(commit, "13800000005");
        commit.et_code.setText(server.lastCode("13800000005"));
        commit.csb_login.performClick();
        waitUntil(commit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String shown = reload(alipay);
        // The reloaded list shows the new address and no longer the old one.
        assertTrue(shown, shown.contains("qj@example.com") && !shown.contains("qianjin@example.com"));
    }
}
