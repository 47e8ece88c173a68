package com.android.lulutong.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.baselibrary.interface_.CommCallBack;

import java.util.List;

/**
 * SKELETON (compiles only): its issue writes the real class.
 */
public class BigImageCommPageAdapter extends PagerAdapter {
    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }

    public BigImageCommPageAdapter(Context context, List<Object> imgs, CommCallBack callBack) {
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
