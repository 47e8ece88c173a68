package com.android.lulutong.ui.fragment;

import butterknife.BindView;

import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

/**
 * 任务详情 做单数据 tab. TaskDetailActivity opens DataDetail_Activity when this tab is chosen, so
 * the page itself only holds its place in the pager.
 */
public class TaskDetail_Tab4Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;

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
