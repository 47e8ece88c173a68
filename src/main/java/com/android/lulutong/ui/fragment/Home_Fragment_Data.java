/*
 * Runs the data tab of the home screen. It loads settlement totals and a per-product list for a
 * chosen time range and sort order, and opens DataDetail_Activity when a product is tapped.
 * fillterInfo and paiXuInfo are shared state: getSettlementData fills both with defaults on first
 * use, and the filter and sort dialogs replace them before refreshData reloads. Every load asks
 * for page 1 and changes only limit, so the list is replaced, never appended. onResume reloads
 * with the current limit, so rows added by load-more are kept after returning to the screen.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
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
import com.android.baselibrary.ui.BaseFragment;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.R;
import com.android.lulutong.adapter.HomeData_ProductListAdapter;
import com.android.lulutong.bean.ProductInfo;
import com.android.lulutong.dialog.HomeData_Fillter_DialogFragment;
import com.android.lulutong.dialog.HomeData_PaiXu_DialogFragment;
import com.android.lulutong.manager.Api_Data_Manager;
import com.android.lulutong.responce.Home_Data_PageInfo;
import com.android.lulutong.ui.activity.DataDetail_Activity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Home_Fragment_Data extends BaseFragment {

    /**
     * A new instance on every call, so no fragment outlives the activity that hosts it.
     */
    public static Home_Fragment_Data newInstance() {
        return new Home_Fragment_Data();
    }

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.tv_zuodan)
    TextView tv_zuodan;
    @BindView(R.id.tv_hege)
    TextView tv_hege;
    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;
    @BindView(R.id.tv_fillter)
    TextView tv_fillter;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;

    /**
     * Product rows; taps on a row arrive in commCallBack.
     */
    HomeData_ProductListAdapter adapter;

    /**
     * Last successful payload; null when the server sent no data.
     */
    Home_Data_PageInfo pageInfo;

    /**
     * Never changed; the list grows through limit instead.
     */
    int page = 1;
    /**
     * 20 after a refresh, plus 20 per load-more, e.g. 60 after two load-mores.
     */
    int limit = 20;
    boolean isRefresh = true;

    /**
     * Null until the first getSettlementData call, which puts in the default filter.
     */
    HomeData_Fillter_DialogFragment.FillterInfo fillterInfo;
    /**
     * Null until the first getSettlementData call, which puts in the default sort.
     */
    HomeData_PaiXu_DialogFragment.PaiXu_Info paiXuInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_data;
    }

    @Override
    protected void initView() {
        // Marks ll_head as the title bar so ImmersionBar keeps it clear of the status bar.
        ImmersionBar.with(this)
                .titleBar(ll_head);
        //初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();


        // Starts in LOADING; the first request is sent from onResume, not from here.
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows LOADING again and restarts from 20 rows.
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                refreshData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeData_ProductListAdapter(mContext, commCallBack);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh and load-more both go through getSettlementData and differ only in
        // limit.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
    }

    private void refreshData() {
        isRefresh = true;
        limit = 20;
        getSettlementData();
    }

    private void loadMoreData() {
        isRefresh = false;
        limit += 20;
        getSettlementData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContext != null) {
            // Calls getSettlementData directly rather than refreshData, so limit is not reset to
            // 20.
            getSettlementData();
        }
    }

    private void getSettlementData() {
        // Defaults are set lazily here, so the first request and both labels always have a filter
        // and a sort to use.
        if (fillterInfo == null) {
            fillterInfo = HomeData_Fillter_DialogFragment.getDefaultFillter();
            showFillterInfo();
        }

        if (paiXuInfo == null) {
            paiXuInfo = HomeData_PaiXu_DialogFragment.getDefaultPaiXuInfo();
            showPaiXuInfo();
        }

        // The adapter gets the range before the request, so rows shown from this response carry
        // the range that was requested.
        adapter.setTimeDate(fillterInfo.startTime, fillterInfo.endTime);

        // Range, sort and isAll come from the current selections; the trailing 0 is the same on
        // every call.
        Api_Data_Manager.getSettlementData(mContext, page, limit, fillterInfo.startTime, fillterInfo.endTime
                , paiXuInfo.sortType, paiXuInfo.type, fillterInfo.isAll, 0, new OkHttpCallBack<BaseResponce<Home_Data_PageInfo>>() {
                    @Override
                    public void onSuccess(BaseResponce<Home_Data_PageInfo> responce) {

                        pageInfo = responce.getData();
                        // A null payload resets the three totals to zero and clears the list
                        // through setData(null).
                        if (pageInfo != null) {
                            tv_zuodan.setText(pageInfo.totalSettlement);
                            tv_hege.setText(pageInfo.totalSettlementSuccess);
                            tv_yongjin.setText(pageInfo.totalCommission);
                            adapter.setData(pageInfo.list.list);
                        } else {
                            tv_zuodan.setText("0");
                            tv_hege.setText("0");
                            tv_yongjin.setText("0.00");
                            adapter.setData(null);
                        }

                        // Both indicators are finished because this callback answers refresh and
                        // load-more alike.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        if (adapter.getItemCount() == 0) {
                            multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                        } else {
                            multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                        }
                    }

                    @Override
                    public void onFailure(BaseResponce<Home_Data_PageInfo> responce) {
                        // Failure leaves the rows already shown in place and switches to ERROR,
                        // whose retry calls refreshData.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                        CommToast.showToast(mContext, responce.msg);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_fillter, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fillter:
                // The current filter is handed to the dialog so it opens on the active choice; a
                // result replaces fillterInfo, updates the label and reloads from 20 rows.
                BaseDialogFragment fillterDialog = HomeData_Fillter_DialogFragment.showDialog(getChildFragmentManager(), null);
                ((HomeData_Fillter_DialogFragment) fillterDialog).setCurrentFillterInfo(fillterInfo);
                fillterDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object obj) {
                        fillterInfo = (HomeData_Fillter_DialogFragment.FillterInfo) obj;
                        showFillterInfo();
                        refreshData();
                    }

                });

                break;
            case R.id.ll_sort:
                // Same flow for sorting: the dialog starts from paiXuInfo, and a result relabels
                // and reloads.
                BaseDialogFragment paiXuDialog = HomeData_PaiXu_DialogFragment.showDialog(getChildFragmentManager(), null);
                ((HomeData_PaiXu_DialogFragment) paiXuDialog).setPaiXu_info(paiXuInfo);
                paiXuDialog.setCallback(new CommCallBack() {
                    @Override
                    public void onResult(Object obj) {
                        paiXuInfo = (HomeData_PaiXu_DialogFragment.PaiXu_Info) obj;
                        showPaiXuInfo();
                        refreshData();
                    }

                });
                break;
        }
    }

    /**
     * Both selections travel as extras so the detail screen starts with the same range and sort;
     * putExtra requires them to be Serializable or Parcelable. Rows exist only after
     * getSettlementData, which has already filled both.
     */
    CommCallBack commCallBack = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            ProductInfo item = (ProductInfo) obj;

            Intent intent = new Intent(mContext, DataDetail_Activity.class);
            intent.putExtra("productId", item.productId);
            intent.putExtra("fillterInfo",  fillterInfo);
            intent.putExtra("paiXuInfo", paiXuInfo);
            startActivity(intent);
        }

    };

    private void showFillterInfo() {
        // Only index 2 shows the raw start and end, one per line; every other index shows the
        // preset name.
        if (fillterInfo.index == 2) {//自定义时间
            tv_fillter.setText(fillterInfo.startTime + "\n" + fillterInfo.endTime);
        } else {
            tv_fillter.setText(fillterInfo.name.key);
        }
    }

    private void showPaiXuInfo() {
        // Type -1, 0 and 1 select the default, down and up icons; any other value leaves the
        // previous icon in place.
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
        // The text label is set whatever the type is.
        tv_sort.setText(paiXuInfo.name.key);
    }
}
