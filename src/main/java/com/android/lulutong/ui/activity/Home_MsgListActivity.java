package com.android.lulutong.ui.activity;


/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class Home_MsgListActivity extends BaseActivity {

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
