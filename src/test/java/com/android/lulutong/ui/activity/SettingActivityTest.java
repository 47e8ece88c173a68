/*
 * Checks the personal settings screen. Each item opens its own screen, the two payout items share
 * Mine_ZhiFuBaoListActivity with type 0 or 1, and logout clears the login and returns to
 * LoginActivity. The second test drives the bound-phone screen first with a wrong code and then
 * with the code that was sent.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人设置 and the bound-phone screen it opens, against the stand-in. */
public class SettingActivityTest extends AppTestBase {

    /**
     * Idling the main looper runs any work the click posted before the next started intent is
     * read. getNextStartedActivity removes the intent it returns, so each click is checked on its
     * own.
     */
    static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirScreensAndLogOutReturnsToLogin() {
        login("13800000004");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits until the profile has loaded into the header fields.
        waitUntil(() -> "赵敏".contentEquals(activity.tv_realname.getText()));
        assertEquals("河南省 郑州市", activity.tv_address.getText().toString());
        assertEquals("13800000004", activity.tv_phone.getText().toString());

        assertEquals(Mine_EditRealName_Activity.class.getName(), click(activity, R.id.ll_realname).getComponent().getClassName());
        assertEquals(Mine_EditAddress_Activity.class.getName(), click(activity, R.id.ll_address).getComponent().getClassName());
        assertEquals(Mine_EditPhoneActivity.class.getName(), click(activity, R.id.ll_phone).getComponent().getClassName());
        assertEquals(Mine_SetPwdActivity.class.getName(), click(activity, R.id.ll_pwd).getComponent().getClassName());
        Intent alipay = click(activity, R.id.ll_zhifubao);
        assertEquals(Mine_ZhiFuBaoListActivity.class.getName(), alipay.getComponent().getClassName());
        // The default of -1 means a missing extra fails the check instead of reading as 0.
        assertEquals(0, alipay.getIntExtra("type", -1));
        Intent bank = click(activity, R.id.ll_bank);
        assertEquals(Mine_ZhiFuBaoListActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(1, bank.getIntExtra("type", -1));

        Intent login = click(activity, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout clears the stored login and also finishes the settings screen.
        assertFalse(UserManager.isLogin(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boundPhoneIsChangedOnlyWithItsCode() {
        login("13800000004");
        Mine_EditPhoneActivity activity = Robolectric.buildActivity(Mine_EditPhoneActivity.class).setup().get();
        // The stored phone is prefilled and locked.
        assertEquals("13800000004", activity.et_account.getText());
        // The stored phone is prefilled and its inner input disabled, so only the code can be
        // entered.
        assertFalse(activity.et_account.et_input.isEnabled());
        assertFalse(activity.csb_login.isEnabled());

        activity.tv_sendcode.performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.tv_sendcode.isEnabled());
        String code = server.lastCode("13800000004");
        // Picks a code that surely differs from the one sent: 1111 if the sent code is 0000,
        // otherwise 0000.
        activity.et_code.setText(code.equals("0000") ? "1111" : "0000");
        // Submit enables as soon as a code is present, right or wrong.
        assertTrue(activity.csb_login.isEnabled());
        activity.csb_login.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows 验证码错误 and leaves the screen open.
        assertFalse(activity.isFinishing());

        activity.et_code.setText(code);
        activity.csb_login.performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        countdownStopsWhenLeft(activity, activity.tv_sendcode);
    }
}
