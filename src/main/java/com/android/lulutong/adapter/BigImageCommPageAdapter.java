/*
 * Builds one ImageView per page when the pager asks, loads its url with GlideUtil, and removes the
 * view when the page is destroyed. The view itself is the page key returned to the pager. Each
 * image records where its latest touch event landed, and its click passes those coordinates to the
 * tap listener. That listener is read at click time, so it can be set after the pages exist.
 */
package com.android.lulutong.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.GlideUtil;

import java.util.List;

/**
 * Full-screen image pages for BigImage_CommActitivty, one image url per page. A tap on an image
 * reports the view and the tap position to the PhotoViewClickListener.
 */
public class BigImageCommPageAdapter extends PagerAdapter {
    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }

    Context mContext;
    List<Object> imgs;
    CommCallBack callBack;
    PhotoViewClickListener photoViewClickListener;

    public BigImageCommPageAdapter(Context context, List<Object> imgs, CommCallBack callBack) {
        this.mContext = context;
        this.imgs = imgs;
        this.callBack = callBack;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.photoViewClickListener = listener;
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each entry goes through String.valueOf, so any object whose string form is the url
        // works; a null entry becomes the text "null".
        GlideUtil.displayImage(mContext, String.valueOf(imgs.get(position)), imageView, -1);
        // The last touch position is kept so the tap can be reported where it landed.
        final float[] touch = new float[2];
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch[0] = event.getX();
                touch[1] = event.getY();
                // Returning false leaves the event to the view, so the click still fires on the up
                // event, and the coordinates stored just before it are those of that up event.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoViewClickListener != null) {
                    photoViewClickListener.OnPhotoTapListener(v, touch[0], touch[1]);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view added in instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }
}
