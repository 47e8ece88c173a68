/*
 * Presents three tabs of Mine_MyAssetList_Fragment in a view pager, titled commission statistics,
 * offline orders and withdrawal statistics. Each fragment is told which list to show through its
 * index field. The title bar sits under the status bar with dark icons, and the base immersive
 * mode is off.
 */
package com.android.lulutong.ui.activity;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.ui.fragment.Mine_MyAssetList_Fragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class Mine_MyAssetActivity extends BaseActivity {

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_my_asset;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(ll_head);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

        titleList.add("佣金统计");
        titleList.add("线下做单");
        titleList.add("提现统计");

        // Index values do not follow tab order: the second tab gets 2 and the third gets 1. If
        // tabs are reordered, each index must move with its fragment.
        Mine_MyAssetList_Fragment fragment1 = new Mine_MyAssetList_Fragment();
        fragment1.index = 0;
        fragments.add(fragment1);
        Mine_MyAssetList_Fragment fragment2 = new Mine_MyAssetList_Fragment();
        fragment2.index = 2;
        fragments.add(fragment2);
        Mine_MyAssetList_Fragment fragment3 = new Mine_MyAssetList_Fragment();
        fragment3.index = 1;
        fragments.add(fragment3);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        // A limit of 5 is larger than the three pages, so all of them stay alive once they are
        // created.
        viewpager.setOffscreenPageLimit(5);
    }

    @Override
    protected boolean isImmersion() {
        return false;
    }
}
