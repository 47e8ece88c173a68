/*
 * Shows one user's product settlement figures in a pull-to-refresh list and opens a per-product
 * detail screen when a row reports a click. The hosting screen supplies userId, fillterInfo and
 * paiXuInfo. getSettlementData reads the time range, the all flag and the sort values from them on
 * every request, so both objects must be assigned before the first refresh. refreshData is public
 * so the host can reload after changing filters. Paging widens limit while page stays 1.
 */
package com.android.lulutong.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.android.lulutong.ui.activity.UserDetail_ProductDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserDetail_Tab1Fragment extends BaseFragment {

    @BindView(R.id.multiplestatusView)
    MultiStateView multiplestatusView;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    HomeData_ProductListAdapter    adapter;

    int    page = 1;
    int    limit = 20;

    /**
     * Time range and isAll flag for the query. The range is also handed to the adapter before each
     * request.
     */
    public HomeData_Fillter_DialogFragment.FillterInfo fillterInfo;
    /**
     * Supplies the sortType and type values sent with each request.
     */
    public HomeData_PaiXu_DialogFragment.PaiXu_Info    paiXuInfo;

    /**
     * Sent with the query and forwarded to the detail screen.
     */
    public int userId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userdetail_tab1;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
        multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                // Unlike the task tabs, retry goes through refreshData and so resets limit to 20.
                refreshData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // callBack is a field initializer, so it already exists when initView passes it here.
        adapter = new HomeData_ProductListAdapter(mContext,callBack);
        recyclerview.setAdapter(adapter);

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

    /**
     * The adapter reports a row as a ProductInfo, and the cast fails for any other type. Opens the
     * detail screen with that productId and this userId, under the keys productId and userId.
     */
    CommCallBack callBack = new CommCallBack() {
        @Override
        public void onResult(Object obj) {
            ProductInfo info = (ProductInfo) obj;
            Intent intent = new Intent(mContext, UserDetail_ProductDetailActivity.class);
            intent.putExtra("productId",info.productId);
            intent.putExtra("userId",userId);
            startActivity(intent);
        }
    };


    public void refreshData() {
        limit = 20;
        getSettlementData();
    }


    private void loadMoreData() {
        // Adds 20 rows. A refresh followed by one load-more asks for page 1 with limit 40.
        limit += 20;
        getSettlementData();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void getSettlementData() {
        // Gives the adapter the same range the request is about to use.
        adapter.setTimeDate(fillterInfo.startTime,fillterInfo.endTime);
        Api_Data_Manager.getSettlementData(mContext, page, limit, fillterInfo.startTime,fillterInfo.endTime, paiXuInfo.sortType,paiXuInfo.type,fillterInfo.isAll,userId, new OkHttpCallBack<BaseResponce<Home_Data_PageInfo>>() {
            @Override
            public void onSuccess(BaseResponce<Home_Data_PageInfo> responce) {
                // The rows sit two levels down, in list.list of the page info.
                adapter.setData(responce.getData().list.list);
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                if(adapter.getItemCount() == 0)
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
                }else
                {
                    multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }

            @Override
            public void onFailure(BaseResponce<Home_Data_PageInfo> responce) {
                // Both indicators stop whichever action started the call. The toast shows the
                // server's msg.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                multiplestatusView.setViewState(MultiStateView.ViewState.ERROR);
                CommToast.showToast(mContext,responce.msg);
            }
        });
    }
}
