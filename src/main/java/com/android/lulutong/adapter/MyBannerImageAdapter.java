/*
 * Feeds BannerInfo entries to a carousel from the youth banner library, where each page is a
 * full-size rounded image loaded through GlideUtil. Tapping a page opens one destination chosen
 * from the entry's fields in a fixed order: a router path first, then a web URL, then a text
 * detail screen. Page views are built in code in onCreateHolder, and onBindView fills them for
 * each position.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;
import com.android.baselibrary.view.RoundImageView;
import com.android.lulutong.R;
import com.android.lulutong.bean.BannerInfo;
import com.android.lulutong.ui.activity.Home_BannerTextDetailActivity;
import com.android.lulutong.ui.activity.WebViewActivity;
import com.android.lulutong.util.RouterUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MyBannerImageAdapter extends BannerAdapter<BannerInfo, BannerImageHolder> {

    CommCallBack callBack;
    Context context;


    public MyBannerImageAdapter(Context context, List<BannerInfo> datas, CommCallBack callBack) {
        super(datas);
        this.context = context;
        this.callBack = callBack;
    }


    /**
     * Image loading uses the holder view's own context, while navigation uses the context given to
     * the constructor; ico_default_banner is passed as the fallback image.
     */
    @Override
    public void onBindView(BannerImageHolder holder, final BannerInfo data, int position, int size) {
        //图片加载自己实现
        GlideUtil.displayImage(holder.itemView.getContext(), data.pic, holder.imageView, R.drawable.ico_default_banner);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first non-empty field among AndroidUrl, url and content is used. An
                // entry with both a url and content opens the web page, and an entry with all
                // three empty does nothing when tapped.
                if (!TextUtils.isEmpty(data.AndroidUrl)) {
                    RouterUtil.startActivity(context, data.AndroidUrl);
                } else if (!TextUtils.isEmpty(data.url)) {
                    WebViewActivity.startActivity(context, "", data.url);
                } else if (!TextUtils.isEmpty(data.content)) {
                    Home_BannerTextDetailActivity.startActivity(context, data.name, data.content);
                }
            }
        });

    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // MATCH_PARENT makes the image fill the whole banner page, and FIT_XY stretches it to
        // those bounds without keeping its aspect ratio.
        RoundImageView roundImageView = new RoundImageView(parent.getContext());
        roundImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(roundImageView);
    }

}
