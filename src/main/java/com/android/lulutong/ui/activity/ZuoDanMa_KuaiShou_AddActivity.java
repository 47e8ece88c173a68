/*
 * Binds a province to a product's make code. Tapping the province text opens
 * ZuoDanMa_SelectCityActivity for a result; the chosen name comes back under "provinces", fills
 * the text and enables submit. Submit sends the product id and the shown province to the server.
 * On success it returns the province under "province" with result code 100 and closes. The tip
 * text is loaded as HTML from a system config entry.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.bean.ProvinceInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.SysConfigManager;

import java.util.List;

/**
 * 做单版本 快手作单码
 */
public class ZuoDanMa_KuaiShou_AddActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zuodanma_kuaishou_add;
    }

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_provinces)
    TextView tv_provinces;
    @BindView(R.id.csb_submit)
    Comm_SubmitBtnView csb_submit;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    List<ProvinceInfo> provinceInfos;
    /**
     * From the intent extra "productId", 0 when absent; sent together with the province on submit.
     */
    int productId;

    @Override
    protected void initView() {
        comm_title.setTitle("添加做单码");

        //此时不允许点击提交按钮
        csb_submit.setEnabled(false);
    }

    @Override
    protected void initData() {
        productId = getIntent().getIntExtra("productId", 0);

        //读取快手的说明
        SysConfigManager.getSysConfig(mContext, "make_url_bind_province", new CommCallBack() {
            @Override
            public void onResult(Object obj) {
                // The config value is cast to String and rendered as HTML markup in the tips view.
                String html = (String) obj;
                tv_tips.setText(Html.fromHtml(html));

            }
        });
    }

    /**
     * Fetches the province list into provinceInfos; a failure shows the server's message.
     */
    private void detail_province_list() {
        Api_Home_Manager.detail_province_list(mContext, new OkHttpCallBack<BaseResponce<List<ProvinceInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<ProvinceInfo>> result) {
                provinceInfos = result.getData();
            }

            @Override
            public void onFailure(BaseResponce<List<ProvinceInfo>> failure) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, failure.msg);

            }
        });
    }


    @OnClick({R.id.tv_provinces, R.id.csb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_provinces:
                // Passes the text now shown as "current" so the picker can mark it; request code
                // 100.
                Intent intent = new Intent(mContext, ZuoDanMa_SelectCityActivity.class);
                intent.putExtra("current", tv_provinces.getText().toString());
                startActivityForResult(intent, 100);
                break;
            case R.id.csb_submit:
                setProvinceCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 100, the code the picker sets when an item is tapped, is acted on;
        // backing out returns a cancelled result, leaving the text and the disabled submit
        // unchanged.
        if(resultCode == 100){
            // The key "provinces" must match the one ZuoDanMa_SelectCityActivity puts in its
            // result intent.
            String province = data.getStringExtra("provinces");
            tv_provinces.setText(province);

            // Submit only becomes usable once a province has been picked.
            csb_submit.setEnabled(true);
        }
    }

    private void setProvinceCode() {
        // Read from the view, so the value sent is whatever the picker last wrote there.
        String province = tv_provinces.getText().toString();

        Api_Home_Manager.setProvinceCode(mContext, productId,province, new OkHttpCallBack<BaseResponce<Object>>() {
            @Override
            public void onSuccess(BaseResponce<Object> result) {
                CommToast.showToast(mContext, "绑定成功");

                // The caller receives the bound province under "province" with result code 100.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                setResult(100, intent);

                finish();
            }

            @Override
            public void onFailure(BaseResponce<Object> failure) {
                // On failure the screen stays open with the same selection, so the user can submit
                // again.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, failure.msg);

            }
        });
    }


}
