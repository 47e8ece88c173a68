package com.android.lulutong.dialog;

import androidx.fragment.app.FragmentManager;

import com.android.baselibrary.dialog.BaseDialogFragment;

import java.util.Map;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class YaoQing_DialogFragment extends BaseDialogFragment {
    public static BaseDialogFragment showDialog(FragmentManager fragmentManager, Map<String, Object> params) {
        return new YaoQing_DialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return 0;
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
}
