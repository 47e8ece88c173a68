/*
 * Lets the user enter a promotion link for one product and send it to the server. initData reads
 * the product from the serializable extra, shows its icon and name, and pre-fills the field with
 * any earlier link. The submit button leads to setFrontCode, which checks the input, shows a
 * loading dialog and sends the product id with the link. On success it sets result 100 and closes
 * the screen.
 */
package com.android.lulutong.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.bean.ZuoDanMa_ProductInfo;
import com.android.lulutong.manager.Api_Home_Manager;

/**
 * 上传做单码: for products whose code is the user's own link (urlType 1, codeType 1). Extras
 * "taskInfo" and "url" (the link uploaded so far, may be empty). Sending the link returns result
 * code 100, on which TaskDetailActivity runs the 做单码 flow again.
 */
public class TaskDetail_UploadZuoDanMaActivity extends BaseActivity {
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.iv_product_ico)
    ImageView iv_product_ico;
    @BindView(R.id.tv_productname)
    TextView tv_productname;
    @BindView(R.id.et_url)
    Comm_EditView et_url;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;

    /**
     * Set once in initData from the intent, then read again in setFrontCode for the product id.
     */
    ZuoDanMa_ProductInfo taskInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail_upload_zuodanma;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("上传做单码");
    }

    @Override
    protected void initData() {
        // The extra has to be present. If it is missing, taskInfo stays null and reading its icon
        // on the next line throws.
        taskInfo = (ZuoDanMa_ProductInfo) getIntent().getSerializableExtra("taskInfo");
        GlideUtil.displayImage(mContext, taskInfo.icon, iv_product_ico, -1);
        tv_productname.setText(taskInfo.name);
        String url = getIntent().getStringExtra("url");
        // A null or empty link leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(url)) {
            et_url.setText(url);
        }
    }

    @OnClick(R.id.csb_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_submit:
                setFrontCode();
                break;
        }
    }

    private void setFrontCode() {
        // The input is trimmed first, so text of only spaces counts as empty and is refused with a
        // toast before any request is made.
        String url = et_url.getText().trim();
        if (TextUtils.isEmpty(url)) {
            CommToast.showToast(mContext, "请输入推广链接");
            return;
        }
        CommLoading.showLoading(mContext);
        Api_Home_Manager.setFrontCode(mContext, taskInfo.productId, url, new OkHttpCallBack<BaseResponce<Object>>() {
            @Override
            public void onSuccess(BaseResponce<Object> result) {
                // The dialog is dismissed on both outcomes, so it never outlives the request.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, "上传成功");
                setResult(100);
                finish();
            }

            @Override
            public void onFailure(BaseResponce<Object> result) {
                CommLoading.dismissLoading();
                // On failure the screen stays open with the link still in the field, so the user
                // can send it again.
                CommToast.showToast(mContext, result.msg);
            }
        });
    }
}
