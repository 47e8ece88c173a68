package com.android.lulutong.ui.fragment;

import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class TaskDetail_Tab4Fragment extends BaseFragment {
    public MultiStateView multiplestatusView;
    public int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskdetail_tab4;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
