/*
 * Lets the user set a new password after verifying a phone number by SMS code. On start, the phone
 * field is filled from the stored user and locked. Any edit in the four fields runs checkInput,
 * which enables the submit button only when the fields hold exactly 11, 4, 6 and 6 characters. The
 * send-code view requests a code and, on success, starts a one-second countdown that shares num,
 * handler and runnable; onDestroy removes the pending tick. Submit checks that no field is empty
 * and that both passwords match, then calls edit_password and closes the screen on success.
 */
package com.android.lulutong.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TokenInfo;

public class Mine_SetPwdActivity extends BaseActivity {

    @BindView(R.id.et_account)
    Comm_EditView et_account;
    @BindView(R.id.et_code)
    Comm_EditView et_code;
    @BindView(R.id.et_pwd1)
    Comm_EditView et_pwd1;
    @BindView(R.id.et_pwd2)
    Comm_EditView et_pwd2;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.csb_login)
    Comm_SubmitBtnView csb_login;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setpwd;
    }


    @Override
    protected void initView() {

        comm_title.setTitle("设置密码");
        UserInfo userInfo = UserManager.getUserInfo(mContext);
        // When there is no stored user or no phone, the field stays editable. Otherwise both the
        // wrapper and its inner et_input are disabled, so the number cannot be typed over.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.phone)) {
                et_account.setText(userInfo.phone);
                et_account.setEnabled(false);
                et_account.et_input.setEnabled(false);
            }
        }
        // All four fields share one callback, so an edit in any of them re-evaluates the button.
        et_account.setInputCallBack(inputCallback);
        et_code.setInputCallBack(inputCallback);
        et_pwd1.setInputCallBack(inputCallback);
        et_pwd2.setInputCallBack(inputCallback);
        // This sets the initial button state. Even with an 11-digit phone prefilled, the button
        // stays disabled until the other three fields reach their lengths.
        checkInput();
    }

    /**
     * This forwards every text change to checkInput. The reported text is ignored because
     * checkInput reads all fields again.
     */
    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object text) {
            checkInput();
        }
    };

    /**
     * The button is disabled first and enabled only when every nested check passes. The lengths
     * must be exact: a 7-character password keeps it off, just as a 5-character one does. The two
     * passwords are not compared here; edit_password does that.
     */
    private void checkInput() {
        csb_login.setEnabled(false);

        if (!TextUtils.isEmpty(et_account.getText()) && et_account.getText().length() == 11) {
            if (!TextUtils.isEmpty(et_code.getText()) && et_code.getText().length() == 4) {
                if (!TextUtils.isEmpty(et_pwd1.getText()) && et_pwd1.getText().length() == 6) {
                    if (!TextUtils.isEmpty(et_pwd2.getText()) && et_pwd2.getText().length() == 6) {
                        csb_login.setEnabled(true);
                    }
                }
            }
        }
    }


    /**
     * num holds the seconds left in the countdown. It is reset to 60 on reaching zero, so the next
     * successful send counts from the start again.
     */
    int num = 60;
    Handler handler = new Handler();
    // Resend-code countdown, ticking once per second until it re-enables the button
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first tick runs immediately and takes 60 to 59, so the text shows 59 down to 1 a
            // second apart. When num reaches 0, the view is re-enabled and no further tick is
            // posted.
            num--;
            if (num == 0) {
                tv_sendcode.setEnabled(true);
                tv_sendcode.setText("获取验证码");
                num = 60;
            } else {
                tv_sendcode.setText(num + "秒后重新获取");
                tv_sendcode.setEnabled(false);
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code countdown stops with the screen.
        handler.removeCallbacks(runnable);
    }

    /**
     * Only emptiness is checked here, not the 11-digit rule used by checkInput. The phone is saved
     * to preferences before the request, whatever the outcome.
     */
    private void sendcode() {
        String phone = et_account.getText();
        if (TextUtils.isEmpty(phone)) {
            CommToast.showToast(mContext, "请输入手机号");
            return;
        }
        SPUtil.putValue(mContext, SPConstants.Phone, phone);
        CommLoading.showLoading(mContext);
        API_Manager.sendcode(mContext, phone, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "发送成功");
                // Removing any pending tick before posting keeps a second success from running two
                // chains, which would decrement num twice per second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                et_code.requestFocus();
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    /**
     * The fields are checked in screen order and focus moves to the first empty one. A password
     * mismatch shows a toast but moves no focus. Both passwords are still sent to the server.
     */
    private void edit_password() {
        String phone = et_account.getText();
        String code = et_code.getText();
        String pwd1 = et_pwd1.getText();
        String pwd2 = et_pwd2.getText();
        if (TextUtils.isEmpty(phone)) {
            CommToast.showToast(mContext, "请输入手机号");
            et_account.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CommToast.showToast(mContext, "请输入验证码");
            et_code.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            CommToast.showToast(mContext, "请输入新密码");
            et_pwd1.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            CommToast.showToast(mContext, "请再次输入新密码");
            et_pwd2.requestFocus();
            return;
        }
        if (!pwd1.equals(pwd2)) {
            CommToast.showToast(mContext, "两次输入的密码不一致");
            return;
        }
        CommLoading.showLoading(mContext);
        API_Manager.edit_password(mContext, phone, code, pwd1, pwd2, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "设置成功");
                // On success the screen closes. On failure it stays open with the inputs intact,
                // so the user can retry.
                finish();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_sendcode, R.id.csb_login})
    public void onViewClicked(View view) {
        // Both clickable views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_sendcode:
                sendcode();
                break;
            case R.id.csb_login:
                edit_password();
                break;
        }
    }
}
