package com.android.lulutong.ui.activity;

import android.content.Context;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class Home_BannerTextDetailActivity extends BaseActivity {
    public static void startActivity(Context context, String title, String content) {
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
