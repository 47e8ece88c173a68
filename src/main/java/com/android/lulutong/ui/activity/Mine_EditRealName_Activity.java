/*
 * Lets the user enter a real name and submit it. The submit button stays disabled while the field
 * is empty. A tap sends the name through API_Manager.edit_name and shows a loading indicator until
 * the reply arrives. On success the screen returns result code 200 and closes; on failure it shows
 * the server's message and stays open. The isShowNext intent extra only changes the button label
 * to "next step".
 */
package com.android.lulutong.ui.activity;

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
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.responce.TokenInfo;

public class Mine_EditRealName_Activity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.et_name)
    Comm_EditView et_name;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;
    boolean isShowNext = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_edit_realname;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        comm_title.setTitle("编辑实名");
        // Defaults to false when the caller passed no extra, which leaves the layout's own button
        // label in place.
        isShowNext = getIntent().getBooleanExtra("isShowNext", false);
        if (isShowNext) {
            csb_submit.setText("下一步");
        }
        // The callback re-runs checkInput on every input change, and the direct call after it sets
        // the button state before any input has been made.
        et_name.setInputCallBack(inputCallback);
        checkInput();
    }

    CommCallBack inputCallback = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            checkInput();
        }
    };

    private void checkInput() {
        // Disables first and re-enables only after the empty check, so empty or null text always
        // leaves the button off.
        csb_submit.setEnabled(false);

        if (TextUtils.isEmpty(et_name.getText())) {
            return;
        }
        csb_submit.setEnabled(true);
    }

    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                edit_name();
                break;
        }
    }


    //实名
    private void edit_name() {
        String et_name_str = et_name.getText();
        // Checked again here as a guard, even though the button is already disabled while the
        // field is empty.
        if (TextUtils.isEmpty(et_name_str)) {
            CommToast.showToast(mContext, "请输入实名");
            return;
        }

        CommLoading.showLoading(mContext);
        API_Manager.edit_name(mContext, null, et_name_str, new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> result) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "修改成功");
                // A caller that starts this screen for a result can test for code 200 to know the
                // name was saved.
                setResult(200);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> result) {
                // Loading is dismissed on both the success and failure paths, so the indicator
                // does not stay up after a reply.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, result.msg);
            }
        });
    }
}
