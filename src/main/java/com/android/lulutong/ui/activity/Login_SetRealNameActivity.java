/*
 * Asks the user for a real name, sends it, then reloads the profile, saves it, opens the main
 * screen and closes this one. Edits to the name field drive checkInput, which enables the submit
 * button only while the name is non-empty. edit_name repeats that check before sending the
 * request.
 */
package com.android.lulutong.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TokenInfo;

public class Login_SetRealNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    Comm_EditView et_name;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_set_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Hides the header's left image and blanks the title.
        comm_title.setLeftImgVisible(View.INVISIBLE);
        comm_title.setTitle("");

        et_name.setInputCallBack(inputCallback);
        checkInput();
    }

    /**
     * Turns the button off first and back on only for a non-empty name, so clearing the field
     * disables it again.
     */
    private void checkInput() {
        csb_submit.setEnabled(false);

        if (TextUtils.isEmpty(et_name.getText()))
            return;
        csb_submit.setEnabled(true);
    }

    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object t) {
            checkInput();
        }
    };

    /**
     * Only the submit button is routed here.
     */
    @OnClick({R.id.csb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                edit_name();
                break;
            default:
        }
    }

    /**
     * Passes null as the second argument, so the name is the only value supplied. On success the
     * TokenInfo body is not read; the profile is fetched again instead.
     */
    private void edit_name() {
        String name = et_name.getText();
        if (TextUtils.isEmpty(name)) {
            CommToast.showToast(mContext, "请输入实名");
            return;
        }
        CommLoading.showLoading(mContext);
        // The loading view is dismissed in both callbacks, before getUserInfo runs on success.
        API_Manager.edit_name(mContext, null, name, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                getUserInfo();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }

    /**
     * Shows no loading. On failure the message is shown and this screen stays open.
     */
    private void getUserInfo() {
        API_Manager.getUserInfo(mContext, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                // The fetched profile is saved before the main screen starts, and this screen then
                // closes itself.
                UserManager.saveUserInfo(mContext, responce.getData());
                UserManager.toMainActivty((Activity) mContext);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {
                CommToast.showToast(mContext, responce.msg);
            }
        });
    }
}
