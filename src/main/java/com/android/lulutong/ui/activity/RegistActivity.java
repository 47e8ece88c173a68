/*
 * Registers a user by phone number and SMS code, then walks them through the profile steps before
 * the main screen. Typing in the phone or code box rechecks whether the submit button may be
 * enabled. Sending a code saves the phone and starts a one-second countdown on the send button.
 * Submitting stores the returned token and calls getUserInfo, which routes to the name page, the
 * address page, or, once both pass, saves the profile and opens the main screen; a result code of
 * 200 from either page reruns that routing.
 */
package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.android.lulutong.constant.URLConstants;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TokenInfo;
import com.android.lulutong.util.Util;

/**
 * 注册页面
 *
 */

public class RegistActivity extends BaseActivity {
    @BindView(R.id.et_account)
    Comm_EditView et_account;
    @BindView(R.id.et_code)
    Comm_EditView et_code;
    @BindView(R.id.et_yaoqingma)
    Comm_EditView et_yaoqingma;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.csb_login)
    Comm_SubmitBtnView csb_login;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    public static boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        comm_title.setLeftImgVisible(View.INVISIBLE);

        // Runs before the saved phone is filled in and before the input callbacks are attached, so
        // the button starts disabled regardless of the restored phone.
        checkInput();

        // Restores the phone that sendcode stored on an earlier visit.
        String phone = SPUtil.getStringValue(mContext, SPConstants.Phone, "");
        if (!TextUtils.isEmpty(phone)) {
            et_account.setText(phone);
        }

        et_account.setInputCallBack(inputCallback);
        et_code.setInputCallBack(inputCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOpen = false;
        // The code countdown stops with the screen.
        handler.removeCallbacks(runnable);
    }

    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object temp) {
            checkInput();
        }
    };

    /**
     * The button is disabled first and re-enabled only if both checks pass; e.g. an 11-character
     * phone with a 3-character code stays disabled, and typing a fourth code character enables it.
     */
    private void checkInput() {
        csb_login.setEnabled(false);
        if (TextUtils.isEmpty(et_account.getText()) || et_account.getText().length() != 11) {
            return;
        }
        if (TextUtils.isEmpty(et_code.getText()) || et_code.getText().length() != 4) {
            return;
        }
        csb_login.setEnabled(true);
    }


    @Override
    protected void initData() {
    }



    /**
     * Seconds left on the resend countdown; it is reset to 60 when a countdown ends.
     */
    int num = 60;
    Handler handler = new Handler();
    /**
     * Each run takes one second off and reposts itself. Posted right after a successful send, the
     * first run shows 59 and disables the button, and the 60th run, 59 seconds later, re-enables
     * it and restores num for the next send.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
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


    private void sendcode() {
        String phone = et_account.getText();
        if (TextUtils.isEmpty(phone)) {
            CommToast.showToast(mContext, "请输入手机号");
            return;
        }
        // The phone is saved before the request, so it is restored next time even if sending
        // fails.
        SPUtil.putValue(mContext, SPConstants.Phone, phone);
        CommLoading.showLoading(mContext);

        API_Manager.sendcode_regist(mContext, phone, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "发送成功");
                // Removing first keeps a single countdown chain; two chains would each decrement
                // num and run the countdown twice as fast.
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
     * 点击提交，注册
     */
    private void register() {
        String phone = et_account.getText();
        String code = et_code.getText();
        String yaoqingma = et_yaoqingma.getText();


        // Only emptiness is checked here; the length rules live in checkInput, which gates the
        // button.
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


        CommLoading.showLoading(mContext);
        API_Manager.register(mContext, phone, code, yaoqingma, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();

                TokenInfo data = responce.getData();
                // The token stays saved even if the profile fetch that follows fails.
                UserManager.saveToken(mContext, data.token);

                getUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    private void getUserInfo() {
        CommLoading.showLoading(mContext);
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                CommLoading.dismissLoading();
                UserInfo data = responce.getData();
                // A true result from checkName sends the user to fill in the name first. The
                // address is checked only once the name passes, and the profile is saved locally
                // only when both pass.
                if (Util.checkName(data.realName)){
                    goToSetName();
                }else if (TextUtils.isEmpty(data.provinceName)){
                    goToSetAddress();
                }else{
                    UserManager.saveUserInfo(mContext, data);
                    goToMain();
                }
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }


    private void goToSetName() {
        Intent intent = new Intent(mContext, Mine_EditRealName_Activity.class);
        intent.putExtra("isShowNext",true);
        // Request codes 100 and 200 are not read back; onActivityResult acts on the result code
        // alone.
        startActivityForResult(intent,100);
    }


    private void goToSetAddress() {
        Intent intent = new Intent(mContext, Mine_EditAddress_Activity.class);
        intent.putExtra("isShowNext",true);
        startActivityForResult(intent,200);
    }

    private void goToMain() {
        // mContext must be this Activity for the cast; finish then removes registration from the
        // back stack.
        UserManager.toMainActivty((Activity) mContext);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either profile page returning 200 refetches the user, so the routing repeats until name
        // and address both pass. Any other result leaves the user on this screen.
        if (resultCode==200){
            getUserInfo();
        }
    }

    @OnClick({R.id.tv_sendcode, R.id.csb_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcode:
                sendcode();
                break;
            case R.id.csb_login:
                register();
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_xieyi:
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("url", URLConstants.URL_yonghuxieyi);
                startActivity(intent1);
                break;
            case R.id.tv_gongyue:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", URLConstants.URL_yingsixieyi);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
