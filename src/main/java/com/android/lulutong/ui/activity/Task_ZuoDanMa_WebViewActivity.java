package com.android.lulutong.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.android.lulutong.R;
import com.android.lulutong.ui.view.ScreenshotNotifyView;

/**
 * 做单码 as a web page (products with htmlFlag 1): the web page screen, in its own layout with the
 * screenshot thumbnail.
 */
public class Task_ZuoDanMa_WebViewActivity extends WebViewActivity {
    @BindView(R.id.display_screenshot_snv)
    ScreenshotNotifyView display_screenshot_snv;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, Task_ZuoDanMa_WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_zuodanma_webview;
    }
}
