/*
 * Shows a title and HTML-formatted text that arrive as intent extras. startActivity packs both
 * strings, initView puts the title in the head view, and initData renders the content into the
 * text view.
 */
package com.android.lulutong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;

/**
 * Text detail of a banner, a notice or a launch notice: the title in the title bar, the HTML
 * content below it.
 */
public class Home_BannerTextDetailActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Open the screen through this method. The keys "title" and "content" written here must match
     * the ones read in initView and initData.
     */
    public static void startActivity(Context context, String title, String content) {
        Intent intent = new Intent(context, Home_BannerTextDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_text_detail;
    }

    @Override
    protected void initView() {
        comm_title.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("content");
        // A missing content extra becomes an empty string, so the text view is cleared instead of
        // null being handed to fromHtml.
        tv_content.setText(Html.fromHtml(content == null ? "" : content, Html.FROM_HTML_MODE_LEGACY));
    }
}
