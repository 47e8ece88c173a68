/*
 * Lists subordinate users in tabs of MySubLv_Fragment. With no "info" extra the lists are for the
 * current user; with one, they are for that subordinate. Fragments report back through callbacks.
 * Two callbacks rewrite tab titles with the value they receive, and onUserClick opens another
 * instance of this activity for the tapped user, so each tap drills down one level. The search
 * area opens MySubLv_SearchActivity.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.bean.MySubLvInfo;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.ui.fragment.MySubLv_Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Mine_MySubLvActivity extends BaseActivity {

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    /**
     * Null when the activity was opened without an extra, which is the top level for the current
     * user.
     */
    MySubLvInfo info;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    @BindView(R.id.ll_head)
    LinearLayout ll_head;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_my_sublv;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    @Override
    protected void initView() {
        info = (MySubLvInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            // The drilled-down title shows the subordinate's real name and ID instead of the fixed
            // "my subordinates" text.
            comm_title.setTitle(info.realName + "  ID:" + info.userId);
        } else {
            comm_title.setTitle("我的下级");
        }
        // Type 0 feeds the "all" tab and type 1 the "valid" tab. Each fragment gets the callback
        // that rewrites its own tab title.
        MySubLv_Fragment fragment1 = new MySubLv_Fragment();
        fragment1.type = 0;
        fragment1.callBack = callBack1;
        fragment1.onUserClick = onUserClick;

        MySubLv_Fragment fragment2 = new MySubLv_Fragment();
        fragment2.type = 1;
        fragment2.callBack = callBack2;
        fragment2.onUserClick = onUserClick;

        if (info != null) {
            fragment1.subUserInfo = info;
            fragment2.subUserInfo = info;
        }

        titleList.add("全部");
        fragments.add(fragment1);

        // At the top level, a user whose memberType is 4 sees only the "all" tab. Everyone else,
        // and every drilled-down level, gets both tabs in fixed mode. In the one-tab case
        // fragment2 is still built but never added to the pager.
        if (info == null && UserManager.getUserInfo(mContext).memberType == 4) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
            titleList.add("有效");
            fragments.add(fragment2);
        }

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setOffscreenPageLimit(5);
    }

    CommCallBack callBack1 = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // Tab 0 exists in every case because "all" is always added.
            tabs.getTabAt(0).setText("全部：" + result);
        }
    };

    CommCallBack callBack2 = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            // Tab 1 exists only in the two-tab case.
            tabs.getTabAt(1).setText("有效：" + result);
        }
    };

    CommCallBack onUserClick = new CommCallBack() {
        @Override
        public void onResult(Object result) {
            MySubLvInfo info = (MySubLvInfo) result;
            // Starting this same class with the tapped user's info pushes a new level on top
            // instead of reloading the current screen.
            Intent intent = new Intent(mContext, Mine_MySubLvActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        }
    };


    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(mContext, MySubLv_SearchActivity.class));
                break;
        }
    }

}
