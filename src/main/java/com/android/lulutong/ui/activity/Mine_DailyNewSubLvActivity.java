/*
 * Shows daily new-subordinate data as tabbed pages of DailyNewSubLv_Fragment, one page per lower
 * member level. initView reads the stored user's memberType to decide how many pages and titles to
 * build, and which memberType each fragment gets. It then wires the pager and tab strip, and opens
 * the page whose title equals the "index" extra. fragments and titleList are filled in step, so
 * position i in each describes the same page.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.baselibrary.view.Comm_HeadView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.ui.fragment.DailyNewSubLv_Fragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class Mine_DailyNewSubLvActivity extends BaseActivity {
    /**
     * Tab title passed in the intent; it selects the starting page by exact match against
     * titleList.
     */
    String index;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Parallel to titleList: the adapter pairs fragments.get(i) with titleList.get(i), so both
     * must grow together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    @Override
    protected void initView() {
        index = getIntent().getStringExtra("index");
        // Lets ImmersionBar offset ll_head so the header is not covered by the status bar.
        ImmersionBar.with(this).titleBar(ll_head);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .init();
        comm_title.setTitle("");
        // A stored user is required here; userInfo is dereferenced without a null check.
        UserInfo userInfo=UserManager.getUserInfo(mContext);
        // The fragment's memberType differs from the user's: a type-3 user gets pages with 0 and
        // 1, and a type-4 user gets pages with 4, 1 and 2.
        if (userInfo.memberType==3){
            titleList.add("团长");
            titleList.add("推广员");
            DailyNewSubLv_Fragment staffFragment=new DailyNewSubLv_Fragment();
            staffFragment.memberType=0;
            DailyNewSubLv_Fragment sellerFragment=new DailyNewSubLv_Fragment();
            sellerFragment.memberType=1;
            fragments.add(staffFragment);
            fragments.add(sellerFragment);
        }else if (userInfo.memberType==2){
            titleList.add("推广员");
            DailyNewSubLv_Fragment staffFragment=new DailyNewSubLv_Fragment();
            staffFragment.memberType=0;
            fragments.add(staffFragment);
            tabs.setVisibility(View.GONE);
        }
        // A separate if, not an else-if, but memberType holds one value, so at most one branch
        // adds pages; any other type leaves both lists empty.
        if (userInfo.memberType==4){
            titleList.add("省长");
            titleList.add("团长");
            titleList.add("推广员");
            DailyNewSubLv_Fragment chairmanFragment=new DailyNewSubLv_Fragment();
            chairmanFragment.memberType=4;
            DailyNewSubLv_Fragment staffFragment=new DailyNewSubLv_Fragment();
            staffFragment.memberType=1;
            DailyNewSubLv_Fragment sellerFragment=new DailyNewSubLv_Fragment();
            sellerFragment.memberType=2;
            fragments.add(chairmanFragment);
            fragments.add(staffFragment);
            fragments.add(sellerFragment);
        }
        FragmentViewPagerAdapter adapter=new FragmentViewPagerAdapter(getSupportFragmentManager(),fragments,titleList);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        // Five is more than the three pages built at most, so every page stays alive once it is
        // created.
        viewpager.setOffscreenPageLimit(5);
        // indexOf gives -1 when index is null or unknown, and ViewPager then falls back to page 0;
        // with memberType 4 and index "推广员" it gives page 2.
        viewpager.setCurrentItem(titleList.indexOf(index));
    }

    @Override
    protected void initData() {

    }
    @Override
    protected boolean isImmersion(){
        // Status and navigation bar styling for this screen is set up directly in initView.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_daily_newsublv;
    }
}
