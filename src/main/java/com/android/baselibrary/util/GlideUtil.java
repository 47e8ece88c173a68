package com.android.baselibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    /**
     * Loads url into imageView. defaultRes (-1 for none) shows while loading and when it fails.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int defaultRes) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (defaultRes != -1) {
            request = request.apply(new RequestOptions().placeholder(defaultRes).error(defaultRes));
        }
        request.into(imageView);
    }
}
