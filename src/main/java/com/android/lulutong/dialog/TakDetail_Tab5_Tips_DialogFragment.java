/*
 * A dialog with a toggleable 不再提示 row and a confirm button. Each tap on the row flips hasNotNotice
 * and swaps the check icon. The confirm button sends the current flag to the inherited callBack
 * and then dismisses the dialog. showDialog creates and shows the dialog, and the params it
 * receives are dropped because setData is empty.
 */
package com.android.lulutong.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.lulutong.R;

import java.util.Map;

/**
 * 下级管理 tips, shown when the tab is first opened. "知道了" reports the "不再提示" state as a
 * Boolean; the caller keeps it under ZuoDan_Notice_TaskDetail.
 */
public class TakDetail_Tab5_Tips_DialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Starts unchecked on each new instance, so confirming without touching the row reports false.
     */
    boolean hasNotNotice = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taskdetail_tab5_tips;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setData(Map<String, Object> data) {
    }

    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        TakDetail_Tab5_Tips_DialogFragment dialog = new TakDetail_Tab5_Tips_DialogFragment();
        dialog.setData(params);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @OnClick({R.id.ll_notnotice, R.id.csb_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notnotice:
                hasNotNotice = !hasNotNotice;
                // The icon is set from the flag after the flip, so two taps bring back
                // ico_tips_unselect together with false.
                iv_img.setImageResource(hasNotNotice ? R.drawable.ico_tips_select : R.drawable.ico_tips_unselect);
                break;
            case R.id.csb_ok:
                // With no callback the choice is lost, but the dialog still closes.
                if (callBack != null) {
                    callBack.onResult(hasNotNotice);
                }
                dismissWithAnim();
                break;
        }
    }
}
