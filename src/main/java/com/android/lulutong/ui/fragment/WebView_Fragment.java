package com.android.lulutong.ui.fragment;

import com.android.baselibrary.ui.BaseFragment;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class WebView_Fragment extends BaseFragment {
    public void setUrl(String url) {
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
}
