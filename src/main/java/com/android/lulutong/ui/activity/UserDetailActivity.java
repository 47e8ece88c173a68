/*
 * Shows one user's detail screen: a header filled from the SimpleUserInfo passed in the intent,
 * and three tabs, each given that user's id. Filter and sort choices live only on the first tab's
 * fragment. The labels above the list are drawn from that fragment's state. When the user picks a
 * new filter or sort in a dialog, the callback saves the choice on fragment1, redraws the label
 * and asks only that fragment to reload.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;
import com.android.lulutong.ui.fragment.UserDetail_Tab1Fragment;
import com.android.lulutong.ui.fragment.UserDetail_Tab2Fragment;
import com.android.lulutong.ui.fragment.UserDetail_Tab3Fragment;
import com.android.lulutong.ui.view.UserInfo_View;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.userinfo_view)
    UserInfo_View userinfo_view;
    @BindView(R.id.tv_fillter)
    TextView tv_fillter;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    /**
     * Read from the intent in initView; its userId is copied into every tab fragment.
     */
    SimpleUserInfo userInfo;
    /**
     * Kept as a field because it is the one place the current filter and sort values are stored
     * and read back by the dialogs and labels.
     */
    UserDetail_Tab1Fragment fragment1;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    protected void initView() {
        comm_title.setTitle("用户详情");
        // The intent must carry a "userInfo" extra, because the next lines read userInfo.userId
        // without a null check.
        userInfo = (SimpleUserInfo) getIntent().getSerializableExtra("userInfo");
        // Titles are added in the same order as the fragments below, so tab N shows the Nth title.
        titleList.add("产品");
        titleList.add("做单");
        titleList.add("下级");
        fragment1 = new UserDetail_Tab1Fragment();
        // userId is set before the fragment is handed to the adapter, so it is in place when the
        // page is created.
        fragment1.userId = userInfo.userId;
        final UserDetail_Tab2Fragment fragment2 = new UserDetail_Tab2Fragment();
        fragment2.userId = userInfo.userId;
        final UserDetail_Tab3Fragment fragment3 = new UserDetail_Tab3Fragment();
        fragment3.userId = userInfo.userId;
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        FragmentViewPagerAdapter adapter_viewpager = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        //viewpager适配器
        viewpager.setAdapter(adapter_viewpager);
        // Tab labels come from the adapter's title list, and selecting a tab moves the pager.
        tabs.setupWithViewPager(viewpager);
        // The limit of 5 is above the three pages, so no tab is destroyed when the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(5);

        userinfo_view.setData(userInfo);
        userinfo_view.showMoreIco(false);
        userinfo_view.showState(false);
        // Defaults are filled in only when the fragment has no value yet, so that showFillterInfo
        // and showPaiXuInfo below never read a null object.
        if (fragment1.fillterInfo == null) {
            fragment1.fillterInfo = HomeData_Fillter_DialogFragment.getDefaultFillter();
        }
        if (fragment1.paiXuInfo == null) {
            fragment1.paiXuInfo = HomeData_PaiXu_DialogFragment.getDefaultPaiXuInfo();
        }
        showFillterInfo();
        showPaiXuInfo();
    }

    /**
     * Only the first tab reloads; the other two tabs do not use the filter or sort values.
     */
    private void refreshData() {
        fragment1.refreshData();
    }

    @OnClick({R.id.ll_fillter, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fillter:
                // The dialog is seeded with the current filter, so it opens on the present choice
                // rather than a blank one.
                BaseDialogFragment fillterDialog = HomeData_Fillter_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_Fillter_DialogFragment) fillterDialog).setCurrentFillterInfo(fragment1.fillterInfo);
                fillterDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        // The result replaces the stored filter before the label is redrawn and
                        // the data reloaded, so both see the new value.
                        fragment1.fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) object;
                        showFillterInfo();
                        refreshData();
                    }
                });
                break;
            case R.id.ll_sort:
                // Mirrors the filter case: seed with the current sort, then on result store it,
                // redraw and reload.
                BaseDialogFragment paiXuDialog = HomeData_PaiXu_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_PaiXu_DialogFragment) paiXuDialog).setPaiXu_info(fragment1.paiXuInfo);
                paiXuDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        fragment1.paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) object;
                        showPaiXuInfo();
                        refreshData();
                    }
                });
                break;
        }
    }

    private void showFillterInfo() {
        // An index of 2 shows a range label; with startTime "A" and endTime "B" the text reads "A
        // ~ B", while any other index shows name.key.
        if (fragment1.fillterInfo.index == 2) {
            tv_fillter.setText(fragment1.fillterInfo.startTime + " ~ " + fragment1.fillterInfo.endTime);
        } else {
            tv_fillter.setText(fragment1.fillterInfo.name.key);
        }
    }

    private void showPaiXuInfo() {
        // A type of -1, 0 or 1 picks the default, down or up icon; any other value leaves the
        // previous icon as it was, while the text below is still updated.
        switch (fragment1.paiXuInfo.type) {
            case -1:
                iv_sort.setImageResource(R.drawable.ico_paixu_default);
                break;
            case 0:
                iv_sort.setImageResource(R.drawable.ico_paixu_down);
                break;
            case 1:
                iv_sort.setImageResource(R.drawable.ico_paixu_up);
                break;
        }
        tv_sort.setText(fragment1.paiXuInfo.name.key);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userdetail;
    }

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }
}
