package com.android.lulutong.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.baselibrary.ui.BaseFragment;
import com.android.lulutong.R;

/**
 * A web page as a tab. setUrl may come before or after the view exists: the page loads as soon as
 * both are there.
 */
public class WebView_Fragment extends BaseFragment {

    WebView webview;
    String url;

    public void setUrl(String url) {
        this.url = url;
        if (webview != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView() {
        webview = mRootView.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}
