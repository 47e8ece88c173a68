/*
 * Drives LoginActivity under Robolectric through password login, SMS-code login, password reset
 * and the screen's links, then checks the title, the started intent and the stored user after each
 * action. open builds a fully set-up activity, and the password test and the reset test both use
 * loginByPassword. Each successful login must start MainActivity. The reset test keeps the login
 * activity it opened before the reset screen, so the new password is tried against the same server
 * state within one test.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen: by password and by SMS code, the password reset, its links, and the messages
 * that keep the user on it.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so views are bound and clickable. Each call builds a
     * fresh instance, which is how the first test sees what the earlier login stored.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void loginByPassword(LoginActivity login, String phone, String pwd) {
        login.et_account.setText(phone);
        login.et_pwd.setText(pwd);
        // Fails with a clear assertion before the click if the two filled fields do not enable the
        // button.
        assertTrue(login.csb_login.isEnabled());
        login.csb_login.performClick();
    }

    @Test
    public void passwordLoginOpensMainAndRemembersThePhone() {
        LoginActivity login = open();
        assertEquals("密码登录", login.tv_tips.getText().toString());
        // The button starts disabled while both fields are empty.
        assertFalse(login.csb_login.isEnabled());
        loginByPassword(login, "13800000004", "123456");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful login starts MainActivity and also finishes this screen.
        assertTrue(login.isFinishing());
        assertEquals("赵敏", UserManager.getUserInfo(login).realName);

        // The next login screen fills in the phone and offers it in the drop-down.
        login = open();
        assertEquals("13800000004", login.et_account.getText());
        // Exactly one entry, because one successful login with this phone adds it once.
        assertEquals(1, login.et_account.et_input.getAdapter().getCount());
        assertEquals("13800000004", login.et_account.et_input.getAdapter().getItem(0));
    }

    @Test
    public void smsLoginWithTheSentCode() {
        LoginActivity login = open();
        login.tv_check_logintype.performClick();
        // Idling the main looper runs queued main-thread work from the toggle before the title and
        // the row visibility are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码登录", login.tv_tips.getText().toString());
        assertEquals(View.VISIBLE, login.ll_code.getVisibility());
        assertEquals(View.GONE, login.ll_pwd.getVisibility());
        login.et_account.setText("13800000005");
        login.tv_sendcode.performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label is read right after the success toast, so it still shows the first countdown
        // value.
        assertEquals("59秒后重新获取", login.tv_sendcode.getText().toString());
        // The code comes from the test server's record for this phone, so the login uses the code
        // that was just sent.
        login.et_code.setText(server.lastCode("13800000005"));
        assertTrue(login.csb_login.isEnabled());
        login.csb_login.performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("钱进", UserManager.getUserInfo(login).realName);
        // Takes the leaving activity and its send-code label so the countdown can be checked once
        // the screen is gone.
        countdownStopsWhenLeft(login, login.tv_sendcode);
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        LoginActivity login = open();
        login.findViewById(R.id.tv_resetpwd).performClick();
        Intent intent = next(login);
        // The reset screen is built from the intent the link started, so it gets the extras the
        // app passes.
        Mine_SetPwdActivity reset = Robolectric.buildActivity(Mine_SetPwdActivity.class, intent).setup().get();
        reset.et_account.setText("13800000006");
        reset.tv_sendcode.performClick();
        waitUntil(() -> server.lastCode("13800000006") != null);
        reset.et_code.setText(server.lastCode("13800000006"));
        reset.et_pwd1.setText("654321");
        reset.et_pwd2.setText("65432");
        // The two new-password fields differ by one character, which keeps submit disabled; making
        // them match enables it.
        assertFalse(reset.csb_login.isEnabled());
        reset.et_pwd2.setText("654321");
        assertTrue(reset.csb_login.isEnabled());
        reset.csb_login.performClick();
        // Waiting on isFinishing covers the asynchronous reset request before the toast is read.
        waitUntil(reset::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        countdownStopsWhenLeft(reset, reset.tv_sendcode);

        // The original login instance is still open, so the new password is tried against the
        // account that was just reset.
        loginByPassword(login, "13800000006", "654321");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrWrongPasswordShowsTheMessageAndStays() {
        LoginActivity login = open();
        login.tv_sendcode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The empty-phone toast is raised on the click; the looper is idled before the password
        // attempt starts.
        shadowOf(Looper.getMainLooper()).idle();
        loginByPassword(login, "13800000004", "000000");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No intent started and no login stored: a wrong password leaves the user on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManager.isLogin(login));
    }

    @Test
    public void linksOpenRegisterAndTheAgreements() {
        LoginActivity login = open();
        int[] ids = {R.id.tv_regist, R.id.tv_xieyi, R.id.tv_gongyue};
        Intent[] opened = new Intent[ids.length];
        // The links are clicked in order, and each started intent is stored at the same index as
        // its id.
        for (int i = 0; i < ids.length; i++) {
            login.findViewById(ids[i]).performClick();
            opened[i] = next(login);
        }
        assertEquals(RegistActivity.class.getName(), opened[0].getComponent().getClassName());
        // Indexes 1 and 2 carry the agreement URLs in the url extra; only index 2 also has its
        // target class checked.
        assertEquals(URLConstants.URL_yonghuxieyi, opened[1].getStringExtra("url"));
        assertEquals(URLConstants.URL_yingsixieyi, opened[2].getStringExtra("url"));
        assertEquals(WebViewActivity.class.getName(), opened[2].getComponent().getClassName());
    }
}
