/*
 * Shows settlement data for one product: a header list holds the product's summary, and a list of
 * per-user settlement rows sits below it, filtered by a time range and ordered by a sort choice.
 * initData reads the product id, user id, user name, filter and sort from the Intent, falling back
 * to the dialogs' defaults so filter and sort are non-null afterwards, then labels the filter and
 * sort controls. Every fetch goes through getData, reached from onResume, pull-to-refresh,
 * load-more and the filter and sort dialogs' callbacks. Its reply fills both adapters and sets the
 * empty, content or error state.
 */
package com.android.lulutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.baselibrary.dialog.BaseDialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.view.Comm_HeadView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_DateDetail_UserListAdapter;
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;
import com.android.lulutong.manager.Api_Data_Manager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;

/**
 * 从商品进入 时间的数据详情
 */
public class HomeData_DetailActivity extends BaseActivity {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;

    @BindView(R.id.comm_title)
    Comm_HeadView comm_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homedata_date_detail;
    }


    @Override
    protected View getImmersionTitleBar() {
        return ll_head;
    }

    @BindView(R.id.recyclerview_head)
    RecyclerView recyclerview_head;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * 筛选信息
     */
    HomeData_Fillter_DialogFragment.FillterInfo fillterInfo;
    /**
     * 排序信息
     */
    HomeData_PaiXu_DialogFragment.PaiXu_Info paiXuInfo;

    /**
     * 商品id
     */
    int productId;
    /**
     * userId and userName come from the Intent (userId defaults to 0) and are sent unchanged with
     * every settlement request.
     */
    int userId;
    String userName;

    /**
     * page stays 1 in all of this code; paging grows limit instead, so each request fetches the
     * first limit rows from the top.
     */
    int page = 1;
    int limit = 20;
    /**
     * 判断当前是否为刷新，还是加载
     */
    boolean isRefresh = true;

    @Override
    protected void initView() {
        Log.i("initView");

        comm_title.setTitle("");

        // The user list is built here so that getData's callbacks can fill it later; item taps go
        // to itemClick.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeData_DateDetail_UserListAdapter(mContext, itemClick);
        recyclerview.setAdapter(adapter);


        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        //上面的头布局
        recyclerview_head.setLayoutManager(new LinearLayoutManager(mContext));
        // The header adapter gets a null callback and shows the single ProductInfo that getData
        // wraps in a list.
        adapter_head = new HomeData_ProductListAdapter(mContext, null);
        recyclerview_head.setAdapter(adapter_head);


    }

    @Override
    protected void initData() {
        // productId defaults to -1 when the extra is missing and is then sent as is.
        productId = getIntent().getIntExtra("productId", -1);
        fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) getIntent().getSerializableExtra("fillterInfo");
        paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) getIntent().getSerializableExtra("paiXuInfo");
        userId = getIntent().getIntExtra("userId", 0);
        userName = getIntent().getStringExtra("userName");
        // Replacing a missing filter or sort with the defaults keeps getData and the show methods
        // from reading fields of null.
        if (fillterInfo == null) {
            fillterInfo = HomeData_Fillter_DialogFragment.getDefaultFillter();
        }
        if (paiXuInfo == null) {
            paiXuInfo = HomeData_PaiXu_DialogFragment.getDefaultPaiXuInfo();
        }
        showFillterInfo();
        showPaiXuInfo();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A refresh resets limit to 20, so the list shrinks back to the first page size; after two
        // load-mores (limit 60), the next refresh asks for 20 rows.
        isRefresh = true;
        limit = 20;
        getData();
    }

    /**
     * 加载更多的数据
     */
    private void loadMoreData() {
        isRefresh = false;
        // Load-more widens the window rather than advancing page: limit goes 20, 40, 60, and the
        // whole list is refetched from page 1 and handed to the adapter again.
        limit += 20;
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("onResume");
        // Refetching on every resume means returning to this screen shows current data; the first
        // fetch also starts here, since initView and initData issue none.
        refreshData();
    }

    /**
     * 按商品获取结算数据
     */
    private void getData() {
        // Sends the product, the paging window, the filter range, the sort type and direction, the
        // isAll flag and the user; fillterInfo and paiXuInfo must be non-null here.
        Api_Data_Manager.getSettlementDataByProduct(mContext, productId, page, limit,
                fillterInfo.startTime, fillterInfo.endTime, paiXuInfo.sortType, paiXuInfo.type, fillterInfo.isAll,
                userId, userName,
                new OkHttpCallBack<BaseResponce<ProductInfo>>() {
                    @Override
                    public void onSuccess(BaseResponce<ProductInfo> responce) {
                        ProductInfo productInfo = responce.getData();
                        // The header gets the filter's start and end so its summary matches the
                        // range the request used.
                        adapter_head.setTimeDate(fillterInfo.startTime, fillterInfo.endTime);
                        adapter_head.setData(Arrays.asList(productInfo));
                        adapter.setData(productInfo.userSettlementList.list);

                        // Both finish calls run because the same request answers either a refresh
                        // or a load-more, and whichever indicator is spinning must stop.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        // The empty state is chosen from the adapter count after setData, so a
                        // reply with no user rows shows the empty view instead of a blank list.
                        if (adapter.getItemCount() == 0) {
                            multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                        } else {
                            multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                        }

                    }

                    @Override
                    public void onFailure(BaseResponce<ProductInfo> responce) {
                        // On failure the indicators stop, the error view replaces the content and
                        // the server's msg is shown as a toast.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                        CommToast.showToast(mContext, responce.msg);
                    }
                });

    }


    /**
     * 时间筛选
     */
    @BindView(R.id.tv_fillter)
    TextView tv_fillter;

    @OnClick({R.id.ll_fillter, R.id.ll_sort})
    public void onViewClicked(View view) {
        BaseDialogFragment dialogFragment;
        switch (view.getId()) {
            case R.id.ll_fillter:
                // The dialog is seeded with the current filter so it opens on the present choice;
                // its callback stores the new filter, relabels tv_fillter and refetches.
                dialogFragment = HomeData_Fillter_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_Fillter_DialogFragment) dialogFragment).setCurrentFillterInfo(fillterInfo);
                dialogFragment.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) object;
                        showFillterInfo();
                        refreshData();
                    }
                });
                break;
            case R.id.ll_sort:
                // Sorting follows the same flow: the dialog is seeded with paiXuInfo, and on a
                // result the new value is stored, the sort label and icon are updated and the data
                // is refreshed.
                dialogFragment = HomeData_PaiXu_DialogFragment.showDialog(getSupportFragmentManager(), null);
                ((HomeData_PaiXu_DialogFragment) dialogFragment).setPaiXu_info(paiXuInfo);
                dialogFragment.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object object) {
                        paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) object;
                        showPaiXuInfo();
                        refreshData();
                    }
                });

                break;
        }
    }

    /**
     * 筛选结果显示
     */
    private void showFillterInfo() {
        // When index is 2 the label shows the explicit "start ~ end" range; any other index shows
        // the preset's name key.
        if (fillterInfo.index == 2) {
            tv_fillter.setText(fillterInfo.startTime + " ~ " + fillterInfo.endTime);
        } else {
            tv_fillter.setText(fillterInfo.name.key);
        }
    }


    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;

    /**
     * 排序结果的显示
     */
    private void showPaiXuInfo() {

        // type picks the arrow icon: -1 default, 0 down, 1 up; any other value leaves the previous
        // icon in place.
        switch (paiXuInfo.type) {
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
        // The label text comes from the sort name's key, whatever the direction.
        tv_sort.setText(paiXuInfo.name.key);

    }

    /**
     * 产品
     */
    HomeData_ProductListAdapter adapter_head;
    /**
     * 用户列表
     */
    HomeData_DateDetail_UserListAdapter adapter;

    /**
     * 用户item点击
     */
    CommCallBack itemClick = new CommCallBack() {
        @Override
        public void onResult(Object object) {

        }
    };
}
