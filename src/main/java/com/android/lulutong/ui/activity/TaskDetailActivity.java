/*
 * Shows one product's task detail screen: a header card filled from the product request, a pager
 * of per-product tabs, and two bottom buttons whose visibility depends on the member type and the
 * selected tab. The order-code button starts a chain: a score check, then an address dialog if no
 * region is known, then one of three requests chosen by the product's htmlFlag and urlType, each
 * opening a different screen. The fields taskInfo, cityInfo1 and cityInfo2 are shared across that
 * chain, so the product must load before the button does anything. Coming back from a screen with
 * result code 100 replays the button click, which restarts the chain.
 */
package com.android.lulutong.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommLoading;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.SPUtil;
import com.android.baselibrary.util.Util;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.Comm_SubmitBtnView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.FragmentViewPagerAdapter;
import com.android.lulutong.adapter.TaskDetail_SubTaskListAdapter;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.bean.ZuoDanMa_ProductInfo;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.dialog.SetAddress_DialogFragment;
import com.android.lulutong.dialog.TakDetail_Tab5_Tips_DialogFragment;
import com.android.lulutong.helper.TaskHelper;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.manager.SysConfigManager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TaskDetail_ZuoDanMaData;
import com.android.lulutong.ui.fragment.TaskDetail_Tab1Fragment;
import com.android.lulutong.ui.fragment.TaskDetail_Tab2Fragment;
import com.android.lulutong.ui.fragment.TaskDetail_Tab3Fragment;
import com.android.lulutong.ui.fragment.TaskDetail_Tab4Fragment;
import com.android.lulutong.ui.fragment.TaskDetail_Tab5Fragment;
import com.android.lulutong.ui.fragment.WebView_Fragment;
import com.android.lulutong.ui.view.ProductInfo_View;
import com.android.lulutong.util.MapLocationHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.productview)
    ProductInfo_View productview;
    @BindView(R.id.csb_set_yongjin)
    Comm_SubmitBtnView csb_set_yongjin;
    @BindView(R.id.csb_zuodanma)
    Comm_SubmitBtnView csb_zuodanma;

    /**
     * Parallel lists: the pager adapter pairs fragments and titleList by index, so every add to
     * one must be matched by an add to the other in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    TaskDetail_SubTaskListAdapter adapter;

    /**
     * cityInfo1 is a top-level entry and cityInfo2 one of its children, as startMapLocation
     * matches them; when either is null, its code is sent as 0 in the order-code requests.
     */
    CityInfo cityInfo1;
    CityInfo cityInfo2;
    /**
     * Filled by provinceAndCity_list and read only by startMapLocation.
     */
    List<CityInfo> cityInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail;
    }

    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }


    int productId;
    ZuoDanMa_ProductInfo taskInfo;

    @Override
    protected void initView() {
        // A missing extra gives productId 0, which every tab and request then uses as is.
        productId = getIntent().getIntExtra("productId", 0);

        comm_title.setTitle("任务详情");

        // Minimum tab width is the screen width less Util.dip2px(30), split five ways: a 1080px
        // screen with 90 returned gives 990 / 5 = 198.
        int width = getResources().getDisplayMetrics().widthPixels;
        width -= Util.dip2px(mContext, 30);
        int tabwidth = width / 5;
        tabs.setMinimumWidth(tabwidth);

        // Titles are added in the same order as the fragments below, so each tab shows the right
        // page.
        titleList.add("推广流程");
        titleList.add("佣金记录");
        titleList.add("积分明细");
        titleList.add("做单数据");

        TaskDetail_Tab1Fragment tab1Fragment = new TaskDetail_Tab1Fragment();
        tab1Fragment.productId = productId;

        TaskDetail_Tab2Fragment tab2Fragment = new TaskDetail_Tab2Fragment();
        tab2Fragment.productId = productId;

        TaskDetail_Tab3Fragment tab3Fragment = new TaskDetail_Tab3Fragment();
        tab3Fragment.productId = productId;

        TaskDetail_Tab4Fragment tab4Fragment = new TaskDetail_Tab4Fragment();
        tab4Fragment.productId = productId;
        fragments.add(tab1Fragment);
        fragments.add(tab2Fragment);
        fragments.add(tab3Fragment);
        fragments.add(tab4Fragment);

        // Members with type above 1 get an extra tab at index 4, so they see six pages and other
        // members see five; the web tab is always last.
        int memberType = UserManager.getUserInfo(mContext).memberType;
        if (memberType > 1) {
            titleList.add("下级管理");
            TaskDetail_Tab5Fragment tab5Fragment = new TaskDetail_Tab5Fragment();
            tab5Fragment.productId = productId;
            fragments.add(tab5Fragment);
        }

        titleList.add("手动奖励");
        WebView_Fragment webFragment = new WebView_Fragment();
        // The fragment is added right away, but its URL is set only when this config arrives, so
        // the web page can be created before it has a URL.
        SysConfigManager.getSysConfig(mContext, "user_award", new CommCallBack() {
            @Override
            public void onResult(Object result) {
                String result_s = (String) result;
                // The product id is appended to the tokenised URL as a product parameter.
                result_s = com.android.lulutong.util.Util.getH5UrlWithToken(result_s) + "&product=" + productId;
                webFragment.setUrl(result_s);
            }
        });

        fragments.add(webFragment);

        FragmentViewPagerAdapter adapter_viewpager = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewpager.setAdapter(adapter_viewpager);
        tabs.setupWithViewPager(viewpager);
        // A limit of 5 keeps up to six pages alive, so every tab keeps its state while the user
        // switches.
        viewpager.setOffscreenPageLimit(5);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list adapter is created with no data.
        adapter = new TaskDetail_SubTaskListAdapter(mContext, null);
        recyclerview.setAdapter(adapter);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 3 is the data tab; selecting it opens DataDetail_Activity and then snaps
                // the pager back to index 2, so the fourth page is never left showing.
                if (position == 3) {
                    Intent intent1 = new Intent(mContext, DataDetail_Activity.class);
                    intent1.putExtra("productId", productId);
                    startActivity(intent1);
                    viewpager.setCurrentItem(2);
                }

                // The first tab's fragment stays alive off screen, so its resume and pause are
                // called by hand to tell it whether it is visible.
                if (position == 0) {
                    fragments.get(0).onResume();
                } else {
                    fragments.get(0).onPause();
                }


                // Both buttons are hidden first and at most one is shown again, so no button
                // carries over from the previous tab.
                csb_zuodanma.setVisibility(View.GONE);
                csb_set_yongjin.setVisibility(View.GONE);
                if (position == 0) {
                    if (UserManager.getUserInfo(mContext).memberType == 1)
                        csb_zuodanma.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    if (UserManager.getUserInfo(mContext).memberType > 1)
                        csb_set_yongjin.setVisibility(View.VISIBLE);
                } else if (position == 4 && UserManager.getUserInfo(mContext).memberType > 1) {
                    showNoticeTab5();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // onPageSelected does not fire for the page shown at start, so the first tab's button
        // state is set here.
        if (UserManager.getUserInfo(mContext).memberType == 1)
            csb_zuodanma.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the tips dialog on the subordinate tab until the user ticks its box; the stored flag
     * is read each time the tab is selected.
     */
    private void showNoticeTab5() {
        boolean isZhiDao = SPUtil.getBoolValue(mContext, SPConstants.ZuoDan_Notice_TaskDetail, false);

        if (!isZhiDao) {
            TakDetail_Tab5_Tips_DialogFragment.showDialog(getSupportFragmentManager(), null)
                    .setCallback(new CommCallBack() {
                        @Override
                        public void onResult(Object result) {
                            boolean isChecked = (boolean) result;

                            // The checkbox value is stored as is, so leaving it unticked keeps the
                            // dialog coming back on the next visit.
                            SPUtil.putValue(mContext, SPConstants.ZuoDan_Notice_TaskDetail, isChecked);
                        }
                    });

        }
    }

    @Override
    protected void initData() {
        getData();

        // Passing false loads the province and city list without replaying the order-code click.
        provinceAndCity_list(false);
    }

    private void getData() {
        Api_Home_Manager.detail_product_list(mContext, productId, new OkHttpCallBack<BaseResponce<List<ZuoDanMa_ProductInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<ZuoDanMa_ProductInfo>> resultData) {
                // Only the first product in the response is used. The header line joins each task
                // as "name(T+settlementType)" with two trailing spaces, so tasks A (1) and B (7)
                // give "A(T+1)  B(T+7)  ".
                taskInfo = resultData.getData().get(0);
                String desc = "";
                for (ZuoDanMa_ProductInfo.ZuoDanMa_TaskInfo item : taskInfo.tasksList) {
                    desc += item.name + "(T+" + item.settlementType + ")  ";
                }
                productview.setData(taskInfo.icon,taskInfo.name,"","",taskInfo.productId, desc);
            }

            @Override
            public void onFailure(BaseResponce<List<ZuoDanMa_ProductInfo>> resultData) {
                // No loading dialog is shown for this request; the dismiss only clears one left
                // open elsewhere.
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, resultData.msg);
            }
        });
    }

    @OnClick({R.id.csb_set_yongjin, R.id.csb_zuodanma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csb_set_yongjin:
                // The commission screen opens only if checkIsOnSale invokes the callback.
                TaskHelper.checkIsOnSale(mContext, productId, new CommCallBack() {
                    @Override
                    public void onResult(Object result) {
                        Intent intent = new Intent(mContext, MultipleSetYongJinActivity.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.csb_zuodanma:
                // The order-code flow reads the product, so a tap before it has loaded does nothing.
                if (taskInfo != null)
                    commission_getScore();

                break;
        }
    }


    /**
     * Requests an HTML order page for the product and the chosen region, then opens it in
     * Task_ZuoDanMa_WebViewActivity with the title 做单码.
     */
    private void makeList_html() {
        int code1 = cityInfo1 == null ? 0 : cityInfo1.code;
        int code2 = cityInfo2 == null ? 0 : cityInfo2.code;
        Api_Home_Manager.makeList_html(mContext, taskInfo.productId, code1, code2, new OkHttpCallBack<BaseResponce<TaskDetail_ZuoDanMaData>>() {
            @Override
            public void onSuccess(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {

                TaskDetail_ZuoDanMaData data = resultData.getData();

                Task_ZuoDanMa_WebViewActivity.startActivity(mContext, "做单码", data.htmlUrl);
            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, resultData.msg);
            }
        });
    }

    /**
     * Requests one settlement code for the product and region; on success one of two screens
     * opens, depending on the returned types.
     */
    private void getSettlementCode() {
        int code1 = cityInfo1 == null ? 0 : cityInfo1.code;
        int code2 = cityInfo2 == null ? 0 : cityInfo2.code;
        Api_Home_Manager.getSettlementCode(mContext, taskInfo.productId, code1, code2, new OkHttpCallBack<BaseResponce<TaskDetail_ZuoDanMaData>>() {
            @Override
            public void onSuccess(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {
                TaskDetail_ZuoDanMaData data = resultData.getData();
                //urlType和codeType都为1时打开上传页面上传链接，否则直接打开结算码页面
                if (data.urlType == 1 && data.codeType == 1) {
                    Intent intent = new Intent(mContext, TaskDetail_UploadZuoDanMaActivity.class);
                    intent.putExtra("taskInfo", taskInfo);
                    intent.putExtra("url", data.url);
                    // Request code 100; if that screen returns result code 100, onActivityResult
                    // replays the order-code click.
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, Task_ZuoDanMaActivity.class);
                    intent.putExtra("taskInfo", taskInfo);
                    // The single result is wrapped in a one-element list before it is turned into
                    // JSON, so Task_ZuoDanMaActivity gets the same list form that
                    // getSettlementCode_KuanShou sends.
                    intent.putExtra("data", new Gson().toJson(Arrays.asList(data)));

                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, resultData.msg);
            }
        });
    }

    /**
     * Variant for products with urlType 2: the same request is read as a list of codes, and the
     * chosen region is passed on to the code screen.
     */
    private void getSettlementCode_KuanShou() {
        int code1 = cityInfo1 == null ? 0 : cityInfo1.code;
        int code2 = cityInfo2 == null ? 0 : cityInfo2.code;
        Api_Home_Manager.getSettlementCode(mContext, taskInfo.productId, code1, code2, new OkHttpCallBack<BaseResponce<List<TaskDetail_ZuoDanMaData>>>() {
            @Override
            public void onSuccess(BaseResponce<List<TaskDetail_ZuoDanMaData>> resultData) {
                List<TaskDetail_ZuoDanMaData> data = resultData.getData();
                // A null or empty list means no code exists yet, so the add screen opens instead;
                // a result code of 100 from it replays the button click.
                if (data == null || data.size() == 0) {
                    Intent intent = new Intent(mContext, ZuoDanMa_KuaiShou_AddActivity.class);
                    intent.putExtra("productId", taskInfo.productId);
                    startActivityForResult(intent, 100);
                    return;
                }

                Intent intent = new Intent(mContext, Task_ZuoDanMaActivity.class);
                intent.putExtra("taskInfo", taskInfo);
                intent.putExtra("data", new Gson().toJson(data));

                intent.putExtra("cityInfo1", cityInfo1);
                intent.putExtra("cityInfo2", cityInfo2);

                startActivity(intent);
            }

            @Override
            public void onFailure(BaseResponce<List<TaskDetail_ZuoDanMaData>> resultData) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, resultData.msg);
            }
        });
    }


    /**
     * Entry point of the order-code chain. It shows the loading dialog, and on success a
     * regionProvinceCode of 0 sends the user to the address dialog. Otherwise htmlFlag 1 wins
     * first, then urlType 2 picks the list request, and anything else picks the single-code
     * request.
     */
    private void commission_getScore() {

        CommLoading.showLoading(mContext);
        Api_Home_Manager.commission_getScore(mContext, taskInfo.productId, new OkHttpCallBack<BaseResponce<TaskDetail_ZuoDanMaData>>() {
            @Override
            public void onSuccess(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {
                CommLoading.dismissLoading();
                TaskDetail_ZuoDanMaData data = resultData.getData();

                if (data.regionProvinceCode == 0) {
                    getLocation();
                } else {

                    if (taskInfo.htmlFlag == 1) {
                        makeList_html();
                    } else if (taskInfo.urlType == 2) {
                        getSettlementCode_KuanShou();
                    } else {
                        getSettlementCode();
                    }
                }

            }

            @Override
            public void onFailure(BaseResponce<TaskDetail_ZuoDanMaData> resultData) {
                CommLoading.dismissLoading();
                CommToast.showToast(mContext, resultData.msg);

                // After the toast, code 302 also opens the address dialog and 501 opens a config
                // page carrying the token and product; any other code only shows the toast.
                switch (resultData.getCode()) {
                    case 302:
                        getLocation();
                        break;
                    case 501:
                        SysConfigManager.getSysConfig(mContext, "make_list_answer_url", new CommCallBack() {
                            @Override
                            public void onResult(Object result) {
                                String url = (String) result;
                                url = com.android.lulutong.util.Util.getH5UrlWithToken(url) + "&product=" + productId;
                                WebViewActivity.startActivity(mContext, "", url);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any screen that finishes with
        // 100 replays the order-code click.
        if (resultCode == 100) {
            csb_zuodanma.performClick();
        }
    }

    /**
     * With isclick true, the order-code click is replayed once the list has loaded.
     */
    protected void provinceAndCity_list(boolean isclick) {
        API_Manager.provinceAndCity_list(mContext, new OkHttpCallBack<BaseResponce<List<CityInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<CityInfo>> resultData) {

                cityInfoList = resultData.getData();
                if (isclick)
                    csb_zuodanma.performClick();
            }

            @Override
            public void onFailure(BaseResponce<List<CityInfo>> resultData) {

            }
        });
    }

    private void getLocation() {

        // The dialog returns a map keyed cityInfo1 and cityInfo2; both fields are overwritten even
        // when the map lacks one of the keys.
        SetAddress_DialogFragment.showDialog(getSupportFragmentManager(), null).setCallback(new CommCallBack() {
            @Override
            public void onResult(Object result) {
                Map<String, CityInfo> map = (Map<String, CityInfo>) result;

                cityInfo1 = map.get("cityInfo1");
                cityInfo2 = map.get("cityInfo2");

                // Without both a province and a city, no request is made and the chain stops here.
                if (cityInfo1 == null || cityInfo2 == null) {
                    return;
                }

                // Same dispatch as in commission_getScore: htmlFlag 1 first, then urlType 2, else
                // the single-code request.
                if (taskInfo.htmlFlag == 1) {
                    makeList_html();
                } else if (taskInfo.urlType == 2) {
                    getSettlementCode_KuanShou();
                } else {
                    getSettlementCode();
                }
            }
        });
    }

    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Sends the user to the system location settings if location is off, otherwise to the app's
     * settings if fine location is not granted; if both are fine it does nothing.
     */
    private void toSetLocation() {

        if (!com.android.lulutong.util.Util.isLocationServiceOn()) {
            com.android.lulutong.util.Util.toLocationSetting(mContext);
        } else if (!PermissionX.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            com.android.lulutong.util.Util.goIntentSetting(mContext);
        }
    }


    /**
     * Matches the located province by substring against cityInfoList, then its children against
     * the city name, and runs the same three-way dispatch. cityInfoList must already be loaded by
     * provinceAndCity_list.
     */
    private void startMapLocation() {

        MapLocationHelper mapLocationHelper = new MapLocationHelper(mContext, new MapLocationHelper.LocationCallBack() {
            @Override
            public void onCallLocationSuc(AMapLocation aMapLocation) {
                if (aMapLocation != null) {

                    String provinceName = aMapLocation.getProvince();
                    String cityName = aMapLocation.getCity();

                    // The outer loop does not stop at a match, so a later entry whose name also
                    // contains the province name replaces cityInfo1.
                    for (CityInfo item : cityInfoList) {
                        if (item.name.contains(provinceName)) {
                            cityInfo1 = item;

                            for (CityInfo item2 : cityInfo1.children) {
                                if (item2.name.contains(cityName)) {
                                    cityInfo2 = item2;
                                    break;
                                }
                            }
                        }
                    }

                    if (cityInfo1 == null || cityInfo2 == null) {
                        return;
                    }

                    if (taskInfo.htmlFlag == 1) {
                        makeList_html();
                    } else if (taskInfo.urlType == 2) {
                        getSettlementCode_KuanShou();
                    } else {
                        getSettlementCode();
                    }
                }
            }
        });

        mapLocationHelper.startMapLocation();
    }
}
