/*
 * A confirmation dialog with a title, HTML content, OK and Cancel buttons, and a toggle for not
 * showing the notice again. showDialog copies title, content and isSingleBtn from params before
 * show, and initView then fills the views. OK passes the toggle state to the inherited callBack
 * and dismisses the dialog; Cancel only dismisses, so the callback never hears about it.
 */
package com.android.lulutong.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.lulutong.R;

import java.util.Map;

public class CommTips_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view_space)
    View view_space;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.csb_ok)
    Comm_SubmitBtnView csb_ok;
    /**
     * It starts false and flips on each tap of the ll_notnotice row; OK reports its current value.
     */
    boolean hasNotNotice = false;
    boolean isSingleBtn = false;

    @Override
    protected void initView() {
        tv_title.setText(title);
        // A null or empty title hides the title view instead of leaving a blank line.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The content is parsed as HTML, so tags like <br> and <font> become line breaks and
        // colours.
        tv_content.setText(Html.fromHtml(content));
        // Single-button mode hides Cancel and its spacer and relabels OK. The one remaining button
        // still reports hasNotNotice.
        if (isSingleBtn) {
            view_space.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            csb_ok.setText("知道了");
        }
    }

    @Override
    protected void initData() {

    }

    String title, content;

    @Override
    public void setData(Map<String, Object> params) {
        if (params != null) {
            title = (String) params.get("title");
            content = (String) params.get("content");
            // The value is read only when the key exists, and then it must be a non-null Boolean,
            // because unboxing null throws NullPointerException.
            if (params.containsKey("isSingleBtn"))
                isSingleBtn = (Boolean) params.get("isSingleBtn");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comm_tips;
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        CommTips_DialogFragment model = new CommTips_DialogFragment();
        model.setData(params);
        model.show(fragmentManager, "");
        return model;
    }

    @Override
    protected int getShowDirection() {
        return 0;
    }

    @OnClick({R.id.tv_cancel, R.id.csb_ok, R.id.ll_notnotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notnotice:
                hasNotNotice = !hasNotNotice;
                checkNotice();
                break;
            case R.id.tv_cancel:
                dismissWithAnim();
                break;
            case R.id.csb_ok:
                if (callBack != null) {
                    callBack.onResult(hasNotNotice);
                }
                dismissWithAnim();
                break;
        }
    }

    /**
     * This runs only when the toggle is tapped, so the first icon shown comes from the layout.
     */
    private void checkNotice() {
        if (hasNotNotice) {
            iv_img.setImageResource(R.drawable.ico_tips_select);
        } else {
            iv_img.setImageResource(R.drawable.ico_tips_unselect);
        }
    }
}
