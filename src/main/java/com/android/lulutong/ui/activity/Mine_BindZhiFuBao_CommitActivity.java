/*
 * Confirms a payout account change with a phone code before saving it. initView reads the account
 * details forwarded by the form screen and fills in the user's stored phone. sendcode requests a
 * code and starts a resend countdown driven by handler, runnable and num. code_check verifies the
 * code, then calls add or edit depending on id. A successful save posts Event_AddAccountSuccess,
 * sets result 200 so that the form screen also closes, and finishes.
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
import com.android.lulutong.event.Event_AddAccountSuccess;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

public class Mine_BindZhiFuBao_CommitActivity extends BaseActivity {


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
     * Values from the form screen, sent to the server unchanged; account already has its spaces
     * removed.
     */
    String account;
    String name;
    String card;
    String phone;
    int type=0;
    int id=-1;//-1为新增，非-1的值表示修改

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bindzhifubao_commit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        account = getIntent().getStringExtra("account");
        name = getIntent().getStringExtra("name");
        card = getIntent().getStringExtra("card");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);
        // Without an "id" extra this stays -1, which code_check treats as a new account.
        id = getIntent().getIntExtra("id", -1);

        comm_title.setTitle("确认信息");
        UserInfo userInfo = UserManager.getUserInfo(mContext);
        // When a phone is on record it is filled in and locked on both the wrapper and its inner
        // input, so the code goes to that number. Otherwise the user types one.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.phone)) {
            et_account.setText(userInfo.phone);
            et_account.setEnabled(false);
            et_account.et_input.setEnabled(false);
        }

        et_account.setInputCallBack(inputCallback);
        et_code.setInputCallBack(inputCallback);

        checkInput();
    }

    /**
     * The button needs exactly 11 phone characters and exactly 4 code characters. Anything else,
     * such as 12 digits or a 6-digit code, keeps it disabled.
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

    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            checkInput();
        }
    };

    private void sendcode() {

        String verifyPhone = et_account.getText();

        if (TextUtils.isEmpty(verifyPhone)) {
            CommToast.showToast(mContext, "请输入手机号");
            return;
        }

        // The number is saved to preferences before the request, so it is stored even if sending
        // fails.
        SPUtil.putValue(mContext, SPConstants.Phone, verifyPhone);

        CommLoading.showLoading(mContext);
        API_Manager.sendcode(mContext, verifyPhone, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "发送成功");
                // Removing before posting keeps a single countdown running when a code is sent
                // again. The first tick runs at once.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                et_code.requestFocus();
            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        });
    }

    /**
     * Seconds left in the resend countdown. It is reset to 60 on reaching zero, so the next send
     * starts a full wait.
     */
    int num = 60;
    Handler handler = new Handler();
    // Resend countdown, ticking once per second
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Starting from 60, the first tick shows 59, then one tick follows per second down to
            // 1. At 0 the label and button are restored and no further tick is posted.
            num--;
            if (num == 0) {
                tv_sendcode.setEnabled(true);
                tv_sendcode.setText("获取验证码");
                num = 60;
            } else {
                tv_sendcode.setText(num + "秒后重新获取");
                tv_sendcode.setEnabled(false);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code countdown stops with the screen.
        handler.removeCallbacks(runnable);
    }


    @OnClick({R.id.tv_sendcode, R.id.csb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcode:
                sendcode();
                break;
            case R.id.csb_login:

                code_check();
                break;
        }
    }


    private void code_check() {

        String verifyPhone = et_account.getText();
        String code = et_code.getText();

        // On success the loading indicator stays up while the save request runs; only the failure
        // branches dismiss it.
        CommLoading.showLoading(mContext);
        API_Manager.code_check(mContext, verifyPhone, code, new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                // id is -1 for a new account and holds the record's id otherwise.
                if(id==-1) {
                    alipay_add();
                }
                else
                {
                    alipay_edit();
                }

            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        });
    }

    private void alipay_add() {

        OkHttpCallBack callBack = new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                EventBus.getDefault().post(new Event_AddAccountSuccess());
                CommToast.showToast(mContext, "添加成功");
                // 200 makes the form screen's onActivityResult finish that screen as well.
                setResult(200);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        };
        // type 0 and type 1 select the two backend calls, matching the kind chosen on the form
        // screen.
        if (type == 0) {
            API_Manager.alipay_add(mContext, account, name, card, phone, callBack);
        } else {
            API_Manager.bank_add(mContext, account, name, card, phone, callBack);
        }

    }


    private void alipay_edit() {

        OkHttpCallBack callBack = new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> result) {
                EventBus.getDefault().post(new Event_AddAccountSuccess());
                CommToast.showToast(mContext, "修改成功");
                setResult(200);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<String> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        };

        if (type == 0) {
            // Edits pass the id received from the form screen so that the server updates that
            // record.
            API_Manager.alipay_edit(mContext, id, account, name, card, phone, callBack);
        } else {
            API_Manager.bank_edit(mContext, id, account, name, card, phone, callBack);
        }
    }


}
