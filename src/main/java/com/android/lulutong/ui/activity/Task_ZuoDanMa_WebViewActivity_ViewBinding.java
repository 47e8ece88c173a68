/*
 * Connects four views of Task_ZuoDanMa_WebViewActivity to its fields by id, looking them up under
 * source, which defaults to the window's decor view. Each lookup is required and type-checked, so
 * a missing or mistyped view fails right away. No click handlers are attached. unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.ui.view.ScreenshotNotifyView;

public class Task_ZuoDanMa_WebViewActivity_ViewBinding implements Unbinder {
    private Task_ZuoDanMa_WebViewActivity target;

    public Task_ZuoDanMa_WebViewActivity_ViewBinding(Task_ZuoDanMa_WebViewActivity target) {
        // The decor view is the default root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Task_ZuoDanMa_WebViewActivity_ViewBinding(Task_ZuoDanMa_WebViewActivity target, View source) {
        this.target = target;

        target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", Comm_HeadView.class);
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.display_screenshot_snv = Utils.findRequiredViewAsType(source, R.id.display_screenshot_snv, "field 'display_screenshot_snv'", ScreenshotNotifyView.class);
    }

    @Override
    public void unbind() {
        Task_ZuoDanMa_WebViewActivity target = this.target;
        // A null target means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comm_title = null;
        target.myProgressBar = null;
        target.webview = null;
        target.display_screenshot_snv = null;
    }
}
