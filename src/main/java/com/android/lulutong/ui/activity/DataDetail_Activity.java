/*
 * Data detail screen with two tabs, one for subordinates and one for dates, held in a ViewPager
 * with a TabLayout. Filter and sort settings come from the Intent or from defaults, are stored on
 * the first tab's fragment, and are shown in the header. The filter and sort dialogs write new
 * settings back to that fragment, refresh the header text or icon, and ask the fragment to reload.
 * Members whose memberType is 1 or less get only the date tab, with the tab strip and the
 * condition bar hidden.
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
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.ui.fragment.DataDetail_Tab1Fragment;
import com.android.lulutong.ui.fragment.DataDetail_Tab2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataDetail_Activity extends BaseActivity {
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_fillter)
    TextView tv_fillter;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.ll_conditions)
    LinearLayout ll_conditions;
    /**
     * Single holder of the current filter and sort settings; the header methods read from it even
     * when it is not added as a page.
     */
    DataDetail_Tab1Fragment fragment1;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    @Override
    protected void initView() {
        comm_title.setTitle("");
        // A missing productId becomes -1, and a missing or 0 userId falls back to the logged-in
        // user's id.
        int productId = getIntent().getIntExtra("productId", -1);
        int userId = getIntent().getIntExtra("userId", 0);
        userId = userId == 0 ? UserManager.getUserInfo(mContext).userId : userId;
        String userName = getIntent().getStringExtra("userName");
        HomeData_Fillter_DialogFragment.FillterInfo fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) getIntent().getSerializableExtra("fillterInfo");
        HomeData_PaiXu_DialogFragment.PaiXu_Info paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) getIntent().getSerializableExtra("paiXuInfo");
        // Missing extras fall back to the dialogs' default filter and sort, so the display methods
        // below never read a null info.
        fillterInfo = fillterInfo == null ? HomeData_Fillter_DialogFragment.getDefaultFillter() : fillterInfo;
        paiXuInfo = paiXuInfo == null ? HomeData_PaiXu_DialogFragment.getDefaultPaiXuInfo() : paiXuInfo;

        titleList.add("下级");
        titleList.add("日期");
        fragment1 = new DataDetail_Tab1Fragment();
        fragment1.setData(productId, userId, userName);
        fragment1.fillterInfo = fillterInfo;
        fragment1.paiXuInfo = paiXuInfo;
        DataDetail_Tab2Fragment fragment2 = new DataDetail_Tab2Fragment();
        fragment2.productId = productId;
        // With memberType 2 or higher the pager holds both tabs; otherwise it holds only the date
        // tab, which gets its own title.
        if (UserManager.getUserInfo(mContext).memberType>1) {
            fragments.add(fragment1);
            fragments.add(fragment2);
        } else {
            fragments.add(fragment2);
            ll_conditions.setVisibility(View.GONE);
            tabs.setVisibility(View.GONE);
            comm_title.setTitle("做单明细");
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        // A limit of 5 keeps every tab page alive, so switching tabs does not rebuild the
        // fragments.
        viewpager.setOffscreenPageLimit(5);
        showFillterInfo();
        showPaiXuInfo();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filter and sort bar applies only to the first page, so it is hidden whenever
                // another page is selected.
                if (position == 0) {
                    ll_conditions.setVisibility(View.VISIBLE);
                } else {
                    ll_conditions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the first tab uses filter and sort, so only it is reloaded.
     */
    private void refreshData() {
        fragment1.refreshData();
    }

    @Override
    protected  void initData(){

    }

    @OnClick({R.id.ll_fillter, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fillter:
                // The dialog starts from the current filter, and its callback stores the chosen
                // one, updates the label and reloads.
                BaseDialogFragment fillterDialog = HomeData_Fillter_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_Fillter_DialogFragment) fillterDialog).setCurrentFillterInfo(fragment1.fillterInfo);
                fillterDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object result) {
                        fragment1.fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) result;
                        showFillterInfo();
                        refreshData();
                    }
                });
                break;
            case R.id.ll_sort:
                // Same flow as the filter: the current sort is passed in, and the result replaces
                // it, updates the icon and label, and reloads.
                BaseDialogFragment sortDialog = HomeData_PaiXu_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_PaiXu_DialogFragment) sortDialog).setPaiXu_info(fragment1.paiXuInfo);
                sortDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object result) {
                        fragment1.paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) result;
                        showPaiXuInfo();
                        refreshData();
                    }
                });
                break;
        }
    }

    private void showFillterInfo() {
        // Index 2 is the custom date range, shown as start and end on two lines; every other
        // choice shows its name key.
        if (fragment1.fillterInfo.index == 2) {
            tv_fillter.setText(fragment1.fillterInfo.startTime + "\n" + fragment1.fillterInfo.endTime);
        } else {
            tv_fillter.setText(fragment1.fillterInfo.name.key);
        }
    }

    private void showPaiXuInfo() {
        // Type -1 shows the neutral icon, 0 the descending icon and 1 the ascending icon; any
        // other value leaves the previous icon in place.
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
    protected int getLayoutId() {
        return R.layout.activity_data_detail;
    }
}
