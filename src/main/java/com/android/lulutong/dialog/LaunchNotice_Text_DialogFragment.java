/*
 * Shows a text launch notice: HTML content in a scroll view capped at 200dp, plus an optional
 * close icon and an optional action button, all driven by a Launch_NoticeData passed under "data".
 * Tapping the button opens the detail screen chosen by detailType, reports the click by notice id
 * and dismisses. The close icon only dismisses. Unlike the image notice, the content itself takes
 * no clicks.
 */
package com.android.lulutong.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.responce.Launch_NoticeData;
import com.android.lulutong.ui.activity.Home_BannerTextDetailActivity;
import com.android.lulutong.ui.activity.WebViewActivity;

import java.util.Map;

public class LaunchNotice_Text_DialogFragment extends BaseDialogFragment {
    Launch_NoticeData data;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @Override
    protected boolean setCanceledOnTouchBACK() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Each control stays hidden unless its flag is exactly 1; a non-empty funText replaces the
        // button's layout label.
        iv_close.setVisibility(View.GONE);
        tv_text.setVisibility(View.GONE);

        if (data.funClose == 1) {
            iv_close.setVisibility(View.VISIBLE);
        }
        if (data.funType == 1) {
            tv_text.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.funText)) {
            tv_text.setText(data.funText);
        }

        // FROM_HTML_MODE_LEGACY is 0, so the combined flags equal FROM_HTML_MODE_COMPACT. The
        // result is a styled Spanned, so tags in content show as formatting rather than as text.
        tv_content.setText(Html.fromHtml(data.content,
                Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));

        // post defers the check until after layout, when getHeight returns the laid-out height;
        // before layout it would read 0. Example: if dip2px turns 200dp into 600 px, content laid
        // out at 900 px is fixed at 600 and scrolls, while content at 400 px is left as is.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                //超过200dp的不再增长
                if (scrollview.getHeight() >= Util.dip2px(mContext, 200)) {
                    // The cast requires the scroll view's parent to be a LinearLayout;
                    // LayoutParams of another type would throw ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
                    layoutParams.height = Util.dip2px(mContext, 200);
                    scrollview.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void setData(Map<String, Object> dataMap) {
        if (dataMap != null) {
            data = (Launch_NoticeData) dataMap.get("data");
        }
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> dataMap) {
        LaunchNotice_Text_DialogFragment dialog = new LaunchNotice_Text_DialogFragment();
        dialog.setData(dataMap);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @OnClick({R.id.iv_close, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissWithAnim();
                break;
            case R.id.tv_text:
                // detailType 0 or 1 opens the web page, and 2 opens the text detail screen. Any
                // other value opens nothing, but the click is still reported and the dialog
                // dismissed.
                if (data.detailType == 1 | data.detailType == 0) {
                    WebViewActivity.startActivity(mContext, "", data.detailContent);
                    dismissWithAnim();
                } else if (data.detailType == 2) {
                    Home_BannerTextDetailActivity.startActivity(mContext, "详情", data.detailContent);
                    dismissWithAnim();
                }
                launch_notice_click();
                dismissWithAnim();
                break;
        }
    }

    // 启屏广告点击统计
    private void launch_notice_click() {
        // Reports the click by data.id; the empty callbacks mean the outcome of the request is
        // ignored.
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
        return R.layout.dialog_launch_notice_text;
    }

    @Override
    protected int getShowDirection() {
        return 0;
    }
}
