/*
 * Supplies the fragment_a_model layout and binds its multi-state view. initView and initData are
 * empty, so the view keeps whatever state the layout gives it.
 */
package com.android.lulutong.ui.fragment;

import butterknife.BindView;

import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;

/**
 * Template page: one multi-state content area. Nothing shows it.
 */
public class A_ModelFragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a_model;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
