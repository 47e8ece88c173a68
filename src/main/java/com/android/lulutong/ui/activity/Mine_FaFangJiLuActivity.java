/*
 * Shows two web pages in tabs titled "date" and "product". Each page is a WebView_Fragment whose
 * address comes from a system config key and is passed through Util.getH5UrlWithToken. The "index"
 * intent extra holds a tab title and chooses which tab opens first. The title bar is placed under
 * the status bar with dark status and navigation icons, and the base immersive mode is turned off.
 */
package com.android.lulutong.ui.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.manager.SysConfigManager;
import com.android.lulutong.ui.fragment.WebView_Fragment;
import com.android.lulutong.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class Mine_FaFangJiLuActivity extends BaseActivity {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Compared as text against titleList, so it must equal one of the tab titles to select that
     * tab.
     */
    String index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_daily_newsublv;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isImmersion() {
        return false;
    }

    @Override
    protected void initView() {
        index = getIntent().getStringExtra("index");
        ImmersionBar.with(this)
                .titleBar(ll_head);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        comm_title.setTitle("");

        titleList.add("日期");
        titleList.add("产品");

        WebView_Fragment fragment1 = new WebView_Fragment();
        // The fragment gets its URL only inside this callback, not when it is constructed.
        SysConfigManager.getSysConfig(mContext, "user_apply_award_by_date", new CommCallBack() {

            @Override
            public void onResult(Object result) {
                String url = (String) result;
                fragment1.setUrl(Util.getH5UrlWithToken(url));
            }
        });
        fragments.add(fragment1);

        WebView_Fragment fragment2 = new WebView_Fragment();
        SysConfigManager.getSysConfig(mContext, "user_apply_award_by_product", new CommCallBack() {

            @Override
            public void onResult(Object result) {
                String url = (String) result;
                fragment2.setUrl(Util.getH5UrlWithToken(url));
            }
        });
        fragments.add(fragment2);

        // titleList and fragments are matched by position, so the two adds above must stay in the
        // same order.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setOffscreenPageLimit(5);

        // indexOf returns -1 when the extra is missing or matches no title, and ViewPager treats a
        // negative item as the first page.
        viewpager.setCurrentItem(titleList.indexOf(index));
    }
}
