package com.android.lulutong.ui.activity;

import butterknife.BindView;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

/**
 * Template screen: a title bar over a multi-state content area. Nothing opens it.
 */
public class A_ModelActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_model;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
