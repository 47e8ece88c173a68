package com.android.lulutong.ui.activity;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.ui.view.ScreenshotNotifyView;
import com.android.lulutong.R;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class Task_ZuoDanMa_WebViewActivity extends BaseActivity {
    public Comm_HeadView comm_title;
    public ProgressBar myProgressBar;
    public WebView webview;
    public ScreenshotNotifyView display_screenshot_snv;

    public static void startActivity(Context context, String title, String url) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_zuodanma_webview;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
