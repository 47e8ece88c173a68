/*
 * Started through startActivity, which puts the title and url extras. initView sets the title,
 * enables JavaScript and DOM storage, and installs both clients; initData then loads the url. The
 * chrome client drives the progress bar and can replace the title. Back steps through the page
 * history before it closes the screen. A subclass can swap the layout through getLayoutId, as long
 * as that layout keeps the three bound ids.
 */
package com.android.lulutong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

import butterknife.BindView;

/**
 * Web page: loads the "url" extra, with the "title" extra (or the page's own title) in the title
 * bar and a progress bar while it loads.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webview)
    WebView webview;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        comm_title.setTitle(title);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, links would leave this view for an external browser; the
        // default client keeps navigation inside it.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides at 100; for example, 40
                // shows a 40% bar.
                myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the intent extra captured in initView, so the page's own title is used
                // only when no title, or an empty one, was passed.
                if (TextUtils.isEmpty(title)) {
                    comm_title.setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page while one exists; only at the first page does the
        // activity close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
