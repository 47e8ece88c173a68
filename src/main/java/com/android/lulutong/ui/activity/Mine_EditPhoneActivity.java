/*
 * Changes the phone number bound to the account using an SMS code. If a phone is stored it is
 * shown and locked, and both inputs report edits through one shared callback that re-runs
 * checkInput. Sending a code stores the number, calls API_Manager.sendcode and, on success, starts
 * a countdown that keeps tv_sendcode disabled. Submitting calls edit_phone and finishes on
 * success. The countdown lives on the handler and runnable fields, and onDestroy stops it.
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

public class Mine_EditPhoneActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.et_account)
    Comm_EditView et_account;
    @BindView(R.id.et_code)
    Comm_EditView et_code;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.csb_login)
    Comm_SubmitBtnView csb_login;

    /**
     * Shared by both input fields, so an edit in either one re-evaluates whether submit may be
     * enabled.
     */
    CommCallBack inputCallback=new CommCallBack() {
        @Override
        public void onResult(Object result) {
            checkInput();
        }
    };
    @Override
    protected void initView() {
        comm_title.setTitle("修改绑定手机");
        UserInfo userInfo=UserManager.getUserInfo(mContext);
        if (userInfo!=null && !TextUtils.isEmpty(userInfo.phone)){
            et_account.setText(userInfo.phone);
            // Both the wrapper and its inner EditText are disabled so the stored number cannot be
            // changed; it is then sent as-is with the code request.
            et_account.setEnabled(false);
            et_account.et_input.setEnabled(false);
        }
        et_account.setInputCallBack(inputCallback);
        et_code.setInputCallBack(inputCallback);
        checkInput();
    }

    /**
     * Submit is enabled only for an 11-character phone and a 4-character code; a 10-character
     * phone or a 3-character code leaves it off.
     */
    private void checkInput(){
        csb_login.setEnabled(false);
        if (TextUtils.isEmpty(et_account.getText())){
            return;
        }
        if (et_account.getText().length()!=11){
            return;
        }
        if (TextUtils.isEmpty(et_code.getText())){
            return;
        }
        if (et_code.getText().length()!=4){
            return;
        }
        csb_login.setEnabled(true);
    }
    /**
     * Decremented before each display and reset to 60 when it reaches 0, so every send starts a
     * full countdown.
     */
    int num=60;//倒计时总秒数
    /**
     * Created while the activity is constructed, so the countdown ticks run on that thread's
     * looper.
     */
    Handler handler=new Handler();
    /**
     * 发送验证码
     */
    private void sendcode(){
        String inputNumber = et_account.getText();
        if (TextUtils.isEmpty(inputNumber)) {
            CommToast.showToast(mContext, "请输入手机号");
            return;
        }
        // The number is stored before the request is made, so it is saved even if sending fails.
        SPUtil.putValue(mContext,SPConstants.Phone,inputNumber);
        CommLoading.showLoading(mContext);
        API_Manager.sendcode(mContext, inputNumber, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "发送成功");
                //开启验证码倒计时
                handler.removeCallbacks(runnable);
                // The pending ticks are removed first, so repeated sends never run two countdowns
                // at once; post runs the first tick at once, showing 59.
                handler.post(runnable);
                // Moves focus to the code field, where the user types next.
                et_code.requestFocus();
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            num--;
            // From 60, the first tick shows 59 and 58 more ticks at one-second gaps lead to 0,
            // which re-enables the button about 59 seconds after sending.
            if (num==0){
                tv_sendcode.setEnabled(true);
                tv_sendcode.setText("获取验证码");
                num=60;
            }else{
                tv_sendcode.setText(num+"秒后重新获取");
                tv_sendcode.setEnabled(false);
                // Each tick schedules the next one; this chain ends only at 0 or when onDestroy
                // removes it.
                handler.postDelayed(runnable,1000);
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
     * 修改绑定手机
     */
    private void edit_phone(){
        // Only emptiness is checked here; the length rules are enforced by checkInput, which keeps
        // submit disabled until they are met.
        String inputNumber = et_account.getText();
        String inputCode = et_code.getText();
        if (TextUtils.isEmpty(inputNumber)) {
            CommToast.showToast(mContext, "请输入手机号");
            et_account.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(inputCode)) {
            CommToast.showToast(mContext, "请输入验证码");
            et_code.requestFocus();
            return;
        }
        CommLoading.showLoading(mContext);
        API_Manager.edit_phone(mContext, inputNumber,inputCode, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "设置成功");
                // Only the screen is closed; no result is set and no local user data is updated
                // here.
                finish();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
    @OnClick({R.id.tv_sendcode,R.id.csb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons share this handler and are told apart by view id.
            case R.id.tv_sendcode:
                sendcode();
                break;
            case R.id.csb_login:
                edit_phone();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_editphone;
    }
    @Override
    protected void initData() {

    }
}
