/*
 * Shows an image launch notice built from a Launch_NoticeData, with an optional close icon and
 * action button whose visibility and label come from the data's flags. Tapping the image or the
 * button opens the detail screen chosen by detailType, reports the click with the notice id and
 * dismisses. The close icon only dismisses. showDialog calls setData before show(), so data is in
 * place when initData runs.
 */
package com.android.lulutong.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.Launch_NoticeData;
import com.android.lulutong.ui.activity.Home_BannerTextDetailActivity;
import com.android.lulutong.ui.activity.WebViewActivity;

import java.util.Map;

public class LaunchNotice_DialogFragment extends BaseDialogFragment {
    Launch_NoticeData data;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_text)
    Comm_SubmitBtnView tv_text;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    protected boolean setCanceledOnTouchBACK() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Passes R.drawable.ico_default_rect to GlideUtil as the default image for loading
        // data.img.
        GlideUtil.displayImage(mContext, data.img, iv_img, R.drawable.ico_default_rect);

        // Both controls start hidden and are shown only when their flag equals exactly 1; for
        // example, funClose of 0 or 2 keeps the close icon gone.
        iv_close.setVisibility(View.GONE);
        tv_text.setVisibility(View.GONE);

        if (data.funClose == 1) {
            iv_close.setVisibility(View.VISIBLE);
        }
        if (data.funType == 1) {
            tv_text.setVisibility(View.VISIBLE);
        }
        // The label is replaced only for a non-empty funText; a null or empty value keeps the
        // layout's own text on the button.
        if (!TextUtils.isEmpty(data.funText)) {
            tv_text.setText(data.funText);
        }
    }

    @Override
    public void setData(Map<String, Object> dataMap) {
        if (dataMap != null) {
            data = (Launch_NoticeData) dataMap.get("data");
        }
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> dataMap) {
        LaunchNotice_DialogFragment dialog = new LaunchNotice_DialogFragment();
        dialog.setData(dataMap);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    /**
     * Clicks on these three ids reach this method through the debouncing listeners set by the
     * matching ViewBinding class.
     */
    @OnClick({R.id.iv_close, R.id.iv_img, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissWithAnim();
                break;
            case R.id.iv_img:
            case R.id.tv_text:
                // detailType 0 or 1 opens detailContent in WebViewActivity with an empty title,
                // and 2 opens Home_BannerTextDetailActivity. Any other value opens nothing but
                // still reports the click and dismisses.
                if (data.detailType == 1 | data.detailType == 0) {
                    WebViewActivity.startActivity(mContext, "", data.detailContent);
                    dismissWithAnim();
                } else if (data.detailType == 2) {
                    Home_BannerTextDetailActivity.startActivity(mContext, "详情", data.detailContent);
                    dismissWithAnim();
                }
                // The click is reported in every branch, after any detail screen has been started.
                launch_notice_click();
                dismissWithAnim();
                break;
        }
    }

    // 启屏广告点击统计
    private void launch_notice_click() {
        // Sends the notice id through Api_Home_Manager.launch_notice_click; both callbacks are
        // empty, so neither a success nor a failure changes the dialog.
        Api_Home_Manager.launch_notice_click(mContext, data.id, new OkHttpCallBack<BaseResponce<Object>>() {
            @Override
            public void onFailure(BaseResponce<Object> responce) {

            }

            @Override
            public void onSuccess(BaseResponce<Object> responce) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_launch_notice;
    }

    @Override
    protected int getShowDirection() {
        return 0;
    }
}
