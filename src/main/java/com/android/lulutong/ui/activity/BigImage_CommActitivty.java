/*
 * Full-screen image viewer: it reads an image list and a start index from the launching Intent and
 * pages through them with a ViewPager. A counter such as "3/7" follows the selected page, tapping
 * a photo closes the screen, and leaving the screen drops Glide's memory cache.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.lulutong.R;
import com.android.lulutong.adapter.BigImageCommPageAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BigImage_CommActitivty extends BaseActivity {
    TextView tv_page;
    ViewPager viewpager;
    List<Object> imgs;
    BigImageCommPageAdapter adapter;
    int currentIndex = 0;

    @Override
    protected  void initView(){
        // The image list arrives as a Serializable extra; a missing extra becomes an empty list so
        // the adapter and the size calls below still work.
        imgs = (List<Object>) getIntent().getSerializableExtra("imgs");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);


        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        tv_page = findViewById(R.id.tv_page);
        viewpager = findViewById(R.id.viewpager);
        adapter = new BigImageCommPageAdapter(mContext, imgs, null);
        // The page cache is sized from the list: with 7 images the limit is 5.
        viewpager.setOffscreenPageLimit(imgs.size() - 2);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counter is one-based: the third page (index 2) of 7 shows "3/7".
                tv_page.setText((viewpager.getCurrentItem() + 1) + "/" + imgs.size());
            }
        });
        // The label is also set directly after jumping to the start page, so it is correct even if
        // no page-selected callback fires for the first page.
        viewpager.setCurrentItem(currentIndex);
        tv_page.setText((currentIndex + 1) + "/" + imgs.size());
        adapter.setPhotoViewClickListener(new BigImageCommPageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float x, float y) {
                finish();
            }
        });
        if (imgs == null) {
            tv_page.setVisibility(View.GONE);
        }
    }

    @Override
    protected  void initData(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears decoded images held in Glide's memory cache, because full-size photos take a lot
        // of memory.
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimage;
    }
}
